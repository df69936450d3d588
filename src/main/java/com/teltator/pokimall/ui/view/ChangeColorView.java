/*
 * Fills its whole area with one solid colour, white by default. setPaintColor resolves a colour
 * resource and invalidates, so the new fill appears on the next draw.
 */
package com.teltator.pokimall.ui.view;

import com.teltator.pokimall.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;

public class ChangeColorView extends View {
    private Context context;
    private Paint paint;

    public ChangeColorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChangeColorView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        paint=new Paint();
        paint.setColor(getResources().getColor(R.color.white));
    }

    public void setPaintColor(@ColorRes int id){
        paint.setColor(getResources().getColor(id));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The rectangle is rebuilt from the current size on each draw, so the fill follows any
        // resize.
        canvas.drawRect(new RectF(0,0,getWidth(),getHeight()),paint);
    }
}
