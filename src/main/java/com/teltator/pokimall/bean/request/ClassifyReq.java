/*
 * Paged listing request for one class id, shaped like BrandReq; classId is sent under the key
 * trandeclassid, search, pagenum and pagesize are passed through, and the token and language code
 * are read at construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class ClassifyReq {

    private String token;
    private String languagetype;
    private int trandeclassid;
    private int search;
    private int pagenum;
    private int pagesize;

    public ClassifyReq(int classId, int search, int pagenum, int pagesize) {
        token = CacheUtils.getString("token");
        languagetype = LanguageUtils.getLanguageCode();
        this.trandeclassid = classId;
        this.search = search;
        this.pagenum = pagenum;
        this.pagesize = pagesize;
    }
}
