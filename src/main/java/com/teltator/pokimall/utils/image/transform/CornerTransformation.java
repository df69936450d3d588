/*
 * Glide transformation that crops the center of a bitmap to the target's aspect ratio and rounds
 * only the corners chosen with setRoundedCorners. The flags are read inside transform, so they
 * must be set before the request runs. transform first sizes the crop, then scales the radius into
 * source pixels. It then draws a fully rounded rectangle through a shifted shader and paints
 * square patches over each corner whose flag is false. The result is wrapped with the pool fetched
 * in the constructor.
 */
package com.teltator.pokimall.utils.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * 自定义图片圆角裁剪
 */
public class CornerTransformation implements Transformation<Bitmap> {
    /**
     * Glide's shared bitmap pool, fetched once in the constructor; output bitmaps are taken from
     * it and handed back through BitmapResource.
     */
    private BitmapPool bitmapPool;

    //圆角半径
    private float radius = 0f;

    /**
     * All four flags default to false, so without a setRoundedCorners call every corner is painted
     * square.
     */
    private boolean roundTopLeft = false;
    private boolean roundTopRight = false;
    private boolean roundBottomLeft = false;
    private boolean roundBottomRight = false;

    public CornerTransformation(Context context, float radius) {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width, height;

        //按宽高比例 图片裁剪中间的一段出来
        if (outWidth > outHeight) {
            // Wider target: keep the full source width and take a height matching the target
            // ratio; if the source is too short for that, keep its full height and derive the
            // width instead. Example: a 200x100 target on a 400x400 source gives a 400x200 crop,
            // while on a 400x100 source the height of 200 exceeds 100, so the crop becomes
            // 200x100.
            float scale = ((float) outHeight) / outWidth;
            width = source.getWidth();
            height = (int) (source.getWidth() * scale);
            if (height > source.getHeight()) {
                height = source.getHeight();
                scale = ((float) outWidth) / outHeight;
                width = (int) (source.getHeight() * scale);
            }
        } else if (outWidth < outHeight) {
            // Taller target, mirrored: take the full source height first and the width from the
            // ratio, falling back to the full width. Example: a 100x200 target on a 400x400 source
            // gives a 200x400 crop.
            float scale = ((float) outWidth) / outHeight;
            width = (int) (source.getHeight() * scale);
            height = source.getHeight();
            if (width > source.getWidth()) {
                width = source.getWidth();
                scale = ((float) outHeight) / outWidth;
                height = (int) (source.getWidth() * scale);
            }
        } else {
            // Square target: the largest square that fits inside the source.
            width = Math.min(source.getWidth(), source.getHeight());
            height = width;
        }

        // The crop is drawn at source resolution, so the radius is converted from target pixels to
        // source pixels and stored back into the field. Example: a radius of 10 with crop height
        // 200 and target height 100 becomes 20.
        radius *= ((float) height) / outHeight;

        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // These offsets center the crop window in the source, and the shader is shifted by their
        // negatives so that canvas (0,0) samples source pixel (dx,dy). Example: a 400x400 source
        // cropped to 400x200 gives dx 0 and dy 100.
        int dx = (source.getWidth() - width) / 2;
        int dy = (source.getHeight() - height) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // Draws the whole crop with all four corners rounded; the patches below then refill,
        // squared off, the corners that should stay sharp.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 上左角圆角
        if (!roundTopLeft){
            // Each patch uses the same shader paint, so it fills a radius-by-radius square with
            // the image pixels the rounded corner had left out.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        //上右角圆角
        if(!roundTopRight){
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        //下左圆角
        if(!roundBottomLeft){
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        //下右圆角
        if (!roundBottomRight){
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }


        // Wraps the bitmap so Glide can return it to the same pool when the resource is released.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    /**
     * 设置指定圆角，defalt:false
     */
    public void setRoundedCorners(boolean roundTopLeft, boolean roundTopRight, boolean roundBottomLeft, boolean roundBottomRight){
        this.roundTopLeft = roundTopLeft;
        this.roundTopRight = roundTopRight;
        this.roundBottomLeft = roundBottomLeft;
        this.roundBottomRight = roundBottomRight;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

}
