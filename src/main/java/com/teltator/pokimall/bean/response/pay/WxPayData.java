/*
 * Mirrors PayData field for field, except that sdk_params is parsed into a PayParam object instead
 * of being kept as a raw string. All fields are private with getters only, so they are filled by
 * deserialization and read by code that needs the channel's typed parameters.
 */
package com.teltator.pokimall.bean.response.pay;

import androidx.annotation.Keep;

@Keep
public class WxPayData {
    private String partner_code;//支付号
    private String partner_name;//支付机构名
    private String full_name;
    private String channel;//渠道
    private String return_code;//返回码
    private String result_code;//结果码
    private String partner_order_id;
    private String order_id;
    /**
     * Stays null when the response carries no sdk_params, and getSdk_params then returns null.
     */
    private PayParam sdk_params;//渠道参数

    public String getChannel() {
        return channel;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPartner_code() {
        return partner_code;
    }

    public String getPartner_name() {
        return partner_name;
    }

    public String getPartner_order_id() {
        return partner_order_id;
    }

    public String getResult_code() {
        return result_code;
    }

    public String getReturn_code() {
        return return_code;
    }

    public PayParam getSdk_params() {
        return sdk_params;
    }
}
