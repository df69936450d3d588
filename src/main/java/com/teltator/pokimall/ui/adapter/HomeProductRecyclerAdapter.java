/*
 * Shows home products as fixed-size cards. onCreateViewHolder inflates the card layout, and
 * onBindViewHolder passes the product at that position to the holder's bind, which sizes the card
 * from the screen width, sets its edge margins and fills in the name, price and image. The inner
 * holder reads the adapter's list, showPrice flag, context and click listener directly, so a
 * change to any of them shows at the next bind. Card taps reach the listener as adapter positions.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.teltator.pokimall.bean.response.home.HomeProduct;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.image.ImageLoader;
import com.teltator.pokimall.utils.PriceUtils;

import java.util.List;

public class HomeProductRecyclerAdapter extends RecyclerView.Adapter<HomeProductRecyclerAdapter.BaseViewHolder> {
    private Context context;
    /**
     * The list is held, not copied. Its size and elements are read at bind time, so the adapter
     * has to be notified after the caller changes it.
     */
    private List<HomeProduct> productList;
    /**
     * When false, bind hides the price and shortens the card to five sixths of its height. The
     * two-argument constructor leaves it false.
     */
    private boolean showPrice;
    private OnItemClickListener itemClickListener;

    public HomeProductRecyclerAdapter(Context context, List<HomeProduct> productList,boolean showPrice) {
        this.context = context;
        this.productList = productList;
        this.showPrice = showPrice;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position,productList.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_product, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Only cards bound after this call are affected. Cards already on screen keep their price
     * visibility and height until they are bound again.
     */
    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public HomeProductRecyclerAdapter(Context context, List<HomeProduct> productList) {
        this.context = context;
        this.productList = productList;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        View itemParent;
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_price)
        TextView itemTvPrice;
        @BindView(R.id.item_tv_original_price)
        TextView itemTvOriginalPrice;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind( this, itemView);
            FontUtils.applyFont(false,itemTvName,itemTvPrice,itemTvOriginalPrice);
        }

        void bind(int position, HomeProduct model) {
            // Margins depend on position. The first card gets 3 dp on its right only, the last
            // gets 3 dp on its left only, and every other card gets 3 dp on each side, so
            // neighbours end up 6 dp apart. With a single product, position 0 takes the first
            // branch.
            if(position==0){
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams())
                        .rightMargin=DeviceUtils.dpToPx(3.0F);
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams())
                        .leftMargin=0;
            }else if(position==productList.size()-1){
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams())
                        .leftMargin=DeviceUtils.dpToPx(3.0F);
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams())
                        .rightMargin=0;
            }else{
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams())
                        .leftMargin=DeviceUtils.dpToPx(3.0F);
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams())
                        .rightMargin=DeviceUtils.dpToPx(3.0F);
            }

            // A null model still gets its margins, but its name, price and image stay as the
            // holder last showed them.
            if (model == null) {
                return;
            }
            itemTvName.setText(model.getTradename()+"\n");
            // "0" marks a product on promotion
            if(model.getIspromote()!=null&&model.getIspromote().equals("0")){
                // Promoted: the promotion price sits on white with no side padding. The regular
                // price goes into itemTvOriginalPrice with the strike-through flag added to its
                // paint, and that view is shown.
                itemTvPrice.setText(PriceUtils.formatPrice(model.getPromoteprice()));
                itemTvPrice.setPadding(DeviceUtils.dpToPx(0.0F),DeviceUtils.dpToPx(2.0F),DeviceUtils.dpToPx(0.0F),DeviceUtils.dpToPx(2.0F));
                itemTvPrice.setTextColor(context.getResources().getColor(R.color.global_main_color));
                itemTvPrice.setBackgroundColor(context.getResources().getColor(R.color.white));
                itemTvOriginalPrice.setText(PriceUtils.formatPrice(model.getPrice()));
                itemTvOriginalPrice.getPaint().setFlags(itemTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemTvOriginalPrice.setVisibility(View.VISIBLE);
            }else{
                // Otherwise the regular price sits on the red shape with 12 dp of side padding,
                // and the original-price view is set to GONE so it takes no space.
                itemTvPrice.setText(PriceUtils.formatPrice(model.getPrice()));
                itemTvPrice.setPadding(DeviceUtils.dpToPx(12.0F),DeviceUtils.dpToPx(2.0F),DeviceUtils.dpToPx(12.0F),DeviceUtils.dpToPx(2.0F));
                itemTvPrice.setTextColor(context.getResources().getColor(R.color.red));
                itemTvPrice.setBackgroundResource(R.drawable.shape_product_price_red);
                itemTvOriginalPrice.setVisibility(View.GONE);
            }

            if(model.getIspromote()!=null&&model.getIspromote().equals("0")) {
                itemTvPrice.setText(PriceUtils.formatPrice(model.getPromoteprice()));
            }else{
                itemTvPrice.setText(PriceUtils.formatPrice(model.getPrice()));
            }
            // sizes scale with the screen width against a 414 wide design
            int itemWidth = DeviceUtils.getScreenWidth()* 108/414;
            // Example: on a 1080 px screen the card is 1080*108/414 = 281 px wide and 1080*144/414
            // = 375 px tall. Multiplying before dividing means the integer division truncates only
            // once, at the end.
            int itemHeight = DeviceUtils.getScreenWidth()*144/414;
            if(showPrice)
            {
                itemTvPrice.setVisibility(View.VISIBLE);
            }else{
                // In that example, hiding the price makes the height 375*5/6 = 312 px.
                itemHeight =  itemHeight * 5/6;
                itemTvPrice.setVisibility(View.GONE);
            }
            itemParent.getLayoutParams().width = itemWidth;
            itemParent.getLayoutParams().height = itemHeight;

            // The image is a square 82/414 of the screen width, which is 213 px on a 1080 px
            // screen.
            itemImg.getLayoutParams().width = DeviceUtils.getScreenWidth()* 82/414;
            itemImg.getLayoutParams().height = DeviceUtils.getScreenWidth()* 82/414;
            // A null image URL skips loading, so the view keeps whatever image it already held.
            if (model.getTradeimage()!=null){
                ImageLoader.loadCircleUrl(itemImg , model.getTradeimage());
            }
        }

        @OnClick({R.id.item_parent})
        public void onViewClicked(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the data is
            // changing, and that value is passed to the listener unchanged.
            if (view.getId() == R.id.item_parent) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

    /**
     * Receives the adapter position of the tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
