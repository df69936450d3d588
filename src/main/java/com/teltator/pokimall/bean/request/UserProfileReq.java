/*
 * Profile update request holding seven profile strings, covering skin type and concern, eye color,
 * contact lens period and color, and left and right degrees, beside the language code and cached
 * token read at construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class UserProfileReq {

    private String languagetype = LanguageUtils.getLanguageCode();
    private String token = CacheUtils.getString("token");
    private String skintype;
    private String skinconcern;
    private String eyecolor;
    private String contactlensperiod;
    private String contactlenscolor;
    private String leftdegrees;
    private String rightdegrees;

    /**
     * All seven parameters are strings assigned by position, so swapping leftdegrees and
     * rightdegrees at a call site still compiles without error.
     */
    public UserProfileReq(String skintype,
                          String skinconcern,
                          String eyecolor,
                          String contactlensperiod,
                          String contactlenscolor,
                          String leftdegrees,
                          String rightdegrees) {
        this.skintype = skintype;
        this.skinconcern = skinconcern;
        this.eyecolor = eyecolor;
        this.contactlensperiod = contactlensperiod;
        this.contactlenscolor = contactlenscolor;
        this.leftdegrees = leftdegrees;
        this.rightdegrees = rightdegrees;
    }
}
