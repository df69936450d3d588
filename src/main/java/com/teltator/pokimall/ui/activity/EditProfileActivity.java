/*
 * Edits one section of the user's profile, chosen by the integer type passed through start: 1 skin
 * type, 2 skin concerns, 3 eye color, 4 contact lens preferences. onCreate binds the views,
 * initTypeView shows only the chosen section, and loadProfile fetches the user so bindProfile can
 * copy its values into the fields and check the matching controls. After that, each change in a
 * radio button, check box or degree picker updates those fields and calls submitProfile, which
 * sends the whole set of values at once. The check handlers return early when a change leaves the
 * stored value as it was, so checking controls while binding sends nothing.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.listener.OnItemPickListener;
import cn.qqtheme.framework.picker.SinglePicker;
import com.teltator.pokimall.R;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.request.UserProfileReq;
import com.teltator.pokimall.bean.response.mine.UserModel;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑资料页
 */

public class EditProfileActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitle;

    //类型名称
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;

    //皮肤类型
    @BindView(R.id.ll_skin_type)
    LinearLayout llSkinType;

    /**
     * Skin type choices 1 to 5; onSkinTypeCheck stores the number of the checked button in
     * skinType, and applySkinType checks the button that skinType names.
     */
    @BindView(R.id.rb_skin_type_1)
    RadioButton rbSkinType1;
    @BindView(R.id.rb_skin_type_2)
    RadioButton rbSkinType2;
    @BindView(R.id.rb_skin_type_3)
    RadioButton rbSkinType3;
    @BindView(R.id.rb_skin_type_4)
    RadioButton rbSkinType4;
    @BindView(R.id.rb_skin_type_5)
    RadioButton rbSkinType5;

    //肌肤问题
    @BindView(R.id.ll_skin_concern)
    LinearLayout llSkinConcern;

    /**
     * Box n matches entry n-1 of skinConcerns, and a checked box is sent as the number n.
     */
    @BindView(R.id.cb_skin_concern_1)
    CheckBox cbSkinConcern1;
    @BindView(R.id.cb_skin_concern_2)
    CheckBox cbSkinConcern2;
    @BindView(R.id.cb_skin_concern_3)
    CheckBox cbSkinConcern3;
    @BindView(R.id.cb_skin_concern_4)
    CheckBox cbSkinConcern4;
    @BindView(R.id.cb_skin_concern_5)
    CheckBox cbSkinConcern5;

    //眼睛颜色
    @BindView(R.id.ll_eye_color)
    LinearLayout llEyeColor;

    /**
     * Eye color choices 1 to 5, kept in eyeColor in the same way as the skin type buttons.
     */
    @BindView(R.id.rb_eye_color_1)
    RadioButton rbEyeColor1;
    @BindView(R.id.rb_eye_color_2)
    RadioButton rbEyeColor2;
    @BindView(R.id.rb_eye_color_3)
    RadioButton rbEyeColor3;
    @BindView(R.id.rb_eye_color_4)
    RadioButton rbEyeColor4;
    @BindView(R.id.rb_eye_color_5)
    RadioButton rbEyeColor5;

    //喜欢的隐形眼镜
    @BindView(R.id.ll_contact_lens_preference)
    LinearLayout llContactLensPreference;
    //抛弃周期
    @BindView(R.id.rb_disposable_period_1)
    CheckBox rbDisposablePeriod1;
    @BindView(R.id.rb_disposable_period_2)
    CheckBox rbDisposablePeriod2;
    @BindView(R.id.rb_disposable_period_3)
    CheckBox rbDisposablePeriod3;

    /**
     * Show the left and right eye degrees as text; tapping either one opens the degree picker for
     * that eye.
     */
    @BindView(R.id.btn_edit_profile_left)
    TextView btnLeft;
    @BindView(R.id.btn_edit_profile_right)
    TextView btnRight;

    //颜色类型
    @BindView(R.id.rb_lenses_color_1)
    CheckBox rbLensColor1;
    @BindView(R.id.rb_lenses_color_2)
    CheckBox rbLensColor2;
    @BindView(R.id.rb_lenses_color_3)
    CheckBox rbLensColor3;
    @BindView(R.id.rb_lenses_color_4)
    CheckBox rbLensColor4;
    @BindView(R.id.rb_lenses_color_5)
    CheckBox rbLensColor5;
    @BindView(R.id.rb_lenses_color_6)
    CheckBox rbLensColor6;

    private Unbinder unbinder;
    /**
     * Read from the launching intent in initTypeView. bindProfile uses it to decide which
     * section's controls get checked from the loaded values.
     */
    private int type = 1;//1:皮肤类型   2:我的皮肤关注问题   3:  我的眼睛颜色    4:喜欢的隐形眼镜

    /**
     * -1 means not set and is sent as null. A loaded value from 1 to 5 checks the matching button.
     */
    private int skinType = -1;//皮肤类型
    /**
     * bindProfile replaces this array with the one from the loaded profile. The check handlers
     * then compare it with a copy and update that array in place.
     */
    private boolean[] skinConcerns = new boolean[5];//我的皮肤问题
    private int eyeColor = -1;//眼睛颜色
    private boolean[] contactLensPeriods = new boolean[3];//隐形眼镜佩戴时长
    /**
     * Entry i matches rb_lenses_color_(i+1) and is sent as i+1.
     */
    private boolean[] contactLensColors = new boolean[6];//隐形眼镜颜色
    //左眼
    private int leftPickIndex = 20;
    //右眼
    private int rightPickIndex = 20;

    /**
     * Kept in multiples of 50 when set through the picker. It holds 0 until a profile loads.
     */
    private int leftDegrees;//左眼度数
    private int rightDegrees;//右眼度数

    // Set once bindProfile has taken the loaded values; nothing is submitted before that.
    private boolean profileLoaded = false;

    /**
     * Filled only by bindProfile for type 4, with 41 values from -1000 to 1000 in steps of 50.
     * Position 20 holds 0, which is why both pick indexes start at 20. The lists stay empty until
     * such a load.
     */
    private List<Integer> leftDegreeOptions = new ArrayList<>();
    private List<Integer> rightDegreeOptions = new ArrayList<>();

    /**
     * Posts a token request for the current user and hands the returned data to bindProfile, using
     * the threads set by applySchedulers. Binding to DESTROY ends the stream when the activity is
     * destroyed, so a late reply does not reach the views.
     */
    private void loadProfile() {
        ApiClient.getApi().getUserInfoByToken(JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<UserModel>>(this) {
                    @Override
                    public void handleData(BaseModel<UserModel> baseModel) {
                        UserModel userModel = baseModel.getData();
                        bindProfile(userModel);
                    }
                });
    }

    /**
     * Builds the request from the fields. Each boolean array becomes a comma list of the 1-based
     * positions that are true, so {true,false,true,false,false} gives "1,3". An all-false array
     * gives null, and so does skinType or eyeColor at -1.
     */
    private void submitProfile() {
        // Until then the fields hold their defaults (-1, all false, 0 degrees), so a change made
        // before the load returns here and nothing is sent.
        if (!profileLoaded) return;
        String skinType = this.skinType==-1?null:this.skinType+"";
        String skinConcern = null;
        StringBuffer conerns = new StringBuffer();
        for (int i = 0; i < skinConcerns.length; i++) {
            if (skinConcerns[i])
                conerns.append((i + 1) + ",");
        }
        String string = conerns.toString();
        // Drops the trailing comma left by the loop: "1,3," becomes "1,3". An empty buffer stays
        // empty and is turned into null below.
        if (string.endsWith(",")) {
            string = string.substring(0, string.length() - 1);
        }
        skinConcern = string.isEmpty()?null:""+string;
        String eyecolor = this.eyeColor==-1?null:this.eyeColor+"";
        String contactLensPeriod = null;
        StringBuffer periodcons = new StringBuffer();
        for (int i = 0; i < contactLensPeriods.length; i++) {
            if (contactLensPeriods[i])
                periodcons.append((i + 1) + ",");
        }
        // Same joining as for skin concerns, over the three period entries; for example, only the
        // third set gives "3".
        String periodString = periodcons.toString();
        if (periodString.endsWith(",")) {
            periodString = periodString.substring(0, periodString.length() - 1);
        }
        contactLensPeriod =( periodString.isEmpty()) ? null : ""+periodString;
        String contactLenscolor = null;
        StringBuffer lenscons = new StringBuffer();
        for (int i = 0; i < contactLensColors.length; i++) {
            if (contactLensColors[i])
                lenscons.append((i + 1) + ",");
        }
        // Same joining over the six lens color entries; for example, the first and sixth set give
        // "1,6".
        String lensString = lenscons.toString();
        if (lensString.endsWith(",")) {
            lensString = lensString.substring(0, lensString.length() - 1);
        }
        contactLenscolor = lensString.isEmpty()?null:""+lensString;
        // Degrees are always sent as text, as loaded from the profile or as picked.
        ApiClient.getApi().updateUserAttribute(JsonBodyFactory.toJsonBody(new UserProfileReq(skinType, skinConcern, eyecolor, contactLensPeriod, contactLenscolor, "" + leftDegrees, "" + rightDegrees)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {
                    // A successful reply is not used; the local fields already hold the values
                    // that were sent.
                    @Override
                    public void handleData(BaseModel baseModel) {

                    }
                });
    }

    /**
     * Checks the period box for each true entry and leaves boxes for false entries as they are.
     * Each setChecked reaches onDisposablePeriodCheck, which finds the stored state unchanged and
     * returns without submitting.
     */
    private void applyContactLensPeriods() {
        for (int i = 0; i < contactLensPeriods.length; i++) {
            if (contactLensPeriods[i]) {
                switch (i) {
                    case 0:
                        rbDisposablePeriod1.setChecked(true);
                        break;
                    case 1:
                        rbDisposablePeriod2.setChecked(true);
                        break;
                    case 2:
                        rbDisposablePeriod3.setChecked(true);
                        break;
                }
            }
        }
    }

    /**
     * Checks the button for eyeColor 1 to 5. bindProfile calls it only inside that range, and the
     * onEyeColorCheck call it triggers returns because eyeColor already matches.
     */
    private void applyEyeColor() {
        switch (eyeColor) {
            case 1:
                rbEyeColor1.setChecked(true);
                break;
            case 2:
                rbEyeColor2.setChecked(true);
                break;
            case 3:
                rbEyeColor3.setChecked(true);
                break;
            case 4:
                rbEyeColor4.setChecked(true);
                break;
            case 5:
                rbEyeColor5.setChecked(true);
                break;
        }
    }

    /**
     * Checks the lens color box for each true entry. The resulting onLensColorCheck calls see no
     * difference from contactLensColors and do not submit.
     */
    private void applyLensColors() {
        for (int i = 0; i < contactLensColors.length; i++) {
            if (contactLensColors[i]) {
                switch (i) {
                    case 0:
                        rbLensColor1.setChecked(true);
                        break;
                    case 1:
                        rbLensColor2.setChecked(true);
                        break;
                    case 2:
                        rbLensColor3.setChecked(true);
                        break;
                    case 3:
                        rbLensColor4.setChecked(true);
                        break;
                    case 4:
                        rbLensColor5.setChecked(true);
                        break;
                    case 5:
                        rbLensColor6.setChecked(true);
                        break;
                }
            }
        }
    }

    /**
     * Checks the concern box for each true entry. Boxes for false entries are not unchecked here,
     * and the listener calls end without a submit.
     */
    private void applySkinConcerns() {
        for (int i = 0; i < skinConcerns.length; i++) {
            if (skinConcerns[i]) {
                switch (i) {
                    case 0:
                        cbSkinConcern1.setChecked(true);
                        break;

                    case 1:
                        cbSkinConcern2.setChecked(true);
                        break;

                    case 2:
                        cbSkinConcern3.setChecked(true);
                        break;

                    case 3:
                        cbSkinConcern4.setChecked(true);
                        break;

                    case 4:
                        cbSkinConcern5.setChecked(true);
                        break;

                }
            }
        }

    }

    /**
     * Checks the skin type button named by skinType. bindProfile guards the 1 to 5 range before
     * calling it.
     */
    private void applySkinType() {
        switch (skinType) {
            case 1:
                rbSkinType1.setChecked(true);
                break;
            case 2:
                rbSkinType2.setChecked(true);
                break;
            case 3:
                rbSkinType3.setChecked(true);
                break;
            case 4:
                rbSkinType4.setChecked(true);
                break;
            case 5:
                rbSkinType5.setChecked(true);
                break;
        }
    }

    /**
     * Copies every loaded field, whatever the type, so submitProfile later resends the values of
     * the hidden sections unchanged. Only the controls of the current type's section are then
     * checked.
     */
    private void bindProfile(UserModel userModel) {
        skinType = userModel.getSkintype();
        skinConcerns = userModel.getSkinconcern();
        eyeColor = userModel.getEyecolor();
        contactLensPeriods = userModel.getContactlensperiod();
        contactLensColors = userModel.getContactlenscolor();
        leftDegrees = userModel.getLeftdegrees();
        rightDegrees = userModel.getRightdegrees();
        // Set before the controls are checked. The listeners that setChecked fires could reach
        // submitProfile from here on, but because the fields already hold the loaded values, each
        // listener returns at its equality check.
        profileLoaded = true;
        switch (type) {
            case 1:
                // A loaded value outside 1 to 5 leaves every button unchecked, while skinType
                // keeps that value and is sent unchanged by later submits.
                if (skinType > 0 && skinType < 6) {
                    applySkinType();
                }
                break;

            case 2:
                applySkinConcerns();
                break;

            case 3:
                if (eyeColor > 0 && eyeColor < 6)
                    applyEyeColor();
                break;

            case 4:
                applyContactLensPeriods();
                applyLensColors();
                // i runs from -20 to 20. A degree equal to 50*i sets that eye's index to 20+i; for
                // example, -250 gives i = -5 and index 15. A degree that is not such a multiple,
                // or lies outside -1000 to 1000, keeps the previous index (20, the 0 entry).
                for (int i = -20; i <= 20; i++) {
                    if (50 * i == leftDegrees)
                        leftPickIndex = 20 + i;
                    if (50 * i == rightDegrees)
                        rightPickIndex = 20 + i;
                    rightDegreeOptions.add(50 * i);
                    leftDegreeOptions.add(50 * i);
                }
                // Shows the loaded degrees as text, even when they match no option in the lists.
                btnLeft.setText(""+leftDegrees);
                btnRight.setText(""+rightDegrees);
                break;

        }
    }

    /**
     * Launches the screen for one section (1 to 4); initTypeView reads the value back under the
     * same "type" key.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * A missing extra gives -1. Any value outside 1 to 4 leaves the label and the layout's default
     * visibility as they are, and bindProfile then checks no controls.
     */
    protected void initTypeView() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", -1);
            switch (type) {
                case 1:
                    tvTypeName.setText(R.string.skin_type);
                    llSkinType.setVisibility(View.VISIBLE);
                    llSkinConcern.setVisibility(View.GONE);
                    llEyeColor.setVisibility(View.GONE);
                    llContactLensPreference.setVisibility(View.GONE);
                    break;

                case 2:
                    tvTypeName.setText(R.string.my_skin_concerns);
                    llSkinType.setVisibility(View.GONE);
                    llSkinConcern.setVisibility(View.VISIBLE);
                    llEyeColor.setVisibility(View.GONE);
                    llContactLensPreference.setVisibility(View.GONE);
                    break;

                case 3:
                    tvTypeName.setText(R.string.my_eye_color);
                    llSkinType.setVisibility(View.GONE);
                    llSkinConcern.setVisibility(View.GONE);
                    llEyeColor.setVisibility(View.VISIBLE);
                    llContactLensPreference.setVisibility(View.GONE);
                    break;

                case 4:
                    tvTypeName.setText(R.string.favorite_contact_lens);
                    llSkinType.setVisibility(View.GONE);
                    llSkinConcern.setVisibility(View.GONE);
                    llEyeColor.setVisibility(View.GONE);
                    llContactLensPreference.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Opens a single-column picker over list, with wraparound off, starting at the last index
     * picked or loaded for that eye. Picking a value stores its index and degree, shows the value
     * on the button and submits the profile.
     */
    public void showDegreePicker(final boolean isLeft, List<Integer> list) {

        SinglePicker<Integer> picker = new SinglePicker<Integer>(this, list);
        picker.setCanceledOnTouchOutside(false);
        picker.setCycleDisable(true);
        int textSize = 18;
        picker.setTextSize(textSize);
        picker.setTitleTextSize(textSize);
        picker.setTopLineColor(getResources().getColor(R.color.Font_color_light_gray));
        picker.setCancelTextSize(textSize);
        picker.setCancelTextColor(getResources().getColor(R.color.Font_color_light_gray));
        int index = isLeft ? leftPickIndex : rightPickIndex;
        if (index != -1)
            picker.setSelectedIndex(isLeft ? leftPickIndex : rightPickIndex);
        picker.setDividerVisible(false);
        picker.setHeight(600);
        picker.setUnSelectedTextColor(getResources().getColor(R.color.Font_color_light_gray));
        picker.setSelectedTextColor(getResources().getColor(R.color.action_bar_bg));
        picker.setOnItemPickListener(new OnItemPickListener<Integer>() {
            @Override
            public void onItemPicked(int index, Integer item) {
                if (isLeft) {
                    leftPickIndex = index;
                    leftDegrees = item;
                    btnLeft.setText(item + "");
                } else {
                    rightPickIndex = index;
                    rightDegrees = item;
                    btnRight.setText(item + "");
                }
                // Submits on every pick, including when the same value is picked again, since
                // there is no equality check on this path.
                submitProfile();
            }
        });
        picker.show();
    }

    /**
     * Views must be bound before tvTitle and initTypeView use them. type is set before
     * loadProfile, so bindProfile applies the right section when the reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        unbinder = ButterKnife.bind(this);
        setImmersiveBar();

        tvTitle.setText(R.string.edit_profile);

        initTypeView();

        loadProfile();
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings made in onCreate; the null check covers a destroy that
        // happens before bind has run.
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Back closes the screen. Each degree button opens the picker with its own eye's options and
     * index.
     */
    @OnClick({R.id.btn_title_back, R.id.btn_edit_profile_left, R.id.btn_edit_profile_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_back:
                finish();
                break;
            case R.id.btn_edit_profile_left:
                showDegreePicker(true, leftDegreeOptions);
                break;
            case R.id.btn_edit_profile_right:
                showDegreePicker(false, rightDegreeOptions);
                break;
        }
    }

    /**
     * Only a newly checked button changes skinType. A button that matches the stored value returns
     * without submitting, which keeps applySkinType from sending the loaded value back.
     */
    @OnCheckedChanged({R.id.rb_skin_type_1, R.id.rb_skin_type_2, R.id.rb_skin_type_3, R.id.rb_skin_type_4, R.id.rb_skin_type_5})
    public void onSkinTypeCheck(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_skin_type_1:
                if (isChecked) {
                    if (skinType == 1) return;
                    else skinType = 1;
                }
                break;

            case R.id.rb_skin_type_2:
                if (isChecked) {
                    if (skinType == 2) return;
                    else skinType = 2;
                }
                break;

            case R.id.rb_skin_type_3:
                if (isChecked) {
                    if (skinType == 3) return;
                    else skinType = 3;
                }
                break;

            case R.id.rb_skin_type_4:
                if (isChecked) {
                    if (skinType == 4) return;
                    else skinType = 4;
                }
                break;
            case R.id.rb_skin_type_5:
                if (isChecked) {
                    if (skinType == 5) return;
                    else skinType = 5;
                }
                break;
        }
        submitProfile();
    }

    /**
     * Copies skinConcerns, sets the entry for the box that changed, and submits only when some
     * entry now differs. The copy is written back element by element, so the array taken from the
     * profile is updated in place. For example, with only concern 2 set, checking box 1 submits
     * "1,2".
     */
    @OnCheckedChanged({R.id.cb_skin_concern_1, R.id.cb_skin_concern_2, R.id.cb_skin_concern_3, R.id.cb_skin_concern_4, R.id.cb_skin_concern_5})
    public void onSkinConcernCheck(CompoundButton buttonView, boolean isChecked) {
        boolean[] newSkinConcerns = new boolean[5];
        for (int i = 0; i < newSkinConcerns.length; i++) {
            newSkinConcerns[i] = skinConcerns[i];
        }
        switch (buttonView.getId()) {
            case R.id.cb_skin_concern_1:
                newSkinConcerns[0] = isChecked;
                break;

            case R.id.cb_skin_concern_2:
                newSkinConcerns[1] = isChecked;
                break;

            case R.id.cb_skin_concern_3:
                newSkinConcerns[2] = isChecked;
                break;

            case R.id.cb_skin_concern_4:
                newSkinConcerns[3] = isChecked;
                break;

            case R.id.cb_skin_concern_5:
                newSkinConcerns[4] = isChecked;
                break;

        }
        // Any differing entry marks a change. When the event repeats the stored state, as during
        // applySkinConcerns, nothing is written or sent.
        boolean isSame = true;
        for (int i = 0; i < newSkinConcerns.length; i++)
            if (newSkinConcerns[i] != skinConcerns[i])
                isSame = false;
        if (isSame) return;
        else {
            for (int i = 0; i < newSkinConcerns.length; i++) {
                skinConcerns[i] = newSkinConcerns[i];
            }
        }
        submitProfile();

    }

    /**
     * Same pattern as onSkinTypeCheck: a checked button whose number equals eyeColor returns
     * early, and any other checked button stores its number before the submit.
     */
    @OnCheckedChanged({R.id.rb_eye_color_1, R.id.rb_eye_color_2, R.id.rb_eye_color_3, R.id.rb_eye_color_4, R.id.rb_eye_color_5})
    public void onEyeColorCheck(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_eye_color_1:
                if (isChecked) {
                    if (eyeColor == 1) return;
                    else eyeColor = 1;
                }
                break;
            case R.id.rb_eye_color_2:
                if (isChecked) {
                    if (eyeColor == 2) return;
                    else eyeColor = 2;
                }
                break;
            case R.id.rb_eye_color_3:
                if (isChecked) {
                    if (eyeColor == 3) return;
                    else eyeColor = 3;
                }
                break;

            case R.id.rb_eye_color_4:
                if (isChecked) {
                    if (eyeColor == 4) return;
                    else eyeColor = 4;
                }
                break;

            case R.id.rb_eye_color_5:
                if (isChecked) {
                    if (eyeColor == 5) return;
                    else eyeColor = 5;
                }
                break;

        }
        submitProfile();
    }

    /**
     * Same copy, compare and write-back steps as onSkinConcernCheck, applied to the three period
     * entries. A setChecked that repeats the stored state, as in applyContactLensPeriods, ends at
     * the isSame return.
     */
    @OnCheckedChanged({R.id.rb_disposable_period_1, R.id.rb_disposable_period_2, R.id.rb_disposable_period_3})
    public void onDisposablePeriodCheck(CompoundButton buttonView, boolean isChecked) {
        boolean[] newContactLensPeriods = new boolean[3];
        for (int i = 0; i < newContactLensPeriods.length; i++) {
            newContactLensPeriods[i] = contactLensPeriods[i];
        }
        switch (buttonView.getId()) {
            case R.id.rb_disposable_period_1:
                newContactLensPeriods[0] = isChecked;
                break;
            case R.id.rb_disposable_period_2:
                newContactLensPeriods[1] = isChecked;
                break;

            case R.id.rb_disposable_period_3:
                newContactLensPeriods[2] = isChecked;
                break;

        }
        boolean isSame = true;
        for (int i = 0; i < newContactLensPeriods.length; i++) {
            if (newContactLensPeriods[i] != contactLensPeriods[i])
                isSame = false;
        }
        if (isSame) return;
        else {
            for (int i = 0; i < newContactLensPeriods.length; i++)
                contactLensPeriods[i] = newContactLensPeriods[i];
        }
        submitProfile();
    }

    /**
     * Same copy, compare and write-back steps over the six lens color entries. For example,
     * checking box 6 when no color is set changes entry 5 and submits a lens color of "6".
     */
    @OnCheckedChanged({R.id.rb_lenses_color_1, R.id.rb_lenses_color_2, R.id.rb_lenses_color_3, R.id.rb_lenses_color_4, R.id.rb_lenses_color_5, R.id.rb_lenses_color_6})
    public void onLensColorCheck(CompoundButton buttonView, boolean isChecked) {
        boolean[] newContactLensColors = new boolean[6];
        for (int i = 0; i < newContactLensColors.length; i++) {
            newContactLensColors[i] = contactLensColors[i];
        }
        switch (buttonView.getId()) {
            case R.id.rb_lenses_color_1:
                newContactLensColors[0] = isChecked;
                break;

            case R.id.rb_lenses_color_2:
                newContactLensColors[1] = isChecked;
                break;

            case R.id.rb_lenses_color_3:
                newContactLensColors[2] = isChecked;
                break;

            case R.id.rb_lenses_color_4:
                newContactLensColors[3] = isChecked;
                break;

            case R.id.rb_lenses_color_5:
                newContactLensColors[4] = isChecked;
                break;

            case R.id.rb_lenses_color_6:
                newContactLensColors[5] = isChecked;
                break;

        }
        boolean isSame = true;
        for (int i = 0; i < newContactLensColors.length; i++)
            if (newContactLensColors[i] != contactLensColors[i])
                isSame = false;
        if (isSame) return;
        else {
            for (int i = 0; i < newContactLensColors.length; i++)
                contactLensColors[i] = newContactLensColors[i];
        }
        submitProfile();
    }
}
