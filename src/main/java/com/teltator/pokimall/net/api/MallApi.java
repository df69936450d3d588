/*
 * Declares the shop's HTTP endpoints as a Retrofit interface. Each method except downloadFile
 * POSTs a caller-built RequestBody to a relative mobile/... path and returns a Flowable that emits
 * the parsed BaseModel envelope; the generic argument names the payload class. These Flowables are
 * cold, so the request is sent on each subscription, not when the method is called. Methods typed
 * as raw BaseModel carry no typed payload, so callers judge them by status and msg alone. Method
 * names can change freely, but the path strings must match the server exactly.
 */
package com.teltator.pokimall.net.api;

import com.teltator.pokimall.bean.response.AppUpdateModel;
import com.teltator.pokimall.bean.response.address.AddressModel;
import com.teltator.pokimall.bean.response.address.AddressSearchModel;
import com.teltator.pokimall.bean.response.cart.CartData;
import com.teltator.pokimall.bean.response.cart.CheckoutData;
import com.teltator.pokimall.bean.response.cart.HistoryAndRecommendModel;
import com.teltator.pokimall.bean.response.coupon.CouponData;
import com.teltator.pokimall.bean.response.coupon.CouponModel;
import com.teltator.pokimall.bean.response.home.HomeData;
import com.teltator.pokimall.bean.response.home.SaleTopData;
import com.teltator.pokimall.bean.response.launchAd.LaunchAdData;
import com.teltator.pokimall.bean.response.message.Message;
import com.teltator.pokimall.bean.response.mine.LoginRes;
import com.teltator.pokimall.bean.response.mine.PointData;
import com.teltator.pokimall.bean.response.mine.UserInfo;
import com.teltator.pokimall.bean.response.mine.UserModel;
import com.teltator.pokimall.bean.response.order.OrderData;
import com.teltator.pokimall.bean.response.order.OrderDetailData;
import com.teltator.pokimall.bean.response.order.OrderDetailModel;
import com.teltator.pokimall.bean.response.order.OrderExceptionModel;
import com.teltator.pokimall.bean.response.order.Tracking;
import com.teltator.pokimall.bean.response.pay.CardModel;
import com.teltator.pokimall.bean.response.pay.PayChallengeModel;
import com.teltator.pokimall.bean.response.pay.PayData;
import com.teltator.pokimall.bean.response.pay.PaySuccessModel;
import com.teltator.pokimall.bean.response.pay.PayWayModel;
import com.teltator.pokimall.bean.response.pay.WxPayData;
import com.teltator.pokimall.bean.response.product.BrandProductListData;
import com.teltator.pokimall.bean.response.product.ProductDetailData;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.bean.response.product.ProductPageModel;
import com.teltator.pokimall.bean.response.product.SortProductListData;
import com.teltator.pokimall.bean.response.sort.SearchHotModel;
import com.teltator.pokimall.bean.response.sort.SortBrandData;
import com.teltator.pokimall.bean.response.sort.SortGroup;

import io.reactivex.Flowable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path: with a base path
 * of /x/, mobile/gettracking resolves to /x/mobile/gettracking, while a leading slash would drop
 * /x/. The base URL itself must end in a slash.
 */
public interface MallApi {
    @POST("mobile/gettracking")
    Flowable<BaseModel<List<Tracking>>> getTracking(@Body RequestBody body);

    /**
     * querySeckillList, queryCheapList, queryNewPeopleList, querySaleList and queryNewWeekList all
     * parse into List<SaleTopData>, so a field change in that class affects all five.
     */
    @POST("mobile/querySeckilllist")
    Flowable<BaseModel<List<SaleTopData>>> querySeckillList(@Body RequestBody body);

    @POST("mobile/queryCheaplist")
    Flowable<BaseModel<List<SaleTopData>>> queryCheapList(@Body RequestBody body);

    /**
     * Raw BaseModel: getData is untyped here, so the result is read through status helpers such as
     * isSuccess (200) and through msg.
     */
    @POST("mobile/delMyCart")
    Flowable<BaseModel> deleteMyCart(@Body RequestBody body);

    @POST("mobile/forgetPassword")
    Flowable<BaseModel<UserModel>> forgetPassword(@Body RequestBody body);

    @POST("mobile/message/unreadmessageData")
    Flowable<BaseModel<List<OrderExceptionModel>>> getUnreadMessageList(@Body RequestBody body);

    @POST("mobile/gettradeByBrand")
    Flowable<BaseModel<BrandProductListData>> getTradeByBrand(@Body RequestBody body);

    /**
     * getBuyRegion and getTradeByClassId share SortProductListData, while getTradeByBrand parses
     * into BrandProductListData.
     */
    @POST("mobile/trade/getbuyregion")
    Flowable<BaseModel<SortProductListData>> getBuyRegion(@Body RequestBody body);

    /**
     * Like deleteCard and updateDefaultCard, this returns a raw BaseModel, so the card list has to
     * be fetched again through getCardList to see the change.
     */
    @POST("mobile/addCard_cipher")
    Flowable<BaseModel> addCardCipher(@Body RequestBody body);

    /**
     * userLogin and register both parse into LoginRes, so the same handling code can process
     * either reply.
     */
    @POST("mobile/userLogin")
    Flowable<BaseModel<LoginRes>> userLogin(@Body RequestBody body);

    /**
     * forgetPassword, getUserInfoByToken, updatePassword, bindEmail and updateEmail all return
     * UserModel; getInfoByToken, despite its similar path, returns the separate UserInfo type.
     */
    @POST("mobile/getUserInfoByToken")
    Flowable<BaseModel<UserModel>> getUserInfoByToken(@Body RequestBody body);

    /**
     * Yields List<CardModel>, the same element type that MyApplication keeps in its shared card
     * list and selected card.
     */
    @POST("mobile/getCardList")
    Flowable<BaseModel<List<CardModel>>> getCardList(@Body RequestBody body);

    @POST("mobile/subTopic")
    Flowable<BaseModel> subscribeTopic(@Body RequestBody body);

    @POST("mobile/getAdvertisement")
    Flowable<BaseModel<LaunchAdData>> getAdvertisement(@Body RequestBody body);

    @POST("mobile/getInfoByToken")
    Flowable<BaseModel<UserInfo>> getInfoByToken(@Body RequestBody body);

    @POST("mobile/couponUser/getList")
    Flowable<BaseModel<CouponData>> getCouponList(@Body RequestBody body);

    /**
     * payOrderAlpha, payOrderAlphaRaw and payOrderAlphaWx all post to mobile/orderalphapay and
     * differ only in how data is parsed: PayData, a plain String, or WxPayData. The caller must
     * choose the variant whose type matches the reply expected for that request.
     */
    @POST("mobile/orderalphapay")
    Flowable<BaseModel<PayData>> payOrderAlpha(@Body RequestBody body);

    @POST("mobile/trade/QuerytradeById")
    Flowable<BaseModel<ProductDetailData>> getProductDetail(@Body RequestBody body);

    /**
     * Returns a single ProductModel, whereas queryProductByName returns a ProductPageModel, the
     * same type as getIconInfo.
     */
    @POST("mobile/trade/QuerytradeBybarcode")
    Flowable<BaseModel<ProductModel>> queryProductByBarcode(@Body RequestBody body);

    @POST("mobile/trade/QuerytradeByname")
    Flowable<BaseModel<ProductPageModel>> queryProductByName(@Body RequestBody body);

    @POST("mobile/getIntegralScoure")
    Flowable<BaseModel<PointData>> getIntegralScore(@Body RequestBody body);

    @POST("mobile/message/sendmessagerecorder")
    Flowable<BaseModel<List<Message>>> getMessageRecords(@Body RequestBody body);

    @POST("mobile/getIconInfo")
    Flowable<BaseModel<ProductPageModel>> getIconInfo(@Body RequestBody body);

    @POST("mobile/queryNewPeopleList")
    Flowable<BaseModel<List<SaleTopData>>> queryNewPeopleList(@Body RequestBody body);

    /**
     * getCartList and getNoLoginCartList both yield List<CartData>, so the same handling code can
     * process either.
     */
    @POST("mobile/getCartList")
    Flowable<BaseModel<List<CartData>>> getCartList(@Body RequestBody body);

    @POST("mobile/getInterestList")
    Flowable<BaseModel<List<ProductModel>>> getInterestList(@Body RequestBody body);

    @POST("mobile/delCard")
    Flowable<BaseModel> deleteCard(@Body RequestBody body);

    @POST("mobile/message/updateUnreadMessage")
    Flowable<BaseModel> updateUnreadMessage(@Body RequestBody body);

    @POST("mobile/cartorder")
    Flowable<BaseModel<CheckoutData>> submitCartOrder(@Body RequestBody body);

    @POST("mobile/gettradeByTrandeclassid")
    Flowable<BaseModel<SortProductListData>> getTradeByClassId(@Body RequestBody body);

    @POST("mobile/allorder")
    Flowable<BaseModel<List<OrderData>>> getAllOrders(@Body RequestBody body);

    /**
     * addMyCart parses a List<ProductModel> from its reply, whereas addMyCartList and
     * addOrDeleteCart return raw BaseModel.
     */
    @POST("mobile/addMyCart")
    Flowable<BaseModel<List<ProductModel>>> addMyCart(@Body RequestBody body);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    @POST("mobile/laterbuy")
    Flowable<BaseModel> laterBuy(@Body RequestBody body);

    @POST("mobile/registration")
    Flowable<BaseModel<LoginRes>> register(@Body RequestBody body);

    @POST("mobile/verifyappupdate")
    Flowable<BaseModel<AppUpdateModel>> verifyAppUpdate(@Body RequestBody body);

    @POST("mobile/updatePassword")
    Flowable<BaseModel<UserModel>> updatePassword(@Body RequestBody body);

    @POST("mobile/searchAddress")
    Flowable<BaseModel<List<AddressSearchModel>>> searchAddress(@Body RequestBody body);

    @POST("mobile/gethomeinfo")
    Flowable<BaseModel<HomeData>> getHomeInfo(@Body RequestBody body);

    /**
     * queryCoupons yields a bare List<CouponModel>, while getCouponList wraps its result in
     * CouponData.
     */
    @POST("mobile/couponUser/queryCoupons")
    Flowable<BaseModel<List<CouponModel>>> queryCoupons(@Body RequestBody body);

    @POST("mobile/querySetShowPictureslist")
    Flowable<BaseModel<PaySuccessModel>> querySetShowPictures(@Body RequestBody body);

    @POST("mobile/userattribute")
    Flowable<BaseModel> updateUserAttribute(@Body RequestBody body);

    @POST("mobile/couponUser/getCouponByCdkey")
    Flowable<BaseModel> getCouponByCdkey(@Body RequestBody body);

    @POST("mobile/everybodySearch")
    Flowable<BaseModel<List<SearchHotModel>>> searchHot(@Body RequestBody body);

    @POST("mobile/orderinfo")
    Flowable<BaseModel<OrderDetailData>> getOrderInfo(@Body RequestBody body);

    @POST("mobile/queryDefaultPayway")
    Flowable<BaseModel<PayWayModel>> queryDefaultPayWay(@Body RequestBody body);

    /**
     * The payload is a list of lists; each inner list is one group of SortBrandData entries.
     */
    @POST("mobile/getBrandInfo")
    Flowable<BaseModel<List<List<SortBrandData>>>> getBrandInfo(@Body RequestBody body);

    @POST("mobile/getCode")
    Flowable<BaseModel> getVerificationCode(@Body RequestBody body);

    @POST("mobile/querySalelist")
    Flowable<BaseModel<List<SaleTopData>>> querySaleList(@Body RequestBody body);

    @POST("mobile/querynewweeklist")
    Flowable<BaseModel<List<SaleTopData>>> queryNewWeekList(@Body RequestBody body);

    @POST("mobile/adddelCart")
    Flowable<BaseModel> addOrDeleteCart(@Body RequestBody body);

    @POST("mobile/addMyCartList")
    Flowable<BaseModel> addMyCartList(@Body RequestBody body);

    /**
     * data is a boxed Integer, so a reply without it leaves null, and unboxing that null throws
     * NullPointerException.
     */
    @POST("mobile/message/unreadmessage")
    Flowable<BaseModel<Integer>> getUnreadMessageCount(@Body RequestBody body);

    @POST("mobile/queryBrowseRecord")
    Flowable<BaseModel<HistoryAndRecommendModel>> queryBrowseRecord(@Body RequestBody body);

    @POST("mobile/couponUser/getCoupon")
    Flowable<BaseModel> getCoupon(@Body RequestBody body);

    @POST("mobile/updateorderadress")
    Flowable<BaseModel> updateOrderAddress(@Body RequestBody body);

    @POST("mobile/updateCustAdress")
    Flowable<BaseModel> updateCustomerAddress(@Body RequestBody body);

    @POST("mobile/getNoLoginCartList")
    Flowable<BaseModel<List<CartData>>> getNoLoginCartList(@Body RequestBody body);

    /**
     * The reply parses into PayChallengeModel; as with any BaseModel, its status can be tested
     * with helpers such as isCreditPayChallenge (801) or isPayFail (941).
     */
    @POST("mobile/monerispay_cipher")
    Flowable<BaseModel<PayChallengeModel>> payMonerisCipher(@Body RequestBody body);

    @POST("mobile/cancelorder")
    Flowable<BaseModel> cancelOrder(@Body RequestBody body);

    @POST("mobile/orderalphapay")
    Flowable<BaseModel<String>> payOrderAlphaRaw(@Body RequestBody body);

    @POST("mobile/delcustadress")
    Flowable<BaseModel> deleteCustomerAddress(@Body RequestBody body);

    @POST("mobile/payorder")
    Flowable<BaseModel<OrderDetailModel>> payOrder(@Body RequestBody body);

    @POST("mobile/cate/QueryAllCategorys")
    Flowable<BaseModel<List<SortGroup>>> queryAllCategories(@Body RequestBody body);

    @POST("mobile/updateDefaultPan")
    Flowable<BaseModel> updateDefaultCard(@Body RequestBody body);

    @POST("mobile/bindingEmail")
    Flowable<BaseModel<UserModel>> bindEmail(@Body RequestBody body);

    @POST("mobile/lovetrade")
    Flowable<BaseModel> loveTrade(@Body RequestBody body);

    @POST("mobile/orderalphapay")
    Flowable<BaseModel<WxPayData>> payOrderAlphaWx(@Body RequestBody body);

    @POST("mobile/trade/tradereminder")
    Flowable<BaseModel> setTradeReminder(@Body RequestBody body);

    @POST("mobile/addcustadress")
    Flowable<BaseModel> addCustomerAddress(@Body RequestBody body);

    /**
     * Returns List<AddressModel>, while searchAddress returns List<AddressSearchModel>; the add,
     * update and delete address calls return raw BaseModel.
     */
    @POST("mobile/getcustadress")
    Flowable<BaseModel<List<AddressModel>>> getCustomerAddresses(@Body RequestBody body);

    @POST("mobile/updateEmail")
    Flowable<BaseModel<UserModel>> updateEmail(@Body RequestBody body);
}
