/*
 * Groups a list of point records with one integral-rule object from the cart package, both
 * returned unchanged by their getters.
 */
package com.teltator.pokimall.bean.response.mine;

import androidx.annotation.Keep;

import com.teltator.pokimall.bean.response.cart.IntegralRuleBean;

import java.util.List;

@Keep
public class PointData {
    private List<PointModel> scoureList;
    private IntegralRuleBean integralRule;

    public IntegralRuleBean getIntegralRule() {
        return integralRule;
    }

    public List<PointModel> getScoureList() {
        return scoureList;
    }
}
