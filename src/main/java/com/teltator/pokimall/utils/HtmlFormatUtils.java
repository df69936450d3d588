package com.teltator.pokimall.utils;

public class HtmlFormatUtils {

    /**
     * Wraps an HTML fragment in a page sized to the device width, with images scaled to fit.
     */
    public static String formatHtml(String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + body + "</body></html>";
    }
}
