package com.teltator.pokimall.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder type that the binding class below points at.
 */
class GiftRecyclerAdapter$BaseViewHolder extends RecyclerView.ViewHolder {

  protected GiftRecyclerAdapter$BaseViewHolder() {
    super(null);
  }
}
