/*
 * Hosts one of two child pages in the parent container: a login/register page when no token is
 * cached, and a personal page when one is. The choice is made on first visibility and is then
 * driven by EventBus events. Logout and invalid-user events swap in the login page and clear the
 * app-wide card list. The two login events swap in the personal page, but only if a token is now
 * cached. Each child fragment is created once and reused by later replace transactions.
 */
package com.teltator.pokimall.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.event.LogoutEvent;
import com.teltator.pokimall.event.UserInvalidEvent;
import com.teltator.pokimall.event.LoginHolder;
import com.teltator.pokimall.event.LoginResHolder;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.fragment.main.mine.MineLoginRegisterFragment;
import com.teltator.pokimall.ui.fragment.main.mine.MineMineFragment;
import com.teltator.pokimall.utils.CacheUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment {

    @BindView(R.id.parent)
    FrameLayout parent;
    /**
     * Saved under current_select. It is read only when the login page is first created, so later
     * setSelectedIndex calls do not reach a login page that already exists.
     */
    private int selectedIndex;

    private MineLoginRegisterFragment loginRegisterFragment;
    private MineMineFragment mineFragment;
    private Unbinder unbinder;

    private void initView() {
        if (CacheUtils.getString("token").isEmpty()) {
            showLoginFragment();
        } else {
            showMineFragment();
        }
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    private void showLoginFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (loginRegisterFragment == null) {
            loginRegisterFragment = MineLoginRegisterFragment.newInstance(selectedIndex);
        }
        // replace removes whatever is in parent, so only one child page is attached at a time;
        // show makes sure the reused page is not left hidden.
        fragmentTransaction.replace(R.id.parent, loginRegisterFragment);
        fragmentTransaction.show(loginRegisterFragment);
        fragmentTransaction.commit();
    }

    private void showMineFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (mineFragment == null) {
            mineFragment = MineMineFragment.newInstance();
        }
        fragmentTransaction.replace(R.id.parent, mineFragment);
        fragmentTransaction.show(mineFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        initView();
    }


    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    /**
     * Both LogoutEvent and UserInvalidEvent show the login page and also clear the
     * app-wide card list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LogoutEvent event) {
        showLoginFragment();
        MyApplication.getInstance().getCardList().clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Restores the index before any child page is built, so a recreated login page gets the
        // same value.
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt("current_select", 0);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("current_select", selectedIndex);
        super.onSaveInstanceState(outState);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginHolder holder) {
        // A login event that arrives while no token is cached leaves the current page unchanged.
        if (!CacheUtils.getString("token").isEmpty()) {
            showMineFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginResHolder holder) {
        if (!CacheUtils.getString("token").isEmpty()) {
            showMineFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(UserInvalidEvent event) {
        showLoginFragment();
        // Same handling as LogoutEvent: the login page is shown and the shared card list is
        // emptied.
        MyApplication.getInstance().getCardList().clear();
    }
}
