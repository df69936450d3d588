/*
 * Publishes each lifecycle callback into a BehaviorSubject, so network calls can be cut off at a
 * chosen event through bindUntilEvent. It also tracks when the app as a whole moves to the
 * background or foreground. hasWokenUp is static and shared by every activity. onStop clears it
 * and posts AppBackgroundEvent when no foreground process of this package remains, and the next
 * onResume of any activity sets it and posts AppForegroundEvent.
 */
package com.teltator.pokimall.ui.activity.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle3.RxLifecycle;

import com.teltator.pokimall.common.event.AppBackgroundEvent;
import com.teltator.pokimall.common.event.AppForegroundEvent;
import com.teltator.pokimall.utils.DebugLog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public abstract class RxAppCompatActivity extends AppCompatActivity {

  private final io.reactivex.subjects.BehaviorSubject<com.trello.rxlifecycle3.android.ActivityEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();

  public static boolean hasWokenUp;

  /**
   * The returned transformer completes the stream when the subject emits the given event. The
   * subject replays its latest value, so binding to DESTROY after DESTROY was emitted ends the
   * stream at once.
   */
  public final <T> com.trello.rxlifecycle3.LifecycleTransformer<T> bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent event) {
    return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycleSubject.onNext(com.trello.rxlifecycle3.android.ActivityEvent.CREATE);
  }

  @Override
  protected void onDestroy() {
    // Teardown events are emitted before super and setup events after it, so bound streams stop
    // before the activity is torn down and start only once it is up.
    lifecycleSubject.onNext(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY);
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    lifecycleSubject.onNext(com.trello.rxlifecycle3.android.ActivityEvent.PAUSE);
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    lifecycleSubject.onNext(com.trello.rxlifecycle3.android.ActivityEvent.RESUME);
    // It starts false, so the app's first resume posts a foreground event. Moving between screens
    // does not repeat it: the new screen resumes before the old one stops, and the old one's
    // onStop still finds the app in the foreground.
    if (!hasWokenUp) {
      hasWokenUp = true;
      DebugLog.logInfo("程序从后台唤醒");
      EventBus.getDefault().post(new AppForegroundEvent());
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    lifecycleSubject.onNext(com.trello.rxlifecycle3.android.ActivityEvent.START);
  }

  @Override
  protected void onStop() {
    lifecycleSubject.onNext(com.trello.rxlifecycle3.android.ActivityEvent.STOP);
    super.onStop();
    if (!isAppInForeground()) {
      hasWokenUp = false;
      DebugLog.logInfo("程序进入后台");
      EventBus.getDefault().post(new AppBackgroundEvent());
    }
  }

  public boolean isAppInForeground() {
    ActivityManager activityManager =
        (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    String packageName = getApplicationContext().getPackageName();
    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
    // A null process list counts as background. Only a process named exactly as the package, at
    // foreground importance, counts as foreground.
    if (appProcesses == null) {
      return false;
    }
    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
      if (appProcess.processName.equals(packageName)
          && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        return true;
      }
    }
    return false;
  }
}
