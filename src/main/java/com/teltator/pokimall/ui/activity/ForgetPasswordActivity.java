/*
 * Password-reset screen: the user enters an address, requests a verification code for it, then
 * submits the code with a new password typed twice. Each network call builds a request object,
 * sends it as a JSON body through ApiClient and applies the shared scheduler transformer. The
 * subscription is disposed on the activity's DESTROY event, and success is handled in a
 * BaseObserver. A single flag controls whether both password fields show plain text, and
 * updatePasswordVisibility applies it, so that method must run only after ButterKnife has bound
 * the views.
 */
package com.teltator.pokimall.ui.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.bean.request.ForgetPasswordReq;
import com.teltator.pokimall.bean.request.GetCodeReq;
import com.teltator.pokimall.bean.response.mine.UserModel;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.view.ClearEditText;
import com.teltator.pokimall.utils.ToastUtils;

public class ForgetPasswordActivity extends BaseSwipeBackActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitle;
    @BindView(R.id.et_address)
    ClearEditText etAddress;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_new_password)
    ClearEditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    ClearEditText etConfirmPassword;
    @BindView(R.id.btn_password_visible)
    ImageView btnPasswordVisible;
    private Unbinder unbinder;
    /**
     * Starts false, so onCreate leaves both password fields masked; only the visibility button
     * flips it.
     */
    boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        setImmersiveBar();
        // Must follow setContentView, since binding searches the inflated layout, and must come
        // before the two lines below, which use bound fields.
        unbinder = ButterKnife.bind(this);
        tvTitle.setText(R.string.forget_password);
        updatePasswordVisibility();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null only if onCreate did not reach the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.btn_title_back, R.id.btn_complete, R.id.btn_get_code, R.id.btn_password_visible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_back:
                finish();
                break;
            case R.id.btn_complete:
                // All four fields are trimmed and checked in order. An empty field ends the click
                // silently with no message; only a password mismatch shows a dialog.
                String resetAddress = etAddress.getText().toString().trim();
                if (resetAddress.isEmpty()) {
                    return;
                }
                String resetCode = etCode.getText().toString().trim();
                if (resetCode.isEmpty()) {
                    return;
                }
                String resetPassword = etNewPassword.getText().toString().trim();
                if (resetPassword.isEmpty()) {
                    return;
                }
                String resetConfirmPassword = etConfirmPassword.getText().toString().trim();
                if (resetConfirmPassword.isEmpty()) {
                    return;
                }
                // Compares the trimmed values, so "abc " and "abc" count as matching, and the
                // trimmed password is what gets sent.
                if (!resetPassword.equals(resetConfirmPassword)) {
                    ToastUtils.showDialogRes(this, R.string.password_not_match);
                    return;
                }
                resetPassword(resetAddress, resetCode, resetPassword);
                break;
            case R.id.btn_get_code:
                // Requesting a code needs only the address; the other fields are not read here.
                String codeAddress = etAddress.getText().toString().trim();
                if (codeAddress.isEmpty()) {
                    return;
                }
                sendCode(codeAddress);
                break;
            case R.id.btn_password_visible:
                passwordVisible = !passwordVisible;
                updatePasswordVisibility();
                break;
        }
    }

    private void resetPassword(String address, String code, String password) {
        ForgetPasswordReq request = new ForgetPasswordReq(address, code, password);
        // bindUntilEvent(DESTROY) disposes the subscription if the screen is destroyed before the
        // reply arrives, so handleData never runs on a destroyed activity.
        ApiClient.getApi()
                .forgetPassword(JsonBodyFactory.toJsonBody(request))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<UserModel>>(this) {
                    @Override
                    public void handleData(BaseModel<UserModel> model) {
                        // On success a dialog is shown whose callback, closeActivity, finishes
                        // this screen, so the user leaves only once that callback fires.
                        ToastUtils.showDialogResWithCallback(ForgetPasswordActivity.this, R.string.reset_password_success, 1, ForgetPasswordActivity.this::closeActivity);
                    }
                });
    }

    private void closeActivity() {
        finish();
    }

    private void sendCode(String address) {
        GetCodeReq request = new GetCodeReq(address);
        ApiClient.getApi()
                .getVerificationCode(JsonBodyFactory.toJsonBody(request))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {
                    @Override
                    public void handleData(BaseModel model) {
                        // Success here only confirms that a code was sent; the screen stays open
                        // so the user can enter it.
                        ToastUtils.showDialogResWithType(ForgetPasswordActivity.this, R.string.code_was_sent, 1);
                    }
                });
    }

    /**
     * Applies the current flag to both password fields and the toggle icon together, so they never
     * disagree. HideReturnsTransformationMethod shows the text as typed, while
     * PasswordTransformationMethod masks it.
     */
    private void updatePasswordVisibility() {
        if (passwordVisible) {
            // 显示密码
            etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            btnPasswordVisible.setImageResource(R.drawable.ic_password_visible);
        } else {
            // 隐藏密码
            etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            btnPasswordVisible.setImageResource(R.drawable.ic_password_invisible);
        }
    }
}
