/*
 * Hosts two tabbed pages, a cart list and a favorites list, and opens on the page chosen by an int
 * extra. start() packs the extra; onCreate binds the views, reads the extra into type and then
 * builds the pager, so initView always sees a resolved type. The back button closes the screen.
 * The two tab buttons retitle it, and choosing favorites with an empty cached token also opens the
 * login screen.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.TabPagerAdapter;
import com.teltator.pokimall.ui.fragment.main.cart.CartCartFragment;
import com.teltator.pokimall.ui.fragment.main.cart.CartFavoriteFragment;
import com.teltator.pokimall.ui.view.CompoundRadioGroup;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;
import com.teltator.pokimall.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class CartFavoriteActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.compoundRadioGroup)
    CompoundRadioGroup compoundRadioGroup;
    @BindView(R.id.tabViewPager)
    SetTouchScrollViewPager tabViewPager;

    private Unbinder bind;
    /**
     * Index of the page to open: 0 for cart, 1 for favorites. It is read once, in onCreate.
     */
    private int type;

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CartCartFragment.newInstance(true));
        fragments.add(CartFavoriteFragment.newInstance(true));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        tabViewPager.setAdapter(adapter);
        tabViewPager.setOffscreenPageLimit(fragments.size());
        tabViewPager.setScanScroll(false);
        compoundRadioGroup.setupWithViewPager(tabViewPager, true);
        compoundRadioGroup.clearCheck();
        // A value other than 0 or 1 matches no case, so the title stays unset and no button is
        // checked.
        switch (type) {
            case 0:
                tvTitle.setText(R.string.main_cart);
                compoundRadioGroup.check(R.id.btn_cart);
                break;
            case 1:
                tvTitle.setText(R.string.attention);
                compoundRadioGroup.check(R.id.btn_favorite);
                break;
        }
        // The page index is the type itself; for example, type 1 shows the favorites fragment at
        // index 1.
        tabViewPager.setCurrentItem(type);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CartFavoriteActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    protected void readTypeFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to 0, the cart page.
            type = intent.getIntExtra("type", 0);
        } else {
            type = 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_favorite);
        setImmersiveBar();
        // Binding must come before initView, which uses tvTitle, compoundRadioGroup and
        // tabViewPager.
        bind = ButterKnife.bind(this);
        readTypeFromIntent();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind releases the bound views and the click listeners; the null check skips it when
        // binding never happened.
        if (bind != null) {
            bind.unbind();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_cart, R.id.btn_favorite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_cart:
                tvTitle.setText(R.string.main_cart);
                break;

            case R.id.btn_favorite:
                tvTitle.setText(R.string.attention);
                // An empty cached token opens the login screen on top. The title has already
                // switched, and this screen stays open beneath the login screen.
                if (CacheUtils.getString("token").isEmpty()) {
                    Intent i = new Intent(this, LoginActivity.class);
                    startActivity(i);
                }
                break;
        }
    }
}
