/*
 * Lists CouponModel rows, each showing an amount, a title and an end date. Row taps and button
 * taps are reported by position to an optional OnCouponClickListener. The adapter stores the
 * caller's list without copying it. The inner BaseViewHolder sizes its views once through
 * DeviceUtils scaling when it is created, then fills texts and fonts from the model in bind.
 * onBindViewHolder indexes the list directly, so the list must not shrink without a notify call.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.PriceUtils;

import java.util.List;

public class CouponWaitRecyclerAdapter extends RecyclerView.Adapter<CouponWaitRecyclerAdapter.BaseViewHolder> {

    private List<CouponModel> couponModels;
    private Context context;

    public CouponWaitRecyclerAdapter(Context context, List<CouponModel> couponModels) {
        this.context = context;
        this.couponModels = couponModels;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_wait, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponWaitRecyclerAdapter.BaseViewHolder holder, int position) {
        holder.bind(position, couponModels.get(position));
    }

    @Override
    public int getItemCount() {
        return couponModels.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_parent)
        RelativeLayout itemParent;
        @BindView(R.id.item_tv_discount)
        TextView itemTvDiscount;
        @BindView(R.id.item_tv_type)
        TextView itemTvType;
        @BindView(R.id.item_tv_desc)
        TextView itemTvDesc;
        @BindView(R.id.item_tv_time)
        TextView itemTvTime;
        @BindView(R.id.item_btn)
        TextView itemBtn;
        @BindView(R.id.item_ll_start)
        LinearLayout itemLlStart;
        @BindView(R.id.item_ll_end)
        LinearLayout itemLlEnd;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind must run before the sizing below, which reads the bound fields.
            ButterKnife.bind(this, itemView);

            // 按屏幕宽度缩放各尺寸
            itemParent.getLayoutParams().height = DeviceUtils.scalePx(89);

            // The casts below require itemLlEnd, itemBtn and itemLlStart to sit in a
            // RelativeLayout; otherwise holder creation throws ClassCastException.
            itemLlEnd.getLayoutParams().width = DeviceUtils.scalePx(90);
            ((RelativeLayout.LayoutParams) itemLlEnd.getLayoutParams()).setMarginEnd(DeviceUtils.scalePx(18));

            // 设置宽高及外边距
            itemBtn.getLayoutParams().width = DeviceUtils.scalePx(82);
            itemBtn.getLayoutParams().height = DeviceUtils.scalePx(30);
            ((RelativeLayout.LayoutParams) itemBtn.getLayoutParams()).setMarginStart(DeviceUtils.scalePx(10));
            ((RelativeLayout.LayoutParams) itemBtn.getLayoutParams()).setMarginEnd(DeviceUtils.scalePx(26));

            ((RelativeLayout.LayoutParams) itemLlStart.getLayoutParams()).setMarginStart(DeviceUtils.scalePx(25));

            // 货币
            itemTvType.setTextSize(DeviceUtils.scaleDp(10));

            // 数字（折扣）
            itemTvDiscount.setTextSize(DeviceUtils.scaleDp(36));

            // 优惠券描述
            itemTvDesc.setTextSize(DeviceUtils.scaleDp(18));

            // These sizes go to setTextSize(float), which reads them as sp.
            itemTvTime.setTextSize(DeviceUtils.scaleDp(11));

        }

        void bind(int position, CouponModel couponModel) {

            //优惠券说明
            itemTvDesc.setText(couponModel.getFtitle());

            String strAmount;
            // The cast truncates, so an amount of 9.9 prints as "9".
            strAmount = (int) (couponModel.getFamount()) + "";
            // Only types 1 and 2 set the amount. Any other type leaves the discount text, its font
            // and the type label as the recycled holder last showed them.
            switch (couponModel.getFtype()) {
                //1为现金抵扣券
                case 1:
                    itemTvType.setText(PriceUtils.getCurrencyCode());
                    itemTvType.setVisibility(View.VISIBLE);
                    itemTvDiscount.setText(strAmount);
                    // FontUtils gets true for cash amounts and false for discount amounts; that
                    // flag is the only difference between the two calls.
                    FontUtils.applyFont(true, itemTvDiscount);
                    break;
                //2为折扣券
                case 2:
                    itemTvType.setVisibility(View.GONE);
                    strAmount = (int) (couponModel.getFamount()) + "折";
                    itemTvDiscount.setText(strAmount);
                    FontUtils.applyFont(false, itemTvDiscount);
                    break;
            }

            //到期时间
            itemTvTime.setText(DateUtils.formatDate(
                    DateUtils.parseDateTime(couponModel.getFenddate()), DateUtils.DATE_FORMAT) + "到期");
        }

        @OnClick({R.id.item_parent, R.id.item_btn})
        public void onViewClicked(View view) {
            // Both cases pass getAdapterPosition as is. While the holder has no adapter position
            // this is RecyclerView.NO_POSITION (-1), so listeners then receive -1.
            switch (view.getId()) {
                case R.id.item_parent:
                    if (listener == null) break;
                    listener.onItemClick(getAdapterPosition());
                    break;
                case R.id.item_btn:
                    if (listener == null) break;
                    listener.onUseClick(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Optional. While it is null, both kinds of tap are ignored.
     */
    private OnCouponClickListener listener;

    public void setListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick fires for a row tap and onUseClick for a button tap, each with the row's adapter
     * position.
     */
    public interface OnCouponClickListener {
        void onItemClick(int position);
        void onUseClick(int position);
    }
}
