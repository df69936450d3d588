/*
 * Describes one home icon entry; its id arrives as a string and is converted on each read.
 */
package com.teltator.pokimall.bean.response.home;

import androidx.annotation.Keep;

@Keep
public class HomeBannerSortModel {
    private String addid;
    private String html;
    private String icon;
    private String iconaddway;
    private String iconname;
    private int id;
    private int sort;

    /**
     * Null yields 0; otherwise the text is parsed on every call, e.g. "12" gives 12, while a
     * non-numeric value such as "abc" throws NumberFormatException.
     */
    public int getAddid() {
        if (null == addid)
            return 0;
        return Integer.valueOf(addid);
    }

    public String getHtml() {
        return html;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconaddway() {
        return iconaddway;
    }

    public String getIconname() {
        return iconname;
    }

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }
}
