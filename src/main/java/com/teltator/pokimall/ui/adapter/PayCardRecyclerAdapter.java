/*
 * Lists saved payment cards, each showing a brand icon picked from the card type string and the
 * last four characters of the card number. A tap on a row goes from the generated binding to
 * onViewClicked and from there to an optional OnItemClickListener with the adapter position. The
 * card list is the caller's own object and is read live on every bind and count. Context is used
 * only to get the inflater.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.pay.CardModel;

import java.util.List;

public class PayCardRecyclerAdapter extends RecyclerView.Adapter<PayCardRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private String extra;
    private List<CardModel> cards;
    private OnItemClickListener listener;

    public PayCardRecyclerAdapter(Context context, String extra, List<CardModel> cards) {
        this.context = context;
        this.extra = extra;
        this.cards = cards;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_pay_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position, cards.get(position));
    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding without other effect.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_tv_card_number)
        TextView itemTvCardNumber;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        void bind(int position, CardModel card) {
            // Exact, case-sensitive string match; a type string matching no case sets no image,
            // and a null type throws NullPointerException as any switch on a String does.
            switch (card.getCardtype()) {
                case "American Express":
                    itemImg.setImageResource(R.drawable.ic_card_amex);
                    break;
                case "MasterCard":
                    itemImg.setImageResource(R.drawable.ic_card_master);
                    break;
                case "JCB":
                    itemImg.setImageResource(R.drawable.ic_card_jch);
                    break;
                case "Visa":
                    itemImg.setImageResource(R.drawable.ic_card_visa);
                    break;
                case "Other":
                    itemImg.setImageResource(R.drawable.ic_card_other);
                    break;
                case "Discover":
                    itemImg.setImageResource(R.drawable.ic_card_discover);
                    break;
                case "Diners":
                    itemImg.setImageResource(R.drawable.ic_card_diners);
                    break;
            }

            String cardno = card.getCardno();
            // E.g. cardno 1234567812345678 gives 尾数 5678; a number shorter than four characters
            // makes substring throw StringIndexOutOfBoundsException.
            itemTvCardNumber.setText("尾数 " + cardno.substring(cardno.length() - 4));
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            // The binding wires only item_parent to this method, so this check always holds;
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and the listener receives it unchanged.
            if (view.getId() == R.id.item_parent) {
                if (listener != null)
                    listener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Callback for a tapped card row, given the holder's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
