package com.teltator.pokimall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.cart.CartData;
import com.teltator.pokimall.config.UrlConfig;
import com.teltator.pokimall.event.CartCountHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.LoginActivity;
import com.teltator.pokimall.ui.activity.MainActivity;
import com.teltator.pokimall.ui.activity.html.WebActivity;
import com.teltator.pokimall.utils.database.DbOperations;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ActivityNavigator {

    /**
     * Brings MainActivity to the front, closing the screens above it, on the given tab
     * (0 home .. 3 cart, 4 mine), passed as the int extra "tab".
     */
    private static void openTab(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    public static void navigateHome(Activity activity) {
        openTab(activity, 0);
    }

    public static void goHome(Activity activity) {
        navigateHome(activity);
    }

    /**
     * Shares the ranking page on show (its "saleId") to WeChat, as the product page shares itself,
     * with the ranking's title that the page shows.
     */
    public static void open(Activity activity) {
        ShareUtils.shareWebPage(activity.getIntent().getIntExtra("saleId", 0),
                activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    public static void openCart(Context context) {
        openTab(context, 3);
    }

    public static void navigate(Context context) {
        openCart(context);
    }

    public static void openLoginPage(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * There is no chat screen, so this opens the same contact page as the "service" item of the
     * mine tab.
     */
    public static void openCustomerService(Activity activity) {
        String page = LanguageUtils.getLanguageCode().equals("YW") ? "mobile/contactus_yw" : "mobile/contactus_cn";
        WebActivity.start(activity, activity.getString(R.string.service), UrlConfig.getBaseUrl() + page, false);
    }

    private static final ChatClient.Callback chatCallback = new ChatClient.Callback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
            DebugLog.logInfo("chat: " + code + " " + error);
        }
    };

    public static void loginHuanxin(String name, String password, String pushToken) {
        ChatClient.getInstance().login(name, password, chatCallback);
    }

    public static void loginChat(String name, String password, String pushToken) {
        loginHuanxin(name, password, pushToken);
    }

    public static void logoutChat() {
        ChatClient.getInstance().logout(true, chatCallback);
    }

    public static void refresh() {
        requestCartCount();
    }

    /**
     * Posts the number of cart lines as CartCountHolder: from the server when logged in, from
     * the local cart rows for a guest.
     */
    public static void requestCartCount() {
        if (CacheUtils.getString("token").isEmpty()) {
            EventBus.getDefault().post(new CartCountHolder(DbOperations.getAllEntries().size()));
            return;
        }
        ApiClient.getApi().getCartList(JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new BaseObserver<BaseModel<List<CartData>>>() {
                    @Override
                    public void handleData(BaseModel<List<CartData>> model) {
                        int count = 0;
                        for (CartData cartData : model.getData()) {
                            count += cartData.getCartInfoOuts().size();
                        }
                        EventBus.getDefault().post(new CartCountHolder(count));
                    }
                });
    }
}
