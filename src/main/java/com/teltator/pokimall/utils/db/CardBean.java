/*
 * Holds one stored card as a row: id, owning userId, cardNum, brand, month, year and a long
 * timeStamp, which CardBeanAdapter reads and writes through these getters and setters. The id has
 * no Column annotation, yet the adapter still maps it as the table's AUTOINCREMENT key and writes
 * the assigned value back through setId.
 */
package com.teltator.pokimall.utils.db;

/**
 * @Description: 用于存储银行卡数据的实体
 */

public class CardBean extends com.raizlabs.android.dbflow.structure.BaseModel {
    /**
     * Stays 0 on a new object, and CardBeanAdapter.exists treats any id of 0 or below as not yet
     * stored.
     */
    private int id;
    @com.raizlabs.android.dbflow.annotation.Column
    private int userId;
    @com.raizlabs.android.dbflow.annotation.Column
    private String cardNum;
    @com.raizlabs.android.dbflow.annotation.Column
    private String brand;
    @com.raizlabs.android.dbflow.annotation.Column
    private int month;
    @com.raizlabs.android.dbflow.annotation.Column
    private int year;
    @com.raizlabs.android.dbflow.annotation.Column
    private long timeStamp;

    public String getBrand() {
        return brand;
    }

    public String getCardNum() {
        return cardNum;
    }

    public int getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getUserId() {
        return userId;
    }

    public int getYear() {
        return year;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // The two string fields sit inside single quotes, so a null cardNum prints as 'null'.
        return "CardBean{" +
                "id=" + id +
                ", userId=" + userId +
                ", cardNum='" + cardNum + '\'' +
                ", brand='" + brand + '\'' +
                ", month=" + month +
                ", year=" + year +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
