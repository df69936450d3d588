package com.teltator.font_library;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Stand-in for the maker's font library, which no registry serves: it sets the system's normal or
 * bold typeface, as the app's calls ask, instead of the library's bundled fonts.
 */
public class FontLoader {

    /** Style 1 is bold, any other style the normal face. */
    public static Typeface getTypeface(Context context, int style) {
        return style == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
    }

    public static void applyFont(Context context, boolean bold, TextView... views) {
        for (TextView view : views) {
            view.setTypeface(getTypeface(context, bold ? 1 : 0));
        }
    }

    public static void applyDefaultFont(Context context, TextView... views) {
        applyFont(context, false, views);
    }
}
