/*
 * Profile screen with four equal-width buttons, each opening EditProfileActivity with a different
 * int code from 1 to 4, plus a back button. onCreate binds the views, sets the title and then
 * equalises the button widths. The bound click handler dispatches on the clicked view's id.
 */
package com.teltator.pokimall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.utils.DeviceUtils;

public class MineProfileActivity extends BaseSwipeBackActivity {

    private Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_skin_type)
    TextView btnSkinType;
    @BindView(R.id.btn_skin_concern)
    TextView btnSkinConcern;
    @BindView(R.id.btn_eye_color)
    TextView btnEyeColor;
    @BindView(R.id.btn_preference)
    TextView btnPreference;

    /**
     * Measures the four buttons and gives all of them the widest measured width; for measured
     * widths 120, 160, 140 and 100, every button becomes 160 wide.
     */
    private void adjustButtonWidths() {
        // Runs from onCreate, before the first layout pass, so writing the width straight into the
        // existing layout params below takes effect without requesting a new layout.
        int skinTypeWidth = DeviceUtils.measureWidth(btnSkinType);
        int skinConcernWidth = DeviceUtils.measureWidth(btnSkinConcern);
        int eyeColorWidth = DeviceUtils.measureWidth(btnEyeColor);
        int preferenceWidth = DeviceUtils.measureWidth(btnPreference);

        // 取最大宽度
        int maxWidth = Math.max(Math.max(Math.max(skinTypeWidth, skinConcernWidth), eyeColorWidth), preferenceWidth);

        // 统一设置宽度
        btnSkinType.getLayoutParams().width = maxWidth;
        btnSkinConcern.getLayoutParams().width = maxWidth;
        btnEyeColor.getLayoutParams().width = maxWidth;
        btnPreference.getLayoutParams().width = maxWidth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_profile);

        setImmersiveBar();

        unbinder = ButterKnife.bind(this);

        tvTitle.setText(R.string.mine_profile);

        adjustButtonWidths();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_skin_type:
                // Each button passes its own int code to EditProfileActivity.start, so adding a
                // button means choosing an unused code here.
                EditProfileActivity.start(this, 1);
                break;

            case R.id.btn_skin_concern:
                EditProfileActivity.start(this, 2);
                break;

            case R.id.btn_eye_color:
                EditProfileActivity.start(this, 3);
                break;

            case R.id.btn_preference:
                EditProfileActivity.start(this, 4);
                break;
        }
    }
}
