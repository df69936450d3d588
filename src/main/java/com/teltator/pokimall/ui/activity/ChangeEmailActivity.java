/*
 * Lets the user replace the account email. It shows the cached email, and on submit sends that old
 * email together with the typed password and new email to the server. A successful reply refreshes
 * the cached token and email, broadcasts the updated user, and shows a notice whose button closes
 * the screen. Results arrive only while the activity is alive, because the subscription ends on
 * destroy.
 */
package com.teltator.pokimall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.android.ActivityEvent;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.UpdateEmailReq;
import com.teltator.pokimall.bean.response.mine.UserModel;
import com.teltator.pokimall.event.UserHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.view.ClearEditText;
import com.teltator.pokimall.ui.view.SingleNoticeDialogWithImage;
import com.teltator.pokimall.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;

public class ChangeEmailActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.et_new_email)
    ClearEditText etNewEmail;
    @BindView(R.id.et_password)
    ClearEditText etPassword;

    private Unbinder bind;

    private void showCurrentEmail() {
        // The shown email is later read back as the old email for the request, so an empty cache
        // sends an empty old email.
        tvEmail.setText(CacheUtils.getString("email"));
    }

    private void changeEmail(String oldEmail, String pwd, String newEmail) {
        // The request is sent as a JSON body. bindUntilEvent disposes the subscription when the
        // activity is destroyed, so handleData is not called after destruction.
        ApiClient.getApi().updateEmail(JsonBodyFactory.toJsonBody(
                new UpdateEmailReq(oldEmail, pwd, newEmail)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<UserModel>>(this) {
                    private void closeScreen(View view) {
                        ChangeEmailActivity.this.finish();
                    }

                    @Override
                    public void handleData(BaseModel<UserModel> t) {
                        UserModel userModel = t.getData();
                        String token = userModel.getToken();
                        // The reply's token and email replace the cached ones; showCurrentEmail
                        // reads the same "email" key.
                        CacheUtils.putString("token", token);
                        String email = userModel.getEmailAddress();
                        CacheUtils.putString("email", email);
                        // The remembered login email is updated only when "remember" is set. A
                        // missing flag counts as set, because the default is true.
                        if (CacheUtils.getBoolean("remember", true)) {
                            CacheUtils.putString("login_email", userModel.getEmailAddress());
                        }
                        // Send event
                        EventBus.getDefault().post(new UserHolder(userModel));
                        // The activity closes only from the dialog's right button, not as soon as
                        // the request succeeds.
                        SingleNoticeDialogWithImage.create(ChangeEmailActivity.this)
                                .setContentResId(R.string.please_verify_email)
                                .setRightTextResId(R.string.got_it)
                                .setRightClickListener((view) -> closeScreen(view))
                                .show();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email);
        bind = ButterKnife.bind(this);
        setImmersiveBar();
        tvTitle.setText(R.string.mine_change_email);
        showCurrentEmail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_submit:
                // The old email comes from the displayed text, not from a field the user edits.
                String oldEmail = tvEmail.getText().toString().trim();
                String pwd = etPassword.getText().toString().trim();
                // An empty password or new email (after trimming) returns silently, with no
                // message and no request.
                if (pwd.isEmpty()) {
                    return;
                }
                String newEmail = etNewEmail.getText().toString().trim();
                if (newEmail.isEmpty()) {
                    return;
                }
                changeEmail(oldEmail, pwd, newEmail);
                break;

            default:
                break;
        }
    }
}
