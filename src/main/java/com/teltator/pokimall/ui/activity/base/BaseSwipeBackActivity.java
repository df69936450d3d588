/*
 * Adds the swipe-to-go-back gesture on top of BaseActivity through SwipeBackActivityHelper. The
 * helper is created in onCreate and completed in onPostCreate, so subclasses get the gesture just
 * by calling super. findViewById falls back to the helper when the window has no match. Rotations
 * the activity handles itself switch the system bars between a landscape full-screen mode and a
 * portrait mode.
 */
package com.teltator.pokimall.ui.activity.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.KeyboardUtils;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public abstract class BaseSwipeBackActivity extends BaseActivity {

  private SwipeBackActivityHelper swipeBackHelper;
  protected Context activityContext;

  @Override
  public View findViewById(int id) {
    View v = super.findViewById(id);
    // The helper is null until onCreate runs, so earlier lookups return only the window's result.
    if (v == null && swipeBackHelper != null) {
      return swipeBackHelper.findViewById(id);
    }
    return v;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    int orientation = newConfig.orientation;
    getResources().getConfiguration();
    // Runs only for configuration changes the activity handles itself. Any orientation other than
    // landscape takes the portrait path.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      setFullScreenUi();
    } else {
      setPortraitUi();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activityContext = this;
    swipeBackHelper = new SwipeBackActivityHelper(this);
    swipeBackHelper.onActivityCreate();
  }

  @Override
  protected void onPause() {
    super.onPause();
    KeyboardUtils.hideKeyboard(this);
  }


  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    swipeBackHelper.onPostCreate();
  }

  protected void setFullScreenUi() {
    // On API 12 to 18, both the status and navigation bars are hidden. From API 19, the layout
    // stays stable and only the navigation bar is hidden, and the immersive flag lets a swipe
    // bring it back.
    if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
      View v = getWindow().getDecorView();
      v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    } else if (Build.VERSION.SDK_INT >= 19) {
      int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_IMMERSIVE;
      getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }
  }

  protected void setPortraitUi() {
    if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
      View v = this.getWindow().getDecorView();
      // View.VISIBLE is 0, so this clears every flag and both bars show again.
      v.setSystemUiVisibility(View.VISIBLE);
    } else if (Build.VERSION.SDK_INT >= 19) {
      // These are the landscape flags without the two hide-navigation flags, so the navigation bar
      // returns.
      int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          | View.SYSTEM_UI_FLAG_IMMERSIVE;
      getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }
  }

  public void applyTextViewsState(boolean state, TextView... textViews) {
    FontUtils.applyFont(state, textViews);
  }
}
