/*
 * Holds one banner or advert entry with its image, jump target, type and time fields; only the
 * image and the jump target can be set from code.
 */
package com.teltator.pokimall.bean.response.home;

import androidx.annotation.Keep;

@Keep
public class BannerModel {
    private String addTitle;
    private int addid;
    private String addway;//跳转的地址
    private long currenttime;
    private long endtime;
    private int id;
    private String image;//图片URL
    private String ishome;// 是否主页展示
    private long starttime;
    private String type;//广告类型

    /**
     * Sets only the image; every other field keeps its default, so ids and times are 0 and strings
     * are null.
     */
    public BannerModel(String image) {
        this.image = image;
    }

    public String getAddTitle() {
        return addTitle;
    }

    public int getAddid() {
        return addid;
    }

    public String getAddway() {
        return addway;
    }

    public long getCurrenttime() {
        return currenttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getStarttime() {
        return starttime;
    }

    public String getType() {
        return type;
    }

    /**
     * Only the exact string "0" means home; null or any other value, including "1", gives false.
     */
    public boolean isHome() {
        return ishome != null && ishome.equals("0");
    }

    public void setAddway(String addway) {
        this.addway = addway;
    }
}
