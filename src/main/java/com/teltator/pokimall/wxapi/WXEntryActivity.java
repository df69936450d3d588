/*
 * Activity that the WeChat SDK opens to deliver a response. It hands its launch intent to the
 * app's IWXAPI, which calls back onReq or onResp, and it finishes on any response. It stays
 * registered on the default EventBus from onCreate until onDestroy.
 */
package com.teltator.pokimall.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.teltator.pokimall.R;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        IWXAPI api = MyApplication.getInstance().getWxApi();

        // Without an API instance the intent cannot be handled, so a login-failure message is
        // shown instead.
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
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(String addressId) {


    }
}
