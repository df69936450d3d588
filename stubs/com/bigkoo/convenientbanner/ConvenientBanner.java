// Stand-in for ConvenientBanner's ConvenientBanner: not the real library.
// An androidx ViewPager over the pages its holder creator makes, one per item, with a row of
// indicator images, item clicks, and turning to the next page at an interval (back to the first
// page when it may loop, otherwise it stops at the last).
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    /** OnItemClickListener */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final List<T> items = new ArrayList<>();
    private CBViewHolderCreator<? extends Holder<T>> creator;
    private OnItemClickListener listener;
    private int[] indicatorImages;
    private boolean canLoop = true;
    private boolean turning;
    private long interval;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            if (next >= items.size()) {
                if (!canLoop) {
                    turning = false;
                    return;
                }
                // Looping here jumps straight back to page 0, scrolling backwards across every
                // page; the library's loop pager instead moves forward to the first item as if it
                // were the next page.
                next = 0;
            }
            pager.setCurrentItem(next);
            postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    /**
     * The library's setPages returns the banner so further setters can be chained; this stub
     * returns nothing.
     */
    public void setPages(CBViewHolderCreator<? extends Holder<T>> creator, List<T> data) {
        this.creator = creator;
        items.clear();
        items.addAll(data);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<T> holder = ConvenientBanner.this.creator.createHolder();
                View page = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, items.get(position));
                page.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        for (int n = 0; n < items.size(); n++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(6, 0, 6, 0);
            indicator.addView(dot);
        }
        showIndicator(pager.getCurrentItem());
    }

    public void setPageIndicator(int[] images) {
        indicatorImages = images;
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        for (int n = 0; indicatorImages != null && n < indicator.getChildCount(); n++) {
            ((ImageView) indicator.getChildAt(n)).setImageResource(indicatorImages[n == position ? 1 : 0]);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /**
     * Turning goes on while the user touches the banner here; the library stops turning on touch
     * down and starts it again on release.
     */
    public void startTurning(long interval) {
        this.interval = interval;
        removeCallbacks(turn);
        turning = true;
        postDelayed(turn, interval);
    }

    public boolean isTurning() {
        return turning;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }
}
