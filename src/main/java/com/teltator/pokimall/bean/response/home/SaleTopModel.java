/*
 * Describes one sale section header: name, id, image, icons, colors, area, hot brand and product
 * names, and start, end and current times held as longs. It has only getters, so its values are
 * fixed once filled, and it is Serializable so it can travel inside SaleTopData.
 */
package com.teltator.pokimall.bean.response.home;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SaleTopModel implements Serializable {
    private String area;//活动地区
    private String backgroundcolor;
    /**
     * Held as a long, like starttime and endtime, so the three can be compared or subtracted
     * without int overflow.
     */
    private long currenttime;
    private long endtime;
    private String hotBrandName;
    private String hotTradeName;
    private String saleName;
    private int saleid;
    private String saleimage;
    private long starttime;
    private String texticon;
    private String tradeicon;

    public String getArea() {
        return area;
    }

    public String getBackgroundcolor() {
        return backgroundcolor;
    }

    public long getCurrenttime() {
        return currenttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public String getHotBrandName() {
        return hotBrandName;
    }

    public String getHotTradeName() {
        return hotTradeName;
    }

    public String getSaleName() {
        return saleName;
    }

    public int getSaleid() {
        return saleid;
    }

    public String getSaleimage() {
        return saleimage;
    }

    public long getStarttime() {
        return starttime;
    }

    public String getTexticon() {
        return texticon;
    }

    public String getTradeicon() {
        return tradeicon;
    }
}
