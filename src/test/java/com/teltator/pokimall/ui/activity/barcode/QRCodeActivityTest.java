/*
 * Tests the barcode scanner screen by feeding scan results straight into its result callback
 * instead of scanning with a camera. open grants the camera permission and builds the screen from
 * the scan intent the zxing integrator creates. scanned builds a result intent, with or without
 * contents. A known code must open its product and finish the screen. An unknown code or an empty
 * scan must only show a toast and leave the screen open.
 */
package com.teltator.pokimall.ui.activity.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.ui.activity.Accounts;
import com.teltator.pokimall.ui.activity.ProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class QRCodeActivityTest extends MallTest {

    /** The scanner screen as the scan button starts it. */
    private static QRCodeActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The camera permission is granted before setup, so the screen is built as if the user had
        // allowed it.
        shadowOf(caller.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent scan = new IntentIntegrator(caller).setCaptureActivity(QRCodeActivity.class).createScanIntent();
        return Robolectric.buildActivity(QRCodeActivity.class, scan).setup().get();
    }

    private static Intent scanned(String contents) {
        Intent result = new Intent(Intents.Scan.ACTION);
        // Null contents leave out the result extra, which gives an empty scan.
        return contents == null ? result : result.putExtra(Intents.Scan.RESULT, contents);
    }

    @Test
    public void aScannedBarcodeOpensItsProduct() {
        QRCodeActivity a = open();
        a.resultCallback.onResult(scanned("4901234500073"));
        waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("productId", 0));
    }

    @Test
    public void anUnknownOrEmptyScanOpensNothing() {
        QRCodeActivity a = open();
        // A well-formed code that matches no product gives a toast and no new screen.
        a.resultCallback.onResult(scanned("0000000000000"));
        waitFor(() -> "No product has this code".equals(Accounts.toast()));
        a.resultCallback.onResult(scanned(null));
        waitFor(() -> "Scan a QR code".equals(Accounts.toast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
