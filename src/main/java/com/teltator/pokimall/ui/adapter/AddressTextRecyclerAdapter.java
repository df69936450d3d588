/*
 * Renders addresses as text rows, either as a country name with a flag or as one comma-joined
 * address line, and reports taps by adapter position. The first row has the color_black background
 * with white text; every other row has color_white_alpha_20 with gray text. The address list is
 * stored as given, and the listener is read at tap time.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.address.AddressModel;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

/**
 * 文本方式显示地址
 */

public class AddressTextRecyclerAdapter extends RecyclerView.Adapter<AddressTextRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private List<AddressModel> addresses;
    private AddressTextSelectListener listener;

    public AddressTextRecyclerAdapter(Context context, List<AddressModel> addresses) {
        this.context = context;
        this.addresses = addresses;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, addresses.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same item_address_all layout as the autocomplete adapter, which binds only the
        // text view of that layout.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_all, parent, false));
    }

    public void setListener(AddressTextSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        LinearLayout itemParent;
        @BindView(R.id.item_img_country)
        ImageView itemImgCountry;
        @BindView(R.id.item_tv_address)
        TextView itemTvAddress;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Colors are set in both branches on every bind, since a recycled holder may earlier have
         * shown position 0.
         */
        void bind(int position, AddressModel item) {
            if (position == 0) {
                itemParent.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.color_black));
                itemTvAddress.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.color_white));
            } else {
                itemParent.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.color_white_alpha_20));
                itemTvAddress.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.color_gray));
            }

            // isShowCountry chooses the mode for each item, so one list can mix country rows and
            // address rows.
            if (item.isShowCountry()) {
                itemImgCountry.setVisibility(View.VISIBLE);
                String country = item.getCountry();
                // A null or empty country clears the text and returns early, skipping the flag
                // lookup.
                if (country == null || country.isEmpty()) {
                    itemTvAddress.setText("");
                    return;
                }
                itemTvAddress.setText(country);

                // A String switch compares with equals, so matching is exact and case-sensitive.
                // United States and Canada get their flag images, and any other name clears the
                // image so no flag from a recycled row remains.
                switch (country) {
                    case "United States":
                        ImageLoader.loadResource(itemImgCountry, R.mipmap.ic_flag_usa);
                        break;
                    case "Canada":
                        ImageLoader.loadResource(itemImgCountry, R.mipmap.ic_flag_canada);
                        break;
                    default:
                        itemImgCountry.setImageDrawable(null);
                        break;
                }
            } else {
                itemImgCountry.setVisibility(View.GONE);
                // The fields are joined with a comma and a space in the order address, city,
                // provincial, zipcode. String concatenation prints any null field as the text
                // null.
                itemTvAddress.setText(item.getAddress() + ", " + item.getCity() + ", " + item.getProvincial() + ", " + item.getZipcode());
            }
        }

        @OnClick({R.id.item_parent})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_parent:
                    // A tap with no listener set is ignored. The position sent is read at tap time
                    // and can be NO_POSITION (-1) for a row already removed.
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }

    }

    /**
     * The int is the adapter position of the tapped row, to be looked up in the list given to the
     * constructor.
     */
    public interface AddressTextSelectListener {
        void onItemClick(int i);
    }
}
