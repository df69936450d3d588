/*
 * Activity that the WeChat SDK opens to return a payment result. Its intent is handed to the app's
 * IWXAPI, whose onResp callback turns a pay response into a PairHolder event on the default
 * EventBus and then closes the activity. EventBus registration spans onCreate to onDestroy.
 */
package com.teltator.pokimall.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.teltator.pokimall.R;
import com.teltator.pokimall.event.PairHolder;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        IWXAPI api = MyApplication.getInstance().getWxApi();

        if (api != null) {
            api.handleIntent(getIntent(), this);
        } else {
            ToastUtils.showDialogRes(MyApplication.getInstance(), R.string.wx_login_fail);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type post nothing and only close the activity.
        if (baseResp.getType() == 5) {// 微信支付返回
            // Any nonzero errCode, whether a failure or a user cancel, posts the pay_failure
            // message with code 6, while zero posts pay_success with code 5, for subscribers
            // elsewhere in the app.
            if (baseResp.errCode != 0) {// 支付回调，成功返回0
                // 微信支付失败/取消支付
                EventBus.getDefault().post(new PairHolder(R.string.pay_failure, 6));

            }else {
                EventBus.getDefault().post(new PairHolder(R.string.pay_success, 5));
            }
        }
        // Runs for every response, payment or not.
        finish();
    }

    /**
     * As in the login entry activity, this empty subscriber keeps EventBus.register from throwing;
     * it receives any String posted on the bus, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(String addressId) {


    }
}
