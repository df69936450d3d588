/*
 * Holds a payment order response: the partner's code and names, the channel, the return and result
 * codes, the partner's and the app's order numbers, and the channel parameters. Every field is
 * private and has only a getter, so values arrive through reflection-based deserialization and are
 * never changed afterwards.
 */
package com.teltator.pokimall.bean.response.pay;

import androidx.annotation.Keep;

@Keep
public class PayData {
    private String partner_code;//支付号
    private String partner_name;//支付机构名
    private String full_name;//支付机构全称
    private String channel;//渠道
    private String return_code;//返回码
    private String result_code;//结果码
    private String partner_order_id;//partner生成的订单编号
    private String order_id;//订单编号
    /**
     * Kept as one unparsed string here, whereas WxPayData reads a field of the same name as a
     * structured PayParam.
     */
    private String sdk_params;//跟支付渠道对应的参数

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

    public String getSdk_params() {
        return sdk_params;
    }
}
