package com.teltator.pokimall.utils.db;

/**
 * @Description: 用于搜索实体
 */
public class SearchBean extends c.h.a.a.f.a_2 {
    private int id;

    /**
     * Has no getter. SearchBeanAdapter reads and writes this public field directly.
     */
    @c.h.a.a.b.b_2
    public String search;

    @c.h.a.a.b.b_2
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
