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

		RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
		MultipartBody.Part body = MultipartBody.Part.createFormData("fileData", file.getName(), requestFile);

		return RetrofitFactory.createService()
				.uploadImage(body)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateArea(Integer taskId) {

		return RetrofitFactory.createService()
				.getCities(taskId)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

    public Observable<BalanceDetailsModel> balanceDetails(Integer page, Integer rows) {

		return RetrofitFactory.createService()
				.getAssetsRecords(page, rows)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
    }

	public Observable<EstimatedCostModel> estimateCost(Integer customer, Integer fromId, String lonfrom, Integer toId,
												String lonto) {

		return RetrofitFactory.createService()
				.getEstimatedPrice(customer, fromId, lonfrom, toId, lonto)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<MyCourierListModel> getMyCourierList(Integer customer, Integer fromId, String lonfrom,
                                                    String lonto) {

		return RetrofitFactory.createService()
				.getMyOrders(customer, fromId, lonfrom, lonto)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<ConfigModel> getConfig(String url) {

		return Observable.create(
				ConfigOnSubscribe.create(this, url))
						  .onErrorResumeNext(new ErrorResumeFunc<>())
						  .map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateWeight(String customer, Float deliveryFee, String itemId,
                                               String logistics) {

		return RetrofitFactory.createService()
				.submitReview(customer, deliveryFee, itemId, logistics)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<AddressListModel> getAddressList(String customer, Integer page, Integer rows) {

		return RetrofitFactory.createService()
				.getAddressList(customer, page, rows)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<AddressListModel> addressList(String category, Integer page, Integer rows) {

		return getAddressList(category, page, rows);
	}

	public Observable<SingleResultModel> saveAddress(String address, Integer addresstype, String lat, String lon,
                                              String name, String phone, String customer) {

		return RetrofitFactory.createService()
				.completeOrderInfo(address, addresstype, lat, lon, name, phone, customer)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateValue(String customer, String addressId) {

		return RetrofitFactory.createService()
				.sendVerificationCode(customer, addressId)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateValueWithCount(String customer, String orderInfoId,
                                                       Integer fromid) {

		return RetrofitFactory.createService()
				.payOrderAssets(customer, orderInfoId, fromid)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateValueWithNote(String customer, String orderId, Integer status,
                                                      String note) {

		return RetrofitFactory.createService()
				.updateBankCard(customer, orderId, status, note)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateTriple(String customer, String orderCur, String transactionId) {

		return RetrofitFactory.createService()
				.submitComplaint(customer, orderCur, transactionId)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<PayOthersModel> payOthers(String customer, String info, String payway, Integer productid) {

		return RetrofitFactory.createService()
				.initTradePayment(customer, info, payway, productid)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SendOrderModel> sendOrder(String customer, String count, String declare, Integer fromId,
                                         String frombuilding, String fromfloor, String fromgate,
                                         String fromlatitude, String fromlongitude, Integer itemId,
                                         String itemName, Integer toId, String tobuilding, String tofloor,
                                         String togate, String tolatitude, String tolongitude) {

		return RetrofitFactory.createService()
				.placeOrder(customer, count, declare, fromId, frombuilding, fromfloor, fromgate, fromlatitude,
						fromlongitude, itemId, itemName, toId, tobuilding, tofloor, togate, tolatitude,
						tolongitude)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SendOrderModel> sendOrderWithExtra(String customer, String count, String declare,
                                                  Integer fromId, String frombuilding, String fromfloor,
                                                  String fromgate, String fromlatitude,
                                                  String fromlongitude, Integer itemId, String itemName,
                                                  Integer toId, String tobuilding, String tofloor,
                                                  String togate, String tolatitude, String tolongitude, String paymentway) {

		return RetrofitFactory.createService()
				.placeOrderByQrCode(customer, count, declare, fromId, frombuilding, fromfloor, fromgate,
						fromlatitude, fromlongitude, itemId, itemName, toId, tobuilding, tofloor, togate,
						tolatitude, tolongitude, paymentway)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SendOrderModel> sendOrderWithExtraTwo(String customer, String count, String declare,
                                                     Integer fromid, String frombuilding, String fromfloor,
                                                     String fromgate, String fromlatitude,
                                                     String fromlongitude, Integer itemid, String itemname,
                                                     Integer toid, String tobuilding, String tofloor,
                                                     String togate, String tolatitude, String tolongitude,
                                                     String paymentway, String remarks) {

		return RetrofitFactory.createService()
				.createOrderForCourier(customer, count, declare, fromid, frombuilding, fromfloor, fromgate,
						fromlatitude, fromlongitude, itemid, itemname, toid, tobuilding, tofloor, togate,
						tolatitude, tolongitude, paymentway, remarks)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateSixFields(String address, String building, String customer,
                                                  String floor, String gate, Integer id, String name) {

		return RetrofitFactory.createService()
				.addExpressAddress(address, building, customer, floor, gate, id, name)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateFiveFields(String address, String building, String customer,
                                                   String floor, String gate, String id) {

		return RetrofitFactory.createService()
				.updateUserInfo(address, building, customer, floor, gate, id)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateSevenFields(String address, String building, String customer,
                                                    String follower, String mobile, String remark, Integer total,
                                                    String token) {

		return RetrofitFactory.createService()
				.updateExpressAddress(address, building, customer, follower, mobile, remark, total, token)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateAmount(BigDecimal amount, String customer) {

		return RetrofitFactory.createService()
				.submitWithdrawal(amount, customer)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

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

	public Observable<AddressFromToModel> getAddressFromTo(String expressNo) {

		return RetrofitFactory.createService()
				.getOrderSendInfo(expressNo)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<LoginModel> login(String mobile, String code) {

		return RetrofitFactory.createService()
				.login(mobile, code)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateWithCount(String addressId, String orderCur, Integer delFlag) {

		return RetrofitFactory.createService()
				.addBankCard(addressId, orderCur, delFlag)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<NearbyCouriersModel> getNearbyCouriers(String lat, String lon, String radius) {

		return RetrofitFactory.createService()
				.getNearbyCouriers(lat, lon, radius)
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

	public Observable<SingleResultModel> deleteItem(String customer) {

		return RetrofitFactory.createService()
				.exchangeCoupon(customer)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateItemPair(String customer, String addressId) {

		return RetrofitFactory.createService()
				.closeOrder(customer, addressId)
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

	public Observable<MessageModel> getMessage(String customer) {

		return RetrofitFactory.createService()
				.getMessages(customer)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<OrderDetailsModel> getOrderDetails(String customer, String orderId) {

		return RetrofitFactory.createService()
				.getOrderDetails(customer, orderId)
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

	public Observable<CouponListModel> getCouponList(String customer, String delFlag) {

		return RetrofitFactory.createService()
				.getAvailableCoupons(customer, delFlag)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<PromoteListModel> getPromoteList() {

		return RetrofitFactory.createService()
				.getPromotions()
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateFlag(String code) {
		return RetrofitFactory.createService()
				.deleteSystemMessage(code)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<LogisticsDetailsModel> getLogisticsDetails(String orderID, String customer) {
		return RetrofitFactory.createService()
				.getLogisticsDetails(orderID, customer)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<BankListModel> getBankList() {
		return RetrofitFactory.createService()
				.getBankList()
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<ExpressIdentifyModel> identifyExpress(String customer) {
		return RetrofitFactory.createService()
				.identifyExpress(customer)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updatePair(String customer, String id){
		return RetrofitFactory.createService()
				.updateMobile(customer, id)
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

	public Observable<SingleResultModel> getComplaintResult(String id) {
		return RetrofitFactory.createService()
				.submitSuggestion(id)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<ComplaintResultModel> getPushSwitch(String customer) {
		return RetrofitFactory.createService()
				.getComplaintResult(customer)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<PushSwitchModel> getCourierHome(String customer) {
		return RetrofitFactory.createService()
				.setPushSwitch(customer)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	public Observable<CourierHomeModel> getCourier(String customer) {
		return RetrofitFactory.createService()
				.getCourierInfo(customer)
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

	// 推荐有礼：开通会员（余额、支付宝、微信）
	public Observable<PayData> memberRecharge(MemberRechargeSend send) {
		return RetrofitFactory.createService()
				.memberRecharge(send.getVipType(), send.getMoney(), send.getPayType(), send.getvCode())
				.onErrorResumeNext(new ErrorResumeFunc<>())
				.map(new ResultCheckFunc<>());
	}

}
