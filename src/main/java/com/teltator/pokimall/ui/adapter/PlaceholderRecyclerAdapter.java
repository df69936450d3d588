/*
 * Supplies a list that always shows exactly one row, inflated from the placeholder item layout,
 * with nothing bound into it.
 */
package com.teltator.pokimall.ui.adapter;

import com.teltator.pokimall.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PlaceholderRecyclerAdapter extends RecyclerView.Adapter<PlaceholderRecyclerAdapter.PlaceholderViewHolder> {

    private List<String> items = new ArrayList<>();
    private Context context;

    public PlaceholderRecyclerAdapter(Context context) {
        this.context = context;
        // This single seeded entry is the only thing that makes getItemCount return 1; its text is
        // never displayed.
        items.add("1");
    }

    @Override
    public void onBindViewHolder(PlaceholderViewHolder holder, int position) {
        holder.bind(position,items.get(position));
    }

    @Override
    public PlaceholderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's size attributes are resolved.
        return new PlaceholderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_placeholder, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(View view) {
            super(view);
        }

        void bind(int position, String item) {
        }

    }
}
