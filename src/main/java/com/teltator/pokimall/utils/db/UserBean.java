/*
 * Holds one user record: name, phone, address, doorNum, zipCode, areaLevel1, locality and country
 * as strings, plus a row id. UserBeanAdapter writes the five public fields directly and the three
 * private ones through their accessors. It binds every one with bindStringOrNull, so any of them
 * may be null. The unannotated id is still the table's AUTOINCREMENT key.
 */
package com.teltator.pokimall.utils.db;

/**
 * @Description: 用于存储用户数据的实体
 */

public class UserBean extends com.raizlabs.android.dbflow.structure.BaseModel {
    /**
     * 0 until stored. The adapter's updateAutoIncrement then fills it, and exists treats 0 or
     * below as not stored.
     */
    private int id;

    @com.raizlabs.android.dbflow.annotation.Column
    public String name;

    @com.raizlabs.android.dbflow.annotation.Column
    public String phone;

    @com.raizlabs.android.dbflow.annotation.Column
    public String address;

    @com.raizlabs.android.dbflow.annotation.Column
    public String doorNum;

    @com.raizlabs.android.dbflow.annotation.Column
    public String zipCode;

    /**
     * Unlike the public fields above, this field and the next two have a getter and a setter that
     * the adapter uses.
     */
    @com.raizlabs.android.dbflow.annotation.Column
    private String areaLevel1;

    @com.raizlabs.android.dbflow.annotation.Column
    private String locality;

    @com.raizlabs.android.dbflow.annotation.Column
    private String country;

    public String getAreaLevel1() {
        return areaLevel1;
    }

    public String getCountry() {
        return country;
    }

    public int getId() {
        return id;
    }

    public String getLocality() {
        return locality;
    }

    public void setAreaLevel1(String areaLevel1) {
        this.areaLevel1 = areaLevel1;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }
}
