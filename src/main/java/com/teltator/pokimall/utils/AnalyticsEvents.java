/*
 * Sends named analytics events, one static method per event. Each method builds a new Bundle of
 * parameters, adds the currency code from PriceUtils when the event concerns items, carts,
 * promotions or payments, and calls logEvent with a fixed event name. Many events carry an empty
 * bundle. The analytics object is fetched from MyApplication.getInstance() on every call and never
 * cached here.
 */
package com.teltator.pokimall.utils;

import android.os.Bundle;

import com.teltator.pokimall.config.MyApplication;

public class AnalyticsEvents {

    /**
     * The share event carries only item_id and no currency.
     */
    public static void shareItem(int itemId) {
        Bundle bundle = new Bundle();
        bundle.putInt("item_id", itemId);
        MyApplication.getInstance().getAnalytics().logEvent("share", bundle);
    }

    /**
     * An empty Bundle is passed instead of null, as in every parameterless event below, so
     * logEvent always receives a parameter object.
     */
    public static void signUp() {
        Bundle bundle = new Bundle();
        MyApplication.getInstance().getAnalytics().logEvent("sign_up", bundle);
    }

    /**
     * Only the currency is sent. Cart contents and totals are not part of this event.
     */
    public static void viewCart() {
        Bundle bundle = new Bundle();
        bundle.putString("currency", PriceUtils.getCurrencyCode());

        MyApplication.getInstance().getAnalytics().logEvent("view_cart", bundle);
    }

    public static void viewItem(int itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("currency", PriceUtils.getCurrencyCode());
        bundle.putInt("item_id", itemId);
        MyApplication.getInstance().getAnalytics().logEvent("view_item", bundle);
    }

    /**
     * location_id is a fixed literal for every promotion, whichever screen the promotion was seen
     * on.
     */
    public static void viewPromotion(String promotionId, String promotionName) {
        Bundle bundle = new Bundle();
        bundle.putString("currency", PriceUtils.getCurrencyCode());
        bundle.putString("promotion_id", promotionId);
        bundle.putString("promotion_name", promotionName);
        bundle.putString("location_id", "首页");
        MyApplication.getInstance().getAnalytics().logEvent("view_promotion", bundle);
    }

    /**
     * Bundle.putString accepts null, so a null coupon or payment type is stored as a null entry
     * rather than failing.
     */
    public static void addPaymentInfo(String coupon,String payment_type,double value) {
        Bundle bundle = new Bundle();
        bundle.putString("coupon", coupon);
        bundle.putString("currency", PriceUtils.getCurrencyCode());
        bundle.putString("payment_type", payment_type);
        bundle.putDouble("value", value);

        MyApplication.getInstance().getAnalytics().logEvent("add_payment_info", bundle);
    }

    public static void addToCart(int itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("currency", PriceUtils.getCurrencyCode());
        bundle.putInt("item_id", itemId);

        MyApplication.getInstance().getAnalytics().logEvent("add_to_cart", bundle);
    }

    public static void addToWishlist(int itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("currency", PriceUtils.getCurrencyCode());
        bundle.putInt("item_id", itemId);

        MyApplication.getInstance().getAnalytics().logEvent("add_to_wishlist", bundle);
    }

    /**
     * The int value is stored with putDouble, so a total of 25 is logged as 25.0. Fractional
     * totals must be rounded or cut by the caller before they reach this method.
     */
    public static void beginCheckout(int value) {
        Bundle bundle = new Bundle();
        bundle.putString("currency", PriceUtils.getCurrencyCode());
        bundle.putDouble("value", value);

        MyApplication.getInstance().getAnalytics().logEvent("begin_checkout", bundle);
    }

    /**
     * This event and the checkout_, creditcard_, payment and pay-result events that follow carry
     * no parameters. Only the event name tells them apart.
     */
    public static void checkoutAffirm() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("checkout_affirm", bundle);
    }

    public static void checkoutCoupon() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("checkout_coupon", bundle);
    }

    public static void checkoutDefaultAddress() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("checkout_default_address", bundle);
    }

    public static void checkoutPointRedeem() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("checkout_point_redeem", bundle);
    }

    public static void creditCardAddNewCard() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("creditcard_addnewcard", bundle);
    }

    public static void creditCardDefaultSet() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("creditcard_defaultset", bundle);
    }

    public static void creditCardOvertime() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("creditcard_overtime", bundle);
    }

    public static void creditCardSameBillAddress() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("creditcard_same_bill_address", bundle);
    }

    public static void creditCardSaveForFutureUse() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("creditcard_save_for_future_use", bundle);
    }

    public static void login() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("login", bundle);
    }

    public static void payCreditCardAbnormal() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("pay_creditcard_abnormal", bundle);
    }

    public static void payFailure() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("payfailure", bundle);
    }

    public static void paySuccessOrderCheck() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("payscuess_ordercheck", bundle);
    }

    public static void paymentAlipay() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("payment_alipay", bundle);
    }

    public static void paymentCreditPay() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("payment_creditpay", bundle);
    }

    public static void paymentUnionPay() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("payment_unionpay", bundle);
    }

    public static void paymentWechatPay() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("payment_wechatpay", bundle);
    }

    public static void paymentYunshanPay() {
        Bundle bundle = new Bundle();

        MyApplication.getInstance().getAnalytics().logEvent("payment_yunshanpay", bundle);
    }

    /**
     * tax and value arrive as float and are widened to double, so float rounding carries through.
     * For example, 19.99f is logged as about 19.989999771118164.
     */
    public static void purchase(String coupon, float tax, String transactionId, float value) {
        Bundle bundle = new Bundle();
        bundle.putString("coupon", coupon);
        bundle.putString("currency", PriceUtils.getCurrencyCode());
        bundle.putDouble("tax", tax);
        bundle.putString("transaction_id", transactionId);
        bundle.putDouble("value", value);

        MyApplication.getInstance().getAnalytics().logEvent("purchase", bundle);
    }

    public static void removeFromCart(int itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("currency", PriceUtils.getCurrencyCode());
        // item_id is put as an int, as in the other events.
        bundle.putInt("item_id", itemId);

        MyApplication.getInstance().getAnalytics().logEvent("remove_from_cart", bundle);
    }

    /**
     * Only the search term is sent, with no currency.
     */
    public static void search(String searchTerm) {
        Bundle bundle = new Bundle();
        bundle.putString("search_term", searchTerm);
        MyApplication.getInstance().getAnalytics().logEvent("search", bundle);
    }

    /**
     * The list id is stored as an int and the list name as a string. No currency is added.
     */
    public static void selectItem(int itemListId,String itemListName) {
        Bundle bundle = new Bundle();
        bundle.putInt("item_list_id", itemListId);
        bundle.putString("item_list_name", itemListName);

        MyApplication.getInstance().getAnalytics().logEvent("select_item", bundle);
    }

}
