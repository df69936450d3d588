/*
 * Supplies one row per OptionItem to an AdapterView, showing the item's name and a check icon. The
 * icon shows only when the adapter was built with showCheck true and that item reports enabled.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.option.OptionItem;

import java.util.List;

public class SelectableItemAdapter extends BaseAdapter
{
    /**
     * Held by reference, not copied, so getCount and getView always read the caller's current
     * list.
     */
    private List<OptionItem> items;
    private Context context;
    /**
     * Fixed at construction; when false, every row hides its check icon whatever the item's
     * enabled state.
     */
    private boolean showCheck;

    public SelectableItemAdapter(Context context, List<OptionItem> items, boolean showCheck)
    {
        this.context = context;
        this.items = items;
        this.showCheck = showCheck;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids are unique only within the current order of the
        // list.
        return position;
    }

    class ItemViewHolder {
        ImageView checkView;
        TextView titleView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call, so each row starts from the layout's default state
        // before the fields below are set.
        ItemViewHolder viewHolder = new ItemViewHolder();
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_option, null);
        viewHolder.titleView = itemView.findViewById(R.id.option_title);
        viewHolder.checkView = itemView.findViewById(R.id.option_check);
        viewHolder.titleView.setText(items.get(position).getName());
        // Visibility is set in every branch. For example, showCheck true with a disabled item
        // gives GONE, and showCheck false gives GONE for every item.
        if (showCheck)
        {
            if (items.get(position).isEnabled()) {
                viewHolder.checkView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.checkView.setVisibility(View.GONE);
        }
        return itemView;
    }
}
