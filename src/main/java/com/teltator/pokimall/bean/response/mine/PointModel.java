/*
 * One point record linking its own id and a user id to source type and source info strings, an
 * integer operagral amount and a creation Date, all read-only through getters.
 */
package com.teltator.pokimall.bean.response.mine;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public class PointModel {
    private int id;
    private int userid;
    private String sourcetype;
    private String sourceinfo;
    private int operagral;
    private Date createtime;

    public Date getCreatetime() {
        return createtime;
    }

    public int getId() {
        return id;
    }

    public int getOperagral() {
        return operagral;
    }

    public String getSourceinfo() {
        return sourceinfo;
    }

    public String getSourcetype() {
        return sourcetype;
    }

    public int getUserid() {
        return userid;
    }
}
