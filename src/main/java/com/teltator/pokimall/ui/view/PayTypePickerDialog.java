/*
 * Bottom-sheet dialog fragment for picking a payment method or a saved card, which reports the
 * choice through a PayTypeListener. Callers go through showDialog, which sets the listener, the
 * selected card id and a copy of the card list before show. onCreateView then binds the views with
 * ButterKnife and hands that list and id to the card adapter. onStart sizes the window and reports
 * visibility, and each click either toggles the card section in place or reports a result and
 * dismisses. The views are unbound in onDestroy.
 */
package com.teltator.pokimall.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.pay.CardModel;
import com.teltator.pokimall.ui.adapter.PayCardRecyclerAdapter;
import com.teltator.pokimall.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class PayTypePickerDialog extends DialogFragment {

    public interface PayTypeListener {
        void onPayTypeSelected(String payType);

        void onCardPicked(CardModel card);

        void onCancel();

        /**
         * onStart 时触发 {@code isShown = true}, onStop 时触发 {@code isShown = false}
         */
        void onShowChanged(boolean isShown);
    }

    @BindView(R.id.img_credit_arrow)
    ImageView imgCreditArrow;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_credit_add)
    LinearLayout llCreditAdd;

    private Unbinder unbinder;
    private PayTypeListener listener;

    /**
     * Whether the add-card row is visible; it also decides whether updateLayoutParams may cap the
     * window height.
     */
    private boolean creditExpanded = false;
    private Context context;
    private String payType;
    private String cardId;
    /**
     * The adapter receives this list by reference, so it must be filled before initView runs;
     * setCards copies into it rather than replacing it.
     */
    private List<CardModel> cards = new ArrayList<>();
    private PayCardRecyclerAdapter adapter;

    @OnClick({R.id.layout_top, R.id.ll_union_pay_online, R.id.ll_union_pay, R.id.ll_wechat,
            R.id.ll_alipay, R.id.ll_credit, R.id.tv_cancel})
    public void onViewClicked(View view) {

        // Toggling the card section returns early so the dialog stays open. The arrow turns to 90
        // degrees when open and 270 when closed, and the window height is recomputed because the
        // content has grown or shrunk.
        if (view.getId() == R.id.ll_credit) {
            creditExpanded = !creditExpanded;
            if (creditExpanded) {
                llCreditAdd.setVisibility(View.VISIBLE);
            } else {
                llCreditAdd.setVisibility(View.GONE);
            }
            updateLayoutParams();
            imgCreditArrow.setRotation(creditExpanded ? 90 : 270);
            return;
        }


        // 其余点击(如 layout_top)只关闭对话框
        switch (view.getId()) {
            // Each payment option stores its fixed name in payType and passes that same string to
            // the listener.
            case R.id.ll_alipay:
                payType = "Alipay";
                if (listener != null) {
                    listener.onPayTypeSelected(payType);
                }
                break;
            case R.id.ll_union_pay:
                payType = "UnionPay";
                if (listener != null) {
                    listener.onPayTypeSelected(payType);
                }
                break;
            case R.id.ll_union_pay_online:
                payType = "UnionPayOnline";
                if (listener != null) {
                    listener.onPayTypeSelected(payType);
                }
                break;
            case R.id.ll_wechat:
                payType = "Wechat";
                if (listener != null) {
                    listener.onPayTypeSelected(payType);
                }
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }

        // Every click except ll_credit reaches this point, so choosing a method or cancelling
        // closes the dialog after the listener has run.
        dismiss();
    }

    public void setOnPayTypeListener(PayTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored for updateLayoutParams, which passes it to DeviceUtils for the navigation-bar
        // inset.
        context = getContext();
        int bottomDialogStyle = R.style.BottomDialogWindowAnim;
        setStyle(STYLE_NO_TITLE, bottomDialogStyle);
        // A dialog that the system recreates has lost its cards and listener, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay_type_picker, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView; the null check covers a fragment
        // destroyed before its view was created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens here because the dialog window has to exist before its attributes can be
        // changed.
        updateLayoutParams();
        if (listener != null) {
            listener.onShowChanged(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (listener != null) {
            listener.onShowChanged(false);
        }
    }

    /**
     * Pins the window full-width to the bottom and caps its height only when the card section is
     * open and its estimated content is taller than the cap. The cap is 523/812 of the screen
     * height minus the navigation-bar inset: a 1624 px screen with a 96 px inset gives 1046 - 96 =
     * 950 px. With 5 cards the estimate is dpToPx(340 + 46 * 5) = dpToPx(570); the height becomes
     * 950 only if that exceeds 950, and otherwise it is WRAP_CONTENT.
     */
    private void updateLayoutParams() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        int marginTop =
                (int) (DeviceUtils.getScreenHeight() * 523 / 812f) - DeviceUtils.getNavigationBarInset(context);
        if (creditExpanded && (DeviceUtils.dpToPx(340 + 46 * cards.size()) > marginTop)) {
            params.height = marginTop;
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Positions at or beyond the card count are ignored and the dialog stays open; a valid pick is
     * reported and then the dialog is dismissed.
     */
    private void onCardClicked(int position) {
        if (cards.size() > position) {
            CardModel card = cards.get(position);
            if (listener != null) {
                listener.onCardPicked(card);
            }
            dismiss();
        }
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turns off this RecyclerView's nested scrolling, so it does not dispatch nested scroll
        // events to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PayCardRecyclerAdapter(getContext(), cardId, cards);
        // Adapter clicks go through onCardClicked, which bounds-checks the position.
        adapter.setOnItemClickListener((position) -> onCardClicked(position));
        recyclerView.setAdapter(adapter);


    }

    private void setCardId(String cardId) {
        this.cardId = cardId;
    }

    private void setCards(List<CardModel> cards) {
        this.cards.clear();
        this.cards.addAll(cards);
    }

    private void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * The setters run before show() so that onCreateView sees the card list and the selected id;
     * the fragment tag is the class name.
     */
    public static void showDialog(FragmentManager manager, String payType, String selectedCardId,
                                  List<CardModel> cards, PayTypeListener listener) {
        PayTypePickerDialog dialog = new PayTypePickerDialog();
        dialog.setOnPayTypeListener(listener);
        dialog.setPayType(payType);
        dialog.setCardId(selectedCardId);
        dialog.setCards(cards);
        dialog.show(manager, PayTypePickerDialog.class.getName());
    }
}
