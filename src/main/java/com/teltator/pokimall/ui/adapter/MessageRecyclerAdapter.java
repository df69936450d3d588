/*
 * Shows Message entries as rows with a title, content and relative send time, colored by each
 * message's isread value, and reports taps by adapter position. onCreateViewHolder inflates
 * item_message. onBindViewHolder passes each message to bindData, which sets the last-row margin,
 * the colors and the texts. Taps come through the binding class and go to the optional listener.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.message.Message;
import com.teltator.pokimall.utils.DateUtils;
import com.teltator.pokimall.utils.DeviceUtils;

import java.util.List;

public class MessageRecyclerAdapter extends RecyclerView.Adapter<MessageRecyclerAdapter.BaseViewHolder> {
  private Context context;
  private List<Message> messages;
  private OnItemClickListener listener;

  public MessageRecyclerAdapter(Context context, List<Message> messages) {
    this.context = context;
    this.messages = messages;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    holder.bindData(position, messages.get(position));
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
  }


  class BaseViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_parent)
    LinearLayout itemParent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public BaseViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    void bindData(int position, Message message) {
      // The last row gets a 94 dp bottom margin and every other row gets 0, so a recycled holder
      // drops the margin when it is reused. The cast requires the parent's params to be
      // RecyclerView.LayoutParams.
      if (position == messages.size() - 1) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemParent.getLayoutParams();
        layoutParams.bottomMargin = DeviceUtils.dpToPx(94.0F);
      } else {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemParent.getLayoutParams();
        layoutParams.bottomMargin = DeviceUtils.dpToPx(0.0F);
      }
      // Messages whose isread value is the string "0" get one background color with main and grey
      // text. Any other value gets a second background color with white text. mutate() gives this
      // row its own copy of the background drawable, so setting its color does not change other
      // rows that share that drawable. The cast requires the background to be a GradientDrawable.
      if (message.getIsread().equals("0")) {
        ((GradientDrawable) itemParent.getBackground().mutate()).setColor(Color.parseColor("#F1EFF2"));
        tvTitle.setTextColor(context.getResources().getColor(R.color.text_main));
        tvContent.setTextColor(context.getResources().getColor(R.color.text_grey));
        tvTime.setTextColor(context.getResources().getColor(R.color.text_grey));
      } else {
        ((GradientDrawable) itemParent.getBackground().mutate()).setColor(Color.parseColor("#E83F4A"));
        tvTitle.setTextColor(context.getResources().getColor(R.color.white));
        tvContent.setTextColor(context.getResources().getColor(R.color.white));
        tvTime.setTextColor(context.getResources().getColor(R.color.white));
      }
      // The texts are set on every bind, so recycled holders always show the current message.
      tvTitle.setText(message.getTitle());
      tvContent.setText(message.getContext());
      // The send time's getTime() value is passed to DateUtils.formatRelativeTime, which produces
      // the displayed text.
      tvTime.setText(DateUtils.formatRelativeTime(message.getSendtime().getTime()));
    }

    @OnClick(R.id.item_parent)
    public void onViewClicked(View view) {
      switch (view.getId()) {
        case R.id.item_parent:
          if (listener != null)
            listener.onItemClick(getAdapterPosition());
          break;
      }
    }
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  @Override
  public int getItemCount() {
    return messages.size();
  }
}
