/*
 * Inserts a space after each group of groupSize characters as the user types, and trims the text
 * when a deletion lands exactly on a group boundary. groupBoundary(n) gives the text length at
 * which the nth group is complete; with groupSize 4 that is 4, 9, 14 and 19. onTextChanged reacts
 * to single-character inserts (count == 1) and to deletions (count == 0), only at the first four
 * boundaries, and rewrites the EditText and cursor itself.
 */
package com.teltator.pokimall.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Group divider
 */
public class GroupedSpacingTextWatcher implements TextWatcher {
    private EditText editText;
    private int maxLength = 19;
    private int groupSize = 4;

    public GroupedSpacingTextWatcher(EditText editText, int maxLength, int groupSize) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.groupSize = groupSize;
    }

    private int groupBoundary(int groupCount) {
        // Each group before the nth adds one separator, hence groupCount - 1 extra characters:
        // groupBoundary(2) with size 4 is 8 + 1 = 9.
        return groupSize * groupCount + groupCount - 1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (count == 1) {
            if (s.length() == groupBoundary(1)) {
                // setText runs this watcher again with the whole text replaced. That pass sees
                // count larger than 1, so it changes nothing further.
                editText.setText(s + " ");
                // The cursor goes after the new space unless maxLength is at or below the
                // boundary. For example, maxLength 19 at boundary 19 leaves the cursor at 19.
                if (maxLength > groupBoundary(1)) {
                    editText.setSelection(groupBoundary(1) + 1);
                } else {
                    editText.setSelection(groupBoundary(1));
                }
            }

            if (s.length() == groupBoundary(2)) {
                editText.setText(s + " ");
                if (maxLength > groupBoundary(2)) {
                    editText.setSelection(groupBoundary(2) + 1);
                } else {
                    editText.setSelection(groupBoundary(2));
                }
            }

            if (s.length() == groupBoundary(3)) {
                editText.setText(s + " ");
                if (maxLength > groupBoundary(3)) {
                    editText.setSelection(groupBoundary(3) + 1);
                } else {
                    editText.setSelection(groupBoundary(3));
                }
            }

            if (s.length() == groupBoundary(4)) {
                editText.setText(s + " ");
                if (maxLength > groupBoundary(4)) {
                    editText.setSelection(groupBoundary(4) + 1);
                } else {
                    editText.setSelection(groupBoundary(4));
                }
            }
        } else if (count == 0) {
            // When a deletion leaves the text exactly on a boundary, the last remaining character
            // is dropped as well. For example, removing the space from "1234 " gives "1234", which
            // becomes "123" with the cursor at 3.
            if (s.length() == groupBoundary(1)) {
                editText.setText(s.subSequence(0, s.length() - 1));
                editText.setSelection(groupBoundary(1) - 1);
            }

            if (s.length() == groupBoundary(2)) {
                editText.setText(s.subSequence(0, s.length() - 1));
                editText.setSelection(groupBoundary(2) - 1);
            }

            if (s.length() == groupBoundary(3)) {
                editText.setText(s.subSequence(0, s.length() - 1));
                editText.setSelection(groupBoundary(3) - 1);
            }

            if (s.length() == groupBoundary(4)) {
                editText.setText(s.subSequence(0, s.length() - 1));
                editText.setSelection(groupBoundary(4) - 1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
