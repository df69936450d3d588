/*
 * Shows one row per sale, each with the sale's name and up to three product slots that show an
 * image and the price charged. onBindViewHolder passes the SaleTopData at a position to the
 * holder's bind. bind hides the divider above the first row, shows one slot per product up to
 * three, and fills those slots. A tap on the more area reports the row's position, and a tap on a
 * slot reports the row's position plus the slot index. The inner holder reads the adapter's
 * lineColor and listener directly.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.home.SaleTopData;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;
import com.teltator.pokimall.utils.PriceUtils;

import java.util.List;

public class HomeSaleTopRecyclerAdapter extends RecyclerView.Adapter<HomeSaleTopRecyclerAdapter.BaseViewHolder> {
    private Context context;
    private List<SaleTopData> saleTopList;
    /**
     * Color.parseColor parses this when each holder is created, so it must be in a form that
     * method accepts, such as "#RRGGBB". A value it cannot parse throws IllegalArgumentException.
     */
    private String lineColor="#FBC4AB";
    private OnSaleTopClickListener itemClickListener;

    public HomeSaleTopRecyclerAdapter(Context context, List<SaleTopData> saleTopList) {
        this.context = context;
        this.saleTopList = saleTopList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, saleTopList.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_sale_top, parent, false));
    }

    public void setOnSaleTopClickListener(OnSaleTopClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Only holders created after this call use the new colour, because the colour is applied in
     * the holder constructor and not in bind.
     */
    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    @Override
    public int getItemCount() {
        return saleTopList.size();
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_line)
        View itemLine;
        @BindView(R.id.item_img_1)
        ImageView itemImg1;
        @BindView(R.id.item_img_2)
        ImageView itemImg2;
        @BindView(R.id.item_img_3)
        ImageView itemImg3;
        @BindView(R.id.item_fl_1)
        FrameLayout itemFl1;
        @BindView(R.id.item_fl_2)
        FrameLayout itemFl2;
        @BindView(R.id.item_fl_3)
        FrameLayout itemFl3;
        @BindView(R.id.item_tv_price_1)
        TextView itemTvPrice1;
        @BindView(R.id.item_tv_price_2)
        TextView itemTvPrice2;
        @BindView(R.id.item_tv_price_3)
        TextView itemTvPrice3;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind( this, itemView);
            itemLine.setBackgroundColor(Color.parseColor(lineColor));

            // Sizing runs once per holder, not on every bind. On a 1080 px screen each image is
            // 1080*56/387 = 156 px square.
            int itemWidth = DeviceUtils.getScreenWidth()* 56/387;
            itemImg1.getLayoutParams().width = itemWidth;
            itemImg1.getLayoutParams().height = itemWidth;
            itemImg2.getLayoutParams().width = itemWidth;
            itemImg2.getLayoutParams().height = itemWidth;
            itemImg3.getLayoutParams().width = itemWidth;
            itemImg3.getLayoutParams().height = itemWidth;
        }

        void bind(int position, final SaleTopData model) {
            // The divider is hidden above the first row only. Rows are recycled, so every other
            // position has to set it visible again explicitly.
            if(position==0){
                itemLine.setVisibility(View.GONE);
            }else{
                itemLine.setVisibility(View.VISIBLE);
            }
            itemTvName.setText(model.getSale().getSaleName());
            // at most three products are shown per sale
            int size = model.getTradeInfoList().size()>3?3:model.getTradeInfoList().size();
            // All three slots are made visible first because a recycled holder may still have some
            // slots hidden from an earlier row.
            itemFl1.setVisibility(View.VISIBLE);
            itemFl2.setVisibility(View.VISIBLE);
            itemFl3.setVisibility(View.VISIBLE);
            // Unused slots become INVISIBLE rather than GONE, so they keep their space and the
            // filled slots stay in the same places.
            switch (size) {
                case 1:
                {
                    itemFl3.setVisibility(View.INVISIBLE);
                    itemFl2.setVisibility(View.INVISIBLE);
                    // List elements are cast to ProductModel. When getIspromote is true the
                    // promotion price is shown, otherwise the regular price.
                    ProductModel tradeMode = (ProductModel) model.getTradeInfoList().get(0);
                    ImageLoader.loadUrlWithPriority(itemImg1 , tradeMode.getTradeimage(), Priority.IMMEDIATE);
                    if(tradeMode.getIspromote()){
                        itemTvPrice1.setText(PriceUtils.formatPrice(tradeMode.getPromoteprice()));
                    }else{
                        itemTvPrice1.setText(PriceUtils.formatPrice(tradeMode.getPrice()));
                    }
                }
                break;
                case 2:
                {
                    itemFl3.setVisibility(View.INVISIBLE);
                    ProductModel tradeMode = (ProductModel) model.getTradeInfoList().get(0);
                    ImageLoader.loadUrlWithPriority(itemImg1 ,tradeMode.getTradeimage() , Priority.IMMEDIATE);
                    if(tradeMode.getIspromote()){
                        itemTvPrice1.setText(PriceUtils.formatPrice(tradeMode.getPromoteprice()));
                    }else{
                        itemTvPrice1.setText(PriceUtils.formatPrice(tradeMode.getPrice()));
                    }

                    ProductModel tradeMode2 = (ProductModel) model.getTradeInfoList().get(1);
                    ImageLoader.loadUrlWithPriority(itemImg2 ,tradeMode2.getTradeimage() , Priority.IMMEDIATE);
                    if(tradeMode2.getIspromote()){
                        itemTvPrice2.setText(PriceUtils.formatPrice(tradeMode2.getPromoteprice()));
                    }else{
                        itemTvPrice2.setText(PriceUtils.formatPrice(tradeMode2.getPrice()));
                    }
                }
                break;
                case 3:
                {
                    ProductModel tradeMode = (ProductModel) model.getTradeInfoList().get(0);
                    ImageLoader.loadUrlWithPriority(itemImg1 ,tradeMode.getTradeimage() , Priority.IMMEDIATE);
                    if(tradeMode.getIspromote()){
                        itemTvPrice1.setText(PriceUtils.formatPrice(tradeMode.getPromoteprice()));
                    }else{
                        itemTvPrice1.setText(PriceUtils.formatPrice(tradeMode.getPrice()));
                    }
                    ProductModel tradeMode2 = (ProductModel) model.getTradeInfoList().get(1);
                    ImageLoader.loadUrlWithPriority(itemImg2, tradeMode2.getTradeimage() , Priority.IMMEDIATE );
                    if(tradeMode2.getIspromote()){
                        itemTvPrice2.setText(PriceUtils.formatPrice(tradeMode2.getPromoteprice()));
                    }else{
                        itemTvPrice2.setText(PriceUtils.formatPrice(tradeMode2.getPrice()));
                    }
                    ProductModel tradeMode3 = (ProductModel) model.getTradeInfoList().get(2);
                    ImageLoader.loadUrlWithPriority(itemImg3 , tradeMode3.getTradeimage() ,  Priority.IMMEDIATE);
                    if(tradeMode3.getIspromote()){
                        itemTvPrice3.setText(PriceUtils.formatPrice(tradeMode3.getPromoteprice()));
                    }else{
                        itemTvPrice3.setText(PriceUtils.formatPrice(tradeMode3.getPrice()));
                    }
                }
                break;
                // With no products all three slots are hidden and no images load, but the sale
                // name is still set above.
                case 0:
                {
                    itemFl3.setVisibility(View.INVISIBLE);
                    itemFl2.setVisibility(View.INVISIBLE);
                    itemFl1.setVisibility(View.INVISIBLE);
                }
                break;
            }

        }

        /**
         * A click on item_parent matches none of the cases below and has no effect.
         */
        @OnClick({R.id.item_parent,R.id.sale_cl_more, R.id.sale_fl_1, R.id.sale_fl_2, R.id.sale_fl_3})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                // The positions passed are adapter positions, which RecyclerView reports as
                // NO_POSITION (-1) while the holder is not tied to a current item.
                case R.id.sale_cl_more:
                {
                    if(itemClickListener!=null)
                    {
                        itemClickListener.onSaleClick(getAdapterPosition());
                    }
                }
                break;
                // Slot indices 0 to 2 are the same list indices bind used to fill the slots. So
                // the slot index picks that product from the sale's tradeInfoList at the reported
                // row.
                case R.id.sale_fl_1:
                {
                    if(itemClickListener!=null)
                    {
                        itemClickListener.onTradeClick(getAdapterPosition(),0);
                    }
                }
                break;
                case R.id.sale_fl_2:
                {
                    if(itemClickListener!=null)
                    {
                        itemClickListener.onTradeClick(getAdapterPosition(),1);
                    }
                }
                break;
                case R.id.sale_fl_3:
                {
                    if(itemClickListener!=null)
                    {
                        itemClickListener.onTradeClick(getAdapterPosition(),2);
                    }
                }
                break;
            }
        }
    }

    /**
     * onSaleClick gets the row position. onTradeClick gets the row position and the slot index, 0
     * to 2.
     */
    public interface OnSaleTopClickListener{
        void onTradeClick(int position,int tradePosition);
        void onSaleClick(int saleIndex);
    }
}
