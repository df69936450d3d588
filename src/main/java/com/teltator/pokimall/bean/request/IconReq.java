/*
 * Request body for a paged query keyed by iconid, with search, pagenum and pagesize passed through
 * unchanged and the token and language code captured at construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class IconReq {

    private String token = CacheUtils.getString("token");
    private String languagetype = LanguageUtils.getLanguageCode();
    private int iconid;
    private int search;
    private int pagenum;
    private int pagesize;

    public IconReq(int iconid, int search, int pagenum, int pagesize) {
        this.iconid = iconid;
        this.search = search;
        this.pagenum = pagenum;
        this.pagesize = pagesize;
    }
}
