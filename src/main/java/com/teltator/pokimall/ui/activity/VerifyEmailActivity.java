/*
 * Screen that shows the cached account email and lets the user resend the verification mail or
 * leave. onCreate sets the layout, binds the views with ButterKnife and only then fills the title
 * and email, because the bound fields are null until bind returns. The Resend button posts a token
 * request, and its success shows a confirmation dialog; the bindUntilEvent call stops delivery of
 * that result once the activity is destroyed. onDestroy releases the ButterKnife bindings.
 */
package com.teltator.pokimall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.mine.UserModel;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.ToastUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

public class VerifyEmailActivity extends BaseSwipeBackActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvEmail)
    TextView tvEmail;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_verifyemail);
        // The Unbinder is kept so that onDestroy can clear the bound fields and listeners.
        unbinder = ButterKnife.bind(this);
        setImmersiveBar();
        tvTitle.setText(R.string.mail_verify);
        showEmail();
    }

    /**
     * Both buttons share this handler and are told apart by view id; any other id falls through
     * with no effect.
     */
    @OnClick({R.id.btnBack, R.id.btnReSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnReSend:
                requestResendEmail();
                break;
        }
    }

    /**
     * The request body is a fresh TokenReq; only the success path is handled here, and every other
     * outcome is left to BaseObserver, which is handed this activity.
     */
    private void requestResendEmail() {
        ApiClient.getApi()
                .bindEmail(JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<UserModel>>(this) {

                    @Override
                    public void handleData(BaseModel<UserModel> data) {
                        ToastUtils.showDialogRes(VerifyEmailActivity.this, R.string.verify_already_sent);
                    }
                });
    }

    private void showEmail() {
        // Shows whatever CacheUtils returns for "email", so the screen depends on that key being
        // written before this activity opens.
        tvEmail.setText(CacheUtils.getString("email"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
