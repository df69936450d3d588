package com.journeyapps.barcodescanner;

import android.content.Intent;

/**
 * Stand-in for the scan-result callback of the patched scanner library the app was built with; the
 * served zxing-android-embedded has no such type. It receives the scan's result intent.
 */
public interface j_2 {
    boolean onResult(Intent data);
}
