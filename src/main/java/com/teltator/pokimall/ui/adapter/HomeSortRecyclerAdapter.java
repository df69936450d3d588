/*
 * Shows categories as icon-and-label cells, each sized so that five fit across the screen. The
 * holder sizes itself once when it is created. bind fills the icon and label from a SortModel, and
 * a tap on a cell reports its adapter position to the listener.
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

import com.bumptech.glide.Priority;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.sort.SortModel;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

public class HomeSortRecyclerAdapter extends RecyclerView.Adapter<HomeSortRecyclerAdapter.BaseViewHolder> {
    private Context context;
    private List<SortModel> sortList;
    private OnSortClickListener itemClickListener;
    public HomeSortRecyclerAdapter(Context context, List<SortModel> sortList) {
        this.context = context;
        this.sortList = sortList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, sortList.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_sort, parent, false));
    }

    public void setOnSortClickListener(OnSortClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return sortList.size();
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        LinearLayout itemParent;
        @BindView(R.id.img_sort)
        ImageView imgSort;
        @BindView(R.id.tv_sort)
        TextView tvSort;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind( this, itemView);
            FontUtils.applyFont(false,tvSort);
            // five items share the screen width
            int itemWidth = (DeviceUtils.getScreenWidth()-DeviceUtils.dpToPx(18.0F))/5;
            // Example: on a 1080 px screen where 18 dp is 54 px, each cell is (1080-54)/5 = 205 px
            // wide, with integer division dropping the remainder.
            itemParent.getLayoutParams().width = itemWidth;

            // The icon is a square 51/77 of the cell width, which is 205*51/77 = 135 px in that
            // example.
            imgSort.getLayoutParams().width  = itemWidth * 51 / 77;
            imgSort.getLayoutParams().height = itemWidth * 51 / 77;
        }

        void bind(int position, SortModel model) {
            // A null icon or label clears whatever a recycled holder last showed.
            if (model.getIcons()!=null)
            {
                ImageLoader.loadUrlWithPriority(imgSort ,  model.getIcons() , Priority.IMMEDIATE);
            }
            else
            {
                imgSort.setImageDrawable(null);
            }
            if (model.getClassify()!=null)
            {
                tvSort.setText(model.getClassify());
            }
            else
            {
                tvSort.setText(null);
            }

        }

        @OnClick({R.id.item_parent})
        public void onViewClicked(View view) {
            // Taps are ignored while no listener is set. The reported position may be NO_POSITION
            // if the item is being removed.
            if (view.getId() == R.id.item_parent) {
               if(itemClickListener!=null)
               {
                   itemClickListener.onSortClick(getAdapterPosition());
               }
            }
        }
    }
    /**
     * Receives the adapter position of the tapped category.
     */
    public interface OnSortClickListener {
        void onSortClick(int position);
    }
}
