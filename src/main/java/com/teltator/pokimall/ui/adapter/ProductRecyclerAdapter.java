/*
 * Shows ProductModel items as grid cards inflated from item_hot_product_grid, each with image,
 * name, price, a promotion or label badge, a stock overlay, a regional tip and a cart button.
 * onCreateViewHolder inflates a card, and the BaseViewHolder constructor binds its views, applies
 * fonts and sizes the image once. onBindViewHolder then passes the product at each position to
 * bind, which resets every view it touches so a recycled card shows no earlier product's state.
 * Taps on the card or the cart button go through onViewClicked to the optional
 * OnItemActionListener, together with the holder's current adapter position.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

public class ProductRecyclerAdapter extends RecyclerView.Adapter<ProductRecyclerAdapter.BaseViewHolder> {

    /**
     * The caller's list is held by reference, not copied, and getItemCount and onBindViewHolder
     * read it directly, so changes must be followed by an adapter notify call.
     */
    private List<ProductModel> products;
    private Context context;
    /**
     * Optional; while it is null, taps are ignored.
     */
    private OnItemActionListener listener;


    public ProductRecyclerAdapter(Context context, List<ProductModel> data) {
        this.context = context;
        this.products = data;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ProductModel data = products.get(position);

        holder.bind(position, data);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the view itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_product_grid, parent, false);

        return new BaseViewHolder(view);
    }

    /**
     * This is an inner, non-static class, so bind and onViewClicked can read the adapter's context
     * and listener.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_saving)
        TextView itemTvSaving;
        @BindView(R.id.item_tv_price)
        TextView itemTvPrice;
        @BindView(R.id.item_tv_original_price)
        TextView itemTvOriginalPrice;
        @BindView(R.id.item_tv_sale)
        TextView itemTvSale;
        @BindView(R.id.btn_add_cart)
        ImageView btnAddCart;
        @BindView(R.id.item_ll_sale)
        View itemLlSale;
        @BindView(R.id.item_ll_jp_tip)
        View itemLlJpTip;
        @BindView(R.id.item_tv_jp_tip)
        TextView itemTvJpTip;
        @BindView(R.id.item_ll_coming_soon)
        LinearLayout itemLlComingSoon;
        @BindView(R.id.item_tv_coming_soon)
        TextView itemTvComingSoon;

        public BaseViewHolder(View itemView) {
            super(itemView);

            // This must run before the font and size calls below, because they read the fields it
            // fills.
            ButterKnife.bind(this, itemView);

            // Fonts are set once per holder, since every later bind reuses the same TextViews.
            FontUtils.applyFont(false, itemTvName, itemTvPrice, itemTvOriginalPrice);
            FontUtils.applyFont(true, itemTvSaving);
            FontUtils.applyDefaultFont( itemTvJpTip, itemTvComingSoon);


            // square image sized for a two-column grid
            itemImg.getLayoutParams().width = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(50)) / 2;
            // The height equals the width. For example, with a screen width of 1080 and dpToPx(50)
            // returning 150, both sides are (1080 - 150) / 2 = 465 px. Existing holders keep this
            // size, because it is computed only here.
            itemImg.getLayoutParams().height = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(50)) / 2;
        }

        void bind(int position, ProductModel data) {
            // The image is loaded on every bind, since the view may still show a previously bound
            // product.
            ImageLoader.loadBorderedUrl(itemImg, data.getTradeimage(), 4);

            itemTvName.setText(data.getTradename() + "\n");
            // The regular price is written first; the promotion branch below overwrites it with
            // the promote price.
            itemTvPrice.setText(PriceUtils.formatPrice(data.getPrice()));

            // The cart icon is set in both branches, so a recycled holder never keeps the other
            // state.
            if (data.isCart()) {
                btnAddCart.setBackgroundResource(R.drawable.cart_ic_active);
            } else {
                btnAddCart.setBackgroundResource(R.drawable.cart_ic);
            }

            // The badge is made visible up front and only the final else hides it, so a card that
            // hid it earlier shows it again.
            itemLlSale.setVisibility(View.VISIBLE);
            if (data.getIspromote()) {
                itemTvSale.setText(context.getResources().getString(R.string.sale));
                itemTvPrice.setText(PriceUtils.formatPrice(data.getPromoteprice()));
                itemTvOriginalPrice.setText(PriceUtils.formatPrice(data.getPrice()));
                // Strike-through is ORed into the existing paint flags, which keeps any other
                // flags.
                itemTvOriginalPrice.getPaint().setFlags(itemTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemTvOriginalPrice.setVisibility(View.VISIBLE);

                itemTvOriginalPrice.getPaint().setFlags(itemTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemTvOriginalPrice.setVisibility(View.VISIBLE);

                // The cast requires the original-price view's layout params to be FrameLayout
                // params; any other parent type throws ClassCastException.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemTvOriginalPrice.getLayoutParams();
                // This offsets the original price by the measured width of itemTvPrice, which now
                // holds the promote price, minus 18 dp.
                params.leftMargin = DeviceUtils.measureWidth(itemTvPrice) - DeviceUtils.dpToPx(18);
            } else {
                // Labels are tried in the order newin, boutique, well. The first whose value
                // equals the string "0" wins, and a null value counts as no match.
                if (data.getNewin() != null && data.getNewin().equals("0")) {
                    itemTvSale.setText(context.getResources().getString(R.string.new_product));

                    itemTvOriginalPrice.setVisibility(View.GONE);
                } else if (data.getBoutique() != null && data.getBoutique().equals("0")) {
                    itemTvSale.setText(context.getResources().getString(R.string.boutique));

                    itemTvOriginalPrice.setVisibility(View.GONE);
                } else if (data.getWell() != null && data.getWell().equals("0")) {
                    itemTvSale.setText(context.getResources().getString(R.string.freebie));

                    itemTvOriginalPrice.setVisibility(View.GONE);
                } else {
                    // With no promotion and no matching label, the whole badge row is hidden.
                    itemLlSale.setVisibility(View.GONE);
                    itemTvOriginalPrice.setVisibility(View.GONE);
                }
            }

            // The coming-soon overlay is shown when getTradenum is zero or negative.
            if (data.getTradenum() > 0) {
                itemLlComingSoon.setVisibility(View.GONE);
            } else {
                itemLlComingSoon.setVisibility(View.VISIBLE);
            }

            int tradeClass = data.getTradeclass();

            // Only tradeclass 1 and 2 show the tip, each with fixed text; any other value hides
            // it.
            if (tradeClass == 1) {
                itemLlJpTip.setVisibility(View.VISIBLE);
                itemTvJpTip.setText("JP·Presale");
            } else if (tradeClass == 2) {
                itemLlJpTip.setVisibility(View.VISIBLE);
                itemTvJpTip.setText("JP·Stock");
            } else {
                itemLlJpTip.setVisibility(View.GONE);
            }

        }

        /**
         * Both views share this handler and are told apart by their IDs; an ID outside the two
         * cases does nothing.
         */
        @OnClick({R.id.item_parent, R.id.btn_add_cart})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btn_add_cart:
                    if (listener != null) {
                        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the item
                        // was removed or the data changed before layout, and the value is passed
                        // on unchecked.
                        listener.onAddCartClick(getAdapterPosition());
                    }
                    break;
                case R.id.item_parent:
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Holders read the field on each tap, so replacing or clearing the listener takes effect at
     * once, even for cards already on screen.
     */
    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }


    /**
     * The positions received are adapter positions into the list given to the constructor.
     */
    public interface OnItemActionListener {
        void onItemClick(int position);

        void onAddCartClick(int position);
    }
}
