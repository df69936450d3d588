package com.teltator.pokimall.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * Convert a bitmap to PNG bytes.
     *
     * @param bitmap the bitmap image
     * @param need2Recycle whether recycle the bitmap object
     * @return the Byte data of the bitmap
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean need2Recycle) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        if (need2Recycle) {
            // Recycling happens after compression. The caller must not draw or reuse the bitmap
            // once this is true.
            bitmap.recycle();
        }
        byte[] byteArray = stream.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect. The bytes are already copied.
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArray;
    }
}
