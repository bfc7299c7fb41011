/*
 * Shows the payment screen for one order, whose id arrives in a bundle stored under the class
 * name. It loads the order's courier and price details, lets the user pick balance, Alipay or
 * WeChat payment and a coupon, and asks the server for payment data. Alipay and WeChat results,
 * coupon choices and the final outcome all come back through the shared RxBus. The fields orderId,
 * couponId and payType are read when paying, so they must be set first by the detail load, the
 * coupon subscriber and the check listeners. A menu lets the user cancel the order or dial
 * customer service.
 */
package com.user.view.activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.c_2;
import b.i_2;
import b.j_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.base.support.bus.AtRxBus;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtPhoneInfo;
import com.base.support.utils.AtScreen;
import com.base.support.widget.AtT;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.ActivityEvent;
import com.user.common.constant.LoadingMessages;
import com.user.bus.PayCallBack;
import com.user.bus.PayChange;
import com.user.model.local.UserInfoData;
import com.user.model.network.CouponsListData;
import com.user.model.network.OrderDetailedData;
import com.user.model.network.PayData;
import com.user.model.network.SingleResponseData;
import com.user.model.pay.AliPayResult;
import com.user.model.pay.WeChatPayData;
import com.user.model.send.http.GetOrderDetailedSend;
import com.user.network.api.ApiClient;
import com.user.network.api.ApiClient2;
import com.user.network.core.JsonUtil;
import com.user.network.core.ServerConfig;
import com.user.network.core.UserApi;
import com.user.utils.helper.MoneyFormatter;
import com.user.utils.helper.Router;
import com.user.view.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class PayActivity extends BaseActivity {

    /**
     * Created while the activity is being constructed, with the activity as context. It is
     * registered in initPay and launchWeChatPay, and it is unregistered and detached in onDestroy.
     */
    private final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
    /**
     * Built in initPay. Each WeChat payment refills its fields before it is sent.
     */
    private PayReq payReq;
    /**
     * Created in initPay and used by runAlipay. onDestroy clears it.
     */
    private PayTask payTask;

    // 保存订单支付详情
    private OrderDetailedData orderDetail;

    // 订单号
    private String orderId;
    // 配送员号码
    private String courierPhone;
    // 配送员id
    private String courierId = "";
    // 服务器的电话号码
    private String customerPhone = ServerConfig.getInstance().getServicePhone();

    // 支付请求的订阅者
    private j_2 payRequestSubscription;

    // 支付方式 0(余额支付) 1(支付宝支付) 2(微信支付))
    private int payType = 1;
    // 优惠券id
    private String couponId = null;

    // 支付宝下单数据,用于解析支付结果
    private String payInfo;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(com.base.support.R.id.image)
    CircleImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.com)
    TextView company;
    @BindView(R.id.official)
    TextView official;
    @BindView(R.id.user_intro)
    RelativeLayout userIntro;
    @BindView(R.id.phone)
    IconTextView phone;

    @BindView(R.id.first_heavy)
    TextView firstHeavy;
    @BindView(R.id.pay_first_heavy)
    TextView payFirstHeavy;
    @BindView(R.id.second_heavy)
    TextView secondHeavy;
    @BindView(R.id.pay_second_heavy)
    TextView paySecondHeavy;
    @BindView(R.id.pay_tips)
    TextView payTips;
    @BindView(R.id.pay_coupons)
    TextView payCoupons;
    @BindView(R.id.pay_cope_with)
    TextView payCopeWith;

    @BindView(R.id.balance_money)
    TextView balanceMoney;
    /**
     * These three buttons are kept mutually exclusive by the check listeners below, each of which
     * unchecks the other two.
     */
    @BindView(R.id.balance_pay)
    RadioButton balancePay;
    @BindView(R.id.ali_pay)
    RadioButton aliPay;
    @BindView(R.id.we_chats_pay)
    RadioButton weChatsPay;

    @BindView(R.id.submit)
    Button submit;

    /**
     * Handler for the negative button of the cancel dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Hides the keyboard first, then cancels with the preset reason when it is checked. Otherwise
     * the typed reason must be non-empty, or a toast is shown and nothing is sent.
     */
    final void onCancelConfirm(InputMethodManager imm,
                         EditText otherReason, RadioButton normalReason,
                         DialogInterface dialog, int which) {
        imm.hideSoftInputFromWindow(otherReason.getWindowToken(), 0);
        if (normalReason.isChecked()) {
            cancelOrder(normalReason.getText().toString());
        } else {
            if (AtCheckNull.editTextIsNull(otherReason)) {
                AtT.ts("取消原因不能为空哦");
            } else {
                cancelOrder(otherReason.getText().toString());
            }
        }
    }

    @OnClick({R.id.user_intro, R.id.phone, R.id.submit})
    void onClick(View view) {
        // The courier card and the phone icon are inert until loadOrderDetail fills courierId and
        // courierPhone.
        switch (view.getId()) {
            case R.id.user_intro:
                if (!AtCheckNull.strIsNull(courierId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("couId", courierId);
                    Router.getInstance().open(this, "courier_home_fragment", bundle);
                }
                break;
            case R.id.phone:
                if (!AtCheckNull.strIsNull(courierPhone)) {
                    dialPhone(courierPhone);
                }
                break;
            case R.id.submit:
                submitPay();
                break;
        }
    }

    /**
     * Runs only when the button is checked. Unchecking the other two fires their listeners with
     * false, and those return without changes, so the calls do not loop.
     */
    final void onBalanceChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            payType = 0;
            aliPay.setChecked(false);
            weChatsPay.setChecked(false);
        }
    }

    private void onAliPayChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            payType = 1;
            balancePay.setChecked(false);
            weChatsPay.setChecked(false);
        }
    }

    private void onWeChatChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            payType = 2;
            balancePay.setChecked(false);
            aliPay.setChecked(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order of these steps matters. The layout must be set before ButterKnife binds the
        // views, and the views must be bound before the listeners are attached and before the
        // asynchronous detail load calls setChecked.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        ButterKnife.bind(this);

        initToolbar();

        setPageTitle();

        setToolbarElevation();

        initPay();

        loadUserInfo();

        bindCheckListeners();

        readOrderIdFromIntent();

        subscribeCouponSelection();
    }

    private void setPageTitle() {
        setTitle("支付费用");
    }

    /**
     * Converts 4dp to pixels and passes it to the support action bar's a method. When there is no
     * action bar, nothing happens.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void setToolbarElevation() {
        android.support.v7.a.a_2 actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.a(AtScreen.dp2px(4.0F));
        }
    }

    /**
     * Registers the same app id literal that launchWeChatPay later compares against the server
     * response.
     */
    private void initPay() {
        payReq = new PayReq();
        final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";
        wxApi.registerApp(WE_CHAT_APP_ID);
        payTask = new PayTask(this);
    }

    /**
     * The filter drops user records whose htel is null, so customerPhone is changed only by a real
     * number. The subscription is tied to the activity lifecycle.
     */
    private void loadUserInfo() {
        UserApi.getInstance().getUserInfo().a(bindToLifecycle())
                .b(PayActivity::hasCustomerTel)
                .b(b.h.a_2.b()).a(b.a.b.a_2.a())
                .b(this::updateCustomerPhone);
    }

    private void bindCheckListeners() {
        balancePay.setOnCheckedChangeListener(this::onBalanceChecked);
        aliPay.setOnCheckedChangeListener(this::onAliPayChecked);
        weChatsPay.setOnCheckedChangeListener(this::onWeChatChecked);
    }

    private void readOrderIdFromIntent() {
        // The bundle is looked up under the class's full name. Without it, orderId stays null and
        // no detail is loaded.
        Bundle bundle = getIntent().getBundleExtra(getClass().getName());
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            loadOrderDetail(orderId);
        }
    }

    /**
     * Shows loading while the detail request runs on the chains' chosen threads. onNext fills the
     * courier fields, the header and the price table, and errors show the throwable message.
     */
    private void loadOrderDetail(String orderId) {
        showLoading(LoadingMessages.DEFAULT);
        GetOrderDetailedSend send = new GetOrderDetailedSend();
        send.setOrderId(orderId);
        ApiClient.getInstance().getOrderDetailed(send)
                .a(bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<OrderDetailedData>() {
                    @Override
                    public void onNext(OrderDetailedData result) {
                        dismissLoading();
                        // Each value is overwritten only when the response has a non-empty one, so
                        // a blank value keeps the previous id or number.
                        if (!AtCheckNull.strIsNull(result.getCourierId())) {
                            courierId = result.getCourierId();
                        }
                        if (!AtCheckNull.strIsNull(result.getCourierPhone())) {
                            courierPhone = result.getCourierPhone();
                        }

                        // For example, a first price of 10 and a second price of 5 give "首重10元/公斤
                        // 续重5元/公斤".
                        String official = "首重" + result.getFirstPrice() + "元/公斤 "
                                + "续重" + result.getSecondPrice() + "元/公斤";

                        // When there is no icon, the URL is built from the base URL,
                        // "/res/images/" and the company id with a .png suffix.
                        if (AtCheckNull.strIsNull(result.getCouIcon())) {
                            result.setCouIcon(ServerConfig.getInstance().getBaseUrl() + "/res/images/"
                                    + result.getCompanyId() + ".png");
                        }

                        // 快递员数据
                        showCourierInfo(result.getCouIcon(), result.getCouName(),
                                result.getCouCompany(), official);

                        // The pay result subscription starts only after details have loaded. It
                        // stays alive until DESTROY.
                        subscribePayResult();

                        // 显示订单详情
                        PayActivity.this.showOrderDetail(result);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        AtT.ts(throwable.getMessage());
                    }
                });
    }

    private void showCourierInfo(String imageUri, String courierName,
                                 String courierCompany, String official) {

        // 显示配送员头像
        AtImageLoader.flyTo(imageUri, image, R.mipmap.ic_image_empty);

        // 配送员姓名
        name.setText(courierName);

        // 快递公司
        company.setText(courierCompany);

        // 配送价格
        this.official.setText(official);

    }

    /**
     * Appends 元 and adds a leading minus for discounts. For example, 2.5 with true gives "-2.5元",
     * and 12.0 with false gives "12.0元".
     */
    private String formatMoney(double money, boolean isDiscount) {
        return isDiscount ? "-" + money + "元" : money + "元";
    }

    /**
     * Stores the detail for later coupon recalculation. It fills the weight rows, tip, coupon,
     * payable amount and balance, and then preselects the payment method.
     */
    private void showOrderDetail(OrderDetailedData orderDetailedData) {
        orderDetail = orderDetailedData;
        // 保存优惠券id
        couponId = orderDetailedData.getCouponId();
        // 费用显示
        String firstHeavyDes;
        String secondHeavyDes;
        int weight = orderDetailedData.getWeight();
        // For a weight of 1 the whole charge is the first price and the second row shows 0. For
        // example, a weight of 3 with a second price of 5 shows "续重(2公斤)" and 10.0元.
        if (weight == 1) {
            firstHeavyDes = "首重(" + weight + "公斤)";
            secondHeavyDes = "续重" + "(" + 0 + "公斤)";
            payFirstHeavy.setText(formatMoney(
                    Double.valueOf(orderDetailedData.getFirstPrice()), false));
            paySecondHeavy.setText(formatMoney(0.0, false));
        } else {
            firstHeavyDes = "首重" + "(" + 1 + "公斤)";
            secondHeavyDes = "续重" + "(" + (weight - 1) + "公斤)";
            payFirstHeavy.setText(formatMoney(
                    Double.valueOf(orderDetailedData.getFirstPrice()), false));
            paySecondHeavy.setText(formatMoney(
                    Double.valueOf(orderDetailedData.getSecondPrice()) * (weight - 1),
                    false));
        }
        firstHeavy.setText(firstHeavyDes);
        secondHeavy.setText(secondHeavyDes);
        payTips.setText(formatMoney(orderDetailedData.getTip(), false));

        // 优惠券显示
        if (orderDetailedData.getCouponUsable() == 1) {
            // 如果当前优惠券id为空
            String couponText = AtCheckNull.strIsNull(orderDetailedData.getCouponId()) ?
                    "暂无可用优惠券 >" :
                    formatMoney(orderDetailedData.getCouponValue(), true) + " >";
            payCoupons.setText(couponText);
            payCoupons.setOnClickListener(v -> selectCoupon(orderDetailedData, v));
        } else if (orderDetailedData.getCouponUsable() == 0) {
            payCoupons.setText("使用已达上限");
        } else {
            payCoupons.setText("不可使用优惠券");
            payCoupons.setOnClickListener(PayActivity::showCouponDisabledTip);
        }

        payCopeWith.setText(formatMoney(orderDetailedData.getPay(), false));

        // 余额显示
        balanceMoney.setText(formatMoney(orderDetailedData.getYue(), false));
        // When the balance is below the payable amount, the balance option is hidden and Alipay is
        // preselected. Otherwise balance is preselected. setChecked also fires the listener, which
        // sets the same payType.
        if (orderDetailedData.getYue() < orderDetailedData.getPay()) {
            balancePay.setVisibility(View.INVISIBLE);
            aliPay.setChecked(true);
            payType = 1;
        } else {
            balancePay.setChecked(true);
            payType = 0;
        }
    }

    // 打开优惠券选择界面
    private void selectCoupon(OrderDetailedData orderDetailedData, View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPay", true);
        bundle.putDouble("payMoney", orderDetailedData.getCost());
        if (!AtCheckNull.strIsNull(orderDetailedData.getCouponId())) {
            bundle.putString("couponIdOld", couponId);
        }
        Router.getInstance().open(this, "coupons_fragment", bundle);
    }

    private void updateCustomerPhone(UserInfoData userInfoData) {
        customerPhone = userInfoData.getHtel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pay, menu);
        return true;
    }

    /**
     * The cancel item opens the reason dialog and the customer item dials customerPhone. Other
     * items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case com.base.support.R.id.cancel:
                showCancelCourierDialog();
                result = true;
                break;
            case R.id.customer:
                dialPhone(customerPhone);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Builds the cancel dialog. The preset reason and the free-text field switch focus and
     * keyboard state between them, and the dialog's confirm button sends the reason.
     */
    private void showCancelCourierDialog() {
        final InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);

        // 初始化取消快递弹窗控件
        View alertView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_cancel_courier, null);
        final RadioButton normalReason = (RadioButton) alertView
                .findViewById(R.id.normal_reason);
        final EditText otherReason = (EditText) alertView
                .findViewById(R.id.other_reason);

        // 监听弹窗中选中普通理由的选项,从而对原因填写的选中状态做出对应处理
        normalReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    otherReason.setFocusable(false);
                    imm.hideSoftInputFromWindow(otherReason.getWindowToken(), 0);
                }
            }
        });

        otherReason.setOnClickListener(v -> showKeyboard(otherReason, imm, v));

        // When the text field gains focus, the preset reason is unchecked, so only one kind of
        // reason is active at confirm time.
        otherReason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    normalReason.setChecked(false);
                }
            }
        });

        // The positive button routes to onCancelConfirm, which keeps the dialog's inputs by
        // capture. The negative button only dismisses.
        new android.support.v7.a.d_2.a_2(this)
                .b(alertView)
                .a("确定",
                        (dialog, which) -> onCancelConfirm(imm, otherReason, normalReason, dialog, which))
                .b("取消", PayActivity::dismissDialog)
                .c();
    }

    private static void showCouponDisabledTip(View v) {
        AtT.ts("您的账号已经注册了快递员,所以不能使用优惠券哦");
    }

    /**
     * Used as the filter in loadUserInfo. A null htel drops the record.
     */
    private static Boolean hasCustomerTel(UserInfoData userInfoData) {
        return userInfoData.getHtel() != null;
    }

    /**
     * On success it posts PayChange so other screens can refresh, and then it closes this screen.
     * Failures show the error message and leave the screen open.
     */
    private void cancelOrder(String reason) {
        showLoading(LoadingMessages.DEFAULT);
        ApiClient2.getInstance().cancelOrder(orderId, reason)
                .a(bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<SingleResponseData>() {
                    @Override
                    public void onNext(SingleResponseData result) {
                        dismissLoading();
                        AtT.ts("取消成功了哦");
                        AtRxBus.getRxBus().post(new PayChange());
                        finish();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        AtT.ts(throwable.getMessage());
                    }
                });
    }

    /**
     * Does nothing when the field already has focus. Otherwise it restores the focusability that
     * the preset reason's listener removed, focuses the field and forces the keyboard open.
     */
    static void showKeyboard(EditText editText, InputMethodManager imm, View interceptor) {
        if (!editText.isFocused()) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.findFocus();

            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    // 启动拨号界面拨打电话
    private void dialPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone)));
    }

    private void submitPay() {
        // WeChat payment needs the com.tencent.mm package installed. Without it a toast is shown
        // and no request is sent.
        if (payType == 2 && !AtPhoneInfo.isHavePackage("com.tencent.mm")) {
            AtT.ts("无法支付，请先安装微信客户端哦");
        } else {
            submitOrderPay();
        }
    }

    /**
     * Sends orderId, couponId and payType to the server. The response data is a prepared Alipay
     * order string for payType 1 or WeChat JSON for payType 2. For balance payment the server has
     * already charged, so only the success event is posted.
     */
    private void submitOrderPay() {
        showLoading(LoadingMessages.DEFAULT);
        payRequestSubscription = ApiClient2.getInstance()
                .pay(orderId, couponId, payType)
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<PayData>() {
                    @Override
                    public void onNext(PayData result) {
                        if (payType == 0) {
                            dismissLoading();
                            AtRxBus.getRxBus().post(new PayCallBack(0));
                        } else if (payType == 1) {
                            // payAlipay dismisses loading and subscribes right away. payInfo is
                            // assigned after that call, and the result handler reads it when
                            // building AliPayResult.
                            payAlipay(result.getData());
                            payInfo = result.getData();
                        } else if (payType == 2) {
                            WeChatPayData weChatPayData = JsonUtil.getGson()
                                    .fromJson(result.getData(), WeChatPayData.class);
                            launchWeChatPay(weChatPayData);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        AtT.ts(throwable.getMessage());
                    }
                });
    }

    /**
     * Fills the PayReq and sends it only when the returned app id equals the literal registered in
     * initPay. With any other id, only the loading view is dismissed.
     */
    private void launchWeChatPay(WeChatPayData weChatPayData) {
        dismissLoading();
        if (weChatPayData.getAppId().equals("YOUR_WECHAT_APP_ID")) {
            payReq.appId = weChatPayData.getAppId();
            payReq.partnerId = weChatPayData.getPartnerId();
            payReq.prepayId = weChatPayData.getPrepayId();
            payReq.packageValue = weChatPayData.getPackageX();
            payReq.nonceStr = weChatPayData.getNonceStr();
            payReq.timeStamp = String.valueOf(weChatPayData.getTimeStamp());
            payReq.sign = weChatPayData.getSign();
            wxApi.registerApp(weChatPayData.getAppId());
            wxApi.sendReq(payReq);
        }
    }

    /**
     * Runs the Alipay SDK call through an observable bound to DESTROY. It turns the returned
     * status into PayCallBack codes that subscribePayResult shows to the user.
     */
    private void payAlipay(final String data) {
        dismissLoading();
        createAlipayObservable(data)
                .a(bindUntilEvent(ActivityEvent.DESTROY))
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<String>() {
                    @Override
                    public void onNext(String result) {
                        AliPayResult aliPayResult =
                                new AliPayResult(result, payInfo);
                        String resultStatus = aliPayResult.getResultStatus();
                        // A status of 9000 maps to code 0 when the parsed result confirms payment,
                        // and to -4 otherwise. 8000 maps to -3, 4000 and 6002 map to -1, and 6001
                        // maps to -2. Any other status posts nothing.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            if (aliPayResult.getPaySuccess()) {
                                AtRxBus.getRxBus().post(new PayCallBack(0));
                            } else {
                                AtRxBus.getRxBus().post(new PayCallBack(-4));
                            }
                        } else {
                            switch (resultStatus) {
                                case "8000":
                                    // 判断resultStatus 为中间状态
                                    AtRxBus.getRxBus().post(new PayCallBack(-3));
                                    break;
                                case "4000":
                                    // 订单支付失败
                                    AtRxBus.getRxBus().post(new PayCallBack(-1));
                                    break;
                                case "6001":
                                    // 用户中途取消
                                    AtRxBus.getRxBus().post(new PayCallBack(-2));
                                    break;
                                case "6002":
                                    AtRxBus.getRxBus().post(new PayCallBack(-1));
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        AtT.ts(throwable.getMessage());
                    }
                });
    }

    /**
     * The SDK call blocks until the Alipay flow returns a result string. It is emitted once as
     * onNext, and onCompleted is never called.
     */
    private void runAlipay(String data, i_2<? super String> s) {
        // 调用支付接口，获取支付结果
        String result = payTask.pay(data, true);
        s.onNext(result);
    }

    /**
     * The subscriber callback is deferred until subscription, so runAlipay runs on the subscribe
     * thread set in payAlipay, not here.
     */
    private c_2<String> createAlipayObservable(final String data) {
        return c_2.a(subscriber -> runAlipay(data, subscriber));
    }

    /**
     * Shared by balance, Alipay and WeChat outcomes. Code 0 posts PayChange, opens the courier
     * detail screen for this order and finishes. Negative codes only show a toast, and unknown
     * codes are ignored.
     */
    private void subscribePayResult() {
        AtRxBus.getRxBus().toObservable(PayCallBack.class)
                .a(this.<PayCallBack>bindUntilEvent(ActivityEvent.DESTROY))
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<PayCallBack>() {
                    @Override
                    public void onNext(PayCallBack result) {
                        dismissLoading();
                        switch (result.getCode()) {
                            case 0:
                                AtT.ts("支付成功了哦");
                                AtRxBus.getRxBus().post(new PayChange());
                                // 跳转到查看快递界面
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", orderId);
                                bundle.putBoolean("isEvaluation", false);
                                Router.getInstance().open(PayActivity.this,
                                        "courier_details_fragment", bundle);
                                finish();
                                break;
                            case -1:
                                AtT.ts("支付出错,请稍后重试哦");
                                break;
                            case -2:
                                AtT.ts("您取消了支付哦");
                                break;
                            case -3:
                                AtT.ts("支付正在进行中哦");
                                break;
                            case -4:
                                AtT.ts("支付出错,请稍后查看我的订单哦");
                                break;
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        AtT.ts(throwable.getMessage());
                    }
                });
    }

    /**
     * Applies a coupon picked on the coupon screen. It updates couponId and the coupon row, then
     * works out the payable amount from the cost saved in orderDetail, which must already be set.
     */
    private void subscribeCouponSelection() {
        AtRxBus.getRxBus().toObservable(CouponsListData.CoupListBean.class)
                .a(this.<CouponsListData.CoupListBean>bindUntilEvent(ActivityEvent.DESTROY))
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<CouponsListData.CoupListBean>() {
                    @Override
                    public void onNext(CouponsListData.CoupListBean result) {
                        couponId = result.getCoupId();
                        String couponText;
                        // A coupon id of "-1" puts back the prompt text. Its value still goes into
                        // the total below.
                        if (result.getCoupId().equals("-1")) {
                            couponText = "请选择优惠券 >";
                            payCoupons.setText(couponText);
                        } else {
                            couponText = formatMoney(result.getValue(), true) + " >";
                            payCoupons.setText(couponText);
                        }
                        // 实付金额(费用减去优惠券金额,再加上小费)
                        String payText;
                        double originMoney = MoneyFormatter.getInstance().format(orderDetail.getCost())
                                - MoneyFormatter.getInstance().format(result.getValue());
                        double originTips = MoneyFormatter.getInstance().format(orderDetail.getTip());
                        // For example, a cost of 12 with a coupon of 15 gives -3, so the total is
                        // the tip, or 0.01 when the tip is 0. A cost of 20 with a coupon of 5 and
                        // a tip of 2 gives 15 + 2, shown as 17.0元 when the formatter keeps those
                        // values.
                        if (originMoney <= 0) {
                            payText = originTips == 0 ? formatMoney(0.01, false)
                                    : formatMoney(originTips, false);
                        } else {
                            double payMoney = MoneyFormatter.getInstance().format(originMoney) + originTips;
                            payText = formatMoney(payMoney, false);
                        }
                        payCopeWith.setText(payText);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AtLog.e(throwable.getMessage());
                    }
                });
    }

    /**
     * Releases the WeChat API and the payment objects, and stops a pay request that is still
     * pending. The other subscriptions end through their lifecycle bindings.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        wxApi.unregisterApp();
        wxApi.detach();
        if (payTask != null) {
            payTask = null;
        }
        if (payReq != null) {
            payReq = null;
        }
        if (payRequestSubscription != null && !payRequestSubscription.isUnsubscribed()) {
            payRequestSubscription.unsubscribe();
        }
    }
}
