/*
 * Shows a list of coupons as rows of a RecyclerView. Rows are inflated from item_coupon, and each
 * holder resizes its views once through DeviceUtils when it is created. bind then fills in text,
 * text size, colors, the button label and the background image from the CouponModel's type and
 * state strings. A click on the arrow flips the model's open-tip flag and redraws that row. Clicks
 * on the button and on the tip area go to an optional CouponItemListener, which receives the row's
 * adapter position.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.coupon.CouponModel;
import com.teltator.pokimall.utils.DateUtils;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

public class CouponRecyclerAdapter extends RecyclerView.Adapter<CouponRecyclerAdapter.BaseViewHolder> {

    /**
     * Used for inflating rows and for reading color resources in bind.
     */
    private Context context;
    /**
     * The caller's list is kept as given and read by position. Arrow clicks change its elements in
     * place.
     */
    private List<CouponModel> coupons;
    /**
     * Optional. While it is null, clicks on the button and on the tip area do nothing.
     */
    private CouponItemListener listener;

    public CouponRecyclerAdapter(Context context, List<CouponModel> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public void onBindViewHolder(CouponRecyclerAdapter.BaseViewHolder holder, int position) {
        // position comes from the RecyclerView and must be a valid index into coupons.
        holder.bind(position, coupons.get(position));
    }

    @Override
    public CouponRecyclerAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false));
    }

    public void setItemListener(CouponItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * Color.parseColor accepts color names and #RRGGBB or #AARRGGBB strings. It throws on anything
     * else, so "#FFF" returns false, and a null argument also throws and returns false.
     */
    static boolean isValidColor(String color) {
        try {
            Color.parseColor(color);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The holder is an inner class so that it can reach coupons, listener, context and
     * notifyItemChanged.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_bg)
        ImageView itemBg;
        @BindView(R.id.item_rl_coupon)
        RelativeLayout itemRlCoupon;
        @BindView(R.id.item_tv_discount)
        TextView itemTvDiscount;
        @BindView(R.id.item_tv_type)
        TextView itemTvType;
        @BindView(R.id.item_ll_content)
        LinearLayout itemLlContent;
        @BindView(R.id.item_tv_desc)
        TextView itemTvDesc;
        @BindView(R.id.item_tv_time)
        TextView itemTvTime;
        @BindView(R.id.item_tv_stock)
        TextView itemTvStock;
        @BindView(R.id.item_btn)
        TextView itemBtn;
        @BindView(R.id.item_btn_arrow)
        ImageView itemBtnArrow;
        @BindView(R.id.item_ll_tip)
        LinearLayout itemLlTip;
        @BindView(R.id.item_tv_tip)
        TextView itemTvTip;

        public BaseViewHolder(View view) {
            super(view);
            // Binding must happen first, because every field used below is null until it is bound.
            ButterKnife.bind(this, view);

            // These size and margin changes run once per holder, not on each bind, so recycled
            // rows keep them.
            itemRlCoupon.getLayoutParams().height = DeviceUtils.scalePx(80);

            itemBg.getLayoutParams().height = DeviceUtils.scalePx(80);

            // The casts assume these views sit in a RelativeLayout. Changing the parent in the
            // layout would throw a ClassCastException here.
            itemTvDiscount.getLayoutParams().width = DeviceUtils.scalePx(70);
            ((RelativeLayout.LayoutParams) itemTvDiscount.getLayoutParams()).setMarginStart(DeviceUtils.scalePx(70));
            // setTextSize takes sp units, so the scaled value is used as sp.
            itemTvDiscount.setTextSize(DeviceUtils.scaleDp(36));

            ((RelativeLayout.LayoutParams) itemTvType.getLayoutParams()).topMargin = DeviceUtils.scalePx(15);
            ((RelativeLayout.LayoutParams) itemTvType.getLayoutParams()).setMarginStart(DeviceUtils.scalePx(80));

            ((RelativeLayout.LayoutParams) itemLlContent.getLayoutParams()).setMarginEnd(DeviceUtils.scalePx(90));

            ((RelativeLayout.LayoutParams) itemTvStock.getLayoutParams()).bottomMargin = DeviceUtils.scalePx(5);
            // The right padding keeps the stock text clear of the row's end.
            itemTvStock.setPadding(0,0, DeviceUtils.scalePx(20), 0);
            itemTvStock.setTextSize(DeviceUtils.scaleDp(9));

            itemBtn.getLayoutParams().width = DeviceUtils.scalePx(60);
            ((RelativeLayout.LayoutParams) itemBtn.getLayoutParams()).setMarginEnd(DeviceUtils.scalePx(20));
            itemBtn.setPadding(0, DeviceUtils.scalePx(3), 0, DeviceUtils.scalePx(3));

            // The arrow is square: the same scaled value is used for width and height.
            itemBtnArrow.getLayoutParams().width = DeviceUtils.scalePx(28);
            itemBtnArrow.getLayoutParams().height = DeviceUtils.scalePx(28);
            ((RelativeLayout.LayoutParams) itemBtnArrow.getLayoutParams()).setMarginEnd(DeviceUtils.scalePx(36));
            itemBtnArrow.setPadding(DeviceUtils.scalePx(6), DeviceUtils.scalePx(6), DeviceUtils.scalePx(6), DeviceUtils.scalePx(6));

            ((LinearLayout.LayoutParams) itemLlTip.getLayoutParams()).setMarginStart(DeviceUtils.scalePx(10));
            ((LinearLayout.LayoutParams) itemLlTip.getLayoutParams()).setMarginEnd(DeviceUtils.scalePx(10));
            // itemLlTip's parent is assumed to be a LinearLayout, unlike the views above.
            itemLlTip.setPadding(DeviceUtils.scalePx(10), DeviceUtils.scalePx(10), DeviceUtils.scalePx(10), DeviceUtils.scalePx(10));
        }

        void bind(int position, CouponModel model) {
            // The area name is wrapped in middle dots.
            itemTvStock.setText("·" + model.getFareaname() + "·");
            itemTvDesc.setText(model.getFtitle());

            // The cast truncates toward zero, so an amount of 12.9 shows as "12".
            String textAmount = (int) model.getFamount() + "";
            // Any type other than 1 and 2 shows the bare digits, and the length check below uses
            // them as well.
            switch (model.getFtype()) {
                case 1:
                    itemTvType.setText(PriceUtils.getCurrencyCode());
                    itemTvType.setVisibility(View.VISIBLE);
                    itemTvDiscount.setText(textAmount);
                    break;
                case 2:
                    itemTvType.setVisibility(View.GONE);
                    // Type 2 appends 折, so an amount of 9 becomes "9折", which is two characters
                    // for the size check below.
                    textAmount = (int) model.getFamount() + "折";
                    itemTvDiscount.setText(textAmount);
                    break;
                default:
                    itemTvDiscount.setText(textAmount);
                    break;
            }
            // Text size follows the shown length. "5" gets 36, "50" gets 32 for type 1 and 28
            // otherwise, "9折" gets 28, and "100" gets 26.
            switch (textAmount.length()) {
                case 1:
                    itemTvDiscount.setTextSize(DeviceUtils.scaleDp(36));
                    break;
                case 2:
                    if (model.getFtype() == 1)
                        itemTvDiscount.setTextSize(DeviceUtils.scaleDp(32));
                    else
                        itemTvDiscount.setTextSize(DeviceUtils.scaleDp(28));
                    break;
                // Three or more characters use the smallest size.
                default:
                    itemTvDiscount.setTextSize(26);
                    itemTvDiscount.setTextSize(DeviceUtils.scaleDp(26));
            }

            // The end date is parsed and re-formatted, and the day countdown from the model is
            // appended.
            String time = DateUtils.formatDate(DateUtils.parseDateTime(model.getFenddate()), DateUtils.DATE_FORMAT)
                    + "到期（倒计时" + model.getFcountdown() + "天）";
            itemTvTime.setText(time);

            itemTvTip.setText(model.getFremark());

            // The background cast throws if it is not a GradientDrawable. That skips the rest of
            // this block, but the tip state below is still applied.
            try {
                // A null, empty or malformed color falls back to the default.
                String textColor = isValidColor(model.getFtextcolor()) ? model.getFtextcolor() : "#834709";
                String buttonColor = isValidColor(model.getFbuttoncolor()) ? model.getFbuttoncolor() : "#EED4A8";
                itemTvTip.setTextColor(Color.parseColor(textColor));
                // A row is drawn as active only when both state strings match. The literal's
                // equals makes a null state fall through to the else branch.
                if ("未使用".equals(model.getFusestate()) && "已生效".equals(model.getFcouponstate())) {
                    itemTvType.setTextColor(context.getResources().getColor(R.color.primary));
                    itemTvDiscount.setTextColor(Color.parseColor(textColor));
                    itemTvDesc.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                    itemTvTime.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                    itemTvStock.setTextColor(Color.parseColor(textColor));
                    itemBtn.setText("立即使用");
                    itemBtn.setTextColor(Color.parseColor(textColor));
                    ((GradientDrawable) itemBtn.getBackground()).setColor(Color.parseColor(buttonColor));
                    ImageLoader.loadCircleUrl(itemBg, model.getFeffectivepic());
                    itemBtnArrow.setVisibility(View.VISIBLE);
                } else {
                    itemTvType.setTextColor(context.getResources().getColor(R.color.colorTextHint));
                    itemTvDiscount.setTextColor(context.getResources().getColor(R.color.colorTextHint));
                    itemTvDesc.setTextColor(context.getResources().getColor(R.color.colorTextHint));
                    itemTvTime.setTextColor(context.getResources().getColor(R.color.colorTextHint));
                    itemTvStock.setTextColor(context.getResources().getColor(R.color.colorTextHint));
                    itemBtn.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    ((GradientDrawable) itemBtn.getBackground()).setColor(context.getResources().getColor(R.color.colorTextDisable));
                    // Inactive rows load a different picture field than active rows.
                    ImageLoader.loadCircleUrl(itemBg, model.getFeffectivenesspic());

                    // The used state is checked before the coupon states, so a coupon that is used
                    // and also expired shows the used label.
                    if ("已使用".equals(model.getFusestate())) {
                        itemBtn.setText("已使用");
                        itemBtnArrow.setVisibility(View.GONE);
                    } else if ("未生效".equals(model.getFcouponstate())) {
                        // Only a not-yet-active coupon keeps the arrow visible among the inactive
                        // cases.
                        itemBtn.setText("待激活");
                        itemBtnArrow.setVisibility(View.VISIBLE);
                    } else if ("已过期".equals(model.getFcouponstate())) {
                        itemBtn.setText("已失效");
                        itemBtnArrow.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                // invalid color values are ignored
            }

            // Rotation 0 marks an open tip and 180 a closed one. This reads the flag that the
            // arrow click flips.
            if (model.isOpenTip()) {
                itemLlTip.setVisibility(View.VISIBLE);
                itemBtnArrow.setRotation(0);
            } else {
                itemLlTip.setVisibility(View.GONE);
                itemBtnArrow.setRotation(180);
            }
        }

        @OnClick({R.id.item_btn, R.id.item_btn_arrow, R.id.item_ll_tip_detail})
        public void onViewClicked(View v) {
            // Each of the three clickable ids is handled by its own case.
            switch (v.getId()) {
                case R.id.item_btn:
                    if (null != listener) {
                        // The holder's current adapter position is forwarded, not the position it
                        // was bound at.
                        listener.onButtonClick(getAdapterPosition());
                    }
                    break;
                case R.id.item_btn_arrow:
                    // While an update is pending the position is NO_POSITION (-1), and using it as
                    // a list index would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // The model flag is flipped first. notifyItemChanged then re-runs
                    // onBindViewHolder, and bind shows the new tip state.
                    coupons.get(getAdapterPosition()).switchOpenState();
                    notifyItemChanged(getAdapterPosition());
                    break;
                case R.id.item_ll_tip_detail:
                    if (null != listener) {
                        listener.onTipClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Both callbacks receive adapter positions, which are indexes into the adapter's coupon list.
     */
    public interface CouponItemListener {
        void onTipClick(int position);
        void onButtonClick(int position);
    }
}
