/*
 * Builds the request body for fetching the cart without login: it copies the locally stored cart
 * beans into request entries and pairs them with the language code read when the object is
 * constructed.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.LanguageUtils;
import com.teltator.pokimall.utils.db.CartProductBean;

import java.util.ArrayList;
import java.util.List;

@Keep
public class GetCartListNoLoginReq {

    private String languagetype = LanguageUtils.getLanguageCode();
    private List<CartProductNoLoginReq> cartlist;

    /**
     * The list is converted once, here, so items added to the passed list afterwards never reach
     * cartlist; an empty list gives an empty cartlist, and a null list throws in the loop.
     */
    public GetCartListNoLoginReq(List<CartProductBean> cartProductBeanList) {
        this.cartlist = getCartList(cartProductBeanList);
    }

    //    CartProductBean清单转CartProductNoLoginReq清单
    private List<CartProductNoLoginReq> getCartList(List<CartProductBean> cartProductBeanList) {
        List<CartProductNoLoginReq> list = new ArrayList<>();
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
