/*
 * Request body for adding one item to the cart, built by one of two constructors: one for items
 * with a single parameter pair, tagged "PT", and one for items with main and sub parameter pairs,
 * tagged "ZH". Both capture the current language code and cached token when the object is built,
 * and both fix the quantity at 1.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class AddCartReq {
    private int tradid;
    private String tradparmnameid;
    private String tradparmid;
    private int tradeclass;
    private int tradenum;
    private String tradetype;
    private String mainparmnameid;
    private String mainparmid;
    private String subparmnameid;
    private String subparmid;
    private String languagetype;
    private String token;

    public AddCartReq(int tradid, int tradparmnameid, int tradparmid, int tradeclass) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");
        this.tradid = tradid;
        // A zero id counts as absent, so the field stays null and Gson by default leaves it out of
        // the JSON; for example 12 is sent as "12", while 0 produces no key at all.
        if (tradparmnameid != 0) {
            this.tradparmnameid = tradparmnameid + "";
        }
        if (tradparmid != 0) {
            this.tradparmid = tradparmid + "";
        }
        this.tradeclass = tradeclass;
        tradenum = 1;
        tradetype = "PT";
    }

    public AddCartReq(int tradid, int mainparmnameid, int mainparmid, int subparmnameid, int
            subparmid, int tradeclass) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");
        this.tradid = tradid;
        // The same zero-means-absent rule applies to each of the four parameter ids independently,
        // so a main pair can be sent without a sub pair.
        if (mainparmnameid != 0) {
            this.mainparmnameid = mainparmnameid + "";
        }
        if (mainparmid != 0) {
            this.mainparmid = mainparmid + "";
        }
        if (subparmnameid != 0) {
            this.subparmnameid = subparmnameid + "";
        }
        if (subparmid != 0) {
            this.subparmid = subparmid + "";
        }
        this.tradeclass = tradeclass;
        tradenum = 1;
        tradetype = "ZH";
    }

}
