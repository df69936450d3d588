/*
 * Paged search request: the searchname text and the search, pagenum and pagesize ints are stored
 * unchanged, beside the token and language code read at construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class SearchReq {
    private String token = CacheUtils.getString("token");
    private String languagetype = LanguageUtils.getLanguageCode();
    private String searchname;
    private int search;
    private int pagenum;
    private int pagesize;

    public SearchReq(String searchname, int search, int pagenum, int pagesize) {
        this.searchname = searchname;
        this.search = search;
        this.pagenum = pagenum;
        this.pagesize = pagesize;
    }
}
