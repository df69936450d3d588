/*
 * Lists orders, one row each, showing the first product's thumbnail, a status text and badge, the
 * item count, the total price, and the address, order id and creation time. RecyclerView inflates
 * item_order rows into BaseViewHolders, which set fonts once, and onBindViewHolder hands each
 * OrderData to bind. Row taps go to the listener's onItemClick with the adapter position. The
 * holder also implements the product adapter's listener, so a product tap can be relayed as
 * onItemChildClick carrying both the order's position and the product's position.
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
import com.teltator.pokimall.bean.response.order.OrderData;
import com.teltator.pokimall.bean.response.order.OrderModel;
import com.teltator.pokimall.bean.response.product.ProductComposeModel;
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

public class OrderRecyclerAdapter extends RecyclerView.Adapter<OrderRecyclerAdapter.BaseViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so changes need an
     * adapter notification.
     */
    private List<OrderData> orders;
    /**
     * Null until setOnItemClickListener is called; both kinds of tap are dropped while it is null.
     */
    private OnOrderItemClickListener itemClickListener;

    public void setOnItemClickListener(OnOrderItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Item点击事件监听器
     */
    public interface OnOrderItemClickListener {
        void onItemClick(int position);

        /**
         * Receives the order's position and, as childPosition, the position reported by the
         * product list.
         */
        void onItemChildClick(int position, int childPosition);
    }

    public OrderRecyclerAdapter(Context context, List<OrderData> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, orders.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder implements OrderProductRecyclerAdapter.OnProductItemClickListener {
        @BindView(R.id.item_img_state)
        ImageView itemImgState;
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_tv_price)
        TextView itemTvPrice;
        @BindView(R.id.item_tv_time)
        TextView itemTvTime;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.item_tv_address)
        TextView itemTvAddress;
        @BindView(R.id.item_tv_num)
        TextView itemTvNum;
        @BindView(R.id.item_tv_order_num)
        TextView itemTvOrderNum;
        @BindView(R.id.item_tv_order)
        TextView itemTvOrder;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // The views must be bound before the font calls below, which take them as arguments.
            ButterKnife.bind(this, itemView);

            //setting font
            FontUtils.applyFont(false, itemTvTime, itemTvAddress);
            FontUtils.applyFont(true, tvState, itemTvPrice, itemTvNum, itemTvOrder);
        }

        @Override
        public void onItemChildClick(int position, int childPosition) {
            if (itemClickListener != null) {
                // The order's adapter position becomes position, and the product list's position
                // becomes childPosition; for example, a tap on product 2 of order 5 yields
                // onItemChildClick(5, 2).
                itemClickListener.onItemChildClick(getAdapterPosition(), position);
            }
        }

        void bind(int position, OrderData order) {
            if (order == null) return;

            List<OrderModel> models = order.getOrderOutTradeList();

            // Only the first model supplies the thumbnail: the single product's image if trade
            // info is present, otherwise the bundle's main product image.
            if (models.size() > 0) {

                ProductInfo productInfo = models.get(0).getTradeInfoOut();
                ProductComposeModel composeModel = models.get(0).getTradeComposeout();

                if (productInfo != null) {
                    ImageLoader.loadUrl(itemImg, productInfo.getTradeInfo().getTradeimage());
                } else {
                    ImageLoader.loadUrl(itemImg, composeModel.getMaintrade().getTradeimage());
                }

            } else {
                // With no products the image is cleared, so a recycled row does not keep another
                // order's picture.
                itemImg.setImageDrawable(null);
            }

            // status text and badge for each order status code
            if (order.getOrderstatus().equals("10")) {
                tvState.setText(context.getResources().getString(R.string.order_state_wait_check));
                itemImgState.setBackgroundResource(R.drawable.bg_order_state_wait);
            } else if (order.getOrderstatus().equals("20")) {
                tvState.setText(context.getResources().getString(R.string.order_state_wait_receive));
                itemImgState.setBackgroundResource(R.drawable.bg_order_state_wait);
            } else if (order.getOrderstatus().equals("30")) {
                tvState.setText(context.getResources().getString(R.string.order_state_wait_receive));
                itemImgState.setBackgroundResource(R.drawable.bg_order_state_shipped);
            } else if (order.getOrderstatus().equals("40")) {
                tvState.setText(context.getResources().getString(R.string.order_state_receive));
                itemImgState.setBackgroundResource(R.drawable.bg_order_state_wait);
            } else if (order.getOrderstatus().equals("50")) {
                tvState.setText(context.getResources().getString(R.string.order_state_cancel));
                itemImgState.setBackgroundResource(R.drawable.bg_order_state_closed);
            } else if (order.getOrderstatus().equals("60")) {
                tvState.setText(context.getResources().getString(R.string.order_state_refund));
                itemImgState.setBackgroundResource(R.drawable.bg_order_state_closed);
            }

            // String.format fills the placeholder of the piece string resource with the order's
            // trade count.
            itemTvNum.setText(String.format(context.getResources().getString(R.string.piece), order.getTradenum()));
            itemTvPrice.setText(PriceUtils.formatPrice(order.getOrdertotalprice()));

            // Without order info, the address, order id and time are cleared.
            if (order.getOrderInfo() != null) {
                // A non-empty door number is prefixed with a dash; for example, door 12 and
                // address Main St give "12-Main St". Otherwise the address alone is shown.
                if (order.getOrderInfo().getDoorNum() != null && !order.getOrderInfo().getDoorNum().isEmpty()) {
                    itemTvAddress.setText(order.getOrderInfo().getDoorNum() + "-"
                            + order.getOrderInfo().getAddress());
                } else {
                    itemTvAddress.setText(order.getOrderInfo().getAddress());
                }

                itemTvOrderNum.setText(order.getOrderInfo().getOrderid());
                itemTvTime.setText(order.getOrderInfo().getCreatetime());
            } else {
                itemTvAddress.setText(null);
                itemTvOrderNum.setText(null);
                itemTvTime.setText(null);
            }
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_parent:
                    if (itemClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the order was
                        // removed before the tap was handled.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
