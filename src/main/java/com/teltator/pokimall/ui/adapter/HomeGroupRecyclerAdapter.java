/*
 * Lays out the home screen as vertical groups, each with a title image, a banner image and a
 * horizontal product row. The holder constructor sizes the two images from the screen width. bind
 * loads the images from the group's trade category and attaches a new HomeProductRecyclerAdapter
 * for the group's products. A tap on either image goes to OnGroupClickListener with a flag for
 * which image was tapped. A product tap is handled here: panel_dimension groups show the product
 * image in a dialog, and others open ProductActivity.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.home.HomeGroup;
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.view.ShowImageNoticeDialog;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

/**
 * home页分组
 */
public class HomeGroupRecyclerAdapter extends RecyclerView.Adapter<HomeGroupRecyclerAdapter.BaseViewHolder> {

    /**
     * Inner class, so bind and the click callbacks read the adapter's context, groups and
     * listener.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemGroupImg1)
        ImageView itemGroupImg1;
        @BindView(R.id.itemGroupImg2)
        ImageView itemGroupImg2;
        @BindView(R.id.item_recycler_view)
        RecyclerView itemRecyclerView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Both image heights scale with the screen width minus 28dp. For example, if that is
            // 1080 - 84 = 996 px, the title image is 996 * 117 / 1137 = 102 px and the banner is
            // 996 * 1494 / 3459 = 430 px.
            int width = DeviceUtils.getScreenWidth();
            itemGroupImg1.getLayoutParams().height = (width - DeviceUtils.dpToPx(28.0F)) * 117 / 1137;
            itemGroupImg2.getLayoutParams().height = (width - DeviceUtils.dpToPx(28.0F)) * 1494 / 3459;
        }

        void bind(int groupPosition, HomeGroup group) {
            DeviceUtils.getScreenWidth();

            // A null group loads nothing and attaches no product adapter.
            if (group == null) {
                return;
            }

            // Each image loads only when the category and its URL are both present. Otherwise the
            // view keeps whatever it showed before.
            if (group.getTradeCategory() != null && group.getTradeCategory().getHometitleimage() != null) {
                ImageLoader.loadUrl(itemGroupImg1, group.getTradeCategory().getHometitleimage());
            }
            if (group.getTradeCategory() != null && group.getTradeCategory().getHomeimage() != null) {
                ImageLoader.loadUrl(itemGroupImg2, group.getTradeCategory().getHomeimage());
            }

            // A new horizontal layout manager and product adapter are created on every bind.
            // Nested scrolling is off so that the outer list handles scrolling.
            itemRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            itemRecyclerView.setNestedScrollingEnabled(false);
            // The flag is true unless the trade category is present and its classify equals the
            // panel_dimension string.
            HomeProductRecyclerAdapter mAdapter = new HomeProductRecyclerAdapter(context, group.getTradeInfoList(),
                    !(group.getTradeCategory() != null
                            && context.getString(R.string.panel_dimension).equals(group.getTradeCategory().getClassify())));
            mAdapter.setOnItemClickListener(new HomeProductRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int productPosition) {
                    // The group is looked up again at click time by adapter position; a click
                    // arriving while no position is known is ignored. panel_dimension groups show
                    // the product image in a dialog; others open the product screen by id.
                    int groupPos = getAdapterPosition();
                    if (groupPos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    HomeGroup clicked = groups.get(groupPos);
                    if (clicked.getTradeCategory() != null && context.getString(R.string.panel_dimension)
                            .equals(clicked.getTradeCategory().getClassify())) {
                        ShowImageNoticeDialog.create(context)
                                .setImageUrl(clicked.getTradeInfoList().get(productPosition).getTradeimage())
                                .show();
                    } else {
                        ProductActivity.start(context, clicked.getTradeInfoList().get(productPosition).getId());
                    }
                }
            });
            itemRecyclerView.setAdapter(mAdapter);
        }

        @OnClick({R.id.itemGroupImg1, R.id.itemGroupImg2})
        public void onViewClicked(View view) {
            // isTop is true for the first image and false for the second. The position is read at
            // click time.
            switch (view.getId()) {
                case R.id.itemGroupImg1:

                    if (null != listener) {
                        listener.onGroupClick(true, getAdapterPosition());
                    }
                    break;
                case R.id.itemGroupImg2:

                    if (null != listener) {
                        listener.onGroupClick(false, getAdapterPosition());
                    }
                    break;
            }
        }
    }

    private Context context;
    /**
     * Held by reference. Product clicks look up the current entry here by adapter position instead
     * of keeping the group from bind time.
     */
    private List<HomeGroup> groups;

    public HomeGroupRecyclerAdapter(Context context, List<HomeGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        HomeGroup group = groups.get(position);
        holder.bind(position, group);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_group, parent, false));
    }

    private OnGroupClickListener listener;

    public void setListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    public interface OnGroupClickListener {
        void onGroupClick(boolean isTop, int groupPosition);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * RecyclerView pools holders by this value, so holders are reused only among groups of the
     * same type. onCreateViewHolder still inflates item_home_group for every type.
     */
    @Override
    public int getItemViewType(int position) {

        return groups.get(position).getType();
    }
}
