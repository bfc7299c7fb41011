/*
 * Wraps each backend request in an RxJava Observable behind one shared client. Nearly every method
 * gets the service from RetrofitFactory.createService(), calls one endpoint with its arguments in
 * the same order, then chains onErrorResumeNext(new ErrorResumeFunc<>()) and map(new
 * ResultCheckFunc<>()), so callers get the typed model after both steps. getConfig instead builds
 * its Observable from ConfigOnSubscribe and a full URL, and addressList and deleteAddress only
 * forward to getAddressList and removeAddress. No request state is kept between calls; the only
 * shared field is the lazily created instance.
 */
package com.user.network.api;

import com.user.model.local.UserInfoModel;
import com.user.model.network.AddressFromToModel;
import com.user.model.network.AddressListModel;
import com.user.model.network.BalanceDetailsModel;
import com.user.model.network.BankCardListModel;
import com.user.model.network.BankListModel;
import com.user.model.network.BaseNetworkModel;
import com.user.model.network.ComplaintResultModel;
import com.user.model.network.ConfigModel;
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
import com.user.model.send.http.MemberRechargeSend;
import com.user.network.api3.RetrofitFactory;
import com.user.network.rx.ErrorResumeFunc;
import com.user.network.rx.ResultCheckFunc;

import java.io.File;
import java.math.BigDecimal;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class ApiClient {

	//线程安全单例模式
	private static volatile ApiClient instance;

	/**
	 * Double-checked locking: the first check skips the lock once the client exists, the second
	 * check inside the lock stops two threads that both saw null from each creating a client, and
	 * the volatile field makes the fully built object visible to other threads.
	 */
	public static ApiClient getInstance() {
		if (instance == null) {
			synchronized (ApiClient.class) {
				if (instance == null) {
					instance = new ApiClient();
				}
			}
		}
		return instance;
	}

	// 上传图片
	public Observable<UploadImageModel> uploadImage(File file) {

		// The body reads the file's bytes when the request is written, so the file must still
		// exist and be readable until the upload runs; a null file throws straight from this
		// method instead of reaching the subscriber through onError.
		RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
		// The file goes in the form field named fileData, with the local file name as the part's
		// filename.
		MultipartBody.Part body = MultipartBody.Part.createFormData("fileData", file.getName(), requestFile);

		// onErrorResumeNext comes before map, so whatever Observable ErrorResumeFunc resumes with
		// also passes through ResultCheckFunc. In this order an error thrown inside
		// ResultCheckFunc is never seen by ErrorResumeFunc and goes straight to the subscriber's
		// onError. The same chain is repeated in the methods below, so a change to it has to be
		// made in each of them.
		return RetrofitFactory.createService()
				.uploadImage(body)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * The area id goes to the service unchanged, and the result comes back as a generic
	 * SingleResultModel rather than a list model.
	 */
	public Observable<SingleResultModel> getCities(Integer areaId) {

		return RetrofitFactory.createService()
				.getCities(areaId)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

    /**
     * Page and row count go to the service's getAssetsRecords call, which backs the balance detail
     * list here under a different name.
     */
    public Observable<BalanceDetailsModel> balanceDetails(Integer page, Integer rows) {

		return RetrofitFactory.createService()
				.getAssetsRecords(page, rows)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
    }

	/**
	 * Arguments go to getEstimatedPrice by position in the same order, customer, fromId, lonfrom,
	 * toId, lonto, so reordering them on one side means reordering them on the other.
	 */
	public Observable<EstimatedCostModel> estimateCost(Integer customer, Integer fromId, String lonfrom, Integer toId,
												String lonto) {

		return RetrofitFactory.createService()
				.getEstimatedPrice(customer, fromId, lonfrom, toId, lonto)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * complete and orderType are passed on as strings with no parsing or checking in this layer.
	 */
	public Observable<MyCourierListModel> getMyCourierList(Integer page, Integer pageSize, String complete,
                                                    String orderType) {

		return RetrofitFactory.createService()
				.getMyOrders(page, pageSize, complete, orderType)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * Unlike the others, this method does not use the Retrofit service: ConfigOnSubscribe fetches
	 * the given absolute URL, and its call runs again for each subscriber, so subscribing twice
	 * sends two requests. When ConfigOnSubscribe rejects the url as missing, it completes without
	 * an item, so map never runs and the subscriber sees only onCompleted.
	 */
	public Observable<ConfigModel> getConfig(String url) {

		return Observable.create(
				ConfigOnSubscribe.create(this, url))
						  .onErrorResumeNext(new ErrorResumeFunc<>())
						  .map(new ResultCheckFunc<>());
	}

	/**
	 * The score travels as a Float and labels as a single string, both unchanged.
	 */
	public Observable<SingleResultModel> submitReview(String orderId, Float score, String content,
                                               String labels) {

		return RetrofitFactory.createService()
				.submitReview(orderId, score, content, labels)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<AddressListModel> getAddressList(String category, Integer page, Integer rows) {

		return RetrofitFactory.createService()
				.getAddressList(category, page, rows)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * Alias of getAddressList with the same arguments and result; any change in behaviour belongs
	 * in getAddressList.
	 */
	public Observable<AddressListModel> addressList(String category, Integer page, Integer rows) {

		return getAddressList(category, page, rows);
	}

	public Observable<SingleResultModel> completeOrderInfo(String orderId, Integer areaId, String address, String name,
                                              String mobile, String location, String method) {

		return RetrofitFactory.createService()
				.completeOrderInfo(orderId, areaId, address, name, mobile, location, method)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> sendVerificationCode(String mobile, String category) {

		return RetrofitFactory.createService()
				.sendVerificationCode(mobile, category)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> payOrderAssets(String orderId, String couponId,
                                                       Integer insureType) {

		return RetrofitFactory.createService()
				.payOrderAssets(orderId, couponId, insureType)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateBankCard(String bankNumber, String bankId, Integer cityId,
                                                      String id) {

		return RetrofitFactory.createService()
				.updateBankCard(bankNumber, bankId, cityId, id)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> submitComplaint(String orderId, String labelIds, String content) {

		return RetrofitFactory.createService()
				.submitComplaint(orderId, labelIds, content)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * Unlike payOrderAssets, this call takes a payway and returns a PayOthersModel instead of a
	 * SingleResultModel.
	 */
	public Observable<PayOthersModel> initTradePayment(String orderId, String couponId, String payway, Integer canInsure) {

		return RetrofitFactory.createService()
				.initTradePayment(orderId, couponId, payway, canInsure)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * Its 17 parameters go to the service's placeOrder by position, so their order here must match
	 * that declaration exactly. Neighbouring String parameters such as fromName and fromAddress
	 * would swap silently with no compile error.
	 */
	public Observable<SendOrderModel> sendOrder(String mapLocation, String basicPrice, String increasePrice, Integer weight,
                                         String tip, String companyIds, String fromMobile,
                                         String fromName, String fromAddress, Integer fromAreaId,
                                         String receiveTime, Integer toAreaId, String toAddress, String toName,
                                         String toMobile, String toLocation, String sendContent) {

		return RetrofitFactory.createService()
				.placeOrder(mapLocation, basicPrice, increasePrice, weight, tip, companyIds, fromMobile, fromName,
						fromAddress, fromAreaId, receiveTime, toAreaId, toAddress, toName, toMobile, toLocation,
						sendContent)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * Takes the same order parameters as sendOrder plus qrcode as the 18th, and sends them through
	 * placeOrderByQrCode instead of placeOrder.
	 */
	public Observable<SendOrderModel> placeOrderByQrCode(String mapLocation, String basicPrice, String increasePrice,
                                                  Integer weight, String tip, String companyIds,
                                                  String fromMobile, String fromName,
                                                  String fromAddress, Integer fromAreaId, String receiveTime,
                                                  Integer toAreaId, String toAddress, String toName,
                                                  String toMobile, String toLocation, String sendContent, String qrcode) {

		return RetrofitFactory.createService()
				.placeOrderByQrCode(mapLocation, basicPrice, increasePrice, weight, tip, companyIds, fromMobile,
						fromName, fromAddress, fromAreaId, receiveTime, toAreaId, toAddress, toName, toMobile,
						toLocation, sendContent, qrcode)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * Takes the same 17 order parameters as sendOrder followed by courierId and orderId, 19 in
	 * all, and sends them through createOrderForCourier.
	 */
	public Observable<SendOrderModel> createOrderForCourier(String mapLocation, String basicPrice, String increasePrice,
                                                     Integer weight, String tip, String companyIds,
                                                     String fromMobile, String fromName,
                                                     String fromAddress, Integer fromAreaId, String receiveTime,
                                                     Integer toAreaId, String toAddress, String toName,
                                                     String toMobile, String toLocation, String sendContent,
                                                     String courierId, String orderId) {

		return RetrofitFactory.createService()
				.createOrderForCourier(mapLocation, basicPrice, increasePrice, weight, tip, companyIds, fromMobile,
						fromName, fromAddress, fromAreaId, receiveTime, toAreaId, toAddress, toName, toMobile,
						toLocation, sendContent, courierId, orderId)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * lng and lat stay strings end to end; no number conversion or range check is done before the
	 * request.
	 */
	public Observable<SingleResultModel> addExpressAddress(String mobile, String name, String lng,
                                                  String lat, String address, Integer areaId, String category) {

		return RetrofitFactory.createService()
				.addExpressAddress(mobile, name, lng, lat, address, areaId, category)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateUserInfo(String headPictureUrl, String nickName, String email,
                                                   String gender, String job, String birthday) {

		return RetrofitFactory.createService()
				.updateUserInfo(headPictureUrl, nickName, email, gender, job, birthday)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * id comes first and picks the address to change; the other arguments follow addExpressAddress
	 * in the same order.
	 */
	public Observable<SingleResultModel> updateExpressAddress(String id, String mobile, String name,
                                                    String lng, String lat, String address, Integer areaId,
                                                    String category) {

		return RetrofitFactory.createService()
				.updateExpressAddress(id, mobile, name, lng, lat, address, areaId, category)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * The amount stays a BigDecimal on its way to the service, so this layer adds no
	 * floating-point rounding.
	 */
	public Observable<SingleResultModel> submitWithdrawal(BigDecimal money, String accountId) {

		return RetrofitFactory.createService()
				.submitWithdrawal(money, accountId)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * Calls the service's ping endpoint and returns the bare BaseNetworkModel through the same
	 * error chain as every other request.
	 */
	public Observable<BaseNetworkModel> getBaseNetwork() {

		return RetrofitFactory.createService()
				.ping()
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<MessageLogisticsListModel> getMessageLogisticsList(Integer page, Integer rows) {

		return RetrofitFactory.createService()
				.getLogisticsMessages(page, rows)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<AddressFromToModel> getAddressFromTo(String orderId) {

		return RetrofitFactory.createService()
				.getOrderSendInfo(orderId)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<LoginModel> login(String mobile, String code) {

		return RetrofitFactory.createService()
				.login(mobile, code)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> addBankCard(String cardNumber, String bankId, Integer cityId) {

		return RetrofitFactory.createService()
				.addBankCard(cardNumber, bankId, cityId)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<NearbyCouriersModel> getNearbyCouriers(String longitude, String latitude, String companies) {

		return RetrofitFactory.createService()
				.getNearbyCouriers(longitude, latitude, companies)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<CourierComListModel> getCourierComList() {

		return RetrofitFactory.createService()
				.getExpressCompanies()
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<MessageSystemListModel> getMessageSystemList(Integer page, Integer rows) {

		return RetrofitFactory.createService()
				.getSystemMessages(page, rows)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> exchangeCoupon(String cardPassword) {

		return RetrofitFactory.createService()
				.exchangeCoupon(cardPassword)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> closeOrder(String orderId, String reasonId) {

		return RetrofitFactory.createService()
				.closeOrder(orderId, reasonId)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}


	public Observable<UserInfoModel> getUserInfo() {

		return RetrofitFactory.createService()
				.getUserInfo()
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<LogisticsHistoryListModel> getLogisticsHistoryList(Integer page, Integer rows) {

		return RetrofitFactory.createService()
				.getLogisticsHistory(page, rows)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * lastTime is passed through as a string; its format is whatever the caller supplies.
	 */
	public Observable<MessageModel> getMessage(String lastTime) {

		return RetrofitFactory.createService()
				.getMessages(lastTime)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<OrderDetailsModel> getOrderDetails(String orderId, String couponId) {

		return RetrofitFactory.createService()
				.getOrderDetails(orderId, couponId)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<MyWalletModel> getMyWallet() {

		return RetrofitFactory.createService()
				.getWallet()
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<WithDrawHistoryListModel> getWithDrawHistoryList(Integer page, Integer rows) {

		return RetrofitFactory.createService()
				.getWithdrawHistory(page, rows)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<MessageSystemDetailsModel> getMessageSystemDetails(String id) {

		return RetrofitFactory.createService()
				.getSystemMessageDetails(id)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * The amount is sent as a string together with the order id, and no number parsing happens
	 * here.
	 */
	public Observable<CouponListModel> getCouponList(String amount, String orderId) {

		return RetrofitFactory.createService()
				.getAvailableCoupons(amount, orderId)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<PromoteListModel> getPromoteList() {

		return RetrofitFactory.createService()
				.getPromotions()
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> deleteSystemMessage(String id) {
		return RetrofitFactory.createService()
				.deleteSystemMessage(id)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<LogisticsDetailsModel> getLogisticsDetails(String expressNo, String expressId) {
		return RetrofitFactory.createService()
				.getLogisticsDetails(expressNo, expressId)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<BankListModel> getBankList() {
		return RetrofitFactory.createService()
				.getBankList()
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<ExpressIdentifyModel> identifyExpress(String expressNo) {
		return RetrofitFactory.createService()
				.identifyExpress(expressNo)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateMobile(String phoneNo, String code){
		return RetrofitFactory.createService()
				.updateMobile(phoneNo, code)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<BankCardListModel> getBankCardList() {
		return RetrofitFactory.createService()
				.getBankCards()
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> deleteBankCard(String id) {
		return RetrofitFactory.createService()
				.deleteBankCard(id)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> removeAddress(String id) {
		return RetrofitFactory.createService()
				.deleteExpressAddress(id)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * Alias of removeAddress, which in turn calls the service's deleteExpressAddress.
	 */
	public Observable<SingleResultModel> deleteAddress(String id) {
		return removeAddress(id);
	}

	// 实名认证：身份证照片先经 uploadImage 上传，这里提交返回的地址
	public Observable<SingleResultModel> verifyIdentity(String cardImg, String cardBodyImg, String name, String cardId) {
		return RetrofitFactory.createService()
				.verifyIdentity(cardImg, cardBodyImg, name, cardId)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> submitSuggestion(String content) {
		return RetrofitFactory.createService()
				.submitSuggestion(content)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<ComplaintResultModel> getComplaintResult(String orderId) {
		return RetrofitFactory.createService()
				.getComplaintResult(orderId)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	/**
	 * The switch state is sent as a string, and the reply is read as a PushSwitchModel.
	 */
	public Observable<PushSwitchModel> setPushSwitch(String enabled) {
		return RetrofitFactory.createService()
				.setPushSwitch(enabled)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<CourierHomeModel> getCourier(String courierId) {
		return RetrofitFactory.createService()
				.getCourierInfo(courierId)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	// 推荐有礼：开通会员（余额、支付宝、微信）
	public Observable<PayData> memberRecharge(MemberRechargeSend send) {
		// The four getters run when this method is called, not when the Observable is subscribed.
		// A null send therefore throws a NullPointerException here instead of reaching onError,
		// and later changes to send do not alter the request.
		return RetrofitFactory.createService()
				.memberRecharge(send.getVipType(), send.getMoney(), send.getPayType(), send.getvCode())
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

}
