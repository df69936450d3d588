/*
 * Reminder request body for a product and its optional parameter ids, with the language code and
 * token read at construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class ProductReminderReq {
    private String languagetype = LanguageUtils.getLanguageCode();
    private String token = CacheUtils.getString("token");
    private int tradeid;
    private String tradparmnameid;
    private String tradparmid;

    public ProductReminderReq(int tradeid, int tradparmnameid, int tradparmid) {
        this.tradeid = tradeid;
        // Zero means no parameter, and the field stays null; otherwise the int becomes its decimal
        // string, so 12 becomes "12".
        if (tradparmnameid != 0) {
            this.tradparmnameid = tradparmnameid + "";
        }
        if (tradparmid != 0) {
            this.tradparmid = tradparmid + "";
        }
    }
}
