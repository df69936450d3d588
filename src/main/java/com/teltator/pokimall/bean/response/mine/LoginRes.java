/*
 * Login response carrying the user record plus an integer interestsize count, both read through
 * getters.
 */
package com.teltator.pokimall.bean.response.mine;

import androidx.annotation.Keep;

@Keep
public class LoginRes {
    private UserModel user;
    private int interestsize;

    public int getInterestsize() {
        return interestsize;
    }

    public UserModel getUser() {
        return user;
    }
}
