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
import com.user.model.network.PayOthersModel;
import com.user.model.network.PromoteListModel;
import com.user.model.network.PushSwitchModel;
import com.user.model.network.SendOrderModel;
import com.user.model.network.SingleResultModel;
import com.user.model.network.UploadImageModel;
import com.user.model.network.WithDrawHistoryListModel;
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
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateStatus(Integer taskId) {

		return RetrofitFactory.createService()
				.updateStatus(taskId)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

    public Observable<BalanceDetailsModel> getBalanceDetails(Integer page, Integer rows) {

		return RetrofitFactory.createService()
				.getBalanceDetails(page, rows)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
    }

	public Observable<EstimatedCostModel> estimateCost(Integer customer, Integer fromId, String lonfrom, Integer toId,
												String lonto) {

		return RetrofitFactory.createService()
				.estimateCost(customer, fromId, lonfrom, toId, lonto)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<MyCourierListModel> getMyCourierList(Integer customer, Integer fromId, String lonfrom,
                                                    String lonto) {

		return RetrofitFactory.createService()
				.getMyCourierList(customer, fromId, lonfrom, lonto)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<ConfigModel> getConfig(String url) {

		return Observable.a(
				ConfigOnSubscribe.create(this, url))
						  .e(new ErrorResumeFunc())
						  .d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateWeight(String customer, Float deliveryFee, String itemId,
                                               String logistics) {

		return RetrofitFactory.createService()
				.updateWeight(customer, deliveryFee, itemId, logistics)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<AddressListModel> getAddressList(String customer, Integer page, Integer rows) {

		return RetrofitFactory.createService()
				.getAddressList(customer, page, rows)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> saveAddress(String address, Integer addresstype, String lat, String lon,
                                              String name, String phone, String customer) {

		return RetrofitFactory.createService()
				.saveAddress(address, addresstype, lat, lon, name, phone, customer)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateValue(String customer, String addressId) {

		return RetrofitFactory.createService()
				.updateValue(customer, addressId)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateValueWithCount(String customer, String orderInfoId,
                                                       Integer fromid) {

		return RetrofitFactory.createService()
				.updateValueWithCount(customer, orderInfoId, fromid)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateValueWithNote(String customer, String orderId, Integer status,
                                                      String note) {

		return RetrofitFactory.createService()
				.updateValueWithNote(customer, orderId, status, note)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateTriple(String customer, String orderCur, String transactionId) {

		return RetrofitFactory.createService()
				.updateTriple(customer, orderCur, transactionId)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<PayOthersModel> payOthers(String customer, String info, String payway, Integer productid) {

		return RetrofitFactory.createService()
				.payOthers(customer, info, payway, productid)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SendOrderModel> sendOrder(String customer, String count, String declare, Integer fromId,
                                         String frombuilding, String fromfloor, String fromgate,
                                         String fromlatitude, String fromlongitude, Integer itemId,
                                         String itemName, Integer toId, String tobuilding, String tofloor,
                                         String togate, String tolatitude, String tolongitude) {

		return RetrofitFactory.createService()
				.sendOrder(customer, count, declare, fromId, frombuilding, fromfloor, fromgate, fromlatitude,
						fromlongitude, itemId, itemName, toId, tobuilding, tofloor, togate, tolatitude,
						tolongitude)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SendOrderModel> sendOrderWithExtra(String customer, String count, String declare,
                                                  Integer fromId, String frombuilding, String fromfloor,
                                                  String fromgate, String fromlatitude,
                                                  String fromlongitude, Integer itemId, String itemName,
                                                  Integer toId, String tobuilding, String tofloor,
                                                  String togate, String tolatitude, String tolongitude, String paymentway) {

		return RetrofitFactory.createService()
				.sendOrderWithExtra(customer, count, declare, fromId, frombuilding, fromfloor, fromgate,
						fromlatitude, fromlongitude, itemId, itemName, toId, tobuilding, tofloor, togate,
						tolatitude, tolongitude, paymentway)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SendOrderModel> sendOrderWithExtraTwo(String customer, String count, String declare,
                                                     Integer fromid, String frombuilding, String fromfloor,
                                                     String fromgate, String fromlatitude,
                                                     String fromlongitude, Integer itemid, String itemname,
                                                     Integer toid, String tobuilding, String tofloor,
                                                     String togate, String tolatitude, String tolongitude,
                                                     String paymentway, String remarks) {

		return RetrofitFactory.createService()
				.sendOrderWithExtraTwo(customer, count, declare, fromid, frombuilding, fromfloor, fromgate,
						fromlatitude, fromlongitude, itemid, itemname, toid, tobuilding, tofloor, togate,
						tolatitude, tolongitude, paymentway, remarks)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateSixFields(String address, String building, String customer,
                                                  String floor, String gate, Integer id, String name) {

		return RetrofitFactory.createService()
				.updateSixFields(address, building, customer, floor, gate, id, name)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateFiveFields(String address, String building, String customer,
                                                   String floor, String gate, String id) {

		return RetrofitFactory.createService()
				.updateFiveFields(address, building, customer, floor, gate, id)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateSevenFields(String address, String building, String customer,
                                                    String follower, String mobile, String remark, Integer total,
                                                    String token) {

		return RetrofitFactory.createService()
				.updateSevenFields(address, building, customer, follower, mobile, remark, total, token)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateAmount(BigDecimal amount, String customer) {

		return RetrofitFactory.createService()
				.updateAmount(amount, customer)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<BaseNetworkModel> getBaseNetwork() {

		return RetrofitFactory.createService()
				.getBaseNetwork()
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<MessageLogisticsListModel> getMessageLogisticsList(Integer page, Integer rows) {

		return RetrofitFactory.createService()
				.getMessageLogisticsList(page, rows)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<AddressFromToModel> getAddressFromTo(String expressNo) {

		return RetrofitFactory.createService()
				.getAddressFromTo(expressNo)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<LoginModel> login(String code, String mobile) {

		return RetrofitFactory.createService()
				.login(code, mobile)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateWithCount(String addressId, String orderCur, Integer delFlag) {

		return RetrofitFactory.createService()
				.updateWithCount(addressId, orderCur, delFlag)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<NearbyCouriersModel> getNearbyCouriers(String lat, String lon, String radius) {

		return RetrofitFactory.createService()
				.getNearbyCouriers(lat, lon, radius)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<CourierComListModel> getCourierComList() {

		return RetrofitFactory.createService()
				.getCourierComList()
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<MessageSystemListModel> getMessageSystemList(Integer page, Integer rows) {

		return RetrofitFactory.createService()
				.getMessageSystemList(page, rows)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> deleteItem(String customer) {

		return RetrofitFactory.createService()
				.deleteItem(customer)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateItemPair(String customer, String addressId) {

		return RetrofitFactory.createService()
				.updateItemPair(customer, addressId)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}


	public Observable<UserInfoModel> getUserInfo() {

		return RetrofitFactory.createService()
				.getUserInfo()
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<LogisticsHistoryListModel> getLogisticsHistoryList(Integer page, Integer rows) {

		return RetrofitFactory.createService()
				.getLogisticsHistoryList(page, rows)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<MessageModel> getMessage(String customer) {

		return RetrofitFactory.createService()
				.getMessage(customer)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<OrderDetailsModel> getOrderDetails(String customer, String orderId) {

		return RetrofitFactory.createService()
				.getOrderDetails(customer, orderId)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<MyWalletModel> getMyWallet() {

		return RetrofitFactory.createService()
				.getMyWallet()
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<WithDrawHistoryListModel> getWithDrawHistoryList(Integer page, Integer rows) {

		return RetrofitFactory.createService()
				.getWithDrawHistoryList(page, rows)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<MessageSystemDetailsModel> getMessageSystemDetails(String id) {

		return RetrofitFactory.createService()
				.getMessageSystemDetails(id)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<CouponListModel> getCouponList(String customer, String delFlag) {

		return RetrofitFactory.createService()
				.getCouponList(customer, delFlag)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<PromoteListModel> getPromoteList() {

		return RetrofitFactory.createService()
				.getPromoteList()
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateFlag(String code) {
		return RetrofitFactory.createService()
				.updateFlag(code)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<LogisticsDetailsModel> getLogisticsDetails(String orderID, String customer) {
		return RetrofitFactory.createService()
				.getLogisticsDetails(orderID, customer)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<BankListModel> getBankList() {
		return RetrofitFactory.createService()
				.getBankList()
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<ExpressIdentifyModel> identifyExpress(String customer) {
		return RetrofitFactory.createService()
				.identifyExpress(customer)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updatePair(String customer, String id){
		return RetrofitFactory.createService()
				.updatePair(customer, id)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<BankCardListModel> getBankCardList() {
		return RetrofitFactory.createService()
				.getBankCardList()
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> updateById(String id) {
		return RetrofitFactory.createService()
				.updateById(id)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> submitById(String id) {
		return RetrofitFactory.createService()
				.submitById(id)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<SingleResultModel> getComplaintResult(String id) {
		return RetrofitFactory.createService()
				.getComplaintResult(id)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<ComplaintResultModel> getPushSwitch(String customer) {
		return RetrofitFactory.createService()
				.getPushSwitch(customer)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<PushSwitchModel> getCourierHome(String customer) {
		return RetrofitFactory.createService()
				.getCourierHome(customer)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

	public Observable<CourierHomeModel> getCourierHomeInfo(String customer) {
		return RetrofitFactory.createService()
				.getCourierHomeInfo(customer)
				.e(new ErrorResumeFunc())
				.d(new ResultCheckFunc<>());
	}

}
