/*
 * Registers a new account from an email and password form, with shortcuts to change language and
 * to read the agreement and privacy pages. A register tap checks that all three fields are
 * non-empty and that the two passwords match, then looks for a push token and sends the request. A
 * successful response stores the session in CacheUtils, optionally remembers the credentials and
 * signs in to chat when credentials are returned. It then shows a dialog whose button posts a
 * LoginResHolder, which MineMineFragment listens for. The country flag and language label are
 * redrawn from cached settings at start-up and on each LanguageChangedEvent.
 */
package com.teltator.pokimall.ui.fragment.main.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.iid.FirebaseInstanceId;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.LoginReq;
import com.teltator.pokimall.bean.response.mine.LoginRes;
import com.teltator.pokimall.bean.response.mine.UserModel;
import com.teltator.pokimall.event.LoginResHolder;
import com.teltator.pokimall.event.message.LanguageChangedEvent;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.config.UrlConfig;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.SetLanguageActivity;
import com.teltator.pokimall.ui.activity.html.WebActivity;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.ClearEditText;
import com.teltator.pokimall.ui.view.SingleNoticeDialogWithImage;
import com.teltator.pokimall.utils.ActivityNavigator;
import com.teltator.pokimall.utils.AnalyticsEvents;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;
import com.teltator.pokimall.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineRegisterFragment extends BaseFragment {
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_confirm_password)
    ClearEditText etConfirmPassword;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.img_country)
    ImageView imgCountry;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    private Unbinder unbinder;

    public static MineRegisterFragment newInstance() {
        return new MineRegisterFragment();
    }

    /**
     * The "remember" preference defaults to true, so a first launch shows the box checked.
     */
    private void initView() {
        cbRemember.setChecked(CacheUtils.getBoolean("remember", true));
        updateLanguageView();
    }

    /**
     * Despite its name, this sends the register request; the LoginReq body carries the email,
     * password and push token.
     */
    private void login(final String email, final String password, final String pushToken) {
        ApiClient.getApi().register(
                JsonBodyFactory.toJsonBody(new LoginReq(
                        email, password, pushToken
                ))
        ).compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<LoginRes>>(getContext()) {
                    @Override
                    public void handleData(BaseModel<LoginRes> data) {
                        // The current preference is read again here, so a change to the checkbox
                        // made while the request is running still decides what is stored. When it
                        // is off, both stored values are overwritten with empty strings.
                        if (CacheUtils.getBoolean("remember", true)) {
                            CacheUtils.putString("login_email", email);
                            CacheUtils.putString("login_password", password);
                        } else {
                            CacheUtils.putString("login_email", "");
                            CacheUtils.putString("login_password", "");
                        }
                        final LoginRes res = data.getData();
                        final UserModel user = res.getUser();
                        // Chat sign-in happens only when both the Huanxinname and Huanxinpassword
                        // values are non-null and non-empty; otherwise registration finishes
                        // without it.
                        if (user.getHuanxinname() != null && user.getHuanxinpassword() != null
                                && !user.getHuanxinname().isEmpty() && !user.getHuanxinpassword().isEmpty()) {
                            ActivityNavigator.loginChat(user.getHuanxinname(), user.getHuanxinpassword(), pushToken);
                        }
                        // These keys are the ones MineMineFragment reads. A non-empty "token"
                        // marks the user as signed in, and the user id is stored under "phone".
                        CacheUtils.putString("token", user.getToken());
                        CacheUtils.putInt("phone", user.getId());
                        CacheUtils.putString("email", user.getEmailAddress());

                        // The view fields are null once the view is unbound, which can happen
                        // before this callback because of the DESTROY binding, so the form is
                        // cleared only while the view exists.
                        if (etEmail != null) {
                            etEmail.setText("");
                            etPassword.setText("");
                            etConfirmPassword.setText("");
                        }
                        // The session is already stored at this point. The LoginResHolder event,
                        // which makes MineMineFragment refresh, is posted only when the user taps
                        // the dialog's right button.
                        SingleNoticeDialogWithImage.create(MineRegisterFragment.this.getContext())
                                .setContentResId(R.string.register_success)
                                .setRightTextResId(R.string.go_login)
                                .setRightClickListener(view -> EventBus.getDefault().post(new LoginResHolder(res)))
                                .show();
                        AnalyticsEvents.signUp();
                    }
                });
    }

    /**
     * The flag comes from the "country_america" setting, which defaults to true and gives the
     * American flag.
     */
    private void updateLanguageView() {
        if (CacheUtils.getBoolean("country_america", true)) {
            imgCountry.setImageResource(R.drawable.ic_flag_american);
        } else {
            imgCountry.setImageResource(R.drawable.ic_flag_chinese);
        }
        // Only "YW" shows "EN". "JT" and every other code show "CN", so the two remaining branches
        // give the same result.
        if (LanguageUtils.getLanguageCode().equals("YW")) {
            tvLanguage.setText("EN");
        } else if (LanguageUtils.getLanguageCode().equals("JT")) {
            tvLanguage.setText("CN");
        } else {
            tvLanguage.setText("CN");
        }
    }

    /**
     * Each toggle writes straight to the cache, and that value is what handleData reads when a
     * registration succeeds.
     */
    @OnCheckedChanged(R.id.cb_remember)
    public void OnCheckedChanged(CompoundButton view, boolean isChecked) {
        CacheUtils.putBoolean("remember", isChecked);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LanguageChangedEvent msg) {
        updateLanguageView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_mine_register, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.btn_register, R.id.btn_exchange_language, R.id.tv_register_agreement, R.id.tv_register_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // Fields are trimmed before checking, so input made only of spaces counts as
                // empty. Each empty field ends the tap silently, with no message.
                String email = etEmail.getText().toString().trim();
                if (email.isEmpty()) {
                    return;
                }
                String password = etPassword.getText().toString().trim();
                if (password.isEmpty()) {
                    return;
                }
                String confirmPassword = etConfirmPassword.getText().toString().trim();
                if (confirmPassword.isEmpty()) {
                    return;
                }
                // The comparison uses the trimmed values: "abc " and "abc" count as equal, while
                // "abc" and "abd" show the mismatch dialog.
                if (!password.equals(confirmPassword)) {
                    ToastUtils.showDialogRes(getContext(), R.string.action_private_password_diff);
                    return;
                }
                // The session token kept by the application is preferred. When it is null or
                // empty, the Firebase instance token is used instead, and that value can still be
                // null when passed on.
                String pushToken = MyApplication.getInstance().getSessionToken();
                if (pushToken == null || pushToken.isEmpty()) {
                    pushToken = FirebaseInstanceId.getInstance().getToken();
                }
                login(email, password, pushToken);
                break;
            case R.id.btn_exchange_language:
                SetLanguageActivity.launch(getContext());
                break;
            case R.id.tv_register_agreement:
                // The "YW" code selects the _yw page and any other code selects _cn; the privacy
                // link below follows the same rule.
                if (LanguageUtils.getLanguageCode().equals("YW")) {
                    WebActivity.start(getContext(),
                            getContext().getResources().getString(R.string.action_main_home),
                            UrlConfig.getBaseUrl() + "mobile/agreement_yw", false);
                } else {
                    WebActivity.start(getContext(),
                            getContext().getResources().getString(R.string.action_main_home),
                            UrlConfig.getBaseUrl() + "mobile/agreement_cn", false);

                }
                break;
            case R.id.tv_register_privacy:
                if (LanguageUtils.getLanguageCode().equals("YW")) {
                    WebActivity.start(getContext(),
                            getContext().getResources().getString(R.string.action_private),
                            UrlConfig.getBaseUrl() + "mobile/privacy_yw", false);
                } else {
                    WebActivity.start(getContext(),
                            getContext().getResources().getString(R.string.action_private),
                            UrlConfig.getBaseUrl() + "mobile/privacy_cn", false);

                }
                break;
        }
    }
}
