// Stand-in for Google Places' AutocompletePrediction: not the real library. It holds one
// suggested address text.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {
    private final String fullText;

    public AutocompletePrediction(String fullText) {
        this.fullText = fullText;
    }

    public SpannableString getFullText(CharacterStyle style) {
        SpannableString text = new SpannableString(fullText);
        if (style != null)
            text.setSpan(style, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
