/*
 * Edit text with a clear icon in its right compound-drawable slot. The icon shows only while the
 * field has focus and holds text; the focus and text callbacks keep it in step. A tap released
 * over that slot empties the field. Input filters reject inserted text that matches the emoji
 * ranges, with a toast, and cap the content at 50 characters.
 */
package com.teltator.pokimall.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearDrawable;
    /**
     * Mirrors focus, so text changes made while unfocused, such as a programmatic setText, do not
     * reveal the icon.
     */
    private boolean focused=false;

    public ClearEditText(Context context, AttributeSet attrs) {
//        这里构造方法也很重要，不加这个很多属性不能再XML里面定义
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Index 2 is the right drawable declared in the layout. When none is given, a default icon
        // is used.
        clearDrawable=getCompoundDrawables()[2];
        if(clearDrawable==null){
            clearDrawable=getResources().getDrawable(R.mipmap.icon_forgot_email);
        }
        // Bounds must be set because setClearIconVisible uses setCompoundDrawables, which draws
        // with the drawable's existing bounds.
        clearDrawable.setBounds(0,0,clearDrawable.getIntrinsicWidth(),clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        setFilters(new InputFilter[]{new InputFilter() {
            Pattern emojiPattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            // Returning null keeps the inserted text. Returning "" drops the whole inserted chunk,
            // not only the matching characters.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = emojiPattern.matcher(source);
                if (!matcher.find()) {
                    return null;
                }else {
                    ToastUtils.showDialogRes(getContext(), R.string.not_support_emoji);
                    return "";
                }

            }
        },new InputFilter.LengthFilter(50)
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_UP){
            if(getCompoundDrawables()[2]!=null){
                // The hit area is the horizontal band between the total right padding, which
                // includes the drawable, and the plain right padding; that band is the icon's
                // column. The vertical position is not checked.
                boolean touchable=event.getX()>(getWidth()-getTotalPaddingRight())
                        &&(event.getX()<(getWidth()-getPaddingRight()));
                if(touchable) {
                    // Clearing fires onTextChanged, which hides the icon again because the length
                    // is now 0.
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused=hasFocus;
        if(hasFocus){
            setClearIconVisible(getText().length()>0);
        }else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(this.focused){
            setClearIconVisible(s.length()>0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    protected void setClearIconVisible(boolean visible){
        Drawable right=visible?clearDrawable:null;
        // The other three drawables are passed back unchanged, so only the right slot is toggled.
        setCompoundDrawables(getCompoundDrawables()[0],getCompoundDrawables()[1],right,getCompoundDrawables()[3]);
    }
}
