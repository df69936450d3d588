/*
 * Draws a vertical strip of index letters and reports which letter the finger is over. Each row is
 * one twenty-seventh of the view height, and a letter array shorter than 27 is centred by skipping
 * whole rows above it. dispatchTouchEvent turns the touch y into a row, stores it in chooseIndex,
 * notifies the listener and redraws. onDraw then shifts the chosen letter and up to two neighbours
 * on each side to the left, so the strip bulges toward the finger. itemHeight is set only in
 * onDraw, so mapping a touch to a row depends on at least one draw having run.
 */
package com.teltator.pokimall.ui.view;

import com.teltator.pokimall.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.teltator.font_library.FontLoader;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.utils.DeviceUtils;

@SuppressLint("ResourceAsColor")
public class BrandListView extends View {
    OnTouchingLetterChangedListener listener;
//    字母数组
    public static String[] letters={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#"};
    private Context context;
    /**
     * Index of the highlighted row. It starts at 0, so the first letter is drawn shifted before
     * any touch.
     */
    private int chooseIndex=0;
    private Paint measurePaint=new Paint();
    private Paint textPaint=new Paint();
    private Paint strokePaint=new Paint();
    private int itemHeight;

    public BrandListView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action=event.getAction();
        final float y=event.getY();
        final String[] keys=letters;
        // Number of empty rows above the letters: 0 for the default 27 entries, and 3 when only 21
        // letters are set.
        int left=(27-keys.length)/2;
        // Example: with itemHeight 20 and no offset, a touch at y = 85 gives row 4, which is "E".
        // Rows out of range are filtered below.
        final int touchedIndex=(int) ((y-left*itemHeight)/itemHeight);
        final int oldChoose=chooseIndex;
        final OnTouchingLetterChangedListener listener=this.listener;
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // The choice and the callback change only when the row differs from the last one
                // and a listener is set, so without a listener the highlight does not follow the
                // finger. The third argument is false for a press and true for a drag.
                if(oldChoose!=touchedIndex&&listener!=null){
                    if(touchedIndex>=0&&touchedIndex<keys.length){
                        listener.onTouchingLetterChanged(touchedIndex,keys[touchedIndex],false);
                        chooseIndex=touchedIndex;
                    }
                }
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                if (oldChoose != touchedIndex && listener != null) {
                    if (touchedIndex >= 0 && touchedIndex < keys.length) {
                        listener.onTouchingLetterChanged(touchedIndex,keys[touchedIndex],true);
                        chooseIndex = touchedIndex;
                    }
                }
                // Moves redraw as well, so the shifted letters follow the finger.
                invalidate();
                break;
        }
        // Always consumes the event and does not call super, so the view keeps receiving the rest
        // of the gesture. Up and cancel leave the last choice in place.
        return true;
    }

    public interface OnTouchingLetterChangedListener{
        void onTouchingLetterChanged(int index, String key, boolean action);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener){
        this.listener=listener;
    }

    public BrandListView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1);
        textPaint.setColor(getResources().getColor(R.color.theme_color));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DeviceUtils.dpToPx(9));
        Typeface tf = FontLoader.getTypeface(MyApplication.getInstance(), 1);
        measurePaint.setFakeBoldText(true);
        if(tf!=null){
            textPaint.setTypeface(tf);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top=DeviceUtils.dpToPx(5);
        int bottom=DeviceUtils.dpToPx(5);
        int height=getHeight();
        // Adding the 5 dp value to the width moves every letter's centred x to the right by half
        // that amount.
        int width=getWidth()+top;
        // This is integer division. For example, a 540 px height gives 27 rows of 20 px, and
        // leftover pixels stay blank at the bottom.
        itemHeight=height/27;

        for(int i=0;i<letters.length;i++){

            measurePaint.setAntiAlias(true);
            if(i==chooseIndex){
                measurePaint.setColor(R.color.theme_color);
                measurePaint.setFakeBoldText(true);
            }
            int left=(27-letters.length)/2*itemHeight;
            float x=width/2-textPaint.measureText(letters[i])/2;
            // The baseline sits near the bottom of the row: the row top, plus itemHeight minus
            // half the 9 dp text size, plus the row offset.
            float y=itemHeight*i+(itemHeight-DeviceUtils.dpToPx(9)/2.0f)+left;
            measurePaint.setColor(context.getResources().getColor(R.color.white));
            // Distance from the chosen row picks the shift to the left: 40 px at the chosen row,
            // 30 px one row away, 10 px two rows away and none beyond. With chooseIndex 5, rows 4
            // and 6 shift 30 px and rows 3 and 7 shift 10 px.
            int index=Math.abs(chooseIndex-i);
            switch (index){
                case 0:
                    canvas.drawText(letters[i],x-40,y,textPaint);
                    break;
                case 1:
                    canvas.drawText(letters[i],x-30,y,textPaint);
                    break;

                case 2:
                    canvas.drawText(letters[i],x-10,y,textPaint);
                    break;
                default:
                    canvas.drawText(letters[i],x,y,textPaint);
                    break;
            }

            measurePaint.reset();//重置画笔
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setChoose(int chooseIndex){
        // Redraws so the bulge moves to the new row. No listener is notified here.
        this.chooseIndex=chooseIndex;
        invalidate();
    }

    public void setLetter(String[] letters){
        // Takes effect on the next draw, because nothing is invalidated here.
        this.letters=letters;
    }

}
