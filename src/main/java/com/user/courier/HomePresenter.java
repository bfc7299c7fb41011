/*
 * Presenter behind the home map screen: it tracks the map center, shows nearby couriers as avatar
 * markers after merging those closer than 100 m, prices and places send orders, and handles order
 * details, complaints, reviews and payment. The constructor only starts the avatar download; the
 * map-dependent wiring runs in initApis once onMapLoaded fires, so marker handling must not start
 * earlier. Camera moves feed a debounced stream that re-queries nearby couriers, while bus events
 * for login, address picks, company picks, coupons, pushes and payment results update shared
 * fields such as fromAddress, toAddress, selectedCompanies, orderId and orderDetails. Changing the
 * weight, the time label or the companies calls resetFlyOptions, and createOrder, perfectOrder and
 * modifyOrder submit only once it has produced an estimate. Network work runs on the io scheduler
 * and view updates on the main thread, most of it bound to the fragment lifecycle.
 */
package com.user.courier;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtPhoneInfo;
import com.base.support.utils.AtPhrase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.nuosheng.express.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.app.AtApp;
import com.user.bus.CouponCheckBus;
import com.user.bus.HomeAddressToData;
import com.user.bus.LoginSuccessBus;
import com.user.bus.MyCouriersHomeCheck;
import com.user.bus.PayCallBack;
import com.user.bus.PayChange;
import com.user.bus.PerfectAddressFinish;
import com.user.bus.QrSendOrderBus;
import com.user.bus.UpdateUserInfoModel;
import com.user.common.constant.LoadingMessages;
import com.user.map.MapContract;
import com.user.model.local.CityModel;
import com.user.model.local.UserInfoModel;
import com.user.model.network.AddressListModel;
import com.user.model.network.CourierComListModel;
import com.user.model.network.EstimatedCostModel;
import com.user.model.network.MyCourierListModel;
import com.user.model.network.NearbyCouriersModel;
import com.user.model.network.OrderDetailsModel;
import com.user.model.network.PayOthersModel;
import com.user.model.network.PushOrderTypeModel;
import com.user.model.pay.AliPayResult;
import com.user.model.pay.WeChatPayData;
import com.user.network.api.ApiClient;
import com.user.network.config.GsonProvider;
import com.user.network.config.UserSessionManager;
import com.user.network.rx.RxBus;
import com.user.util.helper.AmountFormatter;
import com.user.util.helper.Navigator;
import com.user.util.helper.VibrateUtil;
import com.user.view.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the order-page side of the map contract and drives a MarkerView; homeFragment is used
 * only for lifecycle binding, its activity and starting intents, while all visible output goes
 * through view.
 */
public class HomePresenter implements MapContract.OrderPageView {
    /**
     * Receives every marker, dialog, tip and page switch this presenter produces.
     */
    MapContract.MarkerView view;
    private HomeFragment homeFragment;
    /**
     * Set through setTags and joined with commas into the tags parameter of each order request;
     * null or empty sends null.
     */
    private List<String> serviceTags;
    /**
     * Last result of resetFlyOptions. It is null before the first estimate and after a failed one,
     * and in that state the three order methods start a new estimate instead of submitting.
     */
    private EstimatedCostModel estimatedCost;
    /**
     * Order-flow selector: subscribeQrOrder sets 2, resetFlyInfo treats 1 and 2 specially and
     * every other value as the default path, and returnToOrder refreshes the pin and couriers only
     * for 0.
     */
    private int mode;
    /**
     * Pickup time, either formatted as yyyy-MM-dd HH:mm by resetFlyInfo or taken from setLabel;
     * sent both to estimateCost and as the order time.
     */
    private String orderTime;
    /**
     * Map center. It is set by the first location fix and then overwritten by every camera move;
     * until then it is null, refreshNearbyCouriers returns early and getCenter answers (0, 0).
     */
    LatLng currentLocation;
    /**
     * Location pin; refreshCenterMarker, setPosition and a successful createOrder remove the old
     * one before adding a new one.
     */
    Marker centerMarker;
    /**
     * Period of the location-restart timer started on the first fix: 60000 ms gives one
     * restartLocation call per minute.
     */
    private static final long REFRESH_INTERVAL_MS = 60000;
    private Subscription timerSubscription;
    private AddressListModel.DatasBean fromAddress;
    /**
     * Companies picked on the company screen; null or empty means no company filter and sends a
     * null companies parameter to every request.
     */
    private ArrayList<CourierComListModel.CompanysBean> selectedCompanies;
    /**
     * True until the first successful fix is handled; setMoveToLocation(true) sets it again so the
     * next fix re-centers the camera and restarts the timer.
     */
    private boolean firstLocate = true;
    /**
     * Order weight shown in the view; resetFlyInfo sets it back to 1 and setWeight re-estimates
     * after changing it.
     */
    private int weightKg;
    /**
     * Index stored next to orderTime; setLabel passes it in and resetFlyInfo sets 0, 2 or 4
     * depending on the time of day.
     */
    private int timeType;
    /**
     * Markers currently drawn for couriers, each carrying its NearbyCouriersModel.DatasBean as
     * marker object. It is created in initApis, so it is null before the map has loaded.
     */
    List<Marker> courierMarkers;
    /**
     * Emitter captured by Observable.create in subscribeCameraChanges; pushing true into it starts
     * a debounced nearby refresh. It stays null until that subscription exists, which is why every
     * caller checks it.
     */
    Subscriber<? super Boolean> mapMoveSubscriber;
    private AddressListModel.DatasBean toAddress;
    /**
     * Filled by refresh; the order methods read its mobile and nickname, so a refresh must have
     * delivered before an order is submitted.
     */
    UserInfoModel.UserBean userInfo;
    /**
     * One-shot switch: when false, the next debounced camera event skips the nearby-point lookup
     * and turns it back on.
     */
    boolean cameraFollow = true;
    private Subscription orderListSubscription;
    /**
     * Page state set from outside through setStatus. Only 0 allows nearby-courier queries, 1 and 2
     * stop camera moves from being forwarded, 2 makes a successful review offer cancellation, and
     * 3 stops a TACK push from loading details.
     */
    private int status;
    private Subscription estimateSubscription;
    CityModel cityModel;
    private OrderDetailsModel orderDetails;
    private MyCourierListModel myCourierList;
    /**
     * Order that details, complaints, reviews, cancellation and coupon re-fetches act on; set by
     * pushes, a successful loadOrderDetails and successful order creation.
     */
    String orderId;
    /**
     * Holds the scanned QR code stored by subscribeQrOrder; modifyOrder sends it with the order.
     */
    private String remark;
    /**
     * Channel read by pay(): 0 pays through payOrderAssets, 1 (the default) through Alipay, and
     * any other value through WeChat.
     */
    private int payChannel = 1;
    private IWXAPI wxApi;
    private PayReq payReq;
    PayTask aliPayTask;
    private Bitmap avatarBitmap;
    private Subscription nearbySubscription;
    /**
     * Passed unchanged into both payment requests in pay().
     */
    private int insurance = 0;
    private Subscription pushOrderSubscription;
    private Subscription payOthersSubscription;
    /**
     * Trade sign of the latest Alipay request, combined with the raw SDK result in
     * handleAliPayResult.
     */
    String aliPayTradeSign;

    /**
     * Only the avatar download starts here; everything that needs the map waits for onMapLoaded
     * and initApis.
     */
    public HomePresenter(HomeFragment fragment, MapContract.MarkerView view) {
        this.homeFragment = fragment;
        this.view = view;
        loadAvatar();
    }

    /**
     * Runs from onMapLoaded. courierMarkers is created before any marker handler can run, and the
     * center pin exists before camera events start arriving. All bus subscriptions end at
     * DESTROY_VIEW. User data and the order list load here only when already logged in; otherwise
     * subscribeLoginSuccess loads them after login.
     */
    private void initApis() {
        courierMarkers = new ArrayList<>();
        refreshCenterMarker();
        subscribeCameraChanges();
        loadPushConfig();
        resetAndLoadOrderType();
        initPayApis();
        subscribeLoginSuccess();
        subscribeAddressSelected();
        subscribeAddressChanged();
        subscribeCompanyList();
        subscribePayCallBack();
        subscribePerfectAddress();
        subscribeMyCouriersCheck();
        subscribeCouponCheck();
        subscribeUserInfoUpdate();
        subscribeQrOrder();
        if (AtApp.getInstance().isLoggedIn()) {
            refresh();
            loadOrderList();
        }
    }

    /**
     * Removes the old pin before adding the new one, so the two do not appear together; this pin
     * gets no explicit position and passes true as the animation flag, unlike setPosition.
     */
    final void refreshCenterMarker() {
        view.removeInfoWindowMarker(centerMarker);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker)).zIndex(1.0f).snippet("");
        centerMarker = view.addMarkerAnimated(markerOptions, true);
    }

    /**
     * Observable.create hands its emitter to mapMoveSubscriber, which turns moveCamera and
     * resetFlyInfo calls into a stream. debounce(128 ms) merges bursts: moves at 0, 50 and 100 ms
     * produce one event at about 228 ms.
     */
    private void subscribeCameraChanges() {
        Observable.create(subscriber -> mapMoveSubscriber = subscriber)
                .compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW)).debounce(128L, TimeUnit.MILLISECONDS)
                .subscribe(changed -> {
                    // With cameraFollow set, nearby points within 3000 m of the new center are
                    // looked up; when subscribeAddressSelected has cleared it, that lookup is
                    // skipped once and the flag is turned back on.
                    if (cameraFollow) {
                        view.showNearbyPoint(new LatLonPoint(currentLocation.latitude, currentLocation.longitude), 3000.0F);
                    } else {
                        cameraFollow = true;
                    }
                    // Runs in both branches, so every debounced move re-queries couriers, subject
                    // to the guards in refreshNearbyCouriers.
                    refreshNearbyCouriers();
                }, e -> AtLog.e(e.getMessage()));
    }

    /**
     * Keeps cityModel in step with the session's city stream; updates are received on the io
     * thread.
     */
    private void loadPushConfig() {
        UserSessionManager.getInstance().observeCityModel()
                .compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(city -> cityModel = city, e -> AtLog.e(e.getMessage()));
    }

    /**
     * Unsubscribes the previous push listener before adding a new one, so a push is not handled
     * twice when login runs this again.
     */
    final void resetAndLoadOrderType() {
        cancelSubscriptions(pushOrderSubscription);
        subscribePushOrderType();
    }

    /**
     * Creates the WeChat API and the Alipay PayTask against the fragment's activity; destroy
     * releases both, so payment must not start after destroy.
     */
    private void initPayApis() {
        wxApi = WXAPIFactory.createWXAPI(homeFragment.getActivity(), null);
        payReq = new PayReq();
        wxApi.registerApp("");
        aliPayTask = new PayTask(homeFragment.getActivity());
    }

    /**
     * Does nothing without a center or when status is not 0. Coordinates pass through
     * formatCoordinate, and company ids are joined with commas, e.g. ids 3 and 7 give "3,7", while
     * no companies sends null. filterNearbyCouriers merges the reply on the io thread before
     * handleNearbyCouriers updates markers on the main thread.
     */
    final void refreshNearbyCouriers() {
        if (currentLocation == null || getStatus() != 0) return;
        cancelSubscriptions();
        String lng = String.valueOf(AmountFormatter.getInstance().formatCoordinate(currentLocation.longitude));
        String lat = String.valueOf(AmountFormatter.getInstance().formatCoordinate(currentLocation.latitude));
        String companies = null;
        if (getExpressCompanies() != null && getExpressCompanies().size() > 0) {
            StringBuilder companyBuilder = new StringBuilder();
            for (CourierComListModel.CompanysBean companiesBean : getExpressCompanies()) {
                companyBuilder.append(companiesBean.getId()).append(",");
            }
            // The list was checked to be non-empty, so the loop left exactly one trailing comma to
            // remove here.
            companyBuilder.deleteCharAt(companyBuilder.length() - 1);
            companies = companyBuilder.toString();
        }
        nearbySubscription = ApiClient.getInstance().getNearbyCouriers(lng, lat, companies)
                .map(this::filterNearbyCouriers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleNearbyCouriers, e -> AtLog.e("NearbyCourier" + e.getMessage()));
    }

    /**
     * Each login event fetches the user, stores it in the session under the key user_state_info,
     * then refreshes the shown user, the order list and the push listener. An error terminates an
     * Rx stream, so the error handler subscribes again to keep listening; the other bus
     * subscriptions below follow the same pattern.
     */
    final void subscribeLoginSuccess() {
        AtRxBus.getRxBus().toObservable(LoginSuccessBus.class)
                .compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .flatMap(bus -> ApiClient.getInstance().getUserInfo().subscribeOn(Schedulers.io()))
                .map(UserInfoModel::getUser)
                .subscribeOn(Schedulers.io())
                .doOnNext(user -> UserSessionManager.getInstance().updateUserInfo(user, "user_state_info"))
                .observeOn(Schedulers.io())
                .subscribe(user -> {
                    refresh();
                    loadOrderList();
                    resetAndLoadOrderType();
                }, e -> {
                    AtLog.e(e.getMessage());
                    subscribeLoginSuccess();
                });
    }

    /**
     * From- and to-addresses share the DatasBean bus type and are told apart by addressType: 0 is
     * handled here and 1 in subscribeAddressChanged.
     */
    final void subscribeAddressSelected() {
        AtRxBus.getRxBus().toObservable(AddressListModel.DatasBean.class)
                .compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .filter(datasBean -> datasBean.getAddressType() == 0)
                .subscribe(datasBean -> {
                    // Cleared before the view shows the address, so the camera event this produces
                    // skips the nearby-point lookup and keeps the chosen address.
                    cameraFollow = false;
                    setFromAddress(datasBean);
                    view.showAddress(datasBean);
                }, e -> {
                    subscribeAddressSelected();
                    AtLog.e(e.getMessage());
                });
    }

    final void subscribeAddressChanged() {
        AtRxBus.getRxBus().toObservable(AddressListModel.DatasBean.class)
                .compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .filter(datasBean -> datasBean.getAddressType() == 1)
                .subscribe(datasBean -> {
                    // Stores the destination and updates the view; no new estimate is started
                    // here.
                    setToAddress(datasBean);
                    view.selectAddress(datasBean);
                }, e -> {
                    subscribeAddressChanged();
                    AtLog.e(e.getMessage());
                });
    }

    /**
     * Only lists whose companys field is non-null reach showSelectedCompanies, which reads its
     * size without a null check.
     */
    final void subscribeCompanyList() {
        AtRxBus.getRxBus().toObservable(CourierComListModel.class)
                .compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .filter(model -> model.getCompanys() != null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSelectedCompanies, e -> {
                    subscribeCompanyList();
                    AtLog.e(e.getMessage());
                });
    }

    /**
     * Result codes posted by handleAliPayResult and by the balance branch of pay() end up here and
     * are turned into tips by onPayCallBack.
     */
    final void subscribePayCallBack() {
        AtRxBus.getRxBus().toObservable(PayCallBack.class)
                .compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPayCallBack, e -> {
                    // The loading dialog is hidden before resubscribing, so a broken stream does
                    // not leave it on screen.
                    view.hideLoadingDialog();
                    view.showTip(e.getMessage());
                    subscribePayCallBack();
                });
    }

    /**
     * After the address-completion event, re-fetches details for the current orderId with a null
     * second argument, stores them and reloads the order list; showOrderDetails gets false here,
     * while loadOrderDetails passes true.
     */
    final void subscribePerfectAddress() {
        AtRxBus.getRxBus().toObservable(PerfectAddressFinish.class)
                .compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .flatMap(finish -> ApiClient.getInstance().getOrderDetails(orderId, null).subscribeOn(Schedulers.io()))
                .subscribeOn(Schedulers.io())
                .doOnNext(this::setOrderDetails)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    view.showOrderDetails(model, false);
                    loadOrderList();
                }, e -> {
                    subscribePerfectAddress();
                    AtLog.e(e.getMessage());
                });
    }

    /**
     * Events with an empty order id are dropped; the others go through loadOrderDetails, which
     * also sets orderId on success.
     */
    final void subscribeMyCouriersCheck() {
        AtRxBus.getRxBus().toObservable(MyCouriersHomeCheck.class)
                .compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .filter(check -> !AtCheckNull.strIsNull(check.getOrderId())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(check -> loadOrderDetails(check.getOrderId(), null), e -> {
                    subscribeMyCouriersCheck();
                    AtLog.e(e.getMessage());
                });
    }

    /**
     * Re-fetches the current order's details with the chosen coupon id as second argument and
     * stores them before showing them.
     */
    final void subscribeCouponCheck() {
        AtRxBus.getRxBus().toObservable(CouponCheckBus.class)
                .compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .flatMap(bus -> ApiClient.getInstance().getOrderDetails(orderId, bus.getCouponId()).subscribeOn(Schedulers.io()))
                .doOnNext(this::setOrderDetails).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> view.showOrderDetails(model, false), e -> {
                    AtLog.e(e.getMessage());
                    subscribeCouponCheck();
                });
    }

    /**
     * Any user-info update just reloads the cached user through refresh, after its 240 ms delay.
     */
    final void subscribeUserInfoUpdate() {
        AtRxBus.getRxBus().toObservable(UpdateUserInfoModel.class)
                .compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> refresh(), e -> {
                    AtLog.e(e.getMessage());
                    subscribeUserInfoUpdate();
                });
    }

    /**
     * A scanned QR order posts HomeAddressToData, keeps the QR code as remark for modifyOrder,
     * switches to mode 2, opens the destination popup and shows the courier's name.
     */
    final void subscribeQrOrder() {
        AtRxBus.getRxBus().toObservable(QrSendOrderBus.class)
                .compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> {
                    AtRxBus.getRxBus().post(new HomeAddressToData());
                    setRemark(bus.getQrcode());
                    setFlyMode(2);
                    view.showAddressToPopup();
                    view.showOrderInfo("", bus.getCourierName());
                }, e -> {
                    AtLog.e(e.getMessage());
                    subscribeQrOrder();
                });
    }

    /**
     * The subscription is kept in pushOrderSubscription so resetAndLoadOrderType and destroy can
     * cancel it; resubscribing on error replaces the field.
     */
    final void subscribePushOrderType() {
        pushOrderSubscription = RxBus.getInstance()
                .toObservable(PushOrderTypeModel.class)
                .compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPushOrderType, e -> {
                    AtLog.e(e.getMessage());
                    subscribePushOrderType();
                });
    }

    /**
     * Downloads the configured courier head picture as a 96x96 bitmap and stores it through
     * showAvatar for addCourierMarker and showCourier. Without a config model or with an empty
     * picture URL, avatarBitmap stays null.
     */
    private void loadAvatar() {
        if (UserSessionManager.getInstance().getConfigModel() != null) {
            if (!AtCheckNull.strIsNull(UserSessionManager.getInstance()
                    .getConfigModel().getCourierHeadPicture())) {
                Glide.with(AtApp.getInstance()).load(UserSessionManager.getInstance()
                        .getConfigModel().getCourierHeadPicture()).asBitmap()
                        .into(new SimpleTarget<Bitmap>(96, 96) {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                showAvatar(bitmap);
                            }
                        });
            }
        }
    }

    /**
     * Greedy merge: a courier is kept only if it is at least 100 m from every courier already
     * kept, so the first one in server order wins. Example: A, then B 60 m from A, then C 150 m
     * from A gives [A, C]. Comparisons grow with the square of the list size; a null model or an
     * empty list is returned unchanged.
     */
    private NearbyCouriersModel filterNearbyCouriers(NearbyCouriersModel model) {
        if (model != null && model.getDatas() != null && model.getDatas().size() > 0) {
            List<NearbyCouriersModel.DatasBean> distinctDatas = new ArrayList<>();
            for (NearbyCouriersModel.DatasBean datasBean : model.getDatas()) {
                // The first courier has nothing to compare with and is always kept.
                if (distinctDatas.size() == 0) {
                    distinctDatas.add(datasBean);
                } else {
                    boolean isExist = false;
                    for (int i = 0; i < distinctDatas.size(); i++) {
                        NearbyCouriersModel.DatasBean datasCompare = distinctDatas.get(i);
                        float distance = AMapUtils.calculateLineDistance(new LatLng(datasCompare.getLat(),
                                datasCompare.getLng()), new LatLng(datasBean.getLat(), datasBean.getLng()));
                        if (distance < 100) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        distinctDatas.add(datasBean);
                    }
                }
            }
            model.setDatas(distinctDatas);
        }
        return model;
    }

    /**
     * Stores the list, which re-estimates through setSelectedCompanies, then shows the names:
     * blank for none, one name, or the first two joined by a comma. With three or more only the
     * first two names appear.
     */
    private void showSelectedCompanies(CourierComListModel model) {
        setSelectedCompanies(model.getCompanys());
        ArrayList<CourierComListModel.CompanysBean> companys = model.getCompanys();
        if (companys.size() == 0) {
            view.showOrderInfo(null, "");
        }
        if (companys.size() == 1) {
            view.showOrderInfo(null, companys.get(0).getName());
        }
        if (companys.size() == 2) {
            String names = companys.get(0).getName() + "," + companys.get(1).getName();
            view.showOrderInfo(null, names);
        }
        if (companys.size() > 2) {
            String names = companys.get(0).getName() + "," + companys.get(1).getName() + "";
            view.showOrderInfo(null, names);
        }
    }

    /**
     * Codes posted by handleAliPayResult and pay() become tips: -4 asks the user to check their
     * orders later, -3 says payment is in progress, -2 says it was cancelled, -1 says to retry
     * later, and 0 reports success. Other codes only hide the dialog.
     */
    private void onPayCallBack(PayCallBack callBack) {
        view.hideLoadingDialog();
        switch (callBack.getCode()) {
            case -4:
                view.showTip("支付出错,请稍后查看我的订单哦");
                break;
            case -3:
                view.showTip("支付正在进行中哦");
                break;
            case -2:
                view.showTip("您取消了支付哦");
                break;
            case -1:
                view.showTip("支付出错,请稍后重试哦");
                break;
            case 0:
                view.showTip("支付成功了哦");
                AtRxBus.getRxBus().post(new PayChange());
                view.showLoadingDialog();
                // On success, PayChange is announced and a loading dialog stays for one second;
                // then the view returns to page 0, orders reload, insurance resets and the review
                // dialog opens for orderId.
                Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    view.hideLoadingDialog();
                    returnFromPay();
                    loadOrderList();
                    view.resetInsurance();
                    view.showEvaluationDialog(orderId);
                });
                break;
            default:
                break;
        }
    }

    /**
     * Every push vibrates for 300 ms and reloads the order list, including unknown types. TACK
     * (order taken) loads the order's details unless status is 3; PAY always loads them.
     */
    private void onPushOrderType(PushOrderTypeModel model) {
        VibrateUtil.vibrate(300L);
        switch (model.getType()) {
            case "TACK":
                view.showTip("您的订单被抢单啦");
                if (getStatus() != 3) {
                    setOrderId(model.getOrderId());
                    loadOrderDetails(model.getOrderId(), null);
                }
                break;
            case "PAY":
                view.showTip("您有订单要付款啦");
                setOrderId(model.getOrderId());
                loadOrderDetails(model.getOrderId(), null);
                break;
            default:
                break;
        }
        loadOrderList();
    }

    /**
     * Maps the Alipay resultStatus to PayCallBack codes on the bus: 9000 gives 0 only when
     * AliPayResult, built with the saved trade sign, reports success, otherwise -4; 8000 gives -3,
     * 6001 gives -2, and 4000 and 6002 both give -1. Other statuses post nothing.
     */
    private void handleAliPayResult(String result) {
        AliPayResult aliPayResult = new AliPayResult(result, aliPayTradeSign);
        String resultStatus = aliPayResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            if (aliPayResult.getPaySuccess()) {
                AtRxBus.getRxBus().post(new PayCallBack(0));
            } else {
                AtRxBus.getRxBus().post(new PayCallBack(-4));
            }
        } else {
            switch (resultStatus) {
                case "8000":
                    AtRxBus.getRxBus().post(new PayCallBack(-3));
                    break;
                case "4000":
                    AtRxBus.getRxBus().post(new PayCallBack(-1));
                    break;
                case "6001":
                    AtRxBus.getRxBus().post(new PayCallBack(-2));
                    break;
                case "6002":
                    AtRxBus.getRxBus().post(new PayCallBack(-1));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Routes the trade sign returned by initTradePayment: for Alipay it is passed straight to the
     * SDK, for WeChat it is parsed as JSON into WeChatPayData. Any other channel hides the dialog
     * and shows a tip.
     */
    private void onPayOthers(String channel, PayOthersModel model) {
        switch (channel) {
            case "ALIPAY":
                startAliPay(model.getTradeSign());
                aliPayTradeSign = model.getTradeSign();
                break;
            case "WECHAT":
                startWeChatPay(GsonProvider.getGson().fromJson(model.getTradeSign(), WeChatPayData.class));
                break;
            default:
                view.hideLoadingDialog();
                view.showTip("");
                break;
        }
    }

    /**
     * Calls restartLocation every millis ms on the io thread until the view is destroyed or
     * destroy cancels timerSubscription; with 60000 the first call comes a minute after the first
     * fix.
     */
    private void startTimer(long millis) {
        cancelSubscriptions();
        timerSubscription = Observable.interval(millis, TimeUnit.MILLISECONDS)
                .compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(aLong -> view.restartLocation(), e -> AtLog.e(e.getMessage()));
    }

    /**
     * Null entries are skipped. The bean is attached to the marker so that handleNearbyCouriers
     * can later match markers to couriers by id.
     */
    private void addCourierMarker(NearbyCouriersModel.DatasBean datasBean) {
        if (datasBean == null) return;
        MarkerOptions courierMarkerOption = new MarkerOptions();
        courierMarkerOption.icon(BitmapDescriptorFactory.fromBitmap(avatarBitmap))
                .position(new LatLng(datasBean.getLat(), datasBean.getLng()));
        Marker courierMarker = view.addMarker(courierMarkerOption);
        courierMarker.setObject(datasBean);
        courierMarkers.add(courierMarker);
    }

    /**
     * Hides the loading dialog, copies the prepay fields into the reused payReq, turns the numeric
     * timestamp into a string, registers the app id and sends the request through wxApi.
     */
    private void startWeChatPay(WeChatPayData payData) {
        view.hideLoadingDialog();
        if (payData.getAppId().equals("")) {
            payReq.appId = payData.getAppId();
            payReq.partnerId = payData.getPartnerId();
            payReq.prepayId = payData.getPrepayId();
            payReq.packageValue = payData.getPackageX();
            payReq.nonceStr = payData.getNonceStr();
            payReq.timeStamp = String.valueOf(payData.getTimeStamp());
            payReq.sign = payData.getSign();
            wxApi.registerApp(payData.getAppId());
            wxApi.sendReq(payReq);
        }
    }

    /**
     * AMapUtils gives metres, which are divided by 1000 before formatDistance, so 2345 m enters as
     * 2.345 km. Under 0.1 km, or from 10 km up, fixed text replaces the number. The logo URL and
     * the text reach showDialogText together as a two-element list on the main thread.
     */
    private void showDistance(String imageUrl, LatLng from, LatLng focus) {
        double distance = AMapUtils.calculateLineDistance(from, focus);
        double distanceKm = AmountFormatter.getInstance().formatDistance(distance / 1000.0);
        String message;
        if (distanceKm < 0.1) {
            message = "";
        } else {
            if (distanceKm < 10) {
                message = String.valueOf(distanceKm) + "";
            } else {
                message = "";
            }
        }
        Observable.from(Arrays.asList(imageUrl, message)).toList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> view.showDialogText(list.get(0), list.get(1)), e -> AtLog.e(e.getMessage()));
    }

    /**
     * Skips nulls and subscriptions that are already unsubscribed, so fields that were never
     * assigned can be passed.
     */
    private void cancelSubscriptions(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Without couriers, all courier markers are removed and a message saying no courier is nearby
     * is shown. Otherwise the distance from the first courier to the center is shown and markers
     * are reconciled: the first time, one marker is added per courier; later, markers whose
     * courier is missing from the reply are removed and only couriers without a marker are added.
     */
    private void handleNearbyCouriers(NearbyCouriersModel nearbyCouriersModel) {
        if (nearbyCouriersModel == null || nearbyCouriersModel.getDatas() == null || nearbyCouriersModel.getDatas().size() <= 0) {
            Observable.just("附近暂无快递员")
                    .doOnNext(text -> removeMarkers()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(text -> view.showDialogText(null, "附近暂无快递员"));
        } else {
            NearbyCouriersModel.DatasBean firstCourier = nearbyCouriersModel.getDatas().get(0);
            showDistance(firstCourier.getExpressLogo(), new LatLng(firstCourier.getLat(), firstCourier.getLng()), currentLocation);
            if (courierMarkers.size() == 0) {
                Observable.from(nearbyCouriersModel.getDatas()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::addCourierMarker, e -> AtLog.e(e.getMessage()));
            } else {
                Observable.from(courierMarkers).compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                        // keeps markers whose courier is gone; couriers that still have a marker leave the list
                        .filter(marker -> {
                            // The probe holds only the courier id, so contains and remove work
                            // only if DatasBean.equals matches on that id; each match is taken out
                            // of the reply, which leaves only new couriers for the add step.
                            NearbyCouriersModel.DatasBean datasBean = new NearbyCouriersModel.DatasBean();
                            datasBean.setCourierId(((NearbyCouriersModel.DatasBean) marker.getObject()).getCourierId());
                            if (nearbyCouriersModel.getDatas().contains(datasBean)) {
                                nearbyCouriersModel.getDatas().remove(datasBean);
                                return false;
                            }
                            return true;
                        })
                        .toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(markers -> {
                            Observable.from(markers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(marker -> view.removeMarker(marker), e -> AtLog.e(e.getMessage()));
                        })
                        .subscribe(markers -> {
                            // After their removal from the map has been started, the stale markers
                            // leave courierMarkers, and the couriers still in the reply get new
                            // markers.
                            courierMarkers.removeAll(markers);
                            Observable.from(nearbyCouriersModel.getDatas())
                                    .subscribe(this::addCourierMarker, e -> AtLog.e(e.getMessage()));
                        }, e -> AtLog.e(e.getMessage()));
            }
        }
    }

    /**
     * Registers push tags for the city; a city code of 0571 gives ANDROID, ANDROID_C,
     * ANDROID_C_0571, 0571 and 0571_C.
     */
    private void setPushTagsForCity(String cityCode) {
        String[] tags = {"ANDROID", "ANDROID_C",
                AtPhrase.from("ANDROID_C_{area}").put("area", cityCode).format().toString(),
                cityCode, AtPhrase.from("{area}_C").put("area", cityCode).format().toString()};
        AtApp.getInstance().setPushTags(tags);
    }

    /**
     * Runs only when logged in. Integer.valueOf throws NumberFormatException for a null or
     * non-numeric adCode before any request is made; the reply is only logged.
     */
    private void loadAreaInfo(String adCode) {
        if (AtApp.getInstance().isLoggedIn()) {
            ApiClient.getInstance().getCities(Integer.valueOf(adCode)).compose(homeFragment.bindToLifecycle())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> AtLog.e(result.getInfo()), e -> AtLog.e(e.getMessage()));
        }
    }

    /**
     * Shows the loading dialog and runs the blocking PayTask call on the io thread, passing the
     * raw result string to handleAliPayResult; an error hides the dialog and shows its message.
     */
    final void startAliPay(String tradeSign) {
        view.showLoadingDialog();
        createAliPayObservable(tradeSign).compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAliPayResult, e -> {
                    view.hideLoadingDialog();
                    view.showTip(e.getMessage());
                });
    }

    /**
     * Emits the one string returned by PayTask.pay; the true argument asks the SDK to show its own
     * loading indicator.
     */
    private Observable<String> createAliPayObservable(String tradeSign) {
        return Observable.create(subscriber -> subscriber.onNext(aliPayTask.pay(tradeSign, true)));
    }

    /**
     * Puts back a fresh center pin and re-queries nearby couriers.
     */
    @Override
    public void onLoginOut() {
        refreshCenterMarker();
        refreshNearbyCouriers();
    }

    /**
     * Releases the WeChat API, drops the payment objects and cancels the stored subscriptions; bus
     * subscriptions end separately through their DESTROY_VIEW binding.
     */
    @Override
    public void destroy() {
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
        if (aliPayTask != null) {
            aliPayTask = null;
        }
        if (payReq != null) {
            payReq = null;
        }
        cancelSubscriptions(timerSubscription, estimateSubscription, nearbySubscription, pushOrderSubscription, payOthersSubscription, orderListSubscription);
    }

    public List<String> getServiceTags() {
        return serviceTags;
    }

    public String getRemark() {
        return remark;
    }

    public int getPayChannel() {
        return payChannel;
    }

    /**
     * Fetches page 1 with 10 entries of type SEND. The model is stored on the io thread before the
     * list is shown, and the my-orders entry is visible only when orders is non-null and
     * non-empty.
     */
    public void loadOrderList() {
        cancelSubscriptions();
        orderListSubscription = ApiClient.getInstance().getMyCourierList(1, 10, "", "SEND")
                .subscribeOn(Schedulers.io()).doOnNext(this::setMyCourierList)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(model -> view.showCourierList(model))
                .subscribe(model -> view.setMyOrdersVisible(model.getOrders() != null && model.getOrders().size() > 0),
                        e -> AtLog.e(e.getMessage()));
    }

    @Override
    public int getStatus() {
        return status;
    }

    /**
     * Same replacement as refreshCenterMarker but at a given point: the arguments arrive as lng,
     * lat and are swapped into LatLng(lat, lng), and the animation flag is false.
     */
    @Override
    public void setPosition(double lng, double lat) {
        view.removeInfoWindowMarker(centerMarker);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker)).zIndex(1.0f)
                .position(new LatLng(lat, lng)).snippet("");
        centerMarker = view.addMarkerAnimated(markerOptions, false);
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void showAvatar(Bitmap bitmap) {
        avatarBitmap = bitmap;
    }

    /**
     * Error code 0 means a usable fix. Only the first one, or the next one after
     * setMoveToLocation(true), sets the center, moves the camera to zoom 15 and starts the
     * one-minute timer; every usable fix refreshes push tags and area info. Other codes show the
     * matching LoadingMessages text.
     */
    @Override
    public void showLocation(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {
            if (firstLocate) {
                this.firstLocate = false;
                currentLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                view.moveCameraToLatLng(currentLocation, 15);
                startTimer(REFRESH_INTERVAL_MS);
            }
            setPushTagsForCity(aMapLocation.getCityCode());
            loadAreaInfo(aMapLocation.getAdCode());
        } else {
            view.showTip(LoadingMessages.LocationErrors.getErrorMessage(aMapLocation.getErrorCode()));
        }
    }

    /**
     * The map being ready is what triggers all the wiring in initApis.
     */
    @Override
    public void onMapLoaded(AMap aMap) {
        initApis();
    }

    /**
     * Always records the new center, even in states 1 and 2 where the event is not forwarded; the
     * null check covers moves that happen before initApis has run.
     */
    @Override
    public void moveCamera(CameraPosition cameraPosition) {
        currentLocation = cameraPosition.target;
        if (mapMoveSubscriber != null && status != 1 && status != 2) {
            mapMoveSubscriber.onNext(true);
        }
    }

    /**
     * Builds a from-address of type 0 from the POI as snippet|title|custom with the custom part
     * left blank; when the POI has no coordinates, the current center is used instead.
     * Integer.valueOf throws for a non-numeric ad code. The result is stored directly rather than
     * posted on the bus, so the view is not told.
     */
    @Override
    public void showPoi(PoiItem poiItem) {
        AddressListModel.DatasBean datasBean = new AddressListModel.DatasBean();
        datasBean.setAddressType(0);
        datasBean.setAddress(AtPhrase.from("{snippet}|{title}|{custom}").put("snippet", poiItem.getSnippet())
                .put("title", poiItem.getTitle()).put("custom", "").format().toString());
        if (poiItem.getLatLonPoint() == null) {
            datasBean.setLat(currentLocation.latitude);
            datasBean.setLng(currentLocation.longitude);
        } else {
            datasBean.setLat(poiItem.getLatLonPoint().getLatitude());
            datasBean.setLng(poiItem.getLatLonPoint().getLongitude());
        }
        datasBean.setAddressCityName(poiItem.getCityName());
        datasBean.setAreaId(Integer.valueOf(poiItem.getAdCode()));
        setFromAddress(datasBean);
    }

    public void setFromAddress(AddressListModel.DatasBean fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setEstimatedCost(EstimatedCostModel estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public void setMyCourierList(MyCourierListModel myCourierListModel) {
        this.myCourierList = myCourierListModel;
    }

    /**
     * Also called from doOnNext on the io thread by several detail fetches, so its value can
     * change off the main thread.
     */
    public void setOrderDetails(OrderDetailsModel orderDetails) {
        this.orderDetails = orderDetails;
    }

    @Override
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Marks one courier from an id and position, building the bean itself so the marker can be
     * matched and removed in the same way as those from addCourierMarker.
     */
    @Override
    public void showCourier(String courierId, double lng, double lat) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(avatarBitmap))
                .position(new LatLng(lat, lng));
        Marker courierMarker = view.addMarker(markerOptions);
        NearbyCouriersModel.DatasBean datasBean = new NearbyCouriersModel.DatasBean();
        datasBean.setCourierId(courierId);
        datasBean.setLat(lat);
        datasBean.setLng(lng);
        courierMarker.setObject(datasBean);
        courierMarkers.add(courierMarker);
    }

    /**
     * Stores the chosen time label and its index, then re-estimates.
     */
    @Override
    public void setLabel(String label, int index) {
        this.orderTime = label;
        this.timeType = index;
        resetFlyOptions();
    }

    /**
     * Submits the score, text and labels; on success it shows the server's info text and, only
     * when status is 2, offers order cancellation.
     */
    @Override
    public void evaluate(String orderId, Float score, String content, String labels) {
        view.showLoadingDialog();
        ApiClient.getInstance().submitReview(orderId, score, content, labels)
                .compose(homeFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    view.hideLoadingDialog();
                    view.showTip(model.getInfo());
                    if (getStatus() == 2) {
                        view.offerOrderCancel("");
                    }
                }, e -> {
                    view.hideLoadingDialog();
                    view.showTip(e.getMessage());
                });
    }

    /**
     * orderId changes only on success, and the details are stored on the io thread before
     * showOrderDetails is called with true. The request is kept in payOthersSubscription, so
     * destroy cancels one that is still pending.
     */
    @Override
    public void loadOrderDetails(String orderId, String orderNo) {
        view.showLoadingDialog();
        cancelSubscriptions();
        payOthersSubscription = ApiClient.getInstance().getOrderDetails(orderId, orderNo)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::setOrderDetails)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    setOrderId(orderId);
                    view.showOrderDetails(model, true);
                    view.hideLoadingDialog();
                }, e -> {
                    view.hideLoadingDialog();
                    view.showTip(e.getMessage());
                });
    }

    /**
     * Never null: without a selection it returns a new empty list, so adding to the result changes
     * nothing stored.
     */
    @Override
    public ArrayList<CourierComListModel.CompanysBean> getExpressCompanies() {
        return selectedCompanies != null ? selectedCompanies : new ArrayList<>();
    }

    /**
     * Every change re-estimates, so both addresses must already be set.
     */
    public void setSelectedCompanies(ArrayList<CourierComListModel.CompanysBean> selectedCompanies) {
        this.selectedCompanies = selectedCompanies;
        resetFlyOptions();
    }

    @Override
    public void setTags(List<String> serviceTags) {
        this.serviceTags = serviceTags;
    }

    @Override
    public int getWeight() {
        return weightKg;
    }

    /**
     * Joins the texts of checked boxes with commas, e.g. Late and Rude give "Late,Rude"; with none
     * checked the reason list goes out as null. When nothing is checked and the text is empty, a
     * tip is shown and the dialog reopens without a request.
     */
    @Override
    public void complain(List<CheckBox> checkedList, String content) {
        List<String> stringList = new ArrayList<>();
        for (CheckBox checkedItem : checkedList) {
            if (checkedItem.isChecked()) {
                stringList.add(checkedItem.getText().toString());
            }
        }
        if (stringList.size() == 0 && AtCheckNull.strIsNull(content)) {
            view.showTip("投诉内容不能为空哦");
            view.showComplaintDialog();
        } else {
            String complaint = null;
            if (stringList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String value : stringList) {
                    stringBuilder.append(value).append(",");
                }
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                complaint = stringBuilder.toString();
            }
            view.showLoadingDialog();
            ApiClient.getInstance().submitComplaint(orderId, complaint, content).compose(homeFragment.bindToLifecycle())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        view.hideLoadingDialog();
                        view.showTip(model.getInfo());
                    }, e -> {
                        view.hideLoadingDialog();
                        view.showTip(e.getMessage());
                    });
        }
    }

    /**
     * Passing true re-arms the first-fix handling in showLocation.
     */
    @Override
    public void setMoveToLocation(boolean move) {
        this.firstLocate = move;
    }

    @Override
    public int getFlyMode() {
        return mode;
    }

    @Override
    public void setFlyMode(int mode) {
        this.mode = mode;
    }

    public void setToAddress(AddressListModel.DatasBean toAddress) {
        this.toAddress = toAddress;
    }

    /**
     * Closes orderId with the given reason; on success the view returns to page 0 and the pin,
     * nearby couriers and order list are refreshed.
     */
    @Override
    public void cancelOrder(String reason) {
        view.showLoadingDialog();
        ApiClient.getInstance().closeOrder(orderId, reason)
                .compose(homeFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    view.hideLoadingDialog();
                    view.switchToPage(0);
                    view.showTip(model.getInfo());
                    refreshCenterMarker();
                    refreshNearbyCouriers();
                    loadOrderList();
                }, e -> {
                    view.hideLoadingDialog();
                    view.showTip(e.getMessage());
                });
    }

    /**
     * Waits 240 ms, then reads the user from the session, stores it in userInfo and shows it;
     * nothing happens when logged out.
     */
    @Override
    public void refresh() {
        if (AtApp.getInstance().isLoggedIn()) {
            Observable.timer(240L, TimeUnit.MILLISECONDS)
                    .flatMap(aLong -> UserSessionManager.getInstance().observeUserInfo())
                    .compose(homeFragment.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                        userInfo = user;
                        view.showUser(user);
                    }, e -> AtLog.e(e.getMessage()));
        }
    }

    /**
     * The new weight is stored before re-estimating, so the request already uses it.
     */
    @Override
    public void setWeight(int weight) {
        this.weightKg = weight;
        resetFlyOptions();
        view.showWeight(weightKg);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public AddressListModel.DatasBean getFromAddress() {
        return fromAddress;
    }

    @Override
    public void setPayType(int channel) {
        this.payChannel = channel;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to start the
     * call.
     */
    public void dialPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("" + phoneNumber));
        homeFragment.startActivity(intent);
    }

    @Override
    public AddressListModel.DatasBean getToAddress() {
        return toAddress;
    }

    @Override
    public void setInsurance(int insurance) {
        this.insurance = insurance;
    }

    /**
     * Every mode resets weight to 1 and clears the companies without re-estimating, then picks a
     * default pickup time from the current hour and minute. Before 8:00 it is 10:00 today; 8:00 to
     * 16:29 gives now plus 2 h; 16:30 to 17:29 gives now plus 1 h (timeType 2); 17:30 to 17:59
     * gives now plus 30 min (timeType 4); from 18:00 it is 10:00 tomorrow. Example: 16:45 gives
     * 17:45 and 17:40 gives 18:10.
     */
    @Override
    public void resetFlyInfo() {
        if (getFlyMode() == 1) {
            // Mode 1 also pushes a camera event so couriers are re-queried, and it needs
            // orderDetails to be non-null because it reads the order info.
            if (mapMoveSubscriber != null) {
                mapMoveSubscriber.onNext(true);
            }
            weightKg = 1;
            view.showWeight(weightKg);
            selectedCompanies = null;
            selectedCompanies = new ArrayList<>();
            if (getOrderDetails().getOrderInfo() != null) {
                OrderDetailsModel.OrderInfoBean.CourierBean courierBean = getOrderDetails().getOrderInfo()
                        .getCourier();
                view.showOrderInfo("", courierBean.getName());
            }
            // The hour and minute used for the decision are read through AtDate, while the time
            // itself is built from this Calendar, which also starts at now.
            Calendar calendar = Calendar.getInstance();
            String hourString = AtDate.getCustomDateTime("HH");
            String minuteString = AtDate.getCustomDateTime("mm");
            int hourNow = Integer.valueOf(hourString);
            int minuteNow = Integer.valueOf(minuteString);

            // Before 8:00 the time is pinned to 10:00 today; the seconds stay from now, but the
            // HH:mm format drops them.
            if (hourNow < 8) {
                calendar.set(Calendar.HOUR_OF_DAY, 10);
                calendar.set(Calendar.MINUTE, 00);
                orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                timeType = 0;
                view.showNote("");
            } else if (hourNow < 9) {
                // Covers 8:00 to 8:59; together with the next two tests everything up to 16:29
                // gets now plus two hours. For example 9:45 fails the 9:30 test and is caught by
                // hour < 16.
                calendar.add(Calendar.HOUR_OF_DAY, 2);
                orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                timeType = 0;
                view.showNote("");
            } else if (hourNow == 9 && minuteNow < 30) {
                calendar.add(Calendar.HOUR_OF_DAY, 2);
                orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                timeType = 0;
                view.showNote("");
            } else if (hourNow < 16 || (hourNow == 16 && minuteNow < 30)) {
                calendar.add(Calendar.HOUR_OF_DAY, 2);
                orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                timeType = 0;
                view.showNote("");
            } else if ((hourNow >= 17) && (hourNow != 17 || minuteNow >= 30)) {
                // Reached only from 17:30 on, because hour 17 needs minute >= 30 while later hours
                // always pass.
                if (hourNow < 18) {
                    calendar.add(Calendar.MINUTE, 30);
                    orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                    timeType = 4;
                    view.showNote("");
                } else {
                    // From 18:00 the time moves to 10:00 the next day; Calendar.add carries over
                    // into the next month or year at their end.
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 10);
                    calendar.set(Calendar.MINUTE, 00);
                    orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                    timeType = 0;
                    view.showNote("");
                }
            } else {
                // The only window left is 16:30 to 17:29, which gets one hour ahead, e.g. 17:10
                // gives 18:10.
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                timeType = 2;
                view.showNote("");
            }

        } else if (getFlyMode() == 2) {
            // Mode 2 uses the same time rules but leaves the order info line alone, unlike the
            // other two branches.
            weightKg = 1;
            view.showWeight(weightKg);
            selectedCompanies = null;
            selectedCompanies = new ArrayList<>();

            Calendar calendar = Calendar.getInstance();
            String hourString = AtDate.getCustomDateTime("HH");
            String minuteString = AtDate.getCustomDateTime("mm");
            int hourNow = Integer.valueOf(hourString);
            int minuteNow = Integer.valueOf(minuteString);

            if (hourNow < 8) {
                calendar.set(Calendar.HOUR_OF_DAY, 10);
                calendar.set(Calendar.MINUTE, 00);
                orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                timeType = 0;
                view.showNote("");
            } else if (hourNow < 9) {
                calendar.add(Calendar.HOUR_OF_DAY, 2);
                orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                timeType = 0;
                view.showNote("");
            } else if (hourNow == 9 && minuteNow < 30) {
                calendar.add(Calendar.HOUR_OF_DAY, 2);
                orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                timeType = 0;
                view.showNote("");
            } else if (hourNow < 16 || (hourNow == 16 && minuteNow < 30)) {
                calendar.add(Calendar.HOUR_OF_DAY, 2);
                orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                timeType = 0;
                view.showNote("");
            } else if ((hourNow >= 17) && (hourNow != 17 || minuteNow >= 30)) {
                if (hourNow < 18) {
                    calendar.add(Calendar.MINUTE, 30);
                    orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                    timeType = 4;
                    view.showNote("");
                } else {
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 10);
                    calendar.set(Calendar.MINUTE, 00);
                    orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                    timeType = 0;
                    view.showNote("");
                }
            } else {
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                timeType = 2;
                view.showNote("");
            }
        } else {
            // The default mode also clears the company text in the order info line.
            weightKg = 1;
            view.showWeight(weightKg);
            selectedCompanies = null;
            selectedCompanies = new ArrayList<>();
            view.showOrderInfo(null, "");
            Calendar calendar = Calendar.getInstance();
            String hourString = AtDate.getCustomDateTime("HH");
            String minuteString = AtDate.getCustomDateTime("mm");
            int hourNow = Integer.valueOf(hourString);
            int minuteNow = Integer.valueOf(minuteString);

            if (hourNow < 8) {
                calendar.set(Calendar.HOUR_OF_DAY, 10);
                calendar.set(Calendar.MINUTE, 00);
                orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                timeType = 0;
                view.showNote("");

            } else if (hourNow < 9) {
                calendar.add(Calendar.HOUR_OF_DAY, 2);
                orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                timeType = 0;
                view.showNote("");
            } else if (hourNow == 9 && minuteNow < 30) {
                calendar.add(Calendar.HOUR_OF_DAY, 2);
                orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                timeType = 0;
                view.showNote("");
            } else if (hourNow < 16 || (hourNow == 16 && minuteNow < 30)) {
                calendar.add(Calendar.HOUR_OF_DAY, 2);
                orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                timeType = 0;
                view.showNote("");
            } else if ((hourNow >= 17) && (hourNow != 17 || minuteNow >= 30)) {
                if (hourNow < 18) {
                    calendar.add(Calendar.MINUTE, 30);
                    orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                    timeType = 4;
                    view.showNote("");
                } else {
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 10);
                    calendar.set(Calendar.MINUTE, 00);
                    orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                    timeType = 0;
                    view.showNote("");
                }
            } else {
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                orderTime = AtDate.getMillisTime("yyyy-MM-dd HH:mm", calendar.getTimeInMillis());
                timeType = 2;
                view.showNote("");
            }
        }

    }

    /**
     * Both fromAddress and toAddress must be set, because their area ids feed the estimate; if
     * either is null it throws before any request. Companies are joined as in
     * refreshNearbyCouriers. On failure the tip is shown and estimatedCost is cleared, so the
     * order methods will estimate again.
     */
    @Override
    public void resetFlyOptions() {
        view.showEstimateLoading();
        cancelSubscriptions();
        long before = System.currentTimeMillis();
        String newCompanies = null;
        if (selectedCompanies != null && selectedCompanies.size() > 0) {
            StringBuilder companyBuilder = new StringBuilder();
            for (CourierComListModel.CompanysBean companiesBean : selectedCompanies) {
                companyBuilder.append(companiesBean.getId()).append(",");
            }
            companyBuilder.deleteCharAt(companyBuilder.length() - 1);
            newCompanies = companyBuilder.toString();
        }
        // Using the 320 ms floor: a reply after 100 ms is held a further 220 ms, while one after
        // 500 ms passes at once.
        estimateSubscription = ApiClient.getInstance().estimateCost(fromAddress.getAreaId(),
                toAddress.getAreaId(), orderTime, weightKg, newCompanies)
                .compose(homeFragment.bindToLifecycle())
                // the result is shown no earlier than 320 ms after the request started
                .flatMap(model -> System.currentTimeMillis() - before >= 320L ? Observable.just(model)
                        : Observable.just(model).delay(320L - (System.currentTimeMillis() - before), TimeUnit.MILLISECONDS))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    setEstimatedCost(model);
                    view.showEstimate(model);
                    view.hideEstimateLoading();
                }, e -> {
                    view.showTip(e.getMessage());
                    setEstimatedCost(null);
                });
    }

    @Override
    public EstimatedCostModel getEstimatedCost() {
        return estimatedCost;
    }


    /**
     * Submits only with an estimate; without one it starts an estimate and shows a wait tip, so
     * the user has to try again. Prices, weight and tip come from the estimate, not from weightKg.
     * userInfo, fromAddress and toAddress must all be set.
     */
    @Override
    public void createOrder() {
        if (estimatedCost == null) {
            resetFlyOptions();
            view.showTip("请稍后哦，正在预估费用");
        } else {
            view.showLoadingDialog();
            String senderName = null;
            String receiverAddress = null;
            String receiverName = null;
            String receiverMobile = null;
            String receiverLocation = null;
            String tags = null;
            String senderLocation = AtPhrase.from("{longitude},{latitude}")
                    .put("longitude", String.valueOf(AmountFormatter.getInstance().formatCoordinate(fromAddress.getLng())))
                    .put("latitude", String.valueOf(AmountFormatter.getInstance().formatCoordinate(fromAddress.getLat())))
                    .format().toString();
            String basicPrice = estimatedCost.getEstimate().getBasicPrice();
            String increasePrice = estimatedCost.getEstimate().getIncreasePrice();
            Integer weight = estimatedCost.getEstimate().getWeight();
            String tip = estimatedCost.getEstimate().getTip();
            String companies;
            // Company ids are joined as "3,7" for ids 3 and 7, or sent as null when none are
            // chosen.
            if (selectedCompanies != null && selectedCompanies.size() != 0) {
                StringBuilder companyBuilder = new StringBuilder();
                for (CourierComListModel.CompanysBean companiesBean : selectedCompanies) {
                    companyBuilder.append(companiesBean.getId()).append(",");
                }
                companyBuilder.deleteCharAt(companyBuilder.length() - 1);
                companies = companyBuilder.toString();
            } else {
                companies = null;
            }
            String mobile = userInfo.getMobile();
            // The sender name comes from the address name, then the user's nickname, otherwise
            // null.
            if (!AtCheckNull.strIsNull(fromAddress.getName())) {
                senderName = fromAddress.getName();
            } else if (!AtCheckNull.strIsNull(userInfo.getNickName())) {
                senderName = userInfo.getNickName();
            }
            // The stored address has the form snippet|title|custom; splitting with limit 3 keeps a
            // trailing blank part, so A|B| gives A, B and a blank third part, and A|B gives two
            // parts with the custom part filled in as blank. An address with no | has no index 1
            // and throws.
            String[] addressParts = fromAddress.getAddress().split("\\|", 3);
            String custom = addressParts.length == 3 ? addressParts[2] : "";
            String senderAddress = AtPhrase.from("{snippet}|{title}|{custom}").put("snippet", addressParts[0])
                    .put("title", addressParts[1]).put("custom", custom).format().toString();
            Integer senderAreaId = fromAddress.getAreaId();
            String time = this.orderTime;
            Integer receiverAreaId = toAddress.getAreaId();
            // Receiver name, address, mobile and location go out only when the destination has a
            // mobile number; otherwise only its area id is sent.
            if (!AtCheckNull.strIsNull(toAddress.getMobile())) {
                receiverAddress = toAddress.getAddress();
                receiverName = toAddress.getName();
                receiverMobile = toAddress.getMobile();
                receiverLocation = AtPhrase.from("{longitude},{latitude}")
                        .put("longitude", String.valueOf(AmountFormatter.getInstance().formatCoordinate(toAddress.getLng())))
                        .put("latitude", String.valueOf(AmountFormatter.getInstance().formatCoordinate(toAddress.getLat())))
                        .format().toString();
            }
            List<String> tagList = getServiceTags();
            if (tagList != null && tagList.size() > 0) {
                StringBuilder tagBuilder = new StringBuilder();
                for (String tag : tagList) {
                    tagBuilder.append(tag).append(",");
                }
                tagBuilder.deleteCharAt(tagBuilder.length() - 1);
                tags = tagBuilder.toString();
            }
            ApiClient.getInstance().sendOrder(senderLocation, basicPrice, increasePrice, weight, tip, companies,
                    mobile, senderName, senderAddress, senderAreaId, time, receiverAreaId, receiverAddress,
                    receiverName, receiverMobile, receiverLocation, tags).compose(homeFragment.bindToLifecycle())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        // On success the new order becomes orderId, the view moves to page 1 and a
                        // new center pin with no explicit position replaces the old one.
                        setOrderId(model.getOrderId());
                        view.hideLoadingDialog();
                        view.dismissSendPopup();
                        view.switchToPage(1);
                        view.removeInfoWindowMarker(centerMarker);
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker))
                                .zIndex(1.0f).snippet("");
                        centerMarker = view.addMarkerAnimated(markerOptions, false);
                        loadOrderList();
                    }, e -> {
                        view.hideLoadingDialog();
                        view.showTip(e.getMessage());
                    });
        }
    }

    /**
     * Sends the same payload as createOrder plus the courier id from the loaded order details and
     * the current orderId to createOrderForCourier. On success the page stays where it is and the
     * server's info is shown.
     */
    @Override
    public void perfectOrder() {
        if (estimatedCost == null) {
            resetFlyOptions();
            view.showTip("请稍后哦，正在预估费用");
        } else {
            view.showLoadingDialog();
            String senderName = null;
            String receiverAddress = null;
            String receiverName = null;
            String receiverMobile = null;
            String receiverLocation = null;
            String tags = null;
            String senderLocation = AtPhrase.from("{longitude},{latitude}")
                    .put("longitude", String.valueOf(AmountFormatter.getInstance().formatCoordinate(fromAddress.getLng())))
                    .put("latitude", String.valueOf(AmountFormatter.getInstance().formatCoordinate(fromAddress.getLat())))
                    .format().toString();
            String basicPrice = estimatedCost.getEstimate().getBasicPrice();
            String increasePrice = estimatedCost.getEstimate().getIncreasePrice();
            Integer weight = estimatedCost.getEstimate().getWeight();
            String tip = estimatedCost.getEstimate().getTip();
            String companies;
            if (selectedCompanies != null && selectedCompanies.size() != 0) {
                StringBuilder companyBuilder = new StringBuilder();
                for (CourierComListModel.CompanysBean companiesBean : selectedCompanies) {
                    companyBuilder.append(companiesBean.getId()).append(",");
                }
                companyBuilder.deleteCharAt(companyBuilder.length() - 1);
                companies = companyBuilder.toString();
            } else {
                companies = null;
            }
            String mobile = userInfo.getMobile();
            if (!AtCheckNull.strIsNull(fromAddress.getName())) {
                senderName = fromAddress.getName();
            } else if (!AtCheckNull.strIsNull(userInfo.getNickName())) {
                senderName = userInfo.getNickName();
            }
            String[] addressParts = fromAddress.getAddress().split("\\|", 3);
            String custom = addressParts.length == 3 ? addressParts[2] : "";
            String senderAddress = AtPhrase.from("{snippet}|{title}|{custom}").put("snippet", addressParts[0])
                    .put("title", addressParts[1]).put("custom", custom).format().toString();
            Integer senderAreaId = fromAddress.getAreaId();
            String time = this.orderTime;
            Integer receiverAreaId = toAddress.getAreaId();
            if (!AtCheckNull.strIsNull(toAddress.getMobile())) {
                receiverAddress = toAddress.getAddress();
                receiverName = toAddress.getName();
                receiverMobile = toAddress.getMobile();
                receiverLocation = AtPhrase.from("{longitude},{latitude}")
                        .put("longitude", String.valueOf(AmountFormatter.getInstance().formatCoordinate(toAddress.getLng())))
                        .put("latitude", String.valueOf(AmountFormatter.getInstance().formatCoordinate(toAddress.getLat())))
                        .format().toString();
            }
            List<String> tagList = getServiceTags();
            if (tagList != null && tagList.size() > 0) {
                StringBuilder tagBuilder = new StringBuilder();
                for (String tag : tagList) {
                    tagBuilder.append(tag).append(",");
                }
                tagBuilder.deleteCharAt(tagBuilder.length() - 1);
                tags = tagBuilder.toString();
            }
            // Throws when no details with a courier are loaded.
            String courierId = getOrderDetails().getOrderInfo().getCourier().getCourierId();
            String currentOrderId = this.orderId;
            ApiClient.getInstance().createOrderForCourier(senderLocation, basicPrice, increasePrice, weight, tip,
                    companies, mobile, senderName, senderAddress, senderAreaId, time, receiverAreaId, receiverAddress,
                    receiverName, receiverMobile, receiverLocation, tags, courierId, currentOrderId)
                    .compose(homeFragment.bindToLifecycle())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        setOrderId(model.getOrderId());
                        view.hideLoadingDialog();
                        view.dismissSendPopup();
                        loadOrderList();
                        view.showTip(model.getInfo());
                    }, e -> {
                        view.hideLoadingDialog();
                        view.showTip(e.getMessage());
                    });
        }
    }

    /**
     * Sends the same payload as createOrder plus the remark, which subscribeQrOrder fills with the
     * scanned QR code, to placeOrderByQrCode.
     */
    @Override
    public void modifyOrder() {
        if (estimatedCost == null) {
            resetFlyOptions();
            view.showTip("请稍后哦，正在预估费用");
        } else {
            view.showLoadingDialog();
            String senderName = null;
            String receiverAddress = null;
            String receiverName = null;
            String receiverMobile = null;
            String receiverLocation = null;
            String tags = null;
            String senderLocation = AtPhrase.from("{longitude},{latitude}")
                    .put("longitude", String.valueOf(AmountFormatter.getInstance().formatCoordinate(fromAddress.getLng())))
                    .put("latitude", String.valueOf(AmountFormatter.getInstance().formatCoordinate(fromAddress.getLat())))
                    .format().toString();
            String basicPrice = estimatedCost.getEstimate().getBasicPrice();
            String increasePrice = estimatedCost.getEstimate().getIncreasePrice();
            Integer weight = estimatedCost.getEstimate().getWeight();
            String tip = estimatedCost.getEstimate().getTip();
            String companies;
            if (selectedCompanies != null && selectedCompanies.size() != 0) {
                StringBuilder companyBuilder = new StringBuilder();
                for (CourierComListModel.CompanysBean companiesBean : selectedCompanies) {
                    companyBuilder.append(companiesBean.getId()).append(",");
                }
                companyBuilder.deleteCharAt(companyBuilder.length() - 1);
                companies = companyBuilder.toString();
            } else {
                companies = null;
            }
            String mobile = userInfo.getMobile();
            if (!AtCheckNull.strIsNull(fromAddress.getName())) {
                senderName = fromAddress.getName();
            } else if (!AtCheckNull.strIsNull(userInfo.getNickName())) {
                senderName = userInfo.getNickName();
            }
            String[] addressParts = fromAddress.getAddress().split("\\|", 3);
            String custom = addressParts.length == 3 ? addressParts[2] : "";
            String senderAddress = AtPhrase.from("{snippet}|{title}|{custom}").put("snippet", addressParts[0])
                    .put("title", addressParts[1]).put("custom", custom).format().toString();
            Integer senderAreaId = fromAddress.getAreaId();
            String time = this.orderTime;
            Integer receiverAreaId = toAddress.getAreaId();
            if (!AtCheckNull.strIsNull(toAddress.getMobile())) {
                receiverAddress = toAddress.getAddress();
                receiverName = toAddress.getName();
                receiverMobile = toAddress.getMobile();
                receiverLocation = AtPhrase.from("{longitude},{latitude}")
                        .put("longitude", String.valueOf(AmountFormatter.getInstance().formatCoordinate(toAddress.getLng())))
                        .put("latitude", String.valueOf(AmountFormatter.getInstance().formatCoordinate(toAddress.getLat())))
                        .format().toString();
            }
            List<String> tagList = getServiceTags();
            if (tagList != null && tagList.size() > 0) {
                StringBuilder tagBuilder = new StringBuilder();
                for (String tag : tagList) {
                    tagBuilder.append(tag).append(",");
                }
                tagBuilder.deleteCharAt(tagBuilder.length() - 1);
                tags = tagBuilder.toString();
            }
            String remarkText = getRemark();
            ApiClient.getInstance().placeOrderByQrCode(senderLocation, basicPrice, increasePrice, weight, tip,
                    companies, mobile, senderName, senderAddress, senderAreaId, time, receiverAreaId, receiverAddress,
                    receiverName, receiverMobile, receiverLocation, tags, remarkText)
                    .compose(homeFragment.bindToLifecycle())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        setOrderId(model.getOrderId());
                        view.hideLoadingDialog();
                        view.dismissSendPopup();
                        loadOrderList();
                        view.showTip(model.getInfo());
                    }, e -> {
                        view.hideLoadingDialog();
                        view.showTip(e.getMessage());
                    });
        }
    }

    /**
     * Returns to page 0 with a fresh pin, nearby couriers and order list.
     */
    @Override
    public void backFromWaiting() {
        view.switchToPage(0);
        refreshCenterMarker();
        refreshNearbyCouriers();
        loadOrderList();
    }

    /**
     * Dials the assigned courier's mobile if one is present; order details with a courier must be
     * loaded.
     */
    @Override
    public void callCourier() {
        if (!AtCheckNull.strIsNull(getOrderDetails().getOrderInfo().getCourier().getMobile())) {
            dialPhone(getOrderDetails().getOrderInfo().getCourier().getMobile());
        }
    }

    /**
     * Opens the address-completion screen and passes the current orderId in the bundle.
     */
    @Override
    public void editSendInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        Navigator.getInstance().navigate(homeFragment.getActivity(), "prefect_address_from_fragment", bundle);
    }

    /**
     * Always switches to page 0; only mode 0 also redraws the pin and re-queries couriers.
     */
    @Override
    public void returnToOrder() {
        view.switchToPage(0);
        if (mode == 0) {
            refreshCenterMarker();
            refreshNearbyCouriers();
        }
    }

    /**
     * Also called by onPayCallBack one second after a successful payment.
     */
    @Override
    public void returnFromPay() {
        view.switchToPage(0);
        view.resetInsurance();
        refreshCenterMarker();
        refreshNearbyCouriers();
    }

    /**
     * Dials the courier number stored in the payment info, unlike callCourier, which uses the
     * courier record; nothing happens without pay info or a number.
     */
    @Override
    public void openCourier() {
        if (getOrderDetails().getOrderInfo().getPayInfo() != null) {
            if (!AtCheckNull.strIsNull(getOrderDetails().getOrderInfo().getPayInfo().getCourierMobile())) {
                dialPhone(getOrderDetails().getOrderInfo().getPayInfo().getCourierMobile());
            }
        }
    }

    @Override
    public int getInsurance() {
        return insurance;
    }

    /**
     * Nothing happens without pay info. Channel 2 first checks that the com.tencent.mm package is
     * installed. Channel 0 pays in one request and posts PayCallBack(0) itself; other channels
     * request a trade sign and continue in onPayOthers.
     */
    @Override
    public void pay() {
        if (getOrderDetails().getOrderInfo().getPayInfo() != null) {
            if (getPayChannel() == 2 && !AtPhoneInfo.isHavePackage("com.tencent.mm")) {
                view.showTip("");
            } else {
                view.showLoadingDialog();
                OrderDetailsModel.OrderInfoBean orderInfoBean = getOrderDetails().getOrderInfo();
                OrderDetailsModel.OrderInfoBean.PayInfoBean payInfoBean = getOrderDetails().getOrderInfo().getPayInfo();
                if (getPayChannel() == 0) {
                    ApiClient.getInstance().payOrderAssets(orderInfoBean.getOrderId(), payInfoBean.getCouponId(),
                            getInsurance()).compose(homeFragment.bindToLifecycle())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(model -> {
                                view.hideLoadingDialog();
                                view.showTip(model.getInfo());
                                AtRxBus.getRxBus().post(new PayCallBack(0));
                            }, e -> {
                                view.hideLoadingDialog();
                                view.showTip(e.getMessage());
                            });
                } else {
                    // Channel 1 maps to ALIPAY and every other value to WECHAT, matching the names
                    // onPayOthers switches on.
                    String payChannel = getPayChannel() == 1 ? "ALIPAY" : "WECHAT";
                    ApiClient.getInstance().initTradePayment(orderInfoBean.getOrderId(), payInfoBean.getCouponId(),
                            payChannel, getInsurance()).compose(homeFragment.bindToLifecycle())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(model -> onPayOthers(payChannel, model), e -> {
                                view.hideLoadingDialog();
                                view.showTip(e.getMessage());
                            });
                }
            }
        }
    }

    /**
     * Shows the existing complaint when the result has one with a non-empty status; otherwise
     * opens the form for filing one. Errors are only logged after hiding the dialog.
     */
    @Override
    public void checkComplaint() {
        view.showLoadingDialog();
        ApiClient.getInstance().getComplaintResult(orderId).compose(homeFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.hideLoadingDialog();
                    if (result.getComplaints() != null && !AtCheckNull.strIsNull(result.getComplaints().getStatusX())) {
                        view.showComplaint(result.getComplaints());
                    } else {
                        view.showComplaintDialog();
                    }
                }, e -> {
                    view.hideLoadingDialog();
                    AtLog.e(e.getMessage());
                });
    }

    @Override
    public OrderDetailsModel getOrderDetails() {
        return orderDetails;
    }

    @Override
    public MyCourierListModel getMyOrders() {
        return myCourierList;
    }

    /**
     * Swaps in a new list before removing the old markers on the main thread, so markers added in
     * the meantime are not removed with them; an empty list is left as it is.
     */
    @Override
    public void removeMarkers() {
        if (this.courierMarkers.size() > 0) {
            List<Marker> oldMarkers = this.courierMarkers;
            this.courierMarkers = null;
            this.courierMarkers = new ArrayList<>();
            Observable.from(oldMarkers).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(marker -> view.removeMarker(marker), e -> AtLog.e(e.getMessage()));
        }
    }

    /**
     * Falls back to (0, 0) before any fix or camera move has set a center.
     */
    @Override
    public LatLng getCenter() {
        return currentLocation == null ? new LatLng(0, 0) : currentLocation;
    }

}
