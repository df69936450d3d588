package com.teltator.pokimall.rx;

import c.e.b.f_2;

import h.e0;
import h.z;

public class JsonBodyFactory {

    /**
     * Serializes object with f_2 and sends it with the media type application/json.
     */
    public static e0 toJsonBody(Object object) {
        z JSON = z.g("application/json");
        String request = new f_2().r(object);
        return e0.create(JSON, request);
    }
}
