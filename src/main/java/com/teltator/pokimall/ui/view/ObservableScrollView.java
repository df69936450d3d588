/*
 * Nested scroll view that reports each scroll change to a listener and, through a private Handler,
 * a separate stop event once changes have paused. Each onScrollChanged calls onScrolling, drops
 * any pending handler messages and posts message 1 with a 200 ms delay, so only the last change in
 * a burst reaches onScrollStopped. The handler reaches the view and its context only through weak
 * references, and detaching from the window drops any pending stop message.
 */
package com.teltator.pokimall.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public class ObservableScrollView extends NestedScrollView {

    /**
     * One listener per instance. Setting it on a view replaces it for that view only.
     */
    private ScrollStatusListener scrollStatusListener;
    private ScrollHandler scrollHandler;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler(context);
    }


    /**
     * Links the handler back to this view weakly, so a queued delayed message does not keep a
     * discarded view alive.
     */
    private void initHandler(Context context) {
        scrollHandler = new ScrollHandler(context);
        scrollHandler.viewRef = new WeakReference<>(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, a stop message queued just before detach would still reach the listener
        // afterwards.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Nothing is posted while no listener is set, so scrolling without one never queues a stop
        // event.
        if(scrollStatusListener != null) {
            scrollStatusListener.onScrolling();
            // 最后一次滚动 200ms 后通知滚动停止
            scrollHandler.removeCallbacksAndMessages(null);
            // Example: changes at 0, 50 and 120 ms each cancel the previous message, so
            // onScrollStopped fires once, at about 320 ms.
            scrollHandler.sendEmptyMessageDelayed(1, 200);
        }

    }

    private static class ScrollHandler extends Handler {
        private final WeakReference<Context> contextRef;
        private WeakReference<ObservableScrollView> viewRef;

        public ScrollHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Context context = contextRef.get();
            // If the context has been collected, handling ends without notifying anyone.
            if(context == null) {
                return;
            }
            if(msg.what == 1) {
                // The listener is read again here, so clearing it during the 200 ms delay
                // suppresses the stop call.
                ObservableScrollView view = viewRef != null ? viewRef.get() : null;
                if(view != null && view.scrollStatusListener != null) {
                    view.scrollStatusListener.onScrollStopped();
                }
            }
        }
    }

    public void setOnScrollStatusListener(ScrollStatusListener scrollStatusListener){
        this.scrollStatusListener = scrollStatusListener;
    }

    public interface ScrollStatusListener {
        void onScrolling();
        void onScrollStopped();
    }

}
