/*
 * Declares the user-side HTTP endpoints as a Retrofit interface. Each method names one relative
 * path, and Retrofit generates the implementation that turns the arguments into query parameters,
 * form fields or a multipart part. Every method returns an RxJava 1 Observable that wraps the
 * request and emits the response body converted into the named model type, so nothing is sent
 * until a subscriber arrives, and each subscription issues its own request. The interface holds no
 * state, and none of the declarations forces an order between calls.
 */
package com.user.network.api2;

import com.user.model.local.UserInfoModel;
import com.user.model.network.AddressFromToModel;
import com.user.model.network.AddressListModel;
import com.user.model.network.BalanceDetailsModel;
import com.user.model.network.BankCardListModel;
import com.user.model.network.BankListModel;
import com.user.model.network.BaseNetworkModel;
import com.user.model.network.ComplaintResultModel;
import com.user.model.network.CouponListModel;
import com.user.model.network.CourierComListModel;
import com.user.model.network.CourierHomeModel;
import com.user.model.network.EstimatedCostModel;
import com.user.model.network.ExpressIdentifyModel;
import com.user.model.network.LoginModel;
import com.user.model.network.LogisticsDetailsModel;
import com.user.model.network.LogisticsHistoryListModel;
import com.user.model.network.MessageLogisticsListModel;
import com.user.model.network.MessageModel;
import com.user.model.network.MessageSystemDetailsModel;
import com.user.model.network.MessageSystemListModel;
import com.user.model.network.MyCourierListModel;
import com.user.model.network.MyWalletModel;
import com.user.model.network.NearbyCouriersModel;
import com.user.model.network.OrderDetailsModel;
import com.user.model.network.PayData;
import com.user.model.network.PayOthersModel;
import com.user.model.network.PromoteListModel;
import com.user.model.network.PushSwitchModel;
import com.user.model.network.SendOrderModel;
import com.user.model.network.SingleResultModel;
import com.user.model.network.UploadImageModel;
import com.user.model.network.WithDrawHistoryListModel;

import java.math.BigDecimal;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit can only implement an interface. Observable return types also need an RxJava call
 * adapter factory registered on the builder; without one, building a call for any method fails
 * with IllegalArgumentException.
 */
public interface UserApi {
    /**
     * This path alone lacks the v2d0 prefix, so it resolves directly beneath the base URL's path
     * rather than under the versioned tree.
     */
    @GET("call.json")
    Observable<BaseNetworkModel> ping();

    @FormUrlEncoded
    @POST("v2d0/user/city.json")
    Observable<SingleResultModel> getCities(@Field("areaId") Integer areaId);

    /**
     * Paging is passed as query parameters. For example, getAssetsRecords(2, 20) requests
     * assetsRecordList.json?currPage=2&pageSize=20, and a null page or size is simply left out of
     * the URL.
     */
    @GET("v2d0/user/assetsRecordList.json")
    Observable<BalanceDetailsModel> getAssetsRecords(@Query("currPage") Integer page, @Query
            ("pageSize") Integer size);

    /**
     * All five arguments become query parameters in the order shown, and Retrofit URL-encodes
     * them. A null receiveTime is omitted, so (3, 7, null, 2, ids) sends only fromId, toId, weight
     * and expressCompanys.
     */
    @GET("v2d0/data/getPrice.json")
    Observable<EstimatedCostModel> getEstimatedPrice(@Query("fromId") Integer from, @Query
            ("toId") Integer to, @Query("receiveTime") String lastReceiveTime, @Query
                                                      ("weight") Integer weight, @Query("expressCompanys") String companyIds);

    /**
     * complete and orderType are plain strings passed through unchanged, so the caller must use
     * whatever values the server expects. Either one can be null to omit that filter.
     */
    @GET("v2d0/order/user/list.json")
    Observable<MyCourierListModel> getMyOrders(@Query("currPage") Integer page,
                                        @Query("pageSize") Integer pageSize,
                                        @Query("complete") String complete,
                                        @Query("orderType") String orderType);

    @GET("v2d0/order/user/sendInfo.json")
    Observable<AddressFromToModel> getOrderSendInfo(@Query("orderId") String orderId);

    /**
     * The Float score is converted with its string form, so 4.5f is sent as score=4.5. The labels
     * argument travels as one string and is not split here.
     */
    @FormUrlEncoded
    @POST("v2d0/order/user/review.json")
    Observable<SingleResultModel> submitReview(@Field("orderId") String orderId, @Field("score")
            Float score, @Field("content") String content,
                                        @Field("labels") String labels);

    @GET("v2d0/user/collectionAddressList.json")
    Observable<AddressListModel> getAddressList(@Query("category") String category, @Query
            ("currPage") Integer page, @Query
            ("pageSize") Integer pageSize);

    /**
     * This sends seven form fields. Because several adjacent parameters are Strings, swapping
     * address, name or mobile at the call site still compiles and only shows up in the server's
     * data.
     */
    @FormUrlEncoded
    @POST("v2d0/order/user/perfectInfo.json")
    Observable<SingleResultModel> completeOrderInfo(@Field("orderId") String orderId, @Field("areaId")
            Integer areaId, @Field("address")
                                                     String address, @Field("name") String name, @Field
            ("mobile") String mobile, @Field
                                                     ("location") String location,
                                             @Field("method") String method);

    @FormUrlEncoded
    @POST("v2d0/sms/sendVerifi.json")
    Observable<SingleResultModel> sendVerificationCode(@Field("mobile") String mobile, @Field("category")
            String category);

    /**
     * A null couponId is left out of the form rather than sent empty. The insureType key is shared
     * with initTradePayment.
     */
    @FormUrlEncoded
    @POST("v2d0/order/trade/assets.json")
    Observable<SingleResultModel> payOrderAssets(@Field("orderId") String orderId, @Field("couponId")
            String couponId, @Field("insureType") Integer insureType);

    /**
     * This sends the same three keys as addBankCard plus id, which selects the stored card to
     * overwrite.
     */
    @FormUrlEncoded
    @POST("v2d0/user/updateBank.json")
    Observable<SingleResultModel> updateBankCard(@Field("bankNumber") String bankNumber, @Field("bankId")
            String bankId, @Field("openCityId") Integer cityId, @Field("id") String id);

    @FormUrlEncoded
    @POST("v2d0/order/user/addComplaints.json")
    Observable<SingleResultModel> submitComplaint(@Field("orderId") String orderId, @Field("labels") String
            labelIds, @Field("content") String content);

    /**
     * The canInsure argument is sent under the insureType key, the same key payOrderAssets uses.
     * The response is a PayOthersModel rather than the plain result model.
     */
    @FormUrlEncoded
    @POST("v2d0/order/trade/initTradeInfo.json")
    Observable<PayOthersModel> initTradePayment(@Field("orderId") String orderId, @Field("couponId") String
            couponId, @Field("payWay") String payWay, @Field("insureType") Integer canInsure);

    /**
     * This sends seventeen form fields bound purely by position. Many neighbours are Strings, so a
     * swapped fromName and fromAddress or toName and toMobile compiles silently. Keep this list
     * aligned with placeOrderByQrCode and createOrderForCourier, which repeat the same seventeen
     * keys.
     */
    @FormUrlEncoded
    @POST("v2d0/order/user/downOrder.json")
    Observable<SendOrderModel> placeOrder(@Field("location") String mapLocation, @Field("estimateBasicPrice")
            String basicPrice, @Field("estimateIncreasePrice")
                                                                       String increasePrice, @Field("estimateWeight") Integer weight, @Field
            ("tip") String tip, @Field("expressIds") String companyIds, @Field("fromMobile") String
            fromMobile,
                                               @Field("fromName") String fromName, @Field("fromAddress") String fromAddress, @Field("fromAreaId") Integer fromAreaId, @Field("receiveTime") String receiveTime, @Field("toAreaId") Integer toAreaId, @Field("toAddress") String toAddress, @Field
                                                       ("toName")
                                               String toName, @Field("toMobile") String toMobile,
                                               @Field("toLocation") String toLocation,
                                               @Field("sendContent") String sendContent);

    /**
     * This takes the same seventeen fields as placeOrder, in the same order, and appends qrcode as
     * an eighteenth. It posts to searchQRDownOrder.json and yields the same SendOrderModel.
     */
    @FormUrlEncoded
    @POST("v2d0/order/user/searchQRDownOrder.json")
    Observable<SendOrderModel> placeOrderByQrCode(@Field("location") String mapLocation, @Field("estimateBasicPrice")
            String basicPrice, @Field("estimateIncreasePrice")
                                                                           String increasePrice, @Field("estimateWeight") Integer weight, @Field
            ("tip") String tip, @Field("expressIds") String companyIds, @Field("fromMobile") String
            fromMobile,
                                                   @Field("fromName") String fromName, @Field("fromAddress") String fromAddress, @Field("fromAreaId") Integer fromAreaId, @Field("receiveTime") String receiveTime, @Field("toAreaId") Integer toAreaId, @Field("toAddress") String
                                                           toAddress, @Field
                                                           ("toName")
                                                   String toName, @Field("toMobile") String toMobile,
                                                   @Field("toLocation") String toLocation,
                                                   @Field("sendContent") String sendContent, @Field("qrcode") String qrcode);

    /**
     * This takes the seventeen placeOrder fields followed by courierId and orderId, nineteen in
     * all. It posts to addOrder.json, so a change to the shared keys must be made in all three
     * methods.
     */
    @FormUrlEncoded
    @POST("v2d0/order/user/addOrder.json")
    Observable<SendOrderModel> createOrderForCourier(@Field("location") String mapLocation, @Field("estimateBasicPrice")
            String basicPrice, @Field("estimateIncreasePrice")
                                                                          String increasePrice, @Field("estimateWeight") Integer weight, @Field
            ("tip") String tip, @Field("expressIds") String companyIds, @Field("fromMobile") String
            fromMobile,
                                                  @Field("fromName") String fromName, @Field("fromAddress") String fromAddress, @Field("fromAreaId") Integer fromAreaId, @Field("receiveTime") String receiveTime, @Field("toAreaId") Integer toAreaId, @Field("toAddress") String toAddress, @Field
                                                          ("toName")
                                                  String toName, @Field("toMobile") String toMobile,
                                                  @Field("toLocation") String toLocation,
                                                  @Field("sendContent") String sendContent, @Field("courierId") String courierId, @Field("orderId") String
                                                          orderId);

    /**
     * The two image arguments are strings sent as form fields, not file parts. The only multipart
     * method in this interface is uploadImage.
     */
    @FormUrlEncoded
    @POST("v2d0/user/auth.json")
    Observable<SingleResultModel> verifyIdentity(@Field("cardImg") String cardImg, @Field("cardBodyImg")
            String cardBodyImg,
                                          @Field("name") String name, @Field("cardId") String cardId);

    /**
     * Coordinates travel as Strings in lng and lat, so no numeric formatting or range check
     * happens on the client side.
     */
    @FormUrlEncoded
    @POST("v2d0/user/addExpressAddress.json")
    Observable<SingleResultModel> addExpressAddress(@Field("mobile") String mobile, @Field("name") String
            name, @Field("lng") String lng, @Field("lat") String lat, @Field("address") String
                                                     address, @Field("areaId") Integer areaId, @Field
            ("category") String category);

    @FormUrlEncoded
    @POST("v2d0/user/updateInfo.json")
    Observable<SingleResultModel> updateUserInfo(@Field("headPicture") String headPictureUrl,
                                          @Field("nickName") String nickName, @Field("email") String
                                                  email, @Field("sex") String gender,
                                          @Field("job") String job, @Field("birthday") String birthday);

    /**
     * This takes the same keys as addExpressAddress plus a leading id, which identifies the stored
     * address to replace.
     */
    @FormUrlEncoded
    @POST("v2d0/user/updateExpressAddress.json")
    Observable<SingleResultModel> updateExpressAddress(@Field("id") String id, @Field("mobile") String
            mobile, @Field("name") String name, @Field("lng") String lng, @Field("lat") String
                                                        lat, @Field("address") String address,
                                                @Field("areaId") Integer areaId, @Field
                                                        ("category") String category);

    /**
     * The amount is sent through BigDecimal's string form, so the scale is kept. For example, new
     * BigDecimal("12.50") goes out as amount=12.50, not 12.5.
     */
    @FormUrlEncoded
    @POST("v2d0/user/addExtract.json")
    Observable<SingleResultModel> submitWithdrawal(@Field("amount") BigDecimal money, @Field("accountBankId")
            String accountId);

    @Multipart
    @POST("v2d0/upload/resources.json")
    Observable<UploadImageModel> uploadImage(@Part MultipartBody.Part image);

    @GET("v2d0/data/getOpenExpressCompany.json")
    Observable<CourierComListModel> getExpressCompanies();

    @GET("v2d0/express/logistics.json")
    Observable<MessageLogisticsListModel> getLogisticsMessages(@Query("currPage") Integer page, @Query
            ("pageSize") Integer pageSize);

    /**
     * The argument is sent under the exchangeCode key.
     */
    @FormUrlEncoded
    @POST("v2d0/coupon/exchangeCoupon.json")
    Observable<SingleResultModel> exchangeCoupon(@Field("exchangeCode") String cardPassword);

    /**
     * This is the only method returning LoginModel. The mobile and code are posted as form fields.
     */
    @FormUrlEncoded
    @POST("v2d0/user/logon.json")
    Observable<LoginModel> login(@Field("mobile") String mobile, @Field("code") String verificationCode);

    @FormUrlEncoded
    @POST("v2d0/user/addBank.json")
    Observable<SingleResultModel> addBankCard(@Field("bankNumber") String cardNumber, @Field("bankId")
            String bankId, @Field("openCityId") Integer cityId);

    /**
     * Longitude, latitude and the company filter are all query strings passed through as given. A
     * null filter is omitted from the URL.
     */
    @GET("v2d0/user/queryCourierList.json")
    Observable<NearbyCouriersModel> getNearbyCouriers(@Query("lng") String longitude, @Query("lat") String
            latitude, @Query("expressIds") String companies);

    @GET("v2d0/user/info.json")
    Observable<UserInfoModel> getUserInfo();

    @GET("v2d0/user/information.json")
    Observable<MessageSystemListModel> getSystemMessages(@Query("currPage") Integer currentPage,
                                                  @Query("pageSize") Integer pageSize);

    /**
     * lastTime is forwarded verbatim as a query string, so its format is fixed by the caller.
     */
    @GET("v2d0/user/message.json")
    Observable<MessageModel> getMessages(@Query("lastTime") String lastTime);

    /**
     * The second argument is sent under the reason key.
     */
    @FormUrlEncoded
    @POST("v2d0/order/user/close.json")
    Observable<SingleResultModel> closeOrder(@Field("orderId") String orderId, @Field("reason") String
            reasonId);

    @GET("v2d0/user/assets.json")
    Observable<MyWalletModel> getWallet();

    @GET("v2d0/logistics/list.json")
    Observable<LogisticsHistoryListModel> getLogisticsHistory(@Query("currPage") Integer page, @Query
            ("pageSize") Integer pageSize);

    @GET("v2d0/user/information/info.json")
    Observable<MessageSystemDetailsModel> getSystemMessageDetails(@Query("id") String id);

    /**
     * A null couponId drops that parameter, so the same endpoint serves both with and without a
     * coupon.
     */
    @GET("v2d0/order/user/info.json")
    Observable<OrderDetailsModel> getOrderDetails(@Query("orderId") String orderId, @Query("couponId")
            String couponId);

    @GET("v2d0/user/active/list.json")
    Observable<PromoteListModel> getPromotions();

    @GET("v2d0/user/extractRecord.json")
    Observable<WithDrawHistoryListModel> getWithdrawHistory(@Query("currPage") Integer page, @Query
            ("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("v2d0/user/delInformation.json")
    Observable<SingleResultModel> deleteSystemMessage(@Field("id") String id);

    /**
     * The second argument goes out under the expressId key, whatever the caller holds in it. The
     * trade amount is a String, so any formatting is the caller's.
     */
    @GET("v2d0/coupon/list.json")
    Observable<CouponListModel> getAvailableCoupons(@Query("tradeAmount") String amount, @Query
            ("expressId") String orderId);

    @GET("v2d0/data/bankList.json")
    Observable<BankListModel> getBankList();

    @GET("v2d0/logistics/identify.json")
    Observable<ExpressIdentifyModel> identifyExpress(@Query("expressNo") String expressNo);

    @GET("v2d0/logistics/info.json")
    Observable<LogisticsDetailsModel> getLogisticsDetails(@Query("expressNo") String expressNo,
                                                       @Query("expressId") String expressId);

    @GET("v2d0/user/bankList.json")
    Observable<BankCardListModel> getBankCards();

    @FormUrlEncoded
    @POST("v2d0/user/delBank.json")
    Observable<SingleResultModel> deleteBankCard(@Field("id") String id);

    /**
     * The new number and its code are posted as newMobile and newCode.
     */
    @FormUrlEncoded
    @POST("v2d0/user/updateMobile.json")
    Observable<SingleResultModel> updateMobile(@Field("newMobile") String phoneNo,
                                        @Field("newCode") String code);

    @FormUrlEncoded
    @POST("v2d0/user/delExpressAddress.json")
    Observable<SingleResultModel> deleteExpressAddress(@Field("id") String addressId);

    @FormUrlEncoded
    @POST("v2d0/user/suggest.json")
    Observable<SingleResultModel> submitSuggestion(@Field("content") String content);

    @GET("v2d0/order/user/complaints.json")
    Observable<ComplaintResultModel> getComplaintResult(@Query("orderId") String orderId);

    /**
     * The switch value is a String sent as sw exactly as passed. The reply is parsed into a
     * PushSwitchModel.
     */
    @FormUrlEncoded
    @POST("v2d0/user/push/switch.json")
    Observable<PushSwitchModel> setPushSwitch(@Field("sw") String enabled);

    @GET("v2d0/user/courier/info.json")
    Observable<CourierHomeModel> getCourierInfo(@Query("courierId") String courierId);

    /**
     * Non-String fields are converted with toString unless a converter supplies its own string
     * form, so a Double of 10.0 is sent as money=10.0. This is the only method returning PayData.
     */
    @FormUrlEncoded
    @POST("v2d0/member/recharge.json")
    Observable<PayData> memberRecharge(@Field("vipType") Integer vipType, @Field("money") Double money,
            @Field("payType") Integer payType, @Field("vCode") String vCode);
}
