/*
 * Lists the products of one order, showing image, name, parameter text and price in each row. Each
 * OrderModel holds either a single product's trade info or a composed bundle. RecyclerView
 * inflates item_order_product rows into BaseViewHolders, which apply fonts once when created. bind
 * takes the single-product branch when trade info is present and the bundle branch otherwise. A
 * row tap is reported to the listener as the adapter position together with a fixed child index of
 * 1.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.cart.ProductInfo;
import com.teltator.pokimall.bean.response.order.OrderModel;
import com.teltator.pokimall.bean.response.product.ProductComposeModel;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

public class OrderProductRecyclerAdapter extends RecyclerView.Adapter<OrderProductRecyclerAdapter.BaseViewHolder> {
    private Context context;
    private List<OrderModel> items;
    private boolean showDetail;
    /**
     * Null until set, and taps are ignored while it is null.
     */
    private OnProductItemClickListener itemClickListener;

    public void setOnItemClickListener(OnProductItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Item点击事件监听器
     */
    public interface OnProductItemClickListener {
        /**
         * position is the row's adapter position; the only caller here passes 1 as childPosition.
         */
        void onItemChildClick(int position, int childPosition);
    }

    public OrderProductRecyclerAdapter(Context context, List<OrderModel> items, boolean showDetail) {
        this.context = context;
        this.items = items;
        this.showDetail = showDetail;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, items.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_product, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_param)
        TextView itemTvParam;
        @BindView(R.id.item_tv_price)
        TextView itemTvPrice;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because the font call below uses the bound text views.
            ButterKnife.bind(this, itemView);

            //setting font
            FontUtils.applyFont(false, itemTvName, itemTvParam, itemTvPrice);
        }

        void bind(int position, OrderModel orderModel) {

            ProductInfo productInfo = orderModel.getTradeInfoOut();
            ProductComposeModel composeModel = orderModel.getTradeComposeout();
            ProductModel productModel;
            // Cleared first because a recycled row may still carry an earlier item's parameter,
            // and the branches below set it only when a parameter is present.
            itemTvParam.setText("");

            if (productInfo != null) {
                productModel = productInfo.getTradeInfo();

                // The bundle branch makes the same loader call with the same argument 4, so both
                // kinds of row render their image alike.
                ImageLoader.loadCenterCropRoundedUrl(itemImg, productModel.getTradeimage(), 4);
                itemTvName.setText(productModel.getTradename());

                // Shown as name, colon, space and value; for example, the name Color and the value
                // Red give "Color: Red". A null or empty name leaves the line blank.
                if (orderModel.getTradeInfoOut() != null && orderModel.getTradeInfoOut().getTradeParamName() != null
                        && !orderModel.getTradeInfoOut().getTradeParamName().isEmpty()) {
                    itemTvParam.setText(orderModel.getTradeInfoOut().getTradeParamName() + ": "
                            + orderModel.getTradeInfoOut().getTradeParam());

                }

                // A promoted product shows its promote price instead of its regular price, both
                // formatted by PriceUtils.
                if (productModel.getIspromote()) {
                    itemTvPrice.setText(PriceUtils.formatPrice(productModel.getPromoteprice()));
                } else {
                    itemTvPrice.setText(PriceUtils.formatPrice(productModel.getPrice()));
                }
            } else {

                // The bundle's main product supplies the image and name, while the price is the
                // bundle's own composed price rather than either product's.
                productModel = composeModel.getMaintrade();
                ProductModel productSubModel = composeModel.getSubtrade();

                ImageLoader.loadCenterCropRoundedUrl(itemImg, productModel.getTradeimage(), 4);
                itemTvName.setText(productModel.getTradename());
                itemTvPrice.setText(PriceUtils.formatPrice(composeModel.getComposeprice()));

                // The main parameter appears only when its name is non-null and its value is
                // non-null and non-empty.
                if (orderModel.getTradeComposeout() != null && orderModel.getTradeComposeout().getMainparmname() != null
                        && orderModel.getTradeComposeout().getMainparm() != null
                        && !orderModel.getTradeComposeout().getMainparm().isEmpty())
                    itemTvParam.setText(orderModel.getTradeComposeout().getMainparmname() + ": "
                            + orderModel.getTradeComposeout().getMainparm());

                if (orderModel.getTradeComposeout() != null && orderModel.getTradeComposeout().getSubparmname() != null
                        && orderModel.getTradeComposeout().getSubparm() != null
                        && !orderModel.getTradeComposeout().getSubparm().isEmpty())
                    itemTvParam.setText(orderModel.getTradeComposeout().getSubparmname() + ": "
                            + orderModel.getTradeComposeout().getSubparm());
            }
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_parent:
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is gone,
                    // and the child index is fixed at 1.
                    if (itemClickListener != null)
                        itemClickListener.onItemChildClick(getAdapterPosition(), 1);
                    break;
            }
        }
    }
}
