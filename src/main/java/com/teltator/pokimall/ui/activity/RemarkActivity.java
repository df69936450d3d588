/*
 * Prefills a text box from the "remark" intent extra, keeps a length counter beside it, and closes
 * once non-blank text is submitted. start is the entry point that puts the extra. onCreate must
 * bind the views before loadRemark writes the text, and that write fires the bound text watcher,
 * so the counter already shows the prefilled length.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.event.RemarkHolder;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits one remark and hands it back over EventBus as a RemarkHolder. Nothing is sent through an
 * activity result.
 */
public class RemarkActivity extends BaseSwipeBackActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private Unbinder unbinder;

    /**
     * getStringExtra gives null when start was passed null or the extra is absent, and
     * TextView.setText treats null as empty text.
     */
    private void loadRemark() {
        if (getIntent() != null) {
            etContent.setText(getIntent().getStringExtra("remark"));
        }
    }

    public static void start(Context context, String remark) {
        Intent intent = new Intent(context, RemarkActivity.class);
        intent.putExtra("remark", remark);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.btn_submit:
                // Trimming makes a remark of only spaces count as empty, so it is rejected with a
                // short message and the screen stays open.
                String remark = etContent.getText().toString().trim();
                if (remark.isEmpty()) {
                    ToastUtils.showShortDialogMessage(this, "请填写你的建议");
                    return;
                }
                // Only non-blank text reaches this post, and it is the trimmed value, not the raw
                // field content.
                EventBus.getDefault().post(new RemarkHolder(remark));
                finish();
                break;
        }
    }

    /**
     * Runs on every edit, including the setText in loadRemark. The counter compares against 40 but
     * does not itself limit input: 39 characters shows "39/40" in text_light, while 40 or more,
     * for example "41/40", shows in theme_color.
     */
    @OnTextChanged(R.id.et_content)
    public void OnTextChanged(CharSequence text, int start, int before,
                              int count) {
        tvNum.setText(text.length() + "/40");
        if (text.length() < 40) {
            tvNum.setTextColor(getResources().getColor(
                    R.color.text_light));
        } else {
            tvNum.setTextColor(getResources().getColor(
                    R.color.theme_color));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
        setImmersiveBar();
        // Binding must come before tvTitle and loadRemark, which use the bound views; the Unbinder
        // is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        tvTitle.setText(R.string.remark_message);
        loadRemark();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind clears the bound fields and removes the text watcher and click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
