/*
 * Base subscriber for network calls that links a request to an optional loading indicator and
 * handles errors in one place. With a context, it creates a LoadingHandler and passes itself as
 * the CancelCallback, so onCancel disposes the subscription. It posts message 1 on start and
 * message 2 on the first onNext, onError or onComplete. BaseModel results are routed by status:
 * the success variants reach handleData, and failures go to onModelFail and then to an EventBus
 * event or a message dialog.
 */
package com.teltator.pokimall.rx;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.teltator.pokimall.R;
import com.teltator.pokimall.event.CardErrorLimitEvent;
import com.teltator.pokimall.event.PairHolder;
import com.teltator.pokimall.event.UserLockedHolder;
import com.teltator.pokimall.event.UserInvalidEvent;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.CancelCallback;
import com.teltator.pokimall.net.loding.LoadingHandler;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.subscribers.DisposableSubscriber;
import org.greenrobot.eventbus.EventBus;
import retrofit2.adapter.rxjava2.HttpException;

public abstract class BaseObserver<T> extends DisposableSubscriber<T> implements CancelCallback {

    private Context context;

    /**
     * Non-null only from construction with a context until the first finishLoading call.
     */
    private LoadingHandler handler;

    private boolean handleResult = true;

    private boolean showErrorToast = true;

    /**
     * With no context there is no handler, so no loading messages are sent and every dialog in
     * this class is skipped.
     */
    public BaseObserver() {
    }

    public BaseObserver(Context context) {
        this(context, true);
    }

    public BaseObserver(Context context, boolean showErrorToast) {
        // A null context returns early, which leaves the same state as the no-argument
        // constructor.
        if (context == null) {
            return;
        }

        this.context = context;
        this.showErrorToast = showErrorToast;

        handler = new LoadingHandler(context, this, true);
    }

    /**
     * 完成loading过程
     */
    private void finishLoading() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.obtainMessage(2).sendToTarget();
            // Clearing the field makes later calls do nothing; for example, onNext followed by
            // onComplete sends message 2 only once.
            this.handler = null;
        }
    }

    /**
     * 开始loading过程
     */
    private void startLoading() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.obtainMessage(1).sendToTarget();
        }
    }

    public abstract void handleData(T t);

    @Override
    public void onCancel() {
        if (!isDisposed()) {
            dispose();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Loading starts only after the parent onStart() has run.
        startLoading();
    }

    @Override
    public void onComplete() {
        finishLoading();
    }

    /**
     * 网络连接错误要显示
     */
    @Override
    public void onError(final Throwable throwable) {
        String errorString = "onError: " + throwable;
        // The error is shown only while the handler is still set; if a value already arrived
        // through onNext, the handler has been cleared and no dialog appears.
        if (handler != null) {
            // The dialog is posted to the handler's thread. Timeouts, refused connections and
            // unknown hosts share one network message, while HTTP errors and any other error with
            // a non-empty message show that message.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (throwable instanceof SocketTimeoutException) {
                        if (context != null)
                            ToastUtils.showDialogRes(context, R.string.error_net_connect);
                    } else if (throwable instanceof ConnectException) {
                        if (context != null)
                            ToastUtils.showDialogRes(context, R.string.error_net_connect);
                    } else if (throwable instanceof UnknownHostException) {
                        if (context != null)
                            ToastUtils.showDialogRes(context, R.string.error_net_connect);
                    } else if (throwable instanceof HttpException) {
                        if (context != null)
                            ToastUtils.showShortDialogMessage(context, throwable.getMessage());
                    } else if (!TextUtils.isEmpty(throwable.getMessage())) {
                        if (context != null)
                            ToastUtils.showShortDialogMessage(context, throwable.getMessage());
                    }
                }
            });
        }

        finishLoading();
    }

    /**
     * 正常和异常结果都处理
     */
    @Override
    public void onNext(T t) {
        // Loading is finished before the result is inspected, so a handleData that throws still
        // leaves the indicator finished.
        finishLoading();

        if (handleResult && t instanceof BaseModel) {
            BaseModel model = (BaseModel) t;

            if (model.isSuccess()) {
                handleData(t);
            } else if (model.isSuccessMessage()) {
                if (context != null)
                    ToastUtils.showDialogMessage(context, model.getMsg());
                handleData(t);
            } else if (model.isCreditPayChallenge()) {
                handleData(t);
            } else {
                // The base onModelFail is empty and runs before any event is posted or any dialog
                // shown, so subclasses can react to every failure here.
                onModelFail(model);
                if (model.isUserInvalid()) {
                    // Request objects built after this no longer pick up the removed token from
                    // CacheUtils.
                    CacheUtils.remove("token");
                    EventBus.getDefault().post(new UserInvalidEvent());
                } else if (model.isCardErrorMore()) {
                    EventBus.getDefault().post(new CardErrorLimitEvent());
                } else if (model.isUserLock()) {
                    EventBus.getDefault().post(new UserLockedHolder(model.getMsg()));
                } else if (model.isPayFail()) {
                    PairHolder holder = new PairHolder(R.string.pay_paltform_fail, 6);
                    EventBus.getDefault().post(holder);
                } else {
                    // Only this generic failure branch checks showErrorToast; the other failure
                    // branches post their events regardless of it.
                    if (showErrorToast) {
                        if (context != null)
                            ToastUtils.showShortDialogMessage(context, model.getMsg());
                    }

                }
            }

        } else {
            // Values that are not BaseModel instances skip all status checks.
            handleData(t);
        }
    }

    public void onModelFail(BaseModel model) {
    }
}
