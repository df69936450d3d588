/*
 * Turns local cart beans into request entries for a sync, carrying the cached token and the
 * language code; apart from the token, it matches the no-login cart request.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;
import com.teltator.pokimall.utils.db.CartProductBean;

import java.util.ArrayList;
import java.util.List;

@Keep
public class SyncCartProductListReq {
    private String token = CacheUtils.getString("token");
    private String languagetype = LanguageUtils.getLanguageCode();
    private List<CartProductNoLoginReq> cartlist;

    /**
     * The list is converted once, here, so items added to the passed list afterwards are not
     * included.
     */
    public SyncCartProductListReq(List<CartProductBean> cartProductBeanList) {
        this.cartlist = getCartList(cartProductBeanList);
    }

    //    CartProductBean清单转CartProductNoLoginReq清单
    private List<CartProductNoLoginReq> getCartList(List<CartProductBean> cartProductBeanList) {
        List<CartProductNoLoginReq> list = new ArrayList<>();
        // An empty list yields an empty cartlist; a null list throws NullPointerException here.
        for (CartProductBean bean : cartProductBeanList) {
            CartProductNoLoginReq cartProductNoLoginReq = new CartProductNoLoginReq(
                    bean.getProductId(),
                    bean.getProductClass(),
                    bean.getProductType(),
                    bean.getProductNum(),
                    bean.getProductParaNameId(),
                    bean.getProductParaId());
            list.add(cartProductNoLoginReq);
        }
        return list;
    }
}
