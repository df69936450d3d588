/*
 * Holds one saved search: the text in search, a long timeStamp and an id that SearchBeanAdapter
 * maps as the AUTOINCREMENT key despite the missing Column annotation. search has no getter, so
 * the adapter uses the public field directly.
 */
package com.teltator.pokimall.utils.db;

/**
 * @Description: 用于搜索实体
 */
public class SearchBean extends com.raizlabs.android.dbflow.structure.BaseModel {
    private int id;

    @com.raizlabs.android.dbflow.annotation.Column
    public String search;

    @com.raizlabs.android.dbflow.annotation.Column
    private long timeStamp;

    public int getId() {
        return id;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
