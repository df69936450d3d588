/*
 * Sets up the app process and shares process-wide state. A static block registers default
 * pull-to-refresh header and footer factories, and attachBaseContext records a cold-start time.
 * onCreate then publishes the instance for getInstance and sets up the RxJava error handler, the
 * chat client and the database. Analytics and the WeChat API are built lazily by their getters, or
 * rebuilt together with the locale by reinitSdks. Payment state (pay type, selected card, card
 * list, session token) is held here for any screen through plain getters and setters.
 */
package com.teltator.pokimall.config;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.push.EMPushConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.pay.CardModel;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;
import com.teltator.pokimall.utils.TimerUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null during attachBaseContext or any earlier
     * callback.
     */
    private static MyApplication instance;
    private FirebaseAnalytics analytics;
    private IWXAPI wxApi;
    private String payType;
    private CardModel selectedCard;
    /**
     * Never null: it starts empty, has no setter, and getCardList returns this very list, so
     * callers change it in place.
     */
    private List<CardModel> cardList = new ArrayList<>();
    private String sessionToken;

    static {
        // Runs once at class load, before any refresh layout exists, so layouts without their own
        // header get a ClassicsHeader tinted theme_color50 over white; the footer factory supplies
        // a ClassicsFooter with drawable size 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.theme_color50, R.color.white);
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new com.scwang.smart.refresh.footer.ClassicsFooter(context)
                .setDrawableSize(20.0F));
    }

    public static MyApplication getInstance() {
        return instance;
    }

    private void initChat() {
        ChatClient.Options options = new ChatClient.Options();
        EMPushConfig.Builder builder = new EMPushConfig.Builder(this);
        builder.enableFCM("YOUR_FCM_SENDER_ID");
        options.setPushConfig(builder.build());
        options.setAppkey("YOUR_CHAT_APP_KEY");
        options.setTenantId("YOUR_TENANT_ID");
        boolean success = ChatClient.getInstance().init(this, options);
        // On failure the method returns before UIProvider.init, so the helpdesk UI is only set up
        // over an initialized client.
        if (!success) {
            return;
        }
        UIProvider.getInstance().init(this);
    }

    private void initAnalytics() {
        analytics = FirebaseAnalytics.getInstance(this);
    }

    private void initUtils() {
        LanguageUtils.applyLocale(this, LanguageUtils.getLocale(this));
    }

    private void initSdks() {
        // Installed first so RxJava errors that can't be delivered during chat or database startup
        // are printed instead of going to the thread's uncaught-exception handler.
        initErrorHandler();
        initChat();
        initDatabase();
    }

    private void initErrorHandler() {
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }

    public CardModel getSelectedCard() {
        return selectedCard;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        TimerUtils.recordStartTime("cold_start");
    }

    public List<CardModel> getCardList() {
        return cardList;
    }

    public String getCountryCode() {
        // Reads the same country_america flag as UrlConfig.getBaseUrl, with true as the default:
        // true gives US, false gives CA.
        return CacheUtils.getBoolean("country_america", true) ? "US" : "CA";
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public FirebaseAnalytics getAnalytics() {
        if (analytics == null)
            initAnalytics();
        return analytics;
    }

    public String getPayType() {
        return payType;
    }

    public IWXAPI getWxApi() {
        if (wxApi == null)
            registerWxApi();
        return wxApi;
    }

    public void reinitSdks() {
        // Unlike the lazy getters, this rebuilds analytics and the WeChat API every time, then
        // reapplies the cached locale; initUtils is called from here alone.
        initAnalytics();
        registerWxApi();
        initUtils();
    }

    public void initDatabase() {
        FlowManager.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MyApplication.instance = this;
        initSdks();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        com.bumptech.glide.Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // UI_HIDDEN empties Glide's memory cache outright; every level, that one included, is then
        // also passed to trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            com.bumptech.glide.Glide.get(this).clearMemory();
        }
        com.bumptech.glide.Glide.get(this).trimMemory(level);
    }

    public void registerWxApi() {
        // Each call builds and registers a new IWXAPI, replacing any one held before.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    public void setSelectedCard(CardModel selectedCard) {
        this.selectedCard = selectedCard;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
