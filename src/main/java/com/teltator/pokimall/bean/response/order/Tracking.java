/*
 * Holds one tracking step of an order: the city, date, time, description and an int type. @Keep
 * stops code shrinking from removing the class or its fields.
 */
package com.teltator.pokimall.bean.response.order;

import androidx.annotation.Keep;

@Keep
public class Tracking {
    private String city;
    private String date;
    private String time;
    private String description;
    private int type;

    public String getCity() {
        return city;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }
}
