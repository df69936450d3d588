/*
 * Shows the shopping cart as one row per cart type, and each row holds a nested product list
 * rendered by CartProductRecyclerAdapter. Binding a row sets its radio button from the shared
 * RuntimeFlags.selectedCartType, shows or hides two threshold tips, picks a title by type and
 * builds a fresh nested adapter. Tapping a row changes the shared selected type and moves the
 * check mark. Product events from the nested adapter return through the holder and are forwarded
 * to one OnCartActionListener, with the row position added as typeIndex.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.cart.CartData;
import com.teltator.pokimall.config.RuntimeFlags;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.ui.view.LinearDividerDecoration;
import com.teltator.pokimall.utils.FontUtils;

import java.util.List;

public class CartRecyclerAdapter extends RecyclerView.Adapter<CartRecyclerAdapter.CartViewHolder> {

    private Context context;
    /**
     * Backing list held by reference. Its indices are the typeIndex values sent to the listener,
     * so callers that change it must notify the adapter.
     */
    private List<CartData> cartList;
    /**
     * Radio button of the most recently checked row, kept so a new selection can uncheck it
     * without rebinding every row.
     */
    private RadioButton selectedButton;
    private OnCartActionListener listener;

    public CartRecyclerAdapter(Context context, List<CartData> cartList) {
        this.context = context;
        this.cartList = cartList;
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        holder.bindData(position, cartList.get(position));
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false));
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    /**
     * Implements the nested adapter's callback so that each product event can be tagged with this
     * row's position before it reaches the outer listener.
     */
    class CartViewHolder extends RecyclerView.ViewHolder implements CartProductRecyclerAdapter.OnCartActionListener {

        @BindView(R.id.rb_title)
        RadioButton rbTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.rlMustHave)
        RelativeLayout rlMustHave;
        @BindView(R.id.tv_tip1)
        TextView tvTip1;
        CartProductRecyclerAdapter productAdapter;

        public CartViewHolder(View itemView) {
            super(itemView);
            // The views must be bound first, because the font and divider setup below use tvTitle
            // and recyclerView.
            ButterKnife.bind(this, itemView);
            FontUtils.applyFont(false, tvTitle);
            // The divider is added once per holder here, not in bindData, because item decorations
            // pile up if they are added on every rebind.
            recyclerView.addItemDecoration(new LinearDividerDecoration(context, 0.5f, R.color.divider_cart, 1));
        }

        void bindData(int position, CartData data) {
            // the type selected last keeps its radio button checked
            if (data.getType() == RuntimeFlags.selectedCartType) {
                rbTitle.setChecked(true);
                selectedButton = rbTitle;
            } else {
                rbTitle.setChecked(false);
            }

            // A positive freeprice shows the tip, with the amount formatted into the
            // one_order_requirement string. Zero or a negative value hides the tip entirely.
            float fl_freePricePadding = data.getFreeprice();

            if (fl_freePricePadding > 0) {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(String.format(context.getResources().getString(R.string.one_order_requirement), fl_freePricePadding));
            } else {
                tvTip.setVisibility(View.GONE);
            }

            // The difference amount follows the same rule, but here the whole rlMustHave block is
            // hidden, not just its text.
            float fl_mustHave = data.getDifference();
            if (fl_mustHave > 0) {
                rlMustHave.setVisibility(View.VISIBLE);
                tvTip1.setText(String.format(context.getResources().getString(R.string.freight_free_requirement), fl_mustHave));
            } else {
                rlMustHave.setVisibility(View.GONE);
            }

            switch (data.getType()) {
                case 1:
                    tvTitle.setText(R.string.japan_pre_order);
                    break;
                case 2:
                    tvTitle.setText(R.string.japan_in_stock);
                    break;
                case 3:
                    tvTitle.setText(R.string.in_stock_item);
                    break;
            }

            // A new layout manager and product adapter are created on every bind, so the nested
            // list always shows the current CartData's products and this holder becomes the nested
            // listener.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            productAdapter = new CartProductRecyclerAdapter(context, data.getCartInfoOuts(), data.isIsnewuser());
            productAdapter.setListener(this);
            recyclerView.setAdapter(productAdapter);
        }

        @OnClick({R.id.rb_title, R.id.tv_title, R.id.item_parent, R.id.btn_product_list})
        public void onViewClicked(View view) {
            // NO_POSITION means the row was removed or the data changed before layout caught up;
            // using it to index cartList would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.item_parent:
                case R.id.rb_title:
                case R.id.tv_title:
                    // Tapping the type that is already selected does nothing, so the listener
                    // fires only on a real change. Example: with selectedCartType 2, tapping a row
                    // of type 1 sets the flag to 1, unchecks the previously checked row, checks
                    // this one and reports this row's position.
                    if (RuntimeFlags.selectedCartType == cartList.get(getAdapterPosition()).getType()) {
                        return;
                    }
                    RuntimeFlags.selectedCartType = cartList.get(getAdapterPosition()).getType();
                    if (selectedButton != null) {
                        selectedButton.setChecked(false);
                    }
                    rbTitle.setChecked(true);
                    selectedButton = rbTitle;

                    if (listener != null) {
                        listener.onCartTypeSelected(getAdapterPosition());
                    }
                    break;
                case R.id.btn_product_list:
                    // Opens the product list for this row's cart type, passing a fixed title
                    // string and a fixed numeric argument.
                    ProductListActivity.start(context, cartList.get(getAdapterPosition()).getType(), "凑单专场", 5);
                    break;
            }
        }

        @Override
        public void onItemChecked(int position) {
            // typeIndex is this row's current adapter position, and position is the product's
            // index inside the nested list.
            if (listener != null) {
                listener.onCartItemChecked(getAdapterPosition(), position);
            }
        }

        @Override
        public void onItemAction(int position, int count) {
            if (listener != null) {
                listener.onProductQuantityChanged(getAdapterPosition(), position, count);
            }
        }

        @Override
        public void onDecrease(int position) {
            if (listener != null) {
                // The nested adapter is passed along so the listener can update that list directly
                // after changing the quantity.
                listener.onProductDecreased(getAdapterPosition(), position, productAdapter);
            }
        }

        @Override
        public void onIncrease(int position) {
            if (listener != null) {
                listener.onProductIncreased(getAdapterPosition(), position, productAdapter);
            }
        }

        @Override
        public void onItemDelete(int position) {
            if (listener != null) {
                listener.onProductRemoved(getAdapterPosition(), position);
            }
        }
    }


    /**
     * Callbacks for the cart screen. Each typeIndex is a position in cartList, and each
     * productIndex is a position in that row's nested product list.
     */
    public interface OnCartActionListener {

        /**
         * 选中购物车分类
         */
        void onCartTypeSelected(int typeIndex);

        void onCartItemChecked(int typeIndex, int productIndex);

        void onProductQuantityChanged(int typeIndex, int productIndex, int count);

        void onProductDecreased(int typeIndex, int productIndex, CartProductRecyclerAdapter productAdapter);

        void onProductIncreased(int typeIndex, int productIndex, CartProductRecyclerAdapter productAdapter);

        void onProductRemoved(int typeIndex, int productIndex);

    }

    /**
     * Can be set at any time. Each forwarding method reads the listener when it is called and
     * skips the call when it is null.
     */
    public void setListener(OnCartActionListener listener) {
        this.listener = listener;
    }
}
