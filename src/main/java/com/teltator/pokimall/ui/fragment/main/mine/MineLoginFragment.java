/*
 * Runs the login tab. On view creation it binds the widgets, restores the remember-me box and,
 * when that box is on, the cached email and password, and shows a flag and a label for the stored
 * country and language. The login button trims both fields, ignores the tap if either is empty,
 * chooses a push token and sends the request. On success it updates the cached credentials, token,
 * id and email, then posts a LoginHolder event. Language and credential-change events re-run the
 * matching refresh, and the other buttons open the forgot-password screen, the language screen or
 * a web page.
 */
package com.teltator.pokimall.ui.fragment.main.mine;

import android.content.Intent;
import android.graphics.Paint;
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
import com.teltator.pokimall.event.bus.CredentialsChangedEvent;
import com.teltator.pokimall.event.message.LanguageChangedEvent;
import com.teltator.pokimall.event.LoginHolder;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.config.UrlConfig;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.ForgetPasswordActivity;
import com.teltator.pokimall.ui.activity.SetLanguageActivity;
import com.teltator.pokimall.ui.activity.html.WebActivity;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.ClearEditText;
import com.teltator.pokimall.utils.ActivityNavigator;
import com.teltator.pokimall.utils.AnalyticsEvents;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds no state of its own apart from the bound views and the binder. Everything that must
 * outlive the view goes through CacheUtils keys, which fillSavedCredentials, OnCheckedChanged and
 * login share.
 */
public class MineLoginFragment extends BaseFragment {

    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.btn_forget)
    TextView btnForget;
    @BindView(R.id.img_country)
    ImageView imgCountry;
    @BindView(R.id.tv_language)
    TextView tvLanguage;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. It is null only if no
     * view was ever created, which is why onDestroyView checks it.
     */
    private Unbinder unbinder;

    private void initView() {
        // setFlags replaces every paint flag rather than adding one, so anti-aliasing has to be
        // switched back on afterwards; the two calls cannot swap order.
        btnForget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btnForget.getPaint().setAntiAlias(true);
        // Both calls write cached values straight into the bound views, so they work only after
        // binding.
        fillSavedCredentials();
        refreshCountryAndLanguage();
    }

    public static MineLoginFragment newInstance() {
        MineLoginFragment fragment = new MineLoginFragment();
        return fragment;
    }

    private void fillSavedCredentials() {
        // The default of true means a first run with nothing stored shows the box ticked.
        // setChecked fires OnCheckedChanged whenever the state changes, and that writes the same
        // value back, so the second read below sees the same value.
        cbRemember.setChecked(CacheUtils.getBoolean("remember", true));
        if (CacheUtils.getBoolean("remember", true)) {
            etEmail.setText(CacheUtils.getString("login_email"));
            etPassword.setText(CacheUtils.getString("login_password"));
        } else {
            // The fields are cleared explicitly because a CredentialsChangedEvent can re-run this
            // method while the fields already hold text.
            etEmail.setText("");
            etPassword.setText("");
        }
    }

    private void refreshCountryAndLanguage() {
        // With no stored choice the America flag is shown; only a stored false shows the China
        // flag.
        boolean isAmerica = CacheUtils.getBoolean("country_america", true);
        if (isAmerica) {
            imgCountry.setImageResource(R.drawable.america);
        } else {
            imgCountry.setImageResource(R.drawable.china);
        }

        // Only the code "YW" gives the EN label; every other code, "JT" included, shows CN.
        if (LanguageUtils.getLanguageCode().equals("YW")) {
            tvLanguage.setText("EN");
        } else if (LanguageUtils.getLanguageCode().equals("JT")) {
            tvLanguage.setText("CN");
        } else {
            tvLanguage.setText("CN");
        }
    }

    /**
     * Each toggle is saved at once, so login() sees the box's state at the moment the response
     * arrives.
     */
    @OnCheckedChanged(R.id.cb_remember)
    public void OnCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        CacheUtils.putBoolean("remember", isChecked);
    }

    /**
     * Delivered on the main thread, so it can touch views directly. It refreshes only the flag and
     * label and leaves the input fields alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LanguageChangedEvent languageChangedEvent) {
        refreshCountryAndLanguage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must come before initView, because initView dereferences the bound fields.
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // unbind nulls the view fields and listeners. The login callback can still run after this,
        // until DESTROY, but it touches only the cache and the event bus, never the views.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.btn_login, R.id.btn_forget, R.id.btn_language, R.id.tv_privacy, R.id.tv_treaty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:

                // Trimming makes whitespace-only input count as empty. An empty email or password
                // just returns, with no request sent.
                final String email = etEmail.getText().toString().trim();
                if (email.isEmpty()) {
                    return;
                }

                final String password = etPassword.getText().toString().trim();
                if (password.isEmpty()) {
                    return;
                }

                // The application's session token is preferred. The Firebase instance token is
                // used only when that token is null or empty.
                String issueToken = MyApplication.getInstance().getSessionToken();

                if (issueToken == null || issueToken.isEmpty()) {
                    issueToken = FirebaseInstanceId.getInstance().getToken();
                }

                final String pushToken = issueToken;
                login(email, password, pushToken);
                break;
            case R.id.btn_forget:
                Intent intent = new Intent(getContext(), ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_language:
                SetLanguageActivity.launch(getContext());
                break;
            case R.id.tv_privacy:
                // "YW" opens the "_yw" page and every other code opens the "_cn" page, each
                // appended to the configured base URL, e.g. base URL plus "mobile/privacy_yw".
                if (LanguageUtils.getLanguageCode().equals("YW")) {
                    WebActivity.start(getContext(), getContext().getResources().getString(R.string.privacy_policy), UrlConfig.getBaseUrl() + "mobile/privacy_yw", false);
                } else {
                    WebActivity.start(getContext(), getContext().getResources().getString(R.string.privacy_policy), UrlConfig.getBaseUrl() + "mobile/privacy_cn", false);
                }
                break;
            case R.id.tv_treaty:
                if (LanguageUtils.getLanguageCode().equals("YW")) {
                    WebActivity.start(getContext(), getContext().getResources().getString(R.string.use_protocol), UrlConfig.getBaseUrl() + "mobile/agreement_yw", false);
                } else {
                    WebActivity.start(getContext(), getContext().getResources().getString(R.string.use_protocol), UrlConfig.getBaseUrl() + "mobile/agreement_cn", false);
                }
                break;
        }
    }

    /**
     * Reloads the fields from the cache, using the same remember rule as at start-up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CredentialsChangedEvent credentialsChangedEvent) {
        fillSavedCredentials();
    }

    /**
     * The scheduler transformer is applied first and the lifecycle binding second. The
     * subscription is disposed at the fragment's DESTROY event, after which handleData is not
     * called.
     */
    private void login(final String email, final String password, final String pushToken) {
        ApiClient.getApi().userLogin(JsonBodyFactory.toJsonBody(new LoginReq(email, password, pushToken)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<LoginRes>>(getContext()) {
                    @Override
                    public void handleData(BaseModel<LoginRes> baseModel) {
                        // The remember flag is read at response time, not at tap time. When it is
                        // off, the stored email and password are overwritten with empty strings,
                        // so a later fillSavedCredentials shows blank fields.
                        if (CacheUtils.getBoolean("remember", true)) {
                            CacheUtils.putString("login_email", email);
                            CacheUtils.putString("login_password", password);
                        } else {
                            CacheUtils.putString("login_email", "");
                            CacheUtils.putString("login_password", "");
                        }

                        final LoginRes loginRes = baseModel.getData();
                        UserModel userModel = loginRes.getUser();

                        // The null checks come first so that isEmpty is never called on null. The
                        // Huanxin login runs only when both the name and the password are
                        // non-empty.
                        if (userModel.getHuanxinname() != null
                                && userModel.getHuanxinpassword() != null &&
                                !userModel.getHuanxinname().isEmpty() && !userModel.getHuanxinpassword().isEmpty()) {
                            ActivityNavigator.loginHuanxin(userModel.getHuanxinname(), userModel.getHuanxinpassword(), pushToken);
                        }

                        // These keys are written before the LoginHolder post, so any subscriber
                        // that reads them on delivery sees the new values.
                        CacheUtils.putString("token", userModel.getToken());
                        CacheUtils.putInt("phone", userModel.getId());
                        CacheUtils.putString("email", userModel.getEmailAddress());
                        EventBus.getDefault().post(new LoginHolder(loginRes));
                        AnalyticsEvents.login();
                    }
                });
    }
}
