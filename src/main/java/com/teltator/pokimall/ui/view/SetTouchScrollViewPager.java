/*
 * ViewPager whose swipe paging can be switched on and off through setScanScroll, and which catches
 * exceptions thrown by ViewPager's own touch handling.
 */
package com.teltator.pokimall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SetTouchScrollViewPager extends ViewPager {

    /**
     * True by default. When false, the touch methods neither intercept nor consume events, while
     * setCurrentItem still changes pages from code.
     */
    private boolean scanScroll = true;

    public SetTouchScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll){
        scanScroll = isCanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // If the super call fails, the exception is printed and the event is reported as
        // intercepted (true).
        if (scanScroll) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }else{
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the super call fails, the exception is printed and the event is reported as consumed,
        // so this pager keeps receiving the gesture.
        if (scanScroll) {
            try {
                return super.onTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }else{
            return false;
        }
    }
}
