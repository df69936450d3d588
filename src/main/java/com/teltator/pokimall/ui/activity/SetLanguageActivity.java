/*
 * Lets the user pick a display language and a country, storing both choices through CacheUtils and
 * announcing each change on EventBus. The same screen serves the app's first start and later
 * visits. The stored first_launch flag chooses the bar style, the header colours and whether a
 * back or a next button is shown. The next button clears that flag and opens MainActivity with the
 * product and sort ids received in the intent. Choosing a language applies it, refreshes this
 * screen's texts in place and, when a token is stored, contacts the server through subscribeTopic.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.event.CountryChangedEvent;
import com.teltator.pokimall.event.message.LanguageChangedEvent;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseActivity;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

public class SetLanguageActivity extends BaseActivity {

    @BindView(R.id.llTopBg)
    FrameLayout topBg;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnNext)
    ImageView btnNext;
    @BindView(R.id.rb_simple)
    RadioButton rbSimple;
    @BindView(R.id.rb_english)
    RadioButton rbEnglish;
    @BindView(R.id.rb_traditional)
    RadioButton rbTraditional;
    @BindView(R.id.btnCanada)
    TextView btnCanada;
    @BindView(R.id.btnAmerica)
    TextView btnAmerica;
    private Unbinder unbinder;
    /**
     * Holds the bundle passed to the most recent onCreate. onConfigurationChanged passes it back
     * in.
     */
    private Bundle savedState = null;
    /**
     * Read from the intent (0 when absent), and only passed on to MainActivity by the next button.
     */
    private int productId;
    private int sortId;

    @OnClick({R.id.btnBack, R.id.rb_simple, R.id.rb_traditional, R.id.rb_english, R.id.btnNext, R.id.btnCanada, R.id.btnAmerica})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.rb_simple:
                switchLanguage("JT");
                break;
            case R.id.rb_traditional:
                switchLanguage("FT");
                break;
            case R.id.rb_english:
                switchLanguage("YW");
                break;
            case R.id.btnNext:
                // Clearing first_launch before leaving means later visits show the back-button
                // layout.
                CacheUtils.putBoolean("first_launch", false);
                MainActivity.launchWithIds(this, productId, sortId);
                finish();
                break;
            case R.id.btnAmerica:
                // America and Canada are the two values of one stored boolean. Each tap saves it,
                // posts CountryChangedEvent and repaints both buttons from the stored value.
                CacheUtils.putBoolean("country_america", true);
                EventBus.getDefault().post(new CountryChangedEvent());
                updateCountryBackground();
                break;
            case R.id.btnCanada:
                CacheUtils.putBoolean("country_america", false);
                EventBus.getDefault().post(new CountryChangedEvent());
                updateCountryBackground();
                break;
        }
    }

    private void updateCountryBackground() {
        // When nothing is stored, America counts as selected.
        boolean america = CacheUtils.getBoolean("country_america", true);
        if (america) {
            btnAmerica.setBackgroundResource(R.drawable.bg_country_selected);
            btnCanada.setBackgroundResource(R.drawable.bg_country_normal);
        } else {
            btnCanada.setBackgroundResource(R.drawable.bg_country_selected);
            btnAmerica.setBackgroundResource(R.drawable.bg_country_normal);
        }
    }

    /**
     * Re-reads the three visible strings so this screen shows the chosen language right after
     * switchLanguage.
     */
    private void updateTexts() {
        tvTitle.setText(R.string.mine_country_language);
        btnAmerica.setText(R.string.america);
        btnCanada.setText(R.string.canada);
    }

    private void selectLanguageRadio() {
        // A stored code other than these three leaves every radio button as the layout set it.
        String lang = CacheUtils.getString("language");
        if (lang.equals("JT")) {
            rbSimple.setChecked(true);
        } else if (lang.equals("YW")) {
            rbEnglish.setChecked(true);
        } else if (lang.equals("FT")) {
            rbTraditional.setChecked(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuild the screen with the state it was first created with
        onCreate(savedState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        setContentView(R.layout.activity_set_language);
        unbinder = ButterKnife.bind(this);
        // A missing flag counts as a first start. The flag is read again below to pick the header
        // layout.
        boolean firstLaunch = CacheUtils.getBoolean("first_launch", true);
        if (firstLaunch) {
            setImmersiveBar();
        } else {
            setImmersiveBarColor(R.color.theme_color);
        }
        tvTitle.setText(R.string.mine_country_language);
        setRecreateOnLanguageChange(false);
        readIntentExtras();
        applyStoredSettings();
        if (CacheUtils.getBoolean("first_launch", true)) {
            btnBack.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);
            topBg.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setTextColor(getResources().getColor(R.color.theme_color));
        } else {
            btnBack.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
            topBg.setBackgroundColor(getResources().getColor(R.color.theme_color));
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Does nothing when the stored token is empty. Otherwise it sends subscribeTopic with a
     * TokenReq and does not use the reply. The request is dropped if the activity is destroyed
     * first.
     */
    private void syncUserSettings() {
        String token = CacheUtils.getString("token");
        if (!token.isEmpty()) {
            ApiClient.getApi().subscribeTopic(JsonBodyFactory.toJsonBody(
                    new TokenReq()
            ))
                    .compose(SchedulerTransformers.applySchedulers())
                    .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                    .subscribe(new BaseObserver<BaseModel>() {
                        @Override
                        public void handleData(BaseModel baseModel) {

                        }
                    });
        }
    }

    /**
     * Brings both controls in line with the stored values, so reopening the screen shows the
     * earlier choices.
     */
    private void applyStoredSettings() {
        updateCountryBackground();
        selectLanguageRadio();
    }

    /**
     * A missing extra leaves the id at 0.
     */
    protected void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            productId = intent.getIntExtra("productId", 0);
            sortId = intent.getIntExtra("sortId", 0);
        }
    }

    /**
     * LanguageUtils.setLanguage runs first, so that the event and updateTexts come after the
     * change has been applied.
     */
    public void switchLanguage(String lang) {
        LanguageUtils.setLanguage(this, lang);
        EventBus.getDefault().post(new LanguageChangedEvent());
        updateTexts();
        syncUserSettings();
    }

    /**
     * Opens the screen with both ids set to 0.
     */
    public static void launch(Context context) {
        launchWithIds(context, 0, 0);
    }

    public static void launchWithIds(Context context, int productId, int sortId) {
        Intent intent = new Intent(context, SetLanguageActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("sortId", sortId);
        context.startActivity(intent);
    }
}
