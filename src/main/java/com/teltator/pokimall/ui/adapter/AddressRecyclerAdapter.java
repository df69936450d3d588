/*
 * Shows saved addresses as rows with address, name, phone, a default badge and a check mark. Taps
 * on a row and on its edit icon go to an AddressActionListener by adapter position. The selected
 * address is fixed at construction: bind compares selectedId with each item's id, and nothing in
 * the class changes it afterwards, so showing a different selection means building a new adapter.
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
import com.teltator.pokimall.bean.response.address.AddressModel;

import java.util.List;

/**
 * 地址列表
 */

public class AddressRecyclerAdapter extends RecyclerView.Adapter<AddressRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private List<AddressModel> addresses;
    /**
     * Compared by value with each item's getId in bind; an id that matches no item leaves every
     * row unchecked.
     */
    private int selectedId;
    private AddressActionListener listener;

    public AddressRecyclerAdapter(Context context, int selectedId, List<AddressModel> addresses) {
        this.context = context;
        this.selectedId = selectedId;
        this.addresses = addresses;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, addresses.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_address)
        TextView itemTvAddress;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_phone)
        TextView itemTvPhone;
        @BindView(R.id.item_tv_default)
        TextView itemTvDefault;
        @BindView(R.id.item_img_select)
        ImageView itemImgSelect;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position, AddressModel item) {
            itemTvAddress.setText(item.getShowAddress());
            itemTvName.setText(item.getShowName());
            itemTvPhone.setText(item.getShowPhone());
            // Visibility is set in both branches because holders are recycled. Otherwise a badge
            // state left over from an earlier item would stay on screen.
            if(item.isDefault()){
                itemTvDefault.setVisibility(View.VISIBLE);
            }else {
                itemTvDefault.setVisibility(View.GONE);
            }

            // Example: with selectedId 7, the row whose item id is 7 shows ic_check and every
            // other row shows ic_check_normal. Setting the image in both branches resets recycled
            // rows.
            if(selectedId == item.getId()){
                itemImgSelect.setImageResource(R.mipmap.ic_check);
            }else {
                itemImgSelect.setImageResource(R.mipmap.ic_check_normal);
            }
        }

        @OnClick({R.id.item_parent, R.id.item_img_edit})
        public void onViewClicked(View view) {
            // Both bound views arrive here. The id picks the callback, and each callback gets
            // getAdapterPosition, which is NO_POSITION (-1) if the row left the list before the
            // tap.
            switch (view.getId()) {
                case R.id.item_parent:
                    if(listener != null){
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
                case R.id.item_img_edit:
                    if(listener != null){
                        listener.onEditClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Both callbacks receive an adapter position, not an address id, so the caller indexes the
     * list it passed to the constructor.
     */
    public interface AddressActionListener {
        void onItemClick(int i);

        void onEditClick(int i);
    }
}
