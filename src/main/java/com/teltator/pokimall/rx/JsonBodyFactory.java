package com.teltator.pokimall.rx;

import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class JsonBodyFactory {

    /**
     * Serializes object with Gson and sends it with the media type application/json.
     */
    public static RequestBody toJsonBody(Object object) {
        MediaType JSON = MediaType.get("application/json");
        String request = new Gson().toJson(object);
        return RequestBody.create(JSON, request);
    }
}
