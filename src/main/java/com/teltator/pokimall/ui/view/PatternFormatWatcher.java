/*
 * Keeps an EditText to the pattern letter, digit, letter, space, digit, letter, digit, rebuilding
 * the text on every change and cutting it at the first character that breaks the pattern.
 * onTextChanged runs the text through formatInput and writes back only when the result differs,
 * then moves the cursor to the end. The equality check ends the cycle, because setText calls
 * onTextChanged again with already formatted text, which then returns early.
 */
package com.teltator.pokimall.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats input as letter-digit-letter, space, digit-letter-digit (e.g. A1B 2C3)
 */
public class PatternFormatWatcher implements TextWatcher {

    private EditText editText;

    public PatternFormatWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            return;
        }
        if (s.length() == 0) {
            return;
        }
        String format = formatInput(s);
        if (s.toString().equals(format)) {
            return;
        }
        editText.setText(format);
        editText.setSelection(format.length());
    }

    /**
     * Only ASCII letters pass; accented letters and other scripts are rejected.
     */
    public static boolean isLetter(char c) {
        if (c >= 'A' && c <= 'Z') {
            return true;
        }
        return c >= 'a' && c <= 'z';
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    private String formatInput(CharSequence s) {
        StringBuffer buffer = new StringBuffer();
        // The branch depends on the length and on whether index 3 already holds the separator. Up
        // to 3 characters are checked as letter-digit-letter. Longer text with a space at index 3
        // is copied with the space re-emitted. Longer text without that space gets one inserted
        // before the digit at index 3.
        if (s.length() > 3) {
            if (s.charAt(3) == ' ') {
                for (int i = 0; i < s.length(); i++) {
                    // The space is appended when i reaches 3, and the original character there is
                    // skipped because 3 is in neither index list. So "A1B 2C3" comes back
                    // unchanged, and characters past index 6 are dropped.
                    if (i == 3) {
                        buffer.append(" ");
                    }
                    if (i == 0 || i == 2 || i == 5) {
                        if (isLetter(s.charAt(i))) {
                            buffer.append(s.charAt(i));
                        } else {
                            // break stops at the first mismatch and drops everything from there
                            // on. For example, "A1B 22" yields "A1B 2" because index 5 must be a
                            // letter.
                            break;
                        }
                    } else if (i == 1 || i == 4 || i == 6) {
                        if (isDigit(s.charAt(i))) {
                            buffer.append(s.charAt(i));
                        } else {
                            break;
                        }
                    }
                }
            } else {
                // For example, "A1B2C3D" becomes "A1B 2C3": a space is inserted before the digit
                // at index 3, and index 6 is unchecked so "D" is dropped. "A1BC" becomes "A1B"
                // because index 3 must be a digit.
                for (int i = 0; i < s.length(); i++) {
                    if (i == 0 || i == 2 || i == 4) {
                        if (isLetter(s.charAt(i))) {
                            buffer.append(s.charAt(i));
                        } else {
                            break;
                        }
                    } else if (i == 1 || i == 3 || i == 5) {
                        if (isDigit(s.charAt(i))) {
                            if (i == 3) {
                                buffer.append(" ");
                            }
                            buffer.append(s.charAt(i));
                        } else {
                            break;
                        }
                    }
                }
            }

        } else {
            for (int i = 0; i < s.length(); i++) {
                if (i == 0 || i == 2) {
                    if (isLetter(s.charAt(i))) {
                        buffer.append(s.charAt(i));
                    } else {
                        break;
                    }
                } else if (i == 1) {
                    if (isDigit(s.charAt(i))) {
                        buffer.append(s.charAt(i));
                    } else {
                        break;
                    }
                }
            }
        }
        return buffer.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
