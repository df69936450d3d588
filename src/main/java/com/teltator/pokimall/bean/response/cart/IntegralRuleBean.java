/*
 * Serializable rule with two float deduction values and two int integral values, suffixed _dk and
 * _zs. The fields are package-private and have only getters, so same-package code can write them
 * directly.
 */
package com.teltator.pokimall.bean.response.cart;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class IntegralRuleBean implements Serializable {

    float deduction_dk;

    float deduction_zs;

    int integral_dk;

    int integral_zs;

    public float getDeduction_dk() {
        return deduction_dk;
    }

    public float getDeduction_zs() {
        return deduction_zs;
    }

    public int getIntegral_dk() {
        return integral_dk;
    }

    public int getIntegral_zs() {
        return integral_zs;
    }
}
