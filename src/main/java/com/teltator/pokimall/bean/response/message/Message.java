/*
 * Read-only message record with a title, context text, a read flag kept as a string and a send
 * time already typed as Date.
 */
package com.teltator.pokimall.bean.response.message;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public class Message {
    private String title;
    private String context;
    /**
     * Kept as a raw string; nothing here turns it into a boolean.
     */
    private String isread;
    private Date sendtime;

    public String getContext() {
        return context;
    }

    public String getIsread() {
        return isread;
    }

    public Date getSendtime() {
        return sendtime;
    }

    public String getTitle() {
        return title;
    }
}
