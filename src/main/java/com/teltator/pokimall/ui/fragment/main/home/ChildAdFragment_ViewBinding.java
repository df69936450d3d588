/*
 * Connects ChildAdFragment to its inflated layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it on the fragment. For fifteen image slots it also sets
 * a debouncing click listener that forwards to onViewClicked. ButterKnife.bind in the fragment
 * builds this object and returns it as the Unbinder. unbind reverses the work: it clears target,
 * nulls every fragment field and removes the listeners from the saved slot views, and it can
 * succeed only once.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class ChildAdFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null here as the sign that the bindings were already
     * cleared.
     */
    private ChildAdFragment target;

    /**
     * One saved view per clickable slot, kept apart from the fragment fields so unbind can still
     * reach each view to remove its listener after those fields are nulled.
     */
    private View img3View;
    private View img4View;
    private View img13View;
    private View img14View;
    private View img5View;
    private View img6View;
    private View img7View;
    private View img11View;
    private View img8View;
    private View img15View;
    private View img16View;
    private View img17View;
    private View img18View;
    private View img9View;
    private View img10View;

    /**
     * Every lookup is required: an id absent from the layout, or a view of the wrong class, throws
     * an IllegalStateException whose message includes the description string. The layout must
     * therefore contain all of these ids with matching view types.
     */
    public ChildAdFragment_ViewBinding(final ChildAdFragment fragment, View source) {
        target = fragment;

        // Views without a click handler are found and cast in one call.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // A clickable slot is first found as a plain View so the same object can be cast into the
        // field, saved for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
        fragment.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
        img3View = view;
        // DebouncingOnClickListener drops a click that comes right after another, before clicks
        // are enabled again, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onViewClicked can branch on its id.
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onViewClicked'");
        fragment.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
        img4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img13, "field 'img13' and method 'onViewClicked'");
        fragment.img13 = Utils.castView(view, R.id.img13, "field 'img13'", ImageView.class);
        img13View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        // Each slot repeats the same find, cast, save and listen steps. A slot added to the
        // fragment's click list needs its own block and saved field here, plus its clean-up in
        // unbind.
        view = Utils.findRequiredView(source, R.id.img14, "field 'img14' and method 'onViewClicked'");
        fragment.img14 = Utils.castView(view, R.id.img14, "field 'img14'", ImageView.class);
        img14View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onViewClicked'");
        fragment.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
        img5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img6, "field 'img6' and method 'onViewClicked'");
        fragment.img6 = Utils.castView(view, R.id.img6, "field 'img6'", ImageView.class);
        img6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img7, "field 'img7' and method 'onViewClicked'");
        fragment.img7 = Utils.castView(view, R.id.img7, "field 'img7'", ImageView.class);
        img7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img11, "field 'img11' and method 'onViewClicked'");
        fragment.img11 = Utils.castView(view, R.id.img11, "field 'img11'", ImageView.class);
        img11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img8, "field 'img8' and method 'onViewClicked'");
        fragment.img8 = Utils.castView(view, R.id.img8, "field 'img8'", ImageView.class);
        img8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        // The fragment only resizes, shows or hides ll1516 and the two frames, so they get no
        // listener.
        fragment.ll1516 = Utils.findRequiredViewAsType(source, R.id.ll15_16, "field 'll1516'", LinearLayout.class);
        fragment.fl15 = Utils.findRequiredViewAsType(source, R.id.fl15, "field 'fl15'", FrameLayout.class);
        fragment.fl16 = Utils.findRequiredViewAsType(source, R.id.fl16, "field 'fl16'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.img15, "field 'img15' and method 'onViewClicked'");
        fragment.img15 = Utils.castView(view, R.id.img15, "field 'img15'", ImageView.class);
        img15View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img16, "field 'img16' and method 'onViewClicked'");
        fragment.img16 = Utils.castView(view, R.id.img16, "field 'img16'", ImageView.class);
        img16View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img17, "field 'img17' and method 'onViewClicked'");
        fragment.img17 = Utils.castView(view, R.id.img17, "field 'img17'", ImageView.class);
        img17View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img18, "field 'img18' and method 'onViewClicked'");
        fragment.img18 = Utils.castView(view, R.id.img18, "field 'img18'", ImageView.class);
        img18View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img9, "field 'img9' and method 'onViewClicked'");
        fragment.img9 = Utils.castView(view, R.id.img9, "field 'img9'", ImageView.class);
        img9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // The fragment sizes and loads the background image and its frame, but they are not
        // clickable.
        fragment.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        fragment.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.img10, "field 'img10' and method 'onViewClicked'");
        fragment.img10 = Utils.castView(view, R.id.img10, "field 'img10'", ImageView.class);
        img10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        // The countdown writes to these three text views, and setData recolors them.
        fragment.tvDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_date_desc, "field 'tvDateDesc'", TextView.class);
        fragment.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        fragment.tvDailySpecialsDesc = Utils.findRequiredViewAsType(source, R.id.tv_daily_specials_desc, "field 'tvDailySpecialsDesc'", TextView.class);
    }

    /**
     * Clearing target before anything else makes a second call fail at once with
     * IllegalStateException instead of touching the views again.
     */
    @Override
    public void unbind() {
        ChildAdFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // From here until the next bind, all of the fragment's view fields are null.
        fragment.recyclerView = null;
        fragment.img3 = null;
        fragment.img4 = null;
        fragment.img13 = null;
        fragment.img14 = null;
        fragment.img5 = null;
        fragment.img6 = null;
        fragment.img7 = null;
        fragment.img11 = null;
        fragment.img8 = null;
        fragment.ll1516 = null;
        fragment.fl15 = null;
        fragment.fl16 = null;
        fragment.img15 = null;
        fragment.img16 = null;
        fragment.img17 = null;
        fragment.img18 = null;
        fragment.img9 = null;
        fragment.imgBg = null;
        fragment.flBg = null;
        fragment.img10 = null;
        fragment.tvDateDesc = null;
        fragment.tvDate = null;
        fragment.tvDailySpecialsDesc = null;

        // Removing each listener drops the view's reference back to the fragment through the
        // listener. Every saved view is non-null at this point, because the constructor sets all
        // fifteen.
        img3View.setOnClickListener(null);
        img3View = null;
        img4View.setOnClickListener(null);
        img4View = null;
        img13View.setOnClickListener(null);
        img13View = null;
        img14View.setOnClickListener(null);
        img14View = null;
        img5View.setOnClickListener(null);
        img5View = null;
        img6View.setOnClickListener(null);
        img6View = null;
        img7View.setOnClickListener(null);
        img7View = null;
        img11View.setOnClickListener(null);
        img11View = null;
        img8View.setOnClickListener(null);
        img8View = null;
        img15View.setOnClickListener(null);
        img15View = null;
        img16View.setOnClickListener(null);
        img16View = null;
        img17View.setOnClickListener(null);
        img17View = null;
        img18View.setOnClickListener(null);
        img18View = null;
        img9View.setOnClickListener(null);
        img9View = null;
        img10View.setOnClickListener(null);
        img10View = null;
    }
}
