/*
 * Read-only set of per-user counters plus one fverify string; fcount, interestsize, integral and
 * orderInfosize are plain ints that stay 0 when never assigned.
 */
package com.teltator.pokimall.bean.response.mine;

import androidx.annotation.Keep;

@Keep
public class UserInfo {
    private int fcount;
    private String fverify;
    private int interestsize;
    private int integral;
    private int orderInfosize;

    public int getFcount() {
        return fcount;
    }

    public String getFverify() {
        return fverify;
    }

    public int getIntegral() {
        return integral;
    }

    public int getInterestsize() {
        return interestsize;
    }

    public int getOrderInfosize() {
        return orderInfosize;
    }
}
