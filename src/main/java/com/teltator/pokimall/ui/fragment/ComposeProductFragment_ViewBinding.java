/*
 * Connects ComposeProductFragment's annotated fields to views in the inflated layout by id, and
 * routes clicks on the two option rows and the submit button to onViewClicked. The constructor
 * fails if a required view is missing or has the wrong type. It keeps the three clickable views so
 * unbind can detach their listeners. unbind clears the target's view fields and listeners and
 * works only once per binding.
 */
package com.teltator.pokimall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class ComposeProductFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks this binding as already released.
   */
  private ComposeProductFragment target;

  /**
   * These three view references are kept only so unbind can remove the listeners set in the
   * constructor.
   */
  private View btnPara1View;

  private View btnPara2View;

  private View btnSubmitView;

  public ComposeProductFragment_ViewBinding(final ComposeProductFragment target, View source) {
    this.target = target;

    View view;
    target.imgPhoto1 = Utils.findRequiredViewAsType(source, R.id.img_photo1, "field 'imgPhoto1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.imgPhoto2 = Utils.findRequiredViewAsType(source, R.id.img_photo2, "field 'imgPhoto2'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvComposeName = Utils.findRequiredViewAsType(source, R.id.tv_compose_name, "field 'tvComposeName'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    // The row is looked up once, then cast to LinearLayout for the field and also used as the
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_para1, "field 'btnPara1' and method 'onViewClicked'");
    target.btnPara1 = Utils.castView(view, R.id.btn_para1, "field 'btnPara1'", LinearLayout.class);
    btnPara1View = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_para2, "field 'btnPara2' and method 'onViewClicked'");
    target.btnPara2 = Utils.castView(view, R.id.btn_para2, "field 'btnPara2'", LinearLayout.class);
    btnPara2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvParaName1 = Utils.findRequiredViewAsType(source, R.id.tv_para_name1, "field 'tvParaName1'", TextView.class);
    target.tvParaName2 = Utils.findRequiredViewAsType(source, R.id.tv_para_name2, "field 'tvParaName2'", TextView.class);
    target.tvParaValue1 = Utils.findRequiredViewAsType(source, R.id.tv_para_value1, "field 'tvParaValue1'", TextView.class);
    target.tvParaValue2 = Utils.findRequiredViewAsType(source, R.id.tv_para_value2, "field 'tvParaValue2'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvSaving = Utils.findRequiredViewAsType(source, R.id.tv_saving, "field 'tvSaving'", TextView.class);
    // The submit button has no field in the fragment, so only its listener and the reference for
    // unbind are kept.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ComposeProductFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment instance
    // lives on.
    target.imgPhoto1 = null;
    target.tvName1 = null;
    target.imgPhoto2 = null;
    target.tvName2 = null;
    target.tvComposeName = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.btnPara1 = null;
    target.btnPara2 = null;
    target.tvParaName1 = null;
    target.tvParaName2 = null;
    target.tvParaValue1 = null;
    target.tvParaValue2 = null;
    target.tvTotalPrice = null;
    target.tvSaving = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    btnPara1View.setOnClickListener(null);
    btnPara1View = null;
    btnPara2View.setOnClickListener(null);
    btnPara2View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
