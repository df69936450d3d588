package com.teltator.pokimall.ui.activity;

import android.os.Bundle;

import com.teltator.pokimall.R;
import com.teltator.pokimall.event.LoginHolder;
import com.teltator.pokimall.event.LoginResHolder;
import com.teltator.pokimall.ui.activity.base.BaseActivity;
import com.teltator.pokimall.ui.fragment.main.mine.MineLoginRegisterFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the login/register page for a guest and closes once a login (or a registration that went
 * on to log in) succeeds.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setImmersiveBar();
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_login_container, MineLoginRegisterFragment.newInstance(0))
                    .commit();
        }
    }

    // posted by MineLoginFragment after a login
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginHolder holder) {
        finish();
    }

    // posted by MineRegisterFragment when the user goes on from a registration
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginResHolder holder) {
        finish();
    }
}
