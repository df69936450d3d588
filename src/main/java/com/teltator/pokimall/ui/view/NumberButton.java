/*
 * A quantity stepper made of a minus button, a digit-only text field and a plus button, inflated
 * from number_btn_layout and styled from XML attributes. Presses on plus and minus are throttled
 * and reported to an OnNumberChangeListener. The press handlers do not change the count
 * themselves; this view only enables or disables minus and keeps the text a positive integer.
 * Every text change runs resetIfInvalid, so an empty, zero or unparsable entry snaps back to 1.
 */
package com.teltator.pokimall.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.FontUtils;

import java.util.concurrent.TimeUnit;

/**
 * 加减数量按钮
 */
public class NumberButton extends LinearLayout implements View.OnClickListener, TextWatcher {
    private LinearLayout plusButton;
    private LinearLayout minusButton;
    private EditText editNumber;
    /**
     * Receives plus and minus presses. It may be null, in which case presses report nothing.
     */
    private OnNumberChangeListener listener;
    private LinearLayout container;

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @SuppressLint("CheckResult")
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.number_btn_layout, this);
        container = (LinearLayout) findViewById(R.id.container);
        plusButton = (LinearLayout) findViewById(R.id.plusBtn);
        minusButton = (LinearLayout) findViewById(R.id.minusBtn);

        // throttleFirst passes the first click and ignores further ones for one second, so rapid
        // taps on plus or minus reach the handlers at most once per second.
        com.jakewharton.rxbinding3.view.RxView.clicks(plusButton).throttleFirst(1, TimeUnit.SECONDS).subscribe( o->onPlusClick(o));
        com.jakewharton.rxbinding3.view.RxView.clicks(minusButton).throttleFirst(1, TimeUnit.SECONDS).subscribe( o->onMinusClick(o));

        editNumber = (EditText) findViewById(R.id.numberInput);
        editNumber.addTextChangedListener(this);
        FontUtils.applyFont(false, editNumber);
        // Clicks on the field itself go to onClick, which normalizes the text and moves the cursor
        // to the end.
        editNumber.setOnClickListener(this);

        //自定义属性
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.NumberButton);
        // Attributes are read by index from the NumberButton styleable. Editable defaults to true,
        // colour to black, and the widths to -1, which means the layout's sizes are kept.
        boolean editable = t.getBoolean(1, true);
        int btnWidth = t.getDimensionPixelSize(0, -1);
        int editWidth = t.getDimensionPixelSize(4, -1);
        t.getDimensionPixelSize(3, -1);
        int editTextColor = t.getColor(2, Color.BLACK);
        t.recycle();

        //设置获得的属性
        setEditable(editable);
        editNumber.setTextColor(editTextColor);
        // One LayoutParams object is shared by both buttons, giving each the configured width and
        // full height.
        if (btnWidth > 0) {
            LayoutParams params = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
            minusButton.setLayoutParams(params);
            plusButton.setLayoutParams(params);
        }
        if (editWidth > 0) {
            LayoutParams params = new LayoutParams(editWidth, LayoutParams.MATCH_PARENT);
            editNumber.setLayoutParams(params);
        }
    }

    /**
     * 点击+号响应事件
     */
    private void onPlusClick(Object obj) throws Exception {
        // Plus re-enables minus when the count is 1, because setNumber disables minus at that
        // value. The count itself is left for the listener to change.
        int num = getNumber();
        if (num == 1) {
            minusButton.setEnabled(true);
        }
        if (null != listener) {
            listener.onPlus();
        }
    }

    /**
     * 点击-号响应事件
     */
    private void onMinusClick(Object obj) throws Exception {
        // Minus is forwarded only above 1, so the listener never gets a press that would take the
        // count below 1; at 1 nothing happens.
        int num = getNumber();
        if (num > 1) {
            if (null != listener) {
                listener.onMinus();
            }
        }
    }

    /**
     * 用户输入后，做一下检查，最小为1
     */
    private void resetIfInvalid() {
        // getNumber already turns unparsable text into 1, and this catches parsable values below
        // 1. For example, typing 0 triggers onTextChanged, getNumber returns 0 and the text
        // becomes 1; that setText fires onTextChanged again, which then finds 1 and stops.
        int num = getNumber();
        if (num <= 0) {
            editNumber.setText("1");
        }
    }

    private void setEditable(boolean editable) {
        if (editable) {
            editNumber.setFocusable(true);
            // DigitsKeyListener with no arguments accepts only the digits 0 to 9, with no sign or
            // decimal point.
            editNumber.setKeyListener(new DigitsKeyListener());
        } else {
            editNumber.setFocusable(false);
            // With no key listener and no focus, the number can change only from code.
            editNumber.setKeyListener(null);
        }
    }

    public NumberButton setNumber(int number) {
        // Values at or below 1 are clamped: setNumber(0) shows 1 with minus disabled, while
        // setNumber(5) shows 5 with minus enabled. Either setText runs onTextChanged.
        if (number <= 1) {
            editNumber.setText("1");
            minusButton.setEnabled(false);
        } else {
            editNumber.setText(number + "");
            minusButton.setEnabled(true);
        }
        return this;
    }

    public int getNumber() {
        int num = 1;
        try {
            // Empty text, or a value too large for an int such as 99999999999, throws
            // NumberFormatException; the text is then reset to 1 and 1 is returned. That setText
            // re-enters onTextChanged, which parses 1 and changes nothing more.
            num = Integer.parseInt(editNumber.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            editNumber.setText("1");
        }

        return num;
    }

    /**
     * 设置响应事件
     */
    public NumberButton setOnNumberChangeListener(OnNumberChangeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 数量改变的时候触发
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        resetIfInvalid();
    }

    /**
     * Switches between the selected and normal looks, and overrides the text colour set from the
     * XML attribute.
     */
    public NumberButton applyStyle(boolean selected) {
        Resources res = getResources();
        if (selected) {
            editNumber.setTextColor(res.getColor(R.color.colorPokiWhite));
            container.setBackgroundResource(R.drawable.counting_dark);
        } else {
            editNumber.setTextColor(res.getColor(R.color.colorPokiGrey_2));
            container.setBackgroundResource(R.drawable.counting);
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Called for its side effect: an unparsable entry is replaced with 1 before the cursor
        // moves.
        getNumber();
        switch (id) {
            case R.id.numberInput:
                editNumber.setSelection(editNumber.getText().toString().length()); //移动光标到最后
                break;
        }
    }

    /**
     * 数量增加监听
     */
    public interface OnNumberChangeListener {
        /**
         * Called after a throttled plus press, at any current count.
         */
        void onPlus();

        /**
         * Called after a throttled minus press, and only when the count is above 1.
         */
        void onMinus();
    }
}
