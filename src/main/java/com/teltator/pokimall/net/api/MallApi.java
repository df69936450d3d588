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

import e.a.f_2;

import h.e0;
import h.g0;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface MallApi {
    @POST("mobile/gettracking")
    f_2<BaseModel<List<Tracking>>> getTracking(@Body e0 body);

    @POST("mobile/querySeckilllist")
    f_2<BaseModel<List<SaleTopData>>> querySeckillList(@Body e0 body);

    @POST("mobile/queryCheaplist")
    f_2<BaseModel<List<SaleTopData>>> queryCheapList(@Body e0 body);

    /**
     * A raw BaseModel leaves data untyped. Read only getStatus and getMsg from these responses, or
     * add a type argument before relying on getData.
     */
    @POST("mobile/delMyCart")
    f_2<BaseModel> deleteMyCart(@Body e0 body);

    @POST("mobile/forgetPassword")
    f_2<BaseModel<UserModel>> forgetPassword(@Body e0 body);

    @POST("mobile/message/unreadmessageData")
    f_2<BaseModel<List<OrderExceptionModel>>> getUnreadMessageList(@Body e0 body);

    @POST("mobile/gettradeByBrand")
    f_2<BaseModel<BrandProductListData>> getTradeByBrand(@Body e0 body);

    @POST("mobile/trade/getbuyregion")
    f_2<BaseModel<SortProductListData>> getBuyRegion(@Body e0 body);

    @POST("mobile/addCard_cipher")
    f_2<BaseModel> addCardCipher(@Body e0 body);

    @POST("mobile/userLogin")
    f_2<BaseModel<LoginRes>> userLogin(@Body e0 body);

    @POST("mobile/getUserInfoByToken")
    f_2<BaseModel<UserModel>> getUserInfoByToken(@Body e0 body);

    @POST("mobile/getCardList")
    f_2<BaseModel<List<CardModel>>> getCardList(@Body e0 body);

    @POST("mobile/subTopic")
    f_2<BaseModel> subscribeTopic(@Body e0 body);

    @POST("mobile/getAdvertisement")
    f_2<BaseModel<LaunchAdData>> getAdvertisement(@Body e0 body);

    @POST("mobile/getInfoByToken")
    f_2<BaseModel<UserInfo>> getInfoByToken(@Body e0 body);

    @POST("mobile/couponUser/getList")
    f_2<BaseModel<CouponData>> getCouponList(@Body e0 body);

    /**
     * mobile/orderalphapay is declared three times, with data typed as PayData, String and
     * WxPayData. All three hit the same route. Choose the declaration whose type matches what the
     * server returns for that payment, because data cannot be read as a class it does not fit.
     */
    @POST("mobile/orderalphapay")
    f_2<BaseModel<PayData>> payOrderAlpha(@Body e0 body);

    @POST("mobile/trade/QuerytradeById")
    f_2<BaseModel<ProductDetailData>> getProductDetail(@Body e0 body);

    @POST("mobile/trade/QuerytradeBybarcode")
    f_2<BaseModel<ProductModel>> queryProductByBarcode(@Body e0 body);

    @POST("mobile/trade/QuerytradeByname")
    f_2<BaseModel<ProductPageModel>> queryProductByName(@Body e0 body);

    @POST("mobile/getIntegralScoure")
    f_2<BaseModel<PointData>> getIntegralScore(@Body e0 body);

    @POST("mobile/message/sendmessagerecorder")
    f_2<BaseModel<List<Message>>> getMessageRecords(@Body e0 body);

    @POST("mobile/getIconInfo")
    f_2<BaseModel<ProductPageModel>> getIconInfo(@Body e0 body);

    @POST("mobile/queryNewPeopleList")
    f_2<BaseModel<List<SaleTopData>>> queryNewPeopleList(@Body e0 body);

    @POST("mobile/getCartList")
    f_2<BaseModel<List<CartData>>> getCartList(@Body e0 body);

    @POST("mobile/getInterestList")
    f_2<BaseModel<List<ProductModel>>> getInterestList(@Body e0 body);

    @POST("mobile/delCard")
    f_2<BaseModel> deleteCard(@Body e0 body);

    @POST("mobile/message/updateUnreadMessage")
    f_2<BaseModel> updateUnreadMessage(@Body e0 body);

    @POST("mobile/cartorder")
    f_2<BaseModel<CheckoutData>> submitCartOrder(@Body e0 body);

    @POST("mobile/gettradeByTrandeclassid")
    f_2<BaseModel<SortProductListData>> getTradeByClassId(@Body e0 body);

    @POST("mobile/allorder")
    f_2<BaseModel<List<OrderData>>> getAllOrders(@Body e0 body);

    /**
     * Here data is a product list, while addMyCartList below returns a raw BaseModel.
     */
    @POST("mobile/addMyCart")
    f_2<BaseModel<List<ProductModel>>> addMyCart(@Body e0 body);

    @Streaming
    @GET
    Call<g0> downloadFile(@Url String url);

    @POST("mobile/laterbuy")
    f_2<BaseModel> laterBuy(@Body e0 body);

    @POST("mobile/registration")
    f_2<BaseModel<LoginRes>> register(@Body e0 body);

    @POST("mobile/verifyappupdate")
    f_2<BaseModel<AppUpdateModel>> verifyAppUpdate(@Body e0 body);

    @POST("mobile/updatePassword")
    f_2<BaseModel<UserModel>> updatePassword(@Body e0 body);

    @POST("mobile/searchAddress")
    f_2<BaseModel<List<AddressSearchModel>>> searchAddress(@Body e0 body);

    @POST("mobile/gethomeinfo")
    f_2<BaseModel<HomeData>> getHomeInfo(@Body e0 body);

    @POST("mobile/couponUser/queryCoupons")
    f_2<BaseModel<List<CouponModel>>> queryCoupons(@Body e0 body);

    @POST("mobile/querySetShowPictureslist")
    f_2<BaseModel<PaySuccessModel>> querySetShowPictures(@Body e0 body);

    @POST("mobile/userattribute")
    f_2<BaseModel> updateUserAttribute(@Body e0 body);

    @POST("mobile/couponUser/getCouponByCdkey")
    f_2<BaseModel> getCouponByCdkey(@Body e0 body);

    @POST("mobile/everybodySearch")
    f_2<BaseModel<List<SearchHotModel>>> searchHot(@Body e0 body);

    @POST("mobile/orderinfo")
    f_2<BaseModel<OrderDetailData>> getOrderInfo(@Body e0 body);

    @POST("mobile/queryDefaultPayway")
    f_2<BaseModel<PayWayModel>> queryDefaultPayWay(@Body e0 body);

    /**
     * data is a list of groups, each itself a list of SortBrandData.
     */
    @POST("mobile/getBrandInfo")
    f_2<BaseModel<List<List<SortBrandData>>>> getBrandInfo(@Body e0 body);

    @POST("mobile/getCode")
    f_2<BaseModel> getVerificationCode(@Body e0 body);

    @POST("mobile/querySalelist")
    f_2<BaseModel<List<SaleTopData>>> querySaleList(@Body e0 body);

    @POST("mobile/querynewweeklist")
    f_2<BaseModel<List<SaleTopData>>> queryNewWeekList(@Body e0 body);

    @POST("mobile/adddelCart")
    f_2<BaseModel> addOrDeleteCart(@Body e0 body);

    @POST("mobile/addMyCartList")
    f_2<BaseModel> addMyCartList(@Body e0 body);

    /**
     * data is a boxed Integer that can be null. Assigning a null value to an int throws
     * NullPointerException.
     */
    @POST("mobile/message/unreadmessage")
    f_2<BaseModel<Integer>> getUnreadMessageCount(@Body e0 body);

    @POST("mobile/queryBrowseRecord")
    f_2<BaseModel<HistoryAndRecommendModel>> queryBrowseRecord(@Body e0 body);

    @POST("mobile/couponUser/getCoupon")
    f_2<BaseModel> getCoupon(@Body e0 body);

    @POST("mobile/updateorderadress")
    f_2<BaseModel> updateOrderAddress(@Body e0 body);

    @POST("mobile/updateCustAdress")
    f_2<BaseModel> updateCustomerAddress(@Body e0 body);

    @POST("mobile/getNoLoginCartList")
    f_2<BaseModel<List<CartData>>> getNoLoginCartList(@Body e0 body);

    @POST("mobile/monerispay_cipher")
    f_2<BaseModel<PayChallengeModel>> payMonerisCipher(@Body e0 body);

    @POST("mobile/cancelorder")
    f_2<BaseModel> cancelOrder(@Body e0 body);

    /**
     * This uses the same route as payOrderAlpha, but data is read as a plain String.
     */
    @POST("mobile/orderalphapay")
    f_2<BaseModel<String>> payOrderAlphaRaw(@Body e0 body);

    @POST("mobile/delcustadress")
    f_2<BaseModel> deleteCustomerAddress(@Body e0 body);

    @POST("mobile/payorder")
    f_2<BaseModel<OrderDetailModel>> payOrder(@Body e0 body);

    @POST("mobile/cate/QueryAllCategorys")
    f_2<BaseModel<List<SortGroup>>> queryAllCategories(@Body e0 body);

    @POST("mobile/updateDefaultPan")
    f_2<BaseModel> updateDefaultCard(@Body e0 body);

    @POST("mobile/bindingEmail")
    f_2<BaseModel<UserModel>> bindEmail(@Body e0 body);

    @POST("mobile/lovetrade")
    f_2<BaseModel> loveTrade(@Body e0 body);

    /**
     * This uses the same route as payOrderAlpha, but data is read as WxPayData.
     */
    @POST("mobile/orderalphapay")
    f_2<BaseModel<WxPayData>> payOrderAlphaWx(@Body e0 body);

    @POST("mobile/trade/tradereminder")
    f_2<BaseModel> setTradeReminder(@Body e0 body);

    @POST("mobile/addcustadress")
    f_2<BaseModel> addCustomerAddress(@Body e0 body);

    @POST("mobile/getcustadress")
    f_2<BaseModel<List<AddressModel>>> getCustomerAddresses(@Body e0 body);

    @POST("mobile/updateEmail")
    f_2<BaseModel<UserModel>> updateEmail(@Body e0 body);
}
