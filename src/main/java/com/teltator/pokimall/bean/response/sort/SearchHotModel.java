/*
 * Read-only model of a class id, class name and num count, kept intact against code shrinking by
 * @Keep.
 */
package com.teltator.pokimall.bean.response.sort;

import androidx.annotation.Keep;

@Keep
public class SearchHotModel {

    private int classid;
    private String classname;
    private int num;

    public int getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }

    public int getNum() {
        return num;
    }
}
