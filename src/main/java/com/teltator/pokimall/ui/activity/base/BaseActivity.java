/*
 * Base for the app's screens. It applies the saved locale, hides the keyboard on pause, offers
 * ImmersionBar presets for the status and navigation bars, and shows app-wide notice dialogs
 * posted through EventBus. Every instance registers in onCreate and unregisters in onDestroy, so
 * several live activities receive each event. Each handler checks that its own class is the top
 * activity of the task, so only the visible screen shows the dialog. noticeDialog holds the one
 * tracked dialog, which is dismissed when a new event arrives and when the activity is destroyed.
 */
package com.teltator.pokimall.ui.activity.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.teltator.pokimall.R;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.order.OrderExceptionModel;
import com.teltator.pokimall.common.event.AlertNoticeEvent;
import com.teltator.pokimall.event.message.LanguageChangedEvent;
import com.teltator.pokimall.event.OrderExceptionHolder;
import com.teltator.pokimall.event.UserLockedHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.ui.view.NoticeDialog253;
import com.teltator.pokimall.ui.view.SingleNoticeDialogWithImage;
import com.teltator.pokimall.utils.ActivityNavigator;
import com.teltator.pokimall.utils.KeyboardUtils;
import com.teltator.pokimall.utils.LanguageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends RxAppCompatActivity {

  protected Context context;
  /**
   * Once this is cleared through setRecreateOnLanguageChange, a LanguageChangedEvent no longer
   * rebuilds the screen.
   */
  private boolean recreateOnLanguageChange = true;
  private NoticeDialog253 noticeDialog;

  /**
   * The contact handlers open customer service, then request a token. The confirm handlers go to
   * the home screen first, then request a token.
   */
  private void onOrderContactClick(View v){
    ActivityNavigator.openCustomerService(this);
    requestToken();
  }

  private void onOrderConfirmClick(View v){
    ActivityNavigator.navigateHome(this);
    requestToken();
  }

  private void onAutoCancelContactClick(View v){
    ActivityNavigator.openCustomerService(this);
    requestToken();
  }

  private void onAutoCancelConfirmClick(View v){
    ActivityNavigator.navigateHome(this);
    requestToken();
  }

  private void onCancelContactClick(View v){
    ActivityNavigator.openCustomerService(this);
    requestToken();
  }

  private void onCancelConfirmClick(View v){
    ActivityNavigator.navigateHome(this);
    requestToken();
  }

  /**
   * Closes the screen only when the lock dialog was raised while a checkout page was on top; on
   * any other screen this handler does nothing.
   */
  private void onSingleNoticeClick(boolean checkoutPage, View v) {
    if (checkoutPage) {
      finish();
    }
  }

  /**
   * Posts a TokenReq body to updateUnreadMessage and ignores the reply. The subscription ends at
   * DESTROY.
   */
  private void requestToken() {
    ApiClient.getApi().updateUnreadMessage(JsonBodyFactory.toJsonBody(new TokenReq()))
        .compose(SchedulerTransformers.applySchedulers())
        .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
        .subscribe(new BaseObserver<BaseModel>() {
          @Override
          public void handleData(BaseModel model) {
          }
        });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    this.context = this;
    // Subclasses call super.onCreate before setContentView, as QRCodeActivity does, so this locale
    // is in place before their layout is inflated.
    LanguageUtils.applyLocale(this, LanguageUtils.getLocale(this));
  }

  @Override
  protected void onDestroy() {
    // Dismissing before super.onDestroy keeps a showing dialog from outliving its activity.
    // Unregistering here stops events from reaching a destroyed screen.
    if (noticeDialog != null && noticeDialog.isShowing()) {
      noticeDialog.dismiss();
    }
    noticeDialog = null;
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    KeyboardUtils.hideKeyboard(this);
  }

  /**
   * Full screen, with both bars hidden and dark status bar text.
   */
  public void hideSystemBars() {
    ImmersionBar.with(this)
        .fullScreen(true)
        .statusBarDarkFont(true, 1f)
        .hideBar(BarHide.FLAG_HIDE_BAR)
        .init();
  }

  /**
   * Lays content out below the bars, with a white navigation bar and the status bar in the given
   * color resource.
   */
  public void setImmersiveBarColor(int color) {
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .navigationBarColor(R.color.white)
        .statusBarColor(color)
        .init();
  }

  public void setImmersiveBar() {
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .navigationBarColor(R.color.white)
        .statusBarDarkFont(true, 1f)
        .init();
  }

  public NoticeDialog253 getNoticeDialog() {
    return noticeDialog;
  }

  public void setRecreateOnLanguageChange(boolean recreateOnLanguageChange) {
    this.recreateOnLanguageChange = recreateOnLanguageChange;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void notify(AlertNoticeEvent alertEvent) {
    // The tracked dialog is dismissed in every instance that receives the event, including those
    // that then return because they are not on top.
    if (noticeDialog != null && noticeDialog.isShowing()) {
      noticeDialog.dismiss();
    }
    ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    // The top activity's full class name must contain this class's simple name. For example, with
    // QRCodeActivity on top, its full name ending in barcode.QRCodeActivity matches only in that
    // instance, and the activities beneath it return here.
    if(!activityManager.getRunningTasks(1).get(0).topActivity.getClassName().contains(getClass().getSimpleName())) return;
    this.noticeDialog =
        NoticeDialog253.create(this).setType(4).setBtn1Text("知道了");
    this.noticeDialog.show();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void notify(UserLockedHolder title) {
    ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    String className = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
    if(!className.contains(getClass().getSimpleName())) return;
    // Worked out when the event arrives, so the button's effect depends on which screen was on top
    // at that moment.
    boolean checkoutPage = className.contains("CheckoutActivity");
    SingleNoticeDialogWithImage.create(this).setContent(title.getMessage())
        .setRightClickListener(v -> onSingleNoticeClick(checkoutPage, v)).show();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void notify(OrderExceptionHolder event) {
    if (noticeDialog != null && noticeDialog.isShowing()) {
      noticeDialog.dismiss();
    }
    ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    if(!activityManager.getRunningTasks(1).get(0).topActivity.getClassName().contains(getClass().getSimpleName())) return;
    OrderExceptionModel orderException = event.getOrderException();
    // An empty event shows nothing, but any earlier dialog has already been dismissed above.
    if (orderException == null) return;

    String popuptype = orderException.getPopuptype();
    // popuptype picks the wording. 1 is an order exception; 2 and 3 are automatic cancellations
    // that differ only in their content string. Each one formats the order id into the content and
    // the send time into the time line. Any other value returns without showing a dialog.
    switch (popuptype) {
      case "1":
        // order exception
        noticeDialog =
            NoticeDialog253.create(this).setType(3)
                .setTitleText("订单异常")
                .setContentText(
                    String.format(getResources().getString(R.string.order_error_text),
                        orderException.getOrderid()))
                .setTimeText(
                    String.format(getResources().getString(R.string.order_time_text),
                        orderException.getSendtime()))
                .setBtn1Text("联系客服")
                .setBtn1Listener(this::onOrderContactClick)
                .setBtn2Text("知道了").setBtn2Listener(this::onOrderConfirmClick);
        break;
      case "2":
        // order cancelled automatically
        noticeDialog =
            NoticeDialog253.create(this).setType(3)
                .setTitleText("订单已自动取消")
                .setContentText(String.format(getResources().getString(R.string.cancel_account_text),
                    orderException.getOrderid()))
                .setTimeText(
                    String.format(getResources().getString(R.string.order_time_text),
                        orderException.getSendtime()))
                .setBtn1Text("联系客服")
                .setBtn1Listener(this::onAutoCancelContactClick)
                .setBtn2Text("知道了").setBtn2Listener(this::onAutoCancelConfirmClick);
        break;
      case "3":
        // order cancelled automatically
        noticeDialog =
            NoticeDialog253.create(this).setType(3)
                .setTitleText("订单已自动取消")
                .setContentText(String.format(getResources().getString(R.string.cancel_order_text),
                    orderException.getOrderid()))
                .setTimeText(
                    String.format(getResources().getString(R.string.order_time_text),
                        orderException.getSendtime()))
                .setBtn1Text("联系客服")
                .setBtn1Listener(this::onCancelContactClick)
                .setBtn2Text("知道了").setBtn2Listener(this::onCancelConfirmClick);
        break;
      default:
        return;
    }
    // Reached only from the three known types, so noticeDialog is the dialog just built.
    noticeDialog.show();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void languageChangeListener(LanguageChangedEvent languageEvent) {
    if (recreateOnLanguageChange) {
      // Rebuilding the activity runs onCreate again, which reapplies the locale and reloads
      // resources in the new language.
      recreate();
    }
  }
}
