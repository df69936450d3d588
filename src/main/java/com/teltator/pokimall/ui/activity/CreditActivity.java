/*
 * Shows one saved payment card and lets the user make it the default or delete it. start passes
 * the card as a Serializable extra. onCreate binds the views, reads the card, sets the title and
 * fills in the fields. The complete button sends a set-default request only while the checkbox is
 * ticked, and delete asks for confirmation before calling the delete endpoint. Each success posts
 * an EventBus event and closes the screen; deleting also clears the app-wide remembered card when
 * it matches.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.CardDefaultReq;
import com.teltator.pokimall.bean.request.CardDelReq;
import com.teltator.pokimall.bean.response.pay.CardModel;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.event.DefaultCardChangedEvent;
import com.teltator.pokimall.event.CardDeletedEvent;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.view.NoticeDialog183;

import org.greenrobot.eventbus.EventBus;

public class CreditActivity extends BaseSwipeBackActivity {
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.img_type) ImageView imgType;
    @BindView(R.id.tv_cardNumber) TextView tvCardNumber;
    @BindView(R.id.tv_firstName) TextView tvFirstName;
    @BindView(R.id.tv_lastName) TextView tvLastName;
    @BindView(R.id.tv_expiry) TextView tvExpiry;
    @BindView(R.id.cb_default) CheckBox cbDefault;
    @BindView(R.id.btn_complete) TextView btnComplete;
    @BindView(R.id.ll_handle) LinearLayout llHandle;
    private Unbinder unbinder;
    /**
     * Card read from the intent. When it is null the fields keep their layout text and both action
     * buttons return without doing anything.
     */
    private CardModel cardModel;

    @OnCheckedChanged({R.id.cb_default})
    public void OnCheckedChanged(CompoundButton s, boolean checked) {
        // The checkbox gates the complete button, which is enabled only while it is ticked.
        btnComplete.setEnabled(checked);
    }

    @OnClick({R.id.iv_close, R.id.btn_delete, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_complete:
                if (cardModel == null) {
                    return;
                }
                // Unticked, complete does nothing; OnCheckedChanged normally has the button
                // disabled in that state anyway.
                if (cbDefault.isChecked()) {
                    setDefaultCard(cardModel.getCardno());
                    return;
                }
                return;
            case R.id.btn_delete:
                if (cardModel == null) {
                    return;
                }
                // Only the confirm button gets a listener here, and it routes to
                // onDeleteConfirmed; the second button is left to the dialog's own handling.
                NoticeDialog183.create(this).setContentText("确认要删除此信用卡吗？").setBtn1Text("确认").setBtn1Listener(v -> {
                    onDeleteConfirmed(v);
                }).setBtn2Text("取消").show();
                break;
            default:
                break;
        }
    }

    private void onDeleteConfirmed(View buttonClicked) {
        deleteCard(cardModel.getCardno());
    }

    /**
     * Deletes the card with this number. On success it posts CardDeletedEvent, tidies the
     * remembered payment choice and closes the screen.
     */
    private void deleteCard(String cardNo) {
        CardDelReq delCriditReq = new CardDelReq(cardNo);
        ApiClient.getApi().deleteCard(JsonBodyFactory.toJsonBody(delCriditReq)).compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseModel>(this) {
            @Override
            public void handleData(BaseModel data) {
                EventBus.getDefault().post(new CardDeletedEvent());
                String paytype = MyApplication.getInstance().getPayType();
                CardModel selCard = MyApplication.getInstance().getSelectedCard();
                // Forget the remembered payment card if it is the one just deleted
                if ("moneris".equals(paytype) && selCard != null && selCard.getCardno().equals(cardNo)) {
                    MyApplication.getInstance().setPayType(null);
                    MyApplication.getInstance().setSelectedCard(null);
                }
                CreditActivity.this.finish();
            }
        });
    }

    public static void start(Context context, CardModel cardModel) {
        Intent intent = new Intent(context, CreditActivity.class);
        intent.putExtra("credit", cardModel);
        context.startActivity(intent);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            cardModel = (CardModel) intent.getSerializableExtra("credit");
        }
    }

    private void bindCardInfo() {
        if (cardModel != null) {
            String cardNum = cardModel.getCardno();
            // Show only the first and last four digits
            if (cardNum != null && cardNum.length() > 4) {
                tvCardNumber.setText(cardNum.substring(0, 4) + " **** **** " + cardNum.substring(cardNum.length() - 4));
            }
            tvFirstName.setText(cardModel.getFirstname());
            tvLastName.setText(cardModel.getLastname());
            // Month and year are joined with a slash exactly as the model returns them, with no
            // padding.
            tvExpiry.setText(cardModel.getExpMM() + "/" + cardModel.getExpYY());
            String cardType = cardModel.getCardtype();
            // Mapping happens in two steps: type name to index, then index to icon. An unknown
            // name keeps -1 and the image keeps its layout source.
            int typeIndex = -1;
            switch (cardType) {
                case "American Express":
                    typeIndex = 0;
                    break;
                case "MasterCard":
                    typeIndex = 1;
                    break;
                case "JCB":
                    typeIndex = 2;
                    break;
                case "Visa":
                    typeIndex = 3;
                    break;
                case "Other":
                    typeIndex = 4;
                    break;
                case "Discover":
                    typeIndex = 5;
                    break;
                case "Diners":
                    typeIndex = 6;
                    break;
                default:
                    break;
            }
            switch (typeIndex) {
                case 0:
                    imgType.setImageResource(R.drawable.ic_card_amex);
                    break;
                case 1:
                    imgType.setImageResource(R.drawable.ic_card_master);
                    break;
                case 2:
                    imgType.setImageResource(R.drawable.ic_card_jch);
                    break;
                case 3:
                    imgType.setImageResource(R.drawable.ic_card_visa);
                    break;
                case 4:
                    imgType.setImageResource(R.drawable.ic_card_other);
                    break;
                case 5:
                    imgType.setImageResource(R.drawable.ic_card_discover);
                    break;
                case 6:
                    imgType.setImageResource(R.drawable.ic_card_diners);
                    break;
            }
            // Only a non-default card makes the action row visible; otherwise the row keeps the
            // visibility set in the layout.
            if (!cardModel.isDefault()) {
                llHandle.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initTitle() {
        tvTitle.setText("信用卡详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        // Binding must come before bindCardInfo and initTitle, which write into the bound views.
        unbinder = ButterKnife.bind(this);
        setPortraitUi();
        readIntentExtras();
        initTitle();
        bindCardInfo();
    }

    /**
     * Marks this card as the default. On success it posts DefaultCardChangedEvent and closes the
     * screen.
     */
    private void setDefaultCard(String cardNo) {
        CardDefaultReq cardDefaultReq = new CardDefaultReq(cardNo);
        ApiClient.getApi().updateDefaultCard(JsonBodyFactory.toJsonBody(cardDefaultReq)).compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseModel>(this) {
            @Override
            public void handleData(BaseModel data) {
                EventBus.getDefault().post(new DefaultCardChangedEvent());
                CreditActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before binding set the unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
