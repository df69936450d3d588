/*
 * Keeps a single RadioButton checked across the buttons inside this layout, including buttons
 * nested in child layouts. When a child is added, HierarchyListener finds its radio buttons, gives
 * each button without an id a generated one and attaches the shared CheckedChangeListener. A new
 * check then unchecks the previous button and records the new id in checkedId. The group's own
 * unchecking runs under ignoreCheckChange, so the shared listener does not react to it. User taps,
 * check and addView report through setCheckedId to the group listener, which setupWithViewPager
 * uses to turn a check into a page change.
 */
package com.teltator.pokimall.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @filename:CompoundRadioGroup
 */
public class CompoundRadioGroup extends LinearLayout {
    private static final String TAG = CompoundRadioGroup.class.getSimpleName();
    /**
     * -1 means nothing is checked; check and clearCheck use the same value.
     */
    private int checkedId = -1;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private HierarchyListener hierarchyListener;
    private OnGroupCheckedChangeListener groupCheckedListener;
    /**
     * While true, CheckedChangeListener returns at once, so unchecking the old button from inside
     * the group does not start another round of updates.
     */
    private boolean ignoreCheckChange = false;
    private HashMap<Integer, RadioButton> radioButtons = new HashMap<Integer, RadioButton>();
    /**
     * Last page index sent to the pager. It starts at 0, so checking the first child does not move
     * the pager.
     */
    private int pagerPosition;

    public CompoundRadioGroup(Context context, AttributeSet parent) {
        super(context, parent);
        setOrientation(this.getOrientation());
        initListeners();
    }

    /**
     * add internal listeners, for now there is a check change listener and the hierarchy change listener
     */
    private void initListeners() {
        checkedChangeListener = new CheckedChangeListener();
        hierarchyListener = new HierarchyListener();
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    /**
     * 绑定的viewpager显示特定页
     * @param viewPager viewPager
     */
    public void setupWithViewPager(final ViewPager viewPager, final boolean smoothScroll) {
        // Replaces any group listener set earlier, because only one is held.
        setOnCheckedChangeListener((radioGroup, checkedId) -> syncPager(viewPager, smoothScroll, radioGroup, checkedId));
    }

    private void syncPager(ViewPager viewPager, final boolean smoothScroll, final CompoundRadioGroup radioGroup, int checkedId) {
        // The page index is the checked view's position among this layout's direct children. For
        // example, checking the third child selects page 2.
        int id = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
        // Indexes at or past the pager's page count are ignored.
        if (viewPager.getAdapter() != null && id >= viewPager.getAdapter().getCount()) {
            return;
        }

        // Skips the call when this method already moved the pager to the same index.
        if (pagerPosition == id) {
            return;
        }
        pagerPosition = id;
        viewPager.setCurrentItem(id, smoothScroll);
    }

    private void setButtonChecked(int viewId, boolean checked) {
        View checkedView = findViewById(viewId);
        // Ids that do not resolve to a RadioButton inside this layout are ignored.
        if (checkedView != null && checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(checked);
        }
    }

    private void setCheckedId(int id) {
        this.checkedId = id;
        if (groupCheckedListener != null) {
            groupCheckedListener.onCheckedChanged(this, id);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A button that arrives checked takes over from the current one before it is attached. The
        // hierarchy listener then wires it up during super.addView.
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                ignoreCheckChange = true;
                if (checkedId != -1) {
                    setButtonChecked(checkedId, false);
                }
                ignoreCheckChange = false;
                setCheckedId(button.getId());
            }
        }
        super.addView(child, index, params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof RadioLayoutParams;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void check(int id) {
        // Re-checking the current id does nothing and sends no callback. -1 is let through, so
        // clearCheck always notifies.
        if (id != -1 && (id == checkedId)) return;

        // Both the uncheck and the check are guarded, so the button listener stays silent and the
        // group listener hears a single change, from setCheckedId below.
        ignoreCheckChange = true;
        if (checkedId != -1) {
            setButtonChecked(checkedId, false);
        }

        if (id != -1) {
            setButtonChecked(id, true);
        }
        ignoreCheckChange = false;

        setCheckedId(id);
    }

    public void clearCheck() {
        check(-1);
    }

    @Override
    public RadioLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RadioLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new RadioLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Buttons checked in XML were recorded during inflation. This re-applies the check and
        // reports it to the group listener once inflation is finished.
        if (checkedId != -1) {
            ignoreCheckChange = true;
            setButtonChecked(checkedId, true);
            ignoreCheckChange = false;
            setCheckedId(checkedId);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(CompoundRadioGroup.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(CompoundRadioGroup.class.getName());
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // The internal listener stays installed. A caller's listener is kept as a delegate and
        // receives each event after the group's own handling.
        hierarchyListener.delegate = listener;
    }

    public void setOnCheckedChangeListener(OnGroupCheckedChangeListener listener) {
        groupCheckedListener = listener;
    }

    /**
     * checked changed listener
     */
    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // When a button becomes checked, the previous one is unchecked under the guard, so
            // that button's own callback is skipped.
            if (ignoreCheckChange) return;

            ignoreCheckChange = true;
            if (checkedId != -1) {
                setButtonChecked(checkedId, false);
            }
            ignoreCheckChange = false;
            int id = buttonView.getId();
            setCheckedId(id);
        }
    }

    /**
     * radio group child change listener,
     */
    private class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {

        private OnHierarchyChangeListener delegate;

        private int checkedCount = 0;

        /**
         * Walks the tree depth-first and collects RadioButtons at any depth, in child order.
         */
        public ArrayList<RadioButton> findRadioButtons(ViewGroup group) {
            int child = group.getChildCount();
            ArrayList<RadioButton> buttons = new ArrayList<RadioButton>();
            for (int i = 0; i < child; i++) {
                View view = group.getChildAt(i);
                if (view instanceof RadioButton) buttons.add((RadioButton) view);
                else if (view instanceof ViewGroup) {
                    ArrayList<RadioButton> childList = findRadioButtons((ViewGroup) view);
                    buttons.addAll(childList);
                }
            }
            return buttons;
        }

        public void addRadioButton(RadioButton child) {
            int id = child.getId();
            // A button without an id gets a generated one, because the group tracks buttons by id.
            if (id == -1) {
                id = View.generateViewId();
                child.setId(id);
            }
            child.setOnCheckedChangeListener(checkedChangeListener);
            if (child.isChecked()) {
                checkedCount++;
                // A later checked button takes over, and the previously checked one is unchecked.
                if (checkedId != -1 && checkedId != id) {
                    ignoreCheckChange = true;
                    setButtonChecked(checkedId, false);
                    ignoreCheckChange = false;
                }
                // Recorded directly, without notifying the group listener.
                checkedId = child.getId();
            }
            radioButtons.put(id, child);
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only children added straight to this group are scanned. Buttons added later inside a
            // child layout that is already attached are not wired.
            if (parent == CompoundRadioGroup.this && child instanceof RadioButton) {
                addRadioButton((RadioButton) child);
            } else if (parent == CompoundRadioGroup.this && child instanceof ViewGroup) {
                ArrayList<RadioButton> list = this.findRadioButtons((ViewGroup) child);
                for (RadioButton item : list) {
                    this.addRadioButton(item);
                }
            }

            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Only a direct RadioButton child is detached from the shared listener.
            if (parent == CompoundRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * LayoutParams for {@link CompoundRadioGroup}
     */
    public static class RadioLayoutParams extends LinearLayout.LayoutParams {

        public RadioLayoutParams(int w, int h) {
            super(w, h);
        }

        public RadioLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void setBaseAttributes(TypedArray attributes, int widthAttr, int heightAttr) {
            // A missing layout_width or layout_height falls back to WRAP_CONTENT instead of
            // raising the base class's error.
            if (attributes.hasValue(widthAttr)) width = attributes.getLayoutDimension(widthAttr, "layout_width");
            else width = WRAP_CONTENT;

            if (attributes.hasValue(heightAttr)) height = attributes.getLayoutDimension(heightAttr, "layout_height");
            else height = WRAP_CONTENT;
        }
    }

    public interface OnGroupCheckedChangeListener {
        void onCheckedChanged(CompoundRadioGroup group, int checkedId);
    }
}
