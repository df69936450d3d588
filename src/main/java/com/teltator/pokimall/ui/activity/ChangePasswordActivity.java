/*
 * Lets the user change the password through three masked inputs: current, new and confirmed. An
 * eye button toggles all three between masked and plain text. Submit checks the inputs before
 * sending the old and new password to the server. On success the returned token replaces the
 * cached one, and a dialog appears whose callback closes the screen. The request stops delivering
 * results once the activity is destroyed.
 */
package com.teltator.pokimall.ui.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.android.ActivityEvent;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.UpdatePasswordReq;
import com.teltator.pokimall.bean.response.mine.UserModel;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.view.ClearEditText;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.ToastUtils;

public class ChangePasswordActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_new_password)
    ClearEditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    ClearEditText etConfirmPassword;
    @BindView(R.id.btn_password_visible)
    ImageView btnPasswordVisible;

    private Unbinder bind;
    /**
     * Shared by the eye-button toggle and setPwdVisible. It starts false, so the fields open
     * masked.
     */
    boolean passwordVisible = false;

    /**
     * Applies the current flag to all three fields at once and swaps the eye icon to match, so the
     * fields never differ in visibility.
     */
    private void setPwdVisible() {
        if (passwordVisible) {
            // HideReturnsTransformationMethod shows the characters as typed;
            // PasswordTransformationMethod below masks them with dots.
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            btnPasswordVisible.setImageResource(R.drawable.ic_password_visible);
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            btnPasswordVisible.setImageResource(R.drawable.ic_password_invisible);
        }
    }

    private void changePassword(String oldPwd, String newPwd) {
        // Only the old and new password go into the JSON body; the confirmation is checked locally
        // and never sent.
        ApiClient.getApi().updatePassword(JsonBodyFactory.toJsonBody(
                new UpdatePasswordReq(oldPwd, newPwd))).compose(SchedulerTransformers.applySchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<UserModel>>(this) {
                    private void closeScreen() {
                        ChangePasswordActivity.this.finish();
                    }

                    @Override
                    public void handleData(BaseModel<UserModel> t) {
                        UserModel userModel = t.getData();
                        String token = userModel.getToken();
                        // The cached token is replaced by the one in the reply; no other cached
                        // value changes here.
                        CacheUtils.putString("token", token);
                        // The screen closes from the dialog's callback rather than right away, so
                        // the success message is seen first.
                        ToastUtils.showDialogResWithCallback(ChangePasswordActivity.this,
                                R.string.update_password_success, 1, () -> closeScreen());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        bind = ButterKnife.bind(this);
        setImmersiveBar();
        tvTitle.setText(R.string.mine_change_password);
        // Called once here to apply the initial masked state before any toggle.
        setPwdVisible();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_submit, R.id.btn_password_visible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_submit:
                String oldPwd = etPassword.getText().toString().trim();
                // Any empty field after trimming returns silently, with no message and no request.
                if (oldPwd.isEmpty()) {
                    return;
                }

                String newPwd = etNewPassword.getText().toString().trim();
                if (newPwd.isEmpty()) {
                    return;
                }

                String againPwd = etConfirmPassword.getText().toString().trim();
                if (againPwd.isEmpty()) {
                    return;
                }

                // Values are compared after trimming, so "abc1 " and "abc1" count as equal and
                // "abc1" is sent. A real mismatch shows a dialog and stops.
                if (!newPwd.equals(againPwd)) {
                    ToastUtils.showDialogRes(this, R.string.inconsistent_password);
                    return;
                }

                changePassword(oldPwd, newPwd);
                break;

            case R.id.btn_password_visible:
                // Flipping the flag and then reapplying it keeps the icon and the fields in step.
                passwordVisible = !passwordVisible;
                setPwdVisible();
                break;

            default:
                break;
        }
    }
}
