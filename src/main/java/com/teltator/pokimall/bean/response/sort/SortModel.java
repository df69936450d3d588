/*
 * Holds the string and int values of one sort entry, with @Keep stopping shrinking tools from
 * stripping or renaming the class. Some fields can be changed after creation through setters,
 * while the rest can only be read through getters, so callers can adjust the home image, home
 * title, addTitle and classify values of an entry they already hold.
 */
package com.teltator.pokimall.bean.response.sort;

import androidx.annotation.Keep;

@Keep
public class SortModel {

    private String addTitle;
    private String advert;
    /**
     * advertid, fatherid, id and sort are ints, so when they are not set they read as 0, not null.
     */
    private int advertid;
    private String classify;
    private String classifyimage;
    private int fatherid;
    private String homeimage;
    /**
     * homeimageaddid and homeimageaddway form a pair, as do hometitleaddid and hometitleaddway
     * below, and each part of both pairs has its own setter.
     */
    private int homeimageaddid;
    private String homeimageaddway;
    private int hometitleaddid;
    private String hometitleaddway;
    private String hometitleimage;
    private String icons;
    private int id;
    private int sort;

    public String getAddTitle() {
        return addTitle;
    }

    public String getAdvert() {
        return advert;
    }

    public int getAdvertid() {
        return advertid;
    }

    public String getClassify() {
        return classify;
    }

    public String getClassifyimage() {
        return classifyimage;
    }

    public int getFatherid() {
        return fatherid;
    }

    public String getHomeimage() {
        return homeimage;
    }

    public int getHomeimageaddid() {
        return homeimageaddid;
    }

    public String getHomeimageaddway() {
        return homeimageaddway;
    }

    public int getHometitleaddid() {
        return hometitleaddid;
    }

    public String getHometitleaddway() {
        return hometitleaddway;
    }

    public String getHometitleimage() {
        return hometitleimage;
    }

    public String getIcons() {
        return icons;
    }

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Setters cover addTitle, classify and the six home image and home title fields; advert,
     * advertid, classifyimage, fatherid, icons, id and sort have none.
     */
    public void setAddTitle(String addTitle) {
        this.addTitle = addTitle;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setHomeimage(String homeimage) {
        this.homeimage = homeimage;
    }

    public void setHomeimageaddid(int homeimageaddid) {
        this.homeimageaddid = homeimageaddid;
    }

    public void setHomeimageaddway(String homeimageaddway) {
        this.homeimageaddway = homeimageaddway;
    }

    public void setHometitleaddid(int hometitleaddid) {
        this.hometitleaddid = hometitleaddid;
    }

    public void setHometitleaddway(String hometitleaddway) {
        this.hometitleaddway = hometitleaddway;
    }

    public void setHometitleimage(String hometitleimage) {
        this.hometitleimage = hometitleimage;
    }
}
