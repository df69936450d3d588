/*
 * Glide bitmap transformation that redraws an image inside a rounded rectangle and strokes a
 * colored border along that same outline. The constructor converts the border width and radius
 * from dp to pixels and prepares the stroke paint. transform hands each bitmap to transformBitmap,
 * which draws into a same-sized pooled or new ARGB_8888 bitmap. drawBorder builds one path and
 * fills it with the image before stroking it. cornerMask is fixed at 15, with all four bits set,
 * so every corner is rounded.
 */
package com.teltator.pokimall.utils.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.utils.DeviceUtils;

import java.security.MessageDigest;

/**
 * 图片有边框裁剪
 */
public class BorderTransformation extends BitmapTransformation {

    private float borderWidth; //边框宽度 单位px
    private int radius; //圆角大小 单位px
    private int cornerMask = 15; //需要处理圆角的角
    private Paint borderPaint;

    public BorderTransformation(float borderWidth, int radius, int borderColor) {
        this.borderWidth = DeviceUtils.dpToPx(borderWidth);
        this.radius = DeviceUtils.dpToPx(radius);
        this.borderPaint = new Paint();

        //设置图片的抖动
        borderPaint.setDither(true);
        //抗锯齿
        borderPaint.setAntiAlias(true);
        //设置画笔颜色
        borderPaint.setColor(MyApplication.getInstance().getResources().getColor(borderColor));
        //设置画笔为描边
        borderPaint.setStyle(Paint.Style.STROKE);
        //设置描边宽度
        borderPaint.setStrokeWidth(this.borderWidth);
    }

    /**
     * The output keeps the source size; the requested outWidth and outHeight are not used.
     */
    private Bitmap transformBitmap(BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) {
            return null;
        }

        final int width = toTransform.getWidth();
        final int height = toTransform.getHeight();

        // Reuses a bitmap from Glide's pool when one of this size and config is free, and falls
        // back to a new allocation otherwise.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The source and the canvas are the same size, so the CLAMP shader maps source pixels
        // one-to-one and filling a path paints exactly the source pixels under it.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        drawBorder(canvas, paint, width, height);

        return bitmap;
    }

    private void drawBorder(Canvas canvas, Paint paint, float width, float height) {
        // A stroke is centered on its path, so insetting the rectangle by half the border width
        // keeps the whole stroke inside the bitmap; for example, a 4 px border on a 100x100 image
        // gives a rect from 2 to 98.
        float left = borderWidth / 2;
        Path borderPathA = new Path();

        //1.描边的区域圆角处理,RECT根据每个角是否为圆角来定义大小
        float radii[] = new float[8];
        //由于corners是一个mask值，从左下角开始，逆时针一共4个角 （corner是2进制数，每个bit为1表示圆角，为0表示直角）
        int corners = cornerMask;
        // addRoundRect takes radii as x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Walking i down from 3 therefore reads bit 0 into the bottom-left pair, bit
        // 1 into bottom-right, bit 2 into top-right and bit 3 into top-left.
        for (int i = 3; i >= 0; i--) {
            //判断 每个角是否为圆角
            boolean isRound = (corners & 1) > 0;
            radii[i * 2 + 1] = isRound ? radius : 0;
            radii[i * 2] = isRound ? radius : 0;
            corners >>= 1;
        }
        //外层大Rect
        RectF rectF = new RectF(left, left, width - left, height - left);
        borderPathA.addRoundRect(rectF, radii, Path.Direction.CW);

        //2.用图片填充圆角区域
        canvas.drawPath(borderPathA, paint);
        //3.对边框进行描边（包括多个圆角处理）
        canvas.drawPath(borderPathA, borderPaint);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return transformBitmap(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
