/*
 * Shows a list of CouponSelectModel rows, each wrapping an optional CouponModel, and lets the user
 * expand a row's tip or pick a usable coupon. The adapter keeps the caller's list and an optional
 * listener, and the inner, non-static BaseViewHolder reads both directly. Each holder scales its
 * layout once, when it is created, from a 375dp design width. bind then redraws texts, colours and
 * images from the model at that position. Taps go to onViewClicked, which either flips the model's
 * open state and rebinds the row, or reports the position of a usable coupon to the
 * OnItemSelectListener.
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
import com.teltator.pokimall.bean.response.coupon.CouponSelectModel;
import com.teltator.pokimall.utils.DateUtils;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;
import com.teltator.pokimall.utils.PriceUtils;

import java.util.List;

public class CouponSelectRecyclerAdapter extends RecyclerView.Adapter<CouponSelectRecyclerAdapter.BaseViewHolder> {

    /**
     * The caller's list is stored as is, and getCouponModels hands back this same instance.
     * Changes to it show on the next bind but need a notify call to redraw.
     */
    private List<CouponSelectModel> couponModels;

    public List<CouponSelectModel> getCouponModels() {
        return couponModels;
    }

    private Context context;

    public CouponSelectRecyclerAdapter(Context context, List<CouponSelectModel> couponModels) {
        this.context = context;
        this.couponModels = couponModels;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's root params are created for it.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_select, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponSelectRecyclerAdapter.BaseViewHolder holder, int position) {
        // Throws if position is past the end of couponModels, so the list must not shrink without
        // a matching notify call.
        holder.bind(position, couponModels.get(position));
    }

    @Override
    public int getItemCount() {
        return couponModels.size();
    }

    /**
     * Inner rather than static, so it uses the adapter's context, couponModels and listener.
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
        @BindView(R.id.item_img_select)
        ImageView itemImgSelect;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // This call must come first. It fills the @BindView fields through the ViewBinding
            // class, and every line below reads them.
            ButterKnife.bind(this, itemView);
            // 以 375dp 的设计宽度为基准，按屏幕宽度等比缩放各尺寸
            float scale = DeviceUtils.getScreenWidth() / DeviceUtils.dpToPxExact(375f);

            // These casts fix the layout's structure: itemRlCoupon and itemLlTip must sit in
            // LinearLayouts and the other views in RelativeLayouts, or holder creation throws
            // ClassCastException. Example: if getScreenWidth returns 1080 and dpToPxExact(375f)
            // returns 1125, scale is 0.96, and a dpToPx(80) of 240 gives (int) 230.4 = 230.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemRlCoupon.getLayoutParams();
            layoutParams.height = (int) (DeviceUtils.dpToPx(80) * scale);
            // 背景高度
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) itemBg.getLayoutParams();
            relativeLayoutParams.height = (int) (DeviceUtils.dpToPx(80) * scale);

            // The scaled 36sp size below lasts only until a bind with a coupon, which sets an
            // unscaled size picked by the amount's length. Rows bound without a coupon keep the
            // scaled size.
            RelativeLayout.LayoutParams relativeLayoutParams1 = (RelativeLayout.LayoutParams) itemTvDiscount.getLayoutParams();
            relativeLayoutParams1.width = (int) (DeviceUtils.dpToPx(70) * scale);
            relativeLayoutParams1.setMarginStart((int) (DeviceUtils.dpToPx(70) * scale));
            // 设置字体大小(sp)
            itemTvDiscount.setTextSize(36 * scale);

            RelativeLayout.LayoutParams relativeLayoutParams2 = (RelativeLayout.LayoutParams) itemTvType.getLayoutParams();
            // 货币单位的上外边距
            relativeLayoutParams2.topMargin = (int) (DeviceUtils.dpToPx(15) * scale);
            // 货币单位的起始外边距
            relativeLayoutParams2.setMarginStart((int) (DeviceUtils.dpToPx(80) * scale));

            RelativeLayout.LayoutParams relativeLayoutParams3 = (RelativeLayout.LayoutParams) itemLlContent.getLayoutParams();
            relativeLayoutParams3.setMarginEnd((int) (DeviceUtils.dpToPx(90) * scale));

            RelativeLayout.LayoutParams relativeLayoutParams4 = (RelativeLayout.LayoutParams) itemTvStock.getLayoutParams();
            relativeLayoutParams4.bottomMargin = (int) (DeviceUtils.dpToPx(5) * scale);
            itemTvStock.setPadding(
                    0,
                    0,
                    (int) ((DeviceUtils.dpToPx(20)) * scale),
                    0
            );
            // setTextSize(float) reads its value as sp, so this is 9sp times scale.
            itemTvStock.setTextSize((9) * scale);

            // 选中图标
            RelativeLayout.LayoutParams relativeLayoutParams5 = (RelativeLayout.LayoutParams) itemImgSelect.getLayoutParams();
            // 设置图标大小
            relativeLayoutParams5.width = (int) (DeviceUtils.dpToPx(20) * scale);
            relativeLayoutParams5.height = (int) (DeviceUtils.dpToPx(20) * scale);
            relativeLayoutParams5.setMarginEnd((int) (DeviceUtils.dpToPx(35) * scale));

            RelativeLayout.LayoutParams relativeLayoutParams6 = (RelativeLayout.LayoutParams) itemBtn.getLayoutParams();
            relativeLayoutParams6.width = (int) (DeviceUtils.dpToPx(60) * scale);
            relativeLayoutParams6.setMarginEnd((int) (DeviceUtils.dpToPx(20) * scale));
            // 设置上下内边距
            itemBtn.setPadding(
                    0,
                    (int) (DeviceUtils.dpToPx(3) * scale),
                    0,
                    (int) (DeviceUtils.dpToPx(3) * scale)
            );

            // 按钮三角
            RelativeLayout.LayoutParams relativeLayoutParams7 = (RelativeLayout.LayoutParams) itemBtnArrow.getLayoutParams();
            relativeLayoutParams7.width = (int) (DeviceUtils.dpToPx(28) * scale);
            relativeLayoutParams7.height = (int) (DeviceUtils.dpToPx(28) * scale);
            // The arrow is 28dp square with 6dp padding on every side, which leaves 16dp for the
            // image; all of these are scaled alike.
            relativeLayoutParams7.setMarginEnd((int) (DeviceUtils.dpToPx(36) * scale));
            itemBtnArrow.setPadding(
                    (int) (DeviceUtils.dpToPx(6) * scale),
                    (int) (DeviceUtils.dpToPx(6) * scale),
                    (int) (DeviceUtils.dpToPx(6) * scale),
                    (int) (DeviceUtils.dpToPx(6) * scale)
            );

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) itemLlTip.getLayoutParams();
            // 设置左右外边距
            layoutParams1.setMarginStart((int) (DeviceUtils.dpToPx(10) * scale));
            layoutParams1.setMarginEnd((int) (DeviceUtils.dpToPx(10) * scale));
            itemLlTip.setPadding(
                    (int) (DeviceUtils.dpToPx(10) * scale),
                    (int) (DeviceUtils.dpToPx(10) * scale),
                    (int) (DeviceUtils.dpToPx(10) * scale),
                    (int) (DeviceUtils.dpToPx(10) * scale)
            );
        }

        void bind(int position, CouponSelectModel couponSelectModel) {
            // Open shows the tip with the arrow at 0 degrees; closed hides it and turns the arrow
            // 180. The usable branch further down sets the tip to GONE again, so the tip only
            // stays open on unusable rows.
            if (couponSelectModel.isOpenTip()) {
                itemLlTip.setVisibility(View.VISIBLE);
                itemBtnArrow.setRotation(0);
            } else {
                itemLlTip.setVisibility(View.GONE);
                itemBtnArrow.setRotation(180);
            }

            // Only the icon image changes here. Whether the icon shows at all is set by the
            // usability branch below.
            if (couponSelectModel.isSelect()) {
                itemImgSelect.setImageResource(R.drawable.selectnor);
            } else {
                itemImgSelect.setImageResource(R.drawable.select_none);
            }

            CouponModel couponModel = couponSelectModel.getCouponOut();
            // Holders are recycled, so with no coupon the texts and background image are cleared
            // here. Colours and visibility keep what the previous row showed.
            if (couponModel == null) {
                itemTvStock.setText("");
                itemTvDesc.setText("");
                itemTvType.setText("");
                itemTvDiscount.setText("");
                itemTvTime.setText("");
                itemTvTip.setText("");
                itemBg.setImageDrawable(null);
                return;
            }
            // The area name is framed by middle dots, so a null name prints as ·null·.
            itemTvStock.setText("·" + couponModel.getFareaname() + "·");
            //优惠券说明
            itemTvDesc.setText(couponModel.getFtitle());

            String strAmount;
            // The cast truncates, so 9.9 shows as "9". A type other than 1 or 2 shows the bare
            // digits, and the type label keeps the recycled row's value.
            strAmount = (int) (couponModel.getFamount()) + "";
            switch (couponModel.getFtype()) {
                //1为现金抵扣券
                case 1:
                    itemTvType.setText(PriceUtils.getCurrencyCode());
                    itemTvType.setVisibility(View.VISIBLE);
                    itemTvDiscount.setText(strAmount);
                    break;
                //2为折扣券
                case 2:
                    itemTvType.setVisibility(View.GONE);
                    strAmount = (int) (couponModel.getFamount()) + "折";
                    itemTvDiscount.setText(strAmount);
                    break;
                default:
                    itemTvDiscount.setText(strAmount);
                    break;
            }

            // Font size falls as the shown text gets longer. "5" gives 36, "50" on a cash coupon
            // gives 32, "9折" gives 28 because it is two characters, and "100" or "50折" give 26.
            // These sizes are unscaled sp.
            switch (strAmount.length()) {
                case 1:
                    itemTvDiscount.setTextSize(36);
                    break;
                case 2:
                    if (couponModel.getFtype() == 1) {
                        itemTvDiscount.setTextSize(32);

                    } else {
                        itemTvDiscount.setTextSize(28);
                    }
                    break;
                default:
                    itemTvDiscount.setTextSize(26);
                    break;
            }

            //到期时间
            itemTvTime.setText(DateUtils.formatDate(
                    DateUtils.parseDateTime(couponModel.getFenddate()), DateUtils.DATE_FORMAT) + "到期（倒计时"
                    + couponModel.getFcountdown() + "天）");
            // 优惠券提示信息
            itemTvTip.setText(couponModel.getFremark());
            // The GradientDrawable cast can fail. That skips the rest of the block, leaving
            // colours, visibility and the background image as the recycled row had them.
            try {
                // This same textColor is used for the tip and, on usable rows, for the amount and
                // the stock line.
                String textColor = "#834709";
                // An empty, null or malformed colour from the server falls back to the default value.
                if (CouponRecyclerAdapter.isValidColor(couponModel.getFtextcolor())) {
                    textColor = couponModel.getFtextcolor();
                }
                itemTvTip.setTextColor(Color.parseColor(textColor));

                // Usable rows get the highlight colours, the effective picture and a visible
                // selection icon, and they hide the button and the arrow. The arrow's expand tap
                // is therefore reachable only on unusable rows.
                if (couponSelectModel.isCanUse()) {
//                    可使用
                    itemTvType.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    itemTvDiscount.setTextColor(Color.parseColor(textColor));
                    itemTvDesc.setTextColor(context.getResources().getColor(R.color.color_303030));
                    itemTvTime.setTextColor(context.getResources().getColor(R.color.color_303030));
                    itemTvStock.setTextColor(Color.parseColor(textColor));

                    itemBtn.setVisibility(View.GONE);
                    ImageLoader.loadCircleUrl(itemBg, couponModel.getFeffectivepic());
                    itemBtnArrow.setVisibility(View.GONE);
                    itemImgSelect.setVisibility(View.VISIBLE);
                    itemLlTip.setVisibility(View.GONE);

                } else {
//                    不可使用
                    itemTvType.setTextColor(context.getResources().getColor(R.color.color_C4C4C4));
                    itemTvDiscount.setTextColor(context.getResources().getColor(R.color.color_C4C4C4));
                    itemTvDesc.setTextColor(context.getResources().getColor(R.color.color_C4C4C4));
                    itemTvTime.setTextColor(context.getResources().getColor(R.color.color_C4C4C4));
                    itemTvStock.setTextColor(context.getResources().getColor(R.color.color_C4C4C4));
                    // Unusable rows show a grey button with fixed text, plus the arrow.
                    // onViewClicked also refuses to select them.
                    itemBtn.setVisibility(View.VISIBLE);
                    itemBtn.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                    itemBtn.setText("不可使用");

                    itemBtnArrow.setVisibility(View.VISIBLE);
                    // The cast needs itemBtn's background to be a GradientDrawable. The drawable
                    // returned by getBackground is recoloured in place.
                    GradientDrawable drawable = (GradientDrawable) itemBtn.getBackground();
                    drawable.setColor(context.getResources().getColor(R.color.color_D6D6D6));
                    ImageLoader.loadCircleUrl(itemBg, couponModel.getFeffectivenesspic());
                    itemImgSelect.setVisibility(View.GONE);
                }

            } catch (Exception e) {
            }

        }

        @OnClick({R.id.item_btn_arrow, R.id.item_parent})
        public void onViewClicked(View view) {
            // The guards run in order, so no lookup below can fail. The tap is ignored when the
            // list is missing, the holder has no adapter position (-1 while it is being removed),
            // the position is past a shrunken list, or the row has no model or no coupon.
            if (couponModels == null) return;
            if (getAdapterPosition() == RecyclerView.NO_POSITION || couponModels.size() <= getAdapterPosition()) return;
            CouponSelectModel couponSelectModel = couponModels.get(getAdapterPosition());
            if (couponSelectModel == null) return;
            if (couponSelectModel.getCouponOut() == null) return;
            switch (view.getId()) {
                case R.id.item_btn_arrow:
//                    点击下拉框,触发展开收起事件,并更新Item
                    couponSelectModel.switchOpenState();
                    // notifyItemChanged makes bind run for this row; bind reads the toggled
                    // isOpenTip and redraws the tip and the arrow.
                    notifyItemChanged(getAdapterPosition());
                    break;
                case R.id.item_parent:
//                    点击Item,触发选中Item事件
                    if (listener == null) break;
                    if (!couponSelectModel.isCanUse()) break;
                    // Only the position is reported; this handler does not change isSelect itself.
                    listener.onItemSelected(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Optional. While it is null, row taps do nothing, but arrow taps still expand and collapse.
     */
    private OnItemSelectListener listener;

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the adapter position of a tapped usable coupon row.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
