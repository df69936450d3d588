package com.teltator.pokimall;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host set-up for every run under Robolectric (registered in robolectric.properties): a stand-in for the
 * GIF library's native decoder, whose libpl_droidsonroids_gif.so cannot load on the JVM. Every GIF is
 * one 1x1 frame of 3 s.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long openFile(String path) {
        return 1;
    }

    @Implementation
    protected static int getWidth(long handle) {
        return 1;
    }

    @Implementation
    protected static int getHeight(long handle) {
        return 1;
    }

    @Implementation
    protected static int getDuration(long handle) {
        return 3000;
    }

    @Implementation
    protected static long renderFrame(long handle, android.graphics.Bitmap frame) {
        return -1;
    }
}
