/*
 * Holds one brand's advert, icon, info, name and id values, read through getters only; @Keep stops
 * shrinking tools from removing or renaming the class.
 */
package com.teltator.pokimall.bean.response.sort;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BrandModel implements Serializable {

    private String advert;
    private int advertid;
    private String brandicon;
    private String brandinfo;
    private String brandname;
    private int id;

    public String getAdvert() {
        return advert;
    }

    public int getAdvertid() {
        return advertid;
    }

    public String getBrandicon() {
        return brandicon;
    }

    public String getBrandinfo() {
        return brandinfo;
    }

    public String getBrandname() {
        return brandname;
    }

    public int getId() {
        return id;
    }
}
