/*
 * Paged request keyed by a classarea string; search, pagenum and pagesize pass through unchanged,
 * while the token and language code are read at construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

/**
 * 必备 請求包
 */
@Keep
public class MustHaveReq {
    private String token = CacheUtils.getString("token");
    private String languagetype = LanguageUtils.getLanguageCode();
    private String classarea;
    private int search;
    private int pagenum;
    private int pagesize;

    /**
     * No range checks are made, so a zero or negative pagesize is stored as given.
     */
    public MustHaveReq(String classarea, int search, int pagenum, int pagesize) {
        this.classarea = classarea;
        this.search = search;
        this.pagenum = pagenum;
        this.pagesize = pagesize;
    }
}
