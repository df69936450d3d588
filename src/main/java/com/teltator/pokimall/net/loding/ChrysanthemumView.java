/*
 * A loading spinner of twelve rounded strokes arranged like clock hours around the view's center.
 * Each stroke gets a different opacity, and an animator started on inflation shifts which stroke
 * is brightest once per step, turning over once a second. onMeasure fixes the center, onDraw
 * paints the strokes from the current tick, and stop cancels the animator.
 */
package com.teltator.pokimall.net.loding;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.DeviceUtils;

public class ChrysanthemumView extends View {
    private final int defaultColor = getResources().getColor(R.color.colorPrimary);
    private final int defaultStrokeWidth = (int) 10;
    private final int defaultLineLength = (int) 20;
    private int strokeWidth = (int)10;
    private int lineColor = defaultColor;
    private int lineLength = (int)20;
    private Paint paint;
    private int centerX;
    private int centerY;
    private int viewWidth;
    private int viewHeight;
    private int tick = 1;
    ValueAnimator animator;

    public ChrysanthemumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Only this two-argument constructor sets up the paint; it is the one the layout inflater
        // calls for views declared in XML.
        initPaint(context, attrs);
    }

    public ChrysanthemumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private void initPaint(Context context, AttributeSet attrs) {
        // Density-scaled sizes replace the pixel defaults above: each stroke is 5dp long and 2dp
        // thick.
        lineLength = DeviceUtils.dpToPx(5.0F);
        strokeWidth = DeviceUtils.dpToPx(2.0F);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setStrokeWidth(strokeWidth);
    }

    public void stop() {
        animator.cancel();
        animator = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = 12;
        for (int i = 0; i < size; i++) {
            // The multiplication happens before the integer division. For tick 12: i=0 gives
            // (13%12)=1, so alpha 21; i=10 gives 11, so 233; i=11 gives 0, making that stroke
            // invisible.
            paint.setAlpha(255 * ((tick + i + 1) % size) / size);
            // The stroke runs from one to two line lengths above the center, leaving an empty hub.
            canvas.drawLine(centerX, centerY - lineLength, centerX, centerY - 2 * lineLength, paint);
            // Rotations accumulate on the canvas; twelve steps of 30 degrees make a full 360, so
            // the canvas ends back at its starting orientation.
            canvas.rotate(30, centerX, centerY);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Counts down from 12 to 1 across each second and restarts, so the bright stroke steps
        // through every position.
        animator = ValueAnimator.ofInt(12, 1);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tick = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
    }
}
