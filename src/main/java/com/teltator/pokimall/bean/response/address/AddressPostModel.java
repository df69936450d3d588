/*
 * Read-only holder of two strings, Post and Delivery, whose capitalised field names match the keys
 * in the sample JSON above.
 */
package com.teltator.pokimall.bean.response.address;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
   {
            "Post": "O3E 4C4" ,
            "Delivery": "4C4"
   }

 */
@Keep
public class AddressPostModel implements Serializable {
    private String Post;
    private String Delivery;

    public String getDelivery() {
        return Delivery;
    }

    public String getPost() {
        return Post;
    }
}
