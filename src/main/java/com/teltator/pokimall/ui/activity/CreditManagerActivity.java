/*
 * Lists the user's saved cards and keeps that list in step with the server. onCreate binds the
 * views, sets up the RecyclerView and adapter around the shared cardList, then requests the list.
 * Tapping an item opens it in CreditActivity. The delete action asks for confirmation, calls the
 * delete API, then reloads silently. Card-related events also trigger silent reloads, and the add
 * button opens CreditAddActivity.
 */
package com.teltator.pokimall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.CardDelReq;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.pay.CardModel;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.event.CardHolder;
import com.teltator.pokimall.event.CardDeletedEvent;
import com.teltator.pokimall.event.DefaultCardChangedEvent;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.CardRecyclerAdapter;
import com.teltator.pokimall.ui.view.LinearDividerDecoration;
import com.teltator.pokimall.ui.view.NoticeDialog183;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreditManagerActivity extends BaseSwipeBackActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The same list instance is given to the adapter, so reloads clear and refill it in place and
     * then call notifyDataSetChanged; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<CardModel> cardList = new ArrayList<>();
    private CardRecyclerAdapter adapter;

    private Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_manage);
        setImmersiveBar();
        // Binding follows setContentView because the bound views must already exist. The returned
        // Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        tvTitle.setText(R.string.credit_manage);

        // The adapter is created before the first request so the response always finds it in
        // place.
        setupRecyclerView();
        loadData();

    }

    private void setupRecyclerView() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 1-unit vertical divider in backgroundGrey between rows.
        recyclerView.addItemDecoration(new LinearDividerDecoration(this, 1f,
                R.color.backgroundGrey, LinearLayoutManager.VERTICAL));

        adapter = new CardRecyclerAdapter(this, cardList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new CardRecyclerAdapter.OnCardActionListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores a position beyond the current list, for example a tap on a row from
                // before a reload shrank the list.
                if (position >= cardList.size()) {
                    return;
                }

                CardModel cardModel = cardList.get(position);
                if (cardModel == null) {
                    return;
                }

                CreditActivity.start(CreditManagerActivity.this, cardModel);
            }

            @Override
            public void onItemDelete(int position) {
                if (position >= cardList.size()) {
                    return;
                }

                CardModel cardModel = cardList.get(position);
                if (cardModel == null) {
                    return;
                }

                // Only the confirm button has a listener and it starts the delete; the cancel
                // button just closes the dialog.
                NoticeDialog183.create(CreditManagerActivity.this)
                        .setContentText("确认要删除此信用卡吗？")
                        .setBtn1Text("确认")
                        .setBtn1Listener(v -> confirmDelete(cardModel, v))
                        .setBtn2Text("取消")
                        .show();
            }

            private void confirmDelete(CardModel cardModel, View v) {
                // Sends the card's number as the id for the delete request.
                deleteCard(cardModel.getCardno());
            }
        });
    }

    private void loadData() {
        loadCards(true);
    }

    /**
     * When showLoading is true the activity is passed to BaseObserver, and when false null is
     * passed: the first load uses true, while reloads after delete or events use false. The
     * DESTROY binding disposes the request when the activity is destroyed.
     */
    private void loadCards(boolean showLoading) {
        ApiClient.getApi().getCardList(JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<CardModel>>>(showLoading ? this : null) {
                    @Override
                    public void handleData(BaseModel<List<CardModel>> response) {
                        // The list is replaced only on success; on failure the rows already shown
                        // stay as they are.
                        if (response.isSuccess()) {
                            cardList.clear();
                            cardList.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void deleteCard(final String cardId) {
        ApiClient.getApi().deleteCard(JsonBodyFactory.toJsonBody(new CardDelReq(cardId)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {
                    @Override
                    public void handleData(BaseModel response) {
                        // Deleting triggers a silent reload. If the deleted card is the
                        // application-wide selected card and the stored pay type equals the
                        // checked payment literal, both are cleared so later steps don't hold a
                        // removed card.
                        loadCards(false);
                        String payment = MyApplication.getInstance().getPayType();
                        CardModel selected = MyApplication.getInstance().getSelectedCard();
                        // Putting the literal first keeps a null pay type from throwing; the card
                        // numbers are compared only when a selected card exists.
                        if ("moneris".equals(payment) && selected != null && selected.getCardno().equals(cardId)) {
                            MyApplication.getInstance().setPayType(null);
                            MyApplication.getInstance().setSelectedCard(null);
                        }
                    }
                });
    }

    /**
     * CardHolder, DefaultCardChangedEvent and CardDeletedEvent events each trigger the same silent reload on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CardHolder holder) {
        loadCards(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs before onCreate reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.back_view, R.id.add_view})
    public void onViewClicked(View view) {
        // Ids other than back and add fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.add_view:
                // Opens the add screen with 1 and null; a new card reaches this list through a
                // later reload, not through any return here.
                CreditAddActivity.start(this, 1, null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(DefaultCardChangedEvent event) {
        loadCards(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CardDeletedEvent event) {
        loadCards(false);
    }
}
