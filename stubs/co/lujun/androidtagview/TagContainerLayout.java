// Stand-in for androidtagview's TagContainerLayout: not the real library.
// Shows the given tags as rounded labels that wrap onto new rows, and reports a tap on a tag.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class TagContainerLayout extends ViewGroup {
    /** OnTagClickListener */
    public interface OnTagClickListener {
        /**
         * This stub's listener has the tap callback alone and never reports a long press, whereas
         * the library's OnTagClickListener also declares onTagLongClick.
         */
        void onTagClick(int position, String text);
    }

    private final float density = getResources().getDisplayMetrics().density;
    private final int gap = (int) (6 * density);
    private OnTagClickListener listener;
    private int usedWidth;

    /**
     * The attributes reach only ViewGroup here, so every tag gets the fixed size, colours and
     * corners set in setTags; the library reads its own tag and container styling from these XML
     * attributes.
     */
    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        for (int n = 0; n < tags.size(); n++) {
            final int position = n;
            final String text = tags.get(n);
            TextView tag = new TextView(getContext());
            tag.setText(text);
            tag.setTextSize(12);
            tag.setTextColor(0xff666666);
            tag.setSingleLine();
            tag.setEllipsize(TextUtils.TruncateAt.END);
            tag.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(12 * density);
            background.setColor(0xfff2f2f2);
            background.setStroke(1, 0xffdddddd);
            tag.setBackground(background);
            tag.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTagClick(position, text);
                }
            });
            addView(tag);
        }
    }

    public void setClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int height = arrange(width, false);
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l, true);
    }

    /** Places the tags left to right, starting a new row where one does not fit; gives the height. */
    private int arrange(int width, boolean place) {
        int left = getPaddingLeft();
        int right = width - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        usedWidth = left + getPaddingRight();
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > left && x + w > right) {
                x = left;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (place) {
                child.layout(x, y, x + w, y + h);
            }
            usedWidth = Math.max(usedWidth, x + w + getPaddingRight());
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight + getPaddingBottom();
    }
}
