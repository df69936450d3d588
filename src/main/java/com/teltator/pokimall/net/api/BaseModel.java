/*
 * Generic envelope that MallApi replies are parsed into: a typed data payload, a message and a
 * numeric status. Each is* helper compares status to one fixed code, so at most one of them is
 * true for a given reply.
 */
package com.teltator.pokimall.net.api;

import androidx.annotation.Keep;

@Keep
public class BaseModel<T> {
    private T data;
    private String msg;
    private int status;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCardErrorMore() {
        return getStatus() == 939;
    }

    public boolean isCreditPayChallenge() {
        return getStatus() == 801;
    }

    public boolean isPayFail() {
        return getStatus() == 941;
    }

    public boolean isSuccess() {
        return getStatus() == 200;
    }

    public boolean isSuccessMessage() {
        return getStatus() == 201;
    }

    public boolean isUserInvalid() {
        return getStatus() == 900;
    }

    public boolean isUserLock() {
        return getStatus() == 940;
    }

    @Override
    public String toString() {
        // Gives "status,msg", e.g. "200,null" when msg is absent.
        return status + "," + msg;
    }

}
