/*
 * Wraps a CouponModel with selection flags stored as the strings "0" and "1", where "0" means
 * usable or selected, and keeps its own isOpenTip flag apart from the one inside the coupon.
 */
package com.teltator.pokimall.bean.response.coupon;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CouponSelectModel implements Serializable {
    private CouponModel couponOut;
    private String canUse;//1不能用,0可以用
    private String canChoose;//是否选择，1未选中，0选中
    /**
     * Starts true here, unlike CouponModel's flag, which starts false.
     */
    private boolean isOpenTip = true;//默认显示详细内容

    public String getCanChoose() {
        return canChoose;
    }

    public String getCanUse() {
        return canUse;
    }

    public CouponModel getCouponOut() {
        return couponOut;
    }

    /**
     * A null canUse is written back as "1" before the check, so it counts as unusable and
     * getCanUse then returns "1"; any value other than "0" gives false.
     */
    public boolean isCanUse() {
        if (null == canUse)
            canUse = "1";
        return canUse.equals("0");
    }

    public boolean isOpenTip() {
        return isOpenTip;
    }

    public boolean isSelect() {
        if (null == canChoose)
            canChoose = "1";
        return canChoose.equals("0");
    }

    public void setOpenTip(boolean openTip) {
        isOpenTip = openTip;
    }

    public void switchOpenState() {
        this.isOpenTip = !isOpenTip;
    }

    /**
     * Goes through isSelect, so a null canChoose first becomes "1" and is then flipped to "0",
     * i.e. selected.
     */
    public void switchSelectState() {
        if (isSelect())
            this.canChoose = "1";
        else
            this.canChoose = "0";
    }

    @Override
    public String toString() {
        return "SelectCouponModel{" +
                "couponOut=" + couponOut +
                ", canUse='" + canUse + '\'' +
                ", canChoose='" + canChoose + '\'' +
                '}';
    }
}
