// Stand-in for SwipeBackLayout's SwipeBackActivityHelper: not the real library.
// Puts the activity's window content into a layout that follows a drag from the left edge and
// finishes the activity when the content is let go past a third of its width.
package me.imid.swipebacklayout.lib.app;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackActivityHelper {
    private final Activity activity;
    private FrameLayout layout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /** Makes the swipe layout. */
    public void onActivityCreate() {
        // Unlike the library's helper, which makes the window background transparent here so the
        // previous activity shows behind the dragged content, this stub only builds a plain
        // FrameLayout and leaves the window background as it is.
        layout = new FrameLayout(activity) {
            private final float edge = 20 * getResources().getDisplayMetrics().density;
            private final int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
            private float startX;
            private boolean fromEdge;

            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    startX = event.getX();
                    fromEdge = startX < edge;
                }
                return fromEdge && event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getX() - startX > slop;
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (!fromEdge || getChildCount() == 0) {
                    return false;
                }
                View content = getChildAt(0);
                float dx = Math.max(0, event.getX() - startX);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        content.setTranslationX(dx);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        fromEdge = false;
                        if (event.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                            content.animate().translationX(getWidth()).withEndAction(() -> {
                                activity.finish();
                                activity.overridePendingTransition(0, 0);
                            });
                        } else {
                            content.animate().translationX(0);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        };
    }

    /** Moves the window content into the swipe layout. */
    public void onPostCreate() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        layout.addView(content);
        decor.addView(layout, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View findViewById(int id) {
        return layout == null ? null : layout.findViewById(id);
    }
}
