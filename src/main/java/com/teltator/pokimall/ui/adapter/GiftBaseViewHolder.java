package com.teltator.pokimall.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder type for a gift row. The binding class binds the adapter's own
 * GiftRecyclerAdapter.BaseViewHolder.
 */
class GiftBaseViewHolder extends RecyclerView.ViewHolder {

  protected GiftBaseViewHolder(View itemView) {
    super(itemView);
  }
}
