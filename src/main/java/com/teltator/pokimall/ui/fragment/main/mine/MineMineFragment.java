/*
 * Shows the signed-in user's account summary with two fixed grids of menu shortcuts, and opens the
 * matching screens when a shortcut is tapped. Whether the user is signed in is decided only by the
 * "token" entry in CacheUtils. With no token, refreshAll shows placeholder values. With a token,
 * it shows the cached email and then fetches user info from the server, which fills the badges,
 * counters and country label. Login, language and user-info events received on the main thread
 * trigger the same reload. A logout, whether chosen from the menu or forced by UserInvalidEvent,
 * clears the session cache and broadcasts LogoutEvent and a zero cart badge so that other screens
 * reset.
 */
package com.teltator.pokimall.ui.fragment.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.bean.request.GetUserInfoReq;
import com.teltator.pokimall.bean.response.mine.MineModel;
import com.teltator.pokimall.bean.response.mine.UserInfo;
import com.teltator.pokimall.event.message.UserInfoUpdateEvent;
import com.teltator.pokimall.event.LoginResHolder;
import com.teltator.pokimall.event.message.LanguageChangedEvent;
import com.teltator.pokimall.event.UserHolder;
import com.teltator.pokimall.event.UserInvalidEvent;
import com.teltator.pokimall.event.message.UserInfoRefreshEvent;
import com.teltator.pokimall.event.LoginHolder;
import com.teltator.pokimall.event.LogoutEvent;
import com.teltator.pokimall.event.CartBadgeHolder;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.config.UrlConfig;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.ui.activity.CartFavoriteActivity;
import com.teltator.pokimall.ui.activity.ChangeEmailActivity;
import com.teltator.pokimall.ui.activity.ChangePasswordActivity;
import com.teltator.pokimall.ui.activity.CouponActivity;
import com.teltator.pokimall.ui.activity.CreditManagerActivity;
import com.teltator.pokimall.ui.activity.MinePointActivity;
import com.teltator.pokimall.ui.activity.MineProfileActivity;
import com.teltator.pokimall.ui.activity.OrderActivity;
import com.teltator.pokimall.ui.activity.SetLanguageActivity;
import com.teltator.pokimall.ui.activity.VerifyEmailActivity;
import com.teltator.pokimall.ui.activity.html.WebActivity;
import com.teltator.pokimall.ui.adapter.MinePersonRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.MineServiceRecyclerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.NoticeDialogWithImage;
import com.teltator.pokimall.utils.ActivityNavigator;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineMineFragment extends BaseFragment {
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.view_circle)
    View viewCircle;
    @BindView(R.id.person_recycler_view)
    RecyclerView personRecyclerView;
    @BindView(R.id.service_recycler_view)
    RecyclerView serviceRecyclerView;
    private Unbinder unbinder;
    /**
     * Item order is a contract: onPersonItemClick maps adapter positions 0 to 5 to screens in
     * exactly the order initView adds these items, so reordering here needs the switch reordered
     * too.
     */
    private List<MineModel> personModels = new ArrayList<>();
    /**
     * Positions 0 to 3 map to feedback, agreement, service and logout in onServiceItemClick, in
     * the order initView adds them.
     */
    private List<MineModel> serviceModels = new ArrayList<>();
    private MinePersonRecyclerAdapter personAdapter;
    private MineServiceRecyclerAdapter serviceAdapter;

    public static MineMineFragment newInstance() {
        return new MineMineFragment();
    }

    /**
     * Reloads every time the base fragment reports this page becoming visible, so the counters
     * reflect changes made on other screens without any explicit event.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (isVisible) {
            refreshAll();
        }
    }

    /**
     * A LoginHolder event re-runs the full refresh so that the token written during login is
     * picked up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginHolder msg) {
        refreshAll();
    }

    /**
     * An empty or absent token counts as signed out: the email label falls back to a default
     * string and both counters show "0". Otherwise the cached email is shown at once, and the
     * server values follow when loadUserInfo completes.
     */
    private void updateLoginState() {
        if (TextUtils.isEmpty(CacheUtils.getString("token"))) {
            tvEmail.setText(R.string.restore_default);
            tvPoint.setText("0");
            tvAttention.setText("0");
        } else {
            tvEmail.setText(CacheUtils.getString("email"));
            loadUserInfo();
        }
    }

    private void initView() {
        // Pull-to-refresh is switched off, so the listener registered below only runs if refresh
        // is enabled or triggered programmatically; it reloads user info either way.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setEnableLoadMore(false);
        // Both grids use four columns, so six person items take two rows (4 + 2) and four service
        // items take one row.
        personRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        personRecyclerView.setNestedScrollingEnabled(false);
        personAdapter = new MinePersonRecyclerAdapter(getContext(), personModels);
        personAdapter.setOnItemClickListener(position -> onPersonItemClick(position));
        // The lists are fields that live as long as the fragment, while initView runs on every
        // onCreateView. Clearing first keeps a recreated view from showing each item twice.
        personModels.clear();
        personModels.add(new MineModel(getString(R.string.order), R.drawable.ic_order));
        personModels.add(new MineModel(getString(R.string.settings), R.drawable.ic_settings));
        personModels.add(new MineModel(getString(R.string.account), R.drawable.ic_account));
        personModels.add(new MineModel(getString(R.string.email), R.drawable.ic_mail_03));
        personModels.add(new MineModel(getString(R.string.password), R.drawable.ic_password));
        personModels.add(new MineModel(getString(R.string.action_person_msgs), R.drawable.ic_person_msgs));
        personRecyclerView.setAdapter(personAdapter);

        serviceRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        serviceRecyclerView.setNestedScrollingEnabled(false);
        serviceAdapter = new MineServiceRecyclerAdapter(getContext(), serviceModels);
        serviceAdapter.setOnItemClickListener(position -> onServiceItemClick(position));
        serviceModels.clear();
        serviceModels.add(new MineModel(getString(R.string.feedback), R.drawable.ic_feedback));
        serviceModels.add(new MineModel(getString(R.string.action_agreement), R.drawable.ic_agreement));
        serviceModels.add(new MineModel(getString(R.string.service), R.drawable.ic_service));
        serviceModels.add(new MineModel(getString(R.string.logout), R.drawable.ic_exit));
        serviceRecyclerView.setAdapter(serviceAdapter);
    }

    /**
     * Every path ends the refresh indicator: the early return here, plus the success,
     * model-failure and error callbacks. A spinner started by onRefresh therefore always stops.
     */
    private void loadUserInfo() {
        // Checked again here, and not only in updateLoginState, because the event handlers call
        // this method directly while the user may be signed out.
        if (TextUtils.isEmpty(CacheUtils.getString("token"))) {
            refreshLayout.finishRefresh();
            return;
        }
        // The subscription is tied to DESTROY_VIEW, so a response arriving after the view is torn
        // down is not delivered to callbacks that touch the bound views.
        ApiClient.getApi().getInfoByToken(
                JsonBodyFactory.toJsonBody(new GetUserInfoReq())).compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY_VIEW)
        ).subscribe(new BaseObserver<BaseModel<UserInfo>>() {
            @Override
            public void onModelFail(BaseModel data) {
                super.onModelFail(data);
                // refreshLayout is nulled by the unbinder in onDestroyView, hence the guard before
                // finishing the refresh.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void handleData(BaseModel<UserInfo> data) {
                UserInfo info = data.getData();
                if (info != null) {
                    String fverify = info.getFverify();
                    // tvState is shown only when fverify is exactly the string "1". Any other
                    // value, including null, hides it, and tapping it when visible opens
                    // VerifyEmailActivity.
                    if (fverify != null && fverify.equals("1")) {
                        tvState.setVisibility(View.VISIBLE);
                    } else {
                        tvState.setVisibility(View.GONE);
                    }

                    // The dot appears for any positive count: for example, a count of 3 shows
                    // viewCircle, while 0 or a negative value hides it.
                    if (info.getFcount() > 0) {
                        viewCircle.setVisibility(View.VISIBLE);
                    } else {
                        viewCircle.setVisibility(View.GONE);
                    }

                    // Numbers are turned into text by string concatenation, so an integral of 120
                    // is shown as "120". This text is later read back and passed on by the
                    // btn_point handler.
                    tvPoint.setText(info.getIntegral() + "");
                    tvAttention.setText(info.getInterestsize() + "");
                    // The country label depends on the locally cached "country_america" flag,
                    // which defaults to true, and not on the server response.
                    if (CacheUtils.getBoolean("country_america", true)) {
                        tvCountry.setText(R.string.america);
                    } else {
                        tvCountry.setText(R.string.recieve_area_news_desc);
                    }
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Shared by onCreateView, visibility changes and login events: it reapplies the immersive
     * status bar, then re-evaluates the login state, which may start a network load.
     */
    private void refreshAll() {
        setImmersiveBar();
        updateLoginState();
    }

    /**
     * The RefreshLayout argument is not used; the refresh is completed inside loadUserInfo's
     * callbacks.
     */
    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadUserInfo();
    }

    /**
     * Positions outside 0 to 5 match no case and do nothing.
     */
    private void onPersonItemClick(int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(getContext(), OrderActivity.class));
                break;
            case 1:
                SetLanguageActivity.launch(getContext());
                break;
            case 2:
                startActivity(new Intent(getContext(), CreditManagerActivity.class));
                break;
            case 3:
                startActivity(new Intent(getContext(), ChangeEmailActivity.class));
                break;
            case 4:
                startActivity(new Intent(getContext(), ChangePasswordActivity.class));
                break;
            case 5:
                startActivity(new Intent(getContext(), MineProfileActivity.class));
                break;
        }
    }

    /**
     * Dispatches the header buttons and the verification label. The click listeners come from the
     * ButterKnife binding created in onCreateView.
     */
    @OnClick({R.id.btn_favorite, R.id.btn_point, R.id.btn_mine_coupons, R.id.btn_mine_authentication, R.id.tv_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_state:
                startActivity(new Intent(getContext(), VerifyEmailActivity.class));
                break;
            case R.id.btn_favorite:
                CartFavoriteActivity.start(getContext(), 1);
                break;
            case R.id.btn_point:
                // The point value is taken from the label text rather than from a fresh request,
                // so it is "0" when signed out and can be stale until loadUserInfo finishes.
                Intent intent = new Intent(getContext(), MinePointActivity.class);
                intent.putExtra("point", tvPoint.getText().toString());
                startActivity(intent);
                break;
            case R.id.btn_mine_coupons:
                CouponActivity.start(getContext());
                break;
            case R.id.btn_mine_authentication:
                // The language code "YW" selects the _yw page; every other code, including unknown
                // ones, falls back to the _cn page. The same rule is used for each web page in
                // this class.
                if (LanguageUtils.getLanguageCode().equals("YW")) {
                    WebActivity.start(getContext(), getResources().getString(R.string.action_authentication), UrlConfig.getBaseUrl() + "mobile/authentic_yw", false);
                } else {
                    WebActivity.start(getContext(), getResources().getString(R.string.action_authentication), UrlConfig.getBaseUrl() + "mobile/authentic_cn", false);
                }
                break;
        }
    }

    /**
     * Positions 0 to 2 open web pages chosen by language code; position 3 asks for confirmation
     * before logging out. Any other position is ignored.
     */
    private void onServiceItemClick(int position) {
        switch (position) {
            case 0:
                if (LanguageUtils.getLanguageCode().equals("YW")) {
                    WebActivity.start(getContext(), getContext().getResources().getString(R.string.feedback), UrlConfig.getBaseUrl() + "mobile/probelm_yw", false);
                } else {
                    WebActivity.start(getContext(), getContext().getResources().getString(R.string.feedback), UrlConfig.getBaseUrl() + "mobile/probelm_cn", false);
                }
                break;
            case 1:
                if (LanguageUtils.getLanguageCode().equals("YW")) {
                    WebActivity.start(getContext(), getContext().getResources().getString(R.string.action_agreement), UrlConfig.getBaseUrl() + "mobile/agreement_yw", false);
                } else {
                    WebActivity.start(getContext(), getContext().getResources().getString(R.string.action_agreement), UrlConfig.getBaseUrl() + "mobile/agreement_cn", false);
                }
                break;
            case 2:
                if (LanguageUtils.getLanguageCode().equals("YW")) {
                    WebActivity.start(getContext(), getContext().getResources().getString(R.string.service), UrlConfig.getBaseUrl() + "mobile/contactus_yw", false);
                } else {
                    WebActivity.start(getContext(), getContext().getResources().getString(R.string.service), UrlConfig.getBaseUrl() + "mobile/contactus_cn", false);
                }
                break;
            case 3:
                // Only the right-hand button, labelled exit, is wired, and it triggers the logout.
                // The left cancel button has no listener set here.
                NoticeDialogWithImage noticeDialog = NoticeDialogWithImage.create(getContext())
                        .setTitleAndContent(R.string.exit_account, R.string.exit_desc)
                        .setButtonTexts(R.string.cancel, R.string.exit)
                        .setRightClickListener(view -> onLogoutClick(view));
                noticeDialog.show();
                break;
        }
    }


    private void onLogoutClick(View view) {
        logout();
    }

    // Clears the stored session and notifies the other screens
    private void logout() {
        // The session is removed key by key: token, phone and email. Once "token" is gone,
        // updateLoginState treats the user as signed out on the next refresh.
        CacheUtils.remove("token");
        CacheUtils.remove("phone");
        CacheUtils.remove("email");
        // Clears the in-memory list kept by the application, so cart data does not carry over to
        // the next account.
        MyApplication.getInstance().getCardList().clear();
        ActivityNavigator.logoutChat();
        // Scrolls back to the top so that the next login starts from the header. The labels
        // themselves are not reset here; they change on the next refreshAll.
        scrollView.scrollTo(0, 0);
        EventBus.getDefault().post(new LogoutEvent());
        // A zero count tells the cart badge subscriber to clear its number.
        EventBus.getDefault().post(new CartBadgeHolder(0));
    }

    /**
     * The views must be bound before initView and refreshAll run, because both use the bound
     * fields immediately.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_mine_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        refreshAll();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginResHolder msg) {
        refreshAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(UserHolder msg) {
        tvEmail.setText(msg.getUser().getEmailAddress());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LanguageChangedEvent msg) {
        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(UserInfoRefreshEvent msg) {
        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(UserInfoUpdateEvent msg) {
        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(UserInvalidEvent msg) {
        logout();
    }
}
