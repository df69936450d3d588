/*
 * Request body carrying a cart entry id and a caller-supplied type string, plus the language code
 * and cached token read when the object is built.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

//删除和加入购物车复用
@Keep
public class AddDelCartReq {
    private String languagetype;
    private String token;
    private String type;

    private int id;

    public AddDelCartReq(int cartId, String type) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");
        this.id = cartId;
        this.type = type;
    }
}
