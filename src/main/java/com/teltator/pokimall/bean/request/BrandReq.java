/*
 * Paged listing request for a brand. brandid, the search value, pagenum and pagesize are passed
 * through unchanged, and the cached token and language code are read at construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class BrandReq {

    private String token;
    private String languagetype;
    private int brandid;
    private int search;
    private int pagenum;
    private int pagesize;


    public BrandReq(int brandid, int search, int pagenum, int pagesize) {
        token = CacheUtils.getString("token");
        languagetype = LanguageUtils.getLanguageCode();
        this.brandid = brandid;
        this.search = search;
        this.pagenum = pagenum;
        this.pagesize = pagesize;
    }
}
