package com.teltator.pokimall.utils.db;

/**
 * @Description: 用于存储用户数据的实体
 */

public class UserBean extends c.h.a.a.f.a_2 {
    /**
     * Remains 0 until set by the adapter. The existence check treats that as not yet stored.
     */
    private int id;

    /**
     * The five public fields have no accessors and are accessed directly by UserBeanAdapter, so
     * their names are part of its mapping.
     */
    @c.h.a.a.b.b_2
    public String name;

    @c.h.a.a.b.b_2
    public String phone;

    @c.h.a.a.b.b_2
    public String address;

    @c.h.a.a.b.b_2
    public String doorNum;

    @c.h.a.a.b.b_2
    public String zipCode;

    @c.h.a.a.b.b_2
    private String areaLevel1;

    @c.h.a.a.b.b_2
    private String locality;

    @c.h.a.a.b.b_2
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
