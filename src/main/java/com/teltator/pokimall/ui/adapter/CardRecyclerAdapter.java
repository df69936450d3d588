/*
 * Lists saved payment cards: each row shows a masked number, the holder's name, the expiry, an
 * emblem for the card type and a default badge. The holder reads a CardModel on bind and writes
 * every view on each bind, so recycled rows carry nothing over. Taps on the row and on its delete
 * icon both reach onViewClicked. That method sends the row's adapter position to
 * OnCardActionListener as either onItemClick or onItemDelete. The adapter never changes its own
 * list; the listener decides what a tap or delete does.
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
import com.teltator.pokimall.bean.response.pay.CardModel;

import java.util.List;

public class CardRecyclerAdapter extends RecyclerView.Adapter<CardRecyclerAdapter.BaseViewHolder> {

    private List<CardModel> cards;
    private Context context;

    private OnCardActionListener listener;

    public CardRecyclerAdapter(Context context, List<CardModel> cards) {
        this.context = context;
        this.cards = cards;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_my_card, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * set listener
     *
     * @param listener listener
     */
    public void setListener(OnCardActionListener listener) {
        this.listener = listener;
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_default)
        TextView itemTvDefault;
        @BindView(R.id.item_img_card)
        ImageView itemImgCard;
        @BindView(R.id.item_tv_num)
        TextView itemTvNum;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_date)
        TextView itemTvDate;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position, CardModel model) {

            String cardNo = model.getCardno();
            // Numbers longer than 4 characters keep their first and last 4 characters around a
            // fixed mask; for example, "4111222233334444" becomes "4111 **** **** 4444". A null
            // number, or one of 4 characters or fewer, is shown unchanged.
            if (cardNo != null && cardNo.length() > 4) {
                itemTvNum.setText(cardNo.substring(0, 4)
                        + " **** **** " + cardNo.substring(cardNo.length() - 4));
            } else {
                itemTvNum.setText(cardNo);
            }
            // String concatenation turns a null first or last name into the text "null".
            itemTvName.setText(model.getFirstname() + " " + model.getLastname());
            // Month and year are joined with a slash exactly as the model returns them, without
            // padding or formatting.
            itemTvDate.setText("Expires " + model.getExpMM() + "/" + model.getExpYY());

            // Matching is exact and case-sensitive, and "Other" maps to ic_emblem_paypal. A null
            // or unlisted card type clears the emblem.
            switch (model.getCardtype() == null ? "" : model.getCardtype()) {
                case "American Express":
                    itemImgCard.setImageResource(R.drawable.ic_emblem_american_express);
                    break;
                case "Diners":
                    itemImgCard.setImageResource(R.drawable.ic_emblem_diners_club);
                    break;
                case "Discover":
                    itemImgCard.setImageResource(R.drawable.ic_emblem_discover);
                    break;
                case "JCB":
                    itemImgCard.setImageResource(R.drawable.ic_emblem_jcb);
                    break;
                case "MasterCard":
                    itemImgCard.setImageResource(R.drawable.ic_emblem_master);
                    break;
                case "Visa":
                    itemImgCard.setImageResource(R.drawable.ic_emblem_visa);
                    break;
                case "Other":
                    itemImgCard.setImageResource(R.drawable.ic_emblem_paypal);
                    break;
                default:
                    // Clearing the image matters for recycled holders, which would otherwise keep
                    // the emblem of the card they showed before.
                    itemImgCard.setImageDrawable(null);
                    break;
            }

            // Both branches set visibility because holders are recycled; GONE also frees the
            // badge's space in non-default rows.
            if (model.isDefault()) {
                itemTvDefault.setVisibility(View.VISIBLE);
            } else {
                itemTvDefault.setVisibility(View.GONE);
            }
        }

        /**
         * listener
         *
         * @param view view
         */
        @OnClick({R.id.item_parent, R.id.img_delete})
        public void onViewClicked(View view) {
            // The view id decides which callback fires. Both callbacks get the adapter position at
            // tap time, which is -1 (NO_POSITION) if the holder has no current position.
            switch (view.getId()) {
                case R.id.item_parent:
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
                case R.id.img_delete:
                    if (listener != null) {
                        listener.onItemDelete(getAdapterPosition());
                    }
                    break;
            }
        }
    }


    /**
     * onItemClick is for a tap on the row and onItemDelete is for a tap on the delete icon. Both
     * receive the adapter position, and the implementer must remove the card and notify the
     * adapter itself.
     */
    public interface OnCardActionListener {
        void onItemClick(int index);

        void onItemDelete(int index);
    }

}
