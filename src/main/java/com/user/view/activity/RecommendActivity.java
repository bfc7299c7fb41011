/*
 * Hosts a web page in a WebView and turns special URLs the page navigates to into native payment
 * and sharing actions. Once the current user is observed, the page URL is built from the intent
 * extras. A click on a pay or share link makes shouldOverrideUrlLoading inject JavaScript that
 * reads form fields and calls back through the payInterface bridge. Pay requests go to the
 * recharge API, then to Alipay's PayTask on an IO thread or to a WeChat PayReq, and Alipay
 * outcomes are posted as PayCallBack codes on the Rx bus. One bus subscriber turns those codes
 * into toasts and, on success, opens the success page and records the new VIP level.
 */
package com.user.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtPhoneInfo;
import com.base.support.utils.AtScreen;
import com.base.support.utils.AtToast;
import com.nuosheng.express.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.user.app.AtApp;
import com.user.bus.PayCallBack;
import com.user.common.constant.LoadingMessages;
import com.user.model.local.UserInfoModel;
import com.user.model.network.PayData;
import com.user.model.pay.AliPayResult;
import com.user.model.pay.WeChatPayData;
import com.user.model.send.http.MemberRechargeSend;
import com.user.helper.router.ScanRouter;
import com.user.network.api.ApiClient;
import com.user.network.config.GsonProvider;
import com.user.network.config.UserSessionManager;
import com.user.network.manager.UrlConfig;
import com.user.util.helper.Analytics;
import com.user.util.helper.Navigator;
import com.user.view.base.BaseActivity;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Set when the user observable emits; loadRecommendPage reads its user id, so the page is only
     * built after this is filled.
     */
    private UserInfoModel.UserBean userInfo;
    /**
     * Last URL seen by shouldOverrideUrlLoading; for share links it still holds the marker URL
     * when shareData arrives.
     */
    private String lastUrl;
    /**
     * Host of the URL given to loadPage; bridge calls are ignored unless the WebView's current URL
     * has this host.
     */
    private String pageHost;
    /**
     * Lives as long as the activity; onDestroy unregisters and detaches it.
     */
    private final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
    /**
     * Created only by initPayApis; launchWeChatPay fills in its fields and sends it.
     */
    private PayReq payReq;
    private PayTask payTask;
    private Subscription subscription;
    /**
     * Set after a successful payment; once true, the back key leaves the activity instead of
     * stepping back in web history.
     */
    private boolean paySucceeded = false;
    /**
     * VIP level from the page's last payData call; written into the cached user when payment
     * succeeds.
     */
    private int vipType;
    /**
     * Last Alipay order string, passed to AliPayResult when the payment result is checked.
     */
    String orderInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
        initToolbar();
        setupToolbar();
        // Settings and the JS bridge are installed before loadUserInfo, so the first page load
        // already has them.
        initWebSettings();
        loadUserInfo();
        // Registered once here, this bus subscriber receives the outcome of every later payment
        // made from this screen.
        subscribePayEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The bridge is removed before destroy, so the page can no longer call into this
            // activity.
            webView.removeJavascriptInterface("payInterface");
            webView.destroy();
        }
        webView = null;
        wxApi.unregisterApp();
        wxApi.detach();
        if (payTask != null) {
            payTask = null;
        }
        if (payReq != null) {
            payReq = null;
        }

        // Only the recharge request is cancelled by hand; the other streams are bound to the
        // activity lifecycle.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history while it has one, unless payment has succeeded;
        // either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView != null && webView.canGoBack() && !paySucceeded) {
                webView.goBack();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Shows the loading message and waits for the session's user; the message is later dismissed
     * by onPageFinished, onReceivedError or onError below.
     */
    private void loadUserInfo() {
        showLoading(LoadingMessages.LOADING_MESSAGE);
        UserSessionManager.getInstance().observeUserInfo()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    public void handleUserInfo(UserInfoModel.UserBean info) {
                        userInfo = info;
                        // vipType 0 selects the first title and any other value the second, which
                        // the success handler also sets.
                        if (info.getVipType() == 0) {
                            setTitle("开通特权");
                        } else {
                            setTitle("闪电速递特权");
                        }
                        loadRecommendPage();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtToast.ts("啊哦，出错了哦");
                    }

                    @Override
                    public void onNext(Object user) {
                        handleUserInfo((UserInfoModel.UserBean) user);
                    }
                });
    }

    /**
     * Reads the extras stored under this class's name, then builds the full page URL from the HTTP
     * header, the user id and the relative path, and loads it. Nothing is loaded when the bundle
     * or the path is missing.
     */
    private void loadRecommendPage() {
        Bundle extras = getIntent().getBundleExtra(this.getClass().getName());
        if (extras != null) {
            String recommendUrl = extras.getString("recommendUrlKey");
            if (!AtCheckNull.strIsNull(recommendUrl)) {
                String url = UrlConfig.getInstance().buildWebUrl(AtApp.getInstance().getHttpHeader(), String.valueOf(userInfo.getUserId()), recommendUrl);
                loadPage(url);
                // Only these two paths create the payment objects that payByAlipay and
                // launchWeChatPay use.
                if (recommendUrl.equals("/web/perparePay") || recommendUrl.equals("/web/member/intro")) {
                    initPayApis();
                }
            }
        }
    }

    private void initPayApis() {
        //支付相关
        payReq = new PayReq();
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        payTask = new PayTask(this);
    }

    /**
     * Each check is independent, so one URL can fire several events; for example a URL holding
     * both "upgradepay" and "paySuccess" logs two.
     */
    private void trackPage(String url) {
        if (url.contains("intro")) {
            Analytics.getInstance().onEvent("at_memb_info");
        }

        if (url.contains("firstpay")) {
            Analytics.getInstance().onEvent("at_memb_pay");
        }

        if (url.contains("upgradepay")) {
            Analytics.getInstance().onEvent("at_memb_promote");
        }

        if (url.contains("perparePay")) {
            Analytics.getInstance().onEvent("at_memb_invite");
        }

        if (url.contains("awardList.page")) {
            Analytics.getInstance().onEvent("at_memb_reward_detail");
        }

        if (url.contains("paySuccess")) {
            Analytics.getInstance().onEvent("at_memb_succ_invite");
        }

        if (url.contains("coupon::")) {
            Analytics.getInstance().onEvent("at_memb_succ_coupon");
        }
    }

    /**
     * Records the host used by isOnPageHost, installs the client that intercepts marker URLs and
     * dismisses the loading message, then starts the load.
     */
    private void loadPage(String url) {
        pageHost = Uri.parse(url).getHost();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isHandled;

                // Tracking and lastUrl are updated before the marker checks, so marker URLs are
                // counted and remembered too.
                trackPage(url);
                lastUrl = url;
                AtLog.e(url);

                // Custom url markers from the page are answered through the "payInterface" JS bridge
                if (url.contains("pay::")) {
                    // Reads four form fields by element id and passes them to payData; returning
                    // true keeps the WebView from navigating to the marker URL.
                    view.loadUrl("javascript:payInterface.payData(document.getElementById('vipType').value,document.getElementById('money').value,document.getElementById('payType').value,document.getElementById('vCode').value);");
                    isHandled = true;
                } else if (url.contains("coupon::")) {
                    Bundle bundle = new Bundle();
                    // Coupon links open the coupons fragment with an empty bundle.
                    Navigator.getInstance().openFragmentWith(context, "coupons_fragment", bundle);
                    isHandled = true;
                } else if (url.contains("sharerecommend::")) {
                    // Same pattern for sharing: five fields go to shareData, which relies on
                    // lastUrl set above.
                    view.loadUrl("javascript:payInterface.shareData(document.getElementById('title').value,document.getElementById('message').value,document.getElementById('image').value,document.getElementById('sinaImage').value,document.getElementById('sinamessage').value);");
                    isHandled = true;
                } else {
                    // Any other URL gets the default handling, so the WebView loads it itself.
                    isHandled = super.shouldOverrideUrlLoading(view, url);
                }
                return isHandled;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoading();
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures are forwarded, so a failing image or script does not
                // dismiss the loading message.
                if (request.isForMainFrame()) {
                    onReceivedError(view,
                            error.getErrorCode(), error.getDescription().toString(),
                            request.getUrl().toString());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dismissLoading();
            }
        });
        webView.loadUrl(url);
    }

    @SuppressLint("all")
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Exposes PayJavascriptInterface under the name the injected scripts call.
        webView.addJavascriptInterface(new PayJavascriptInterface(), "payInterface");
    }

    /**
     * Compares hosts ignoring case; for example pageHost "Shop.Host" matches a current host
     * "shop.host". Returns false before any page was loaded or after the WebView is gone.
     */
    private boolean isOnPageHost() {
        if (webView == null || pageHost == null) {
            return false;
        }
        String current = webView.getUrl();
        return current != null && pageHost.equalsIgnoreCase(Uri.parse(current).getHost());
    }


    /**
     * Its annotated methods are called from page JavaScript on a WebView background thread; each
     * hops to the UI thread and acts only if the page is still on pageHost.
     */
    class PayJavascriptInterface {

        PayJavascriptInterface() {
            AtLog.e("PayJavascriptInterface");
        }

        @JavascriptInterface
        public void payData(String vipType,
                            String money,
                            String payType,
                            String vCode) {
            // Parsed before the thread hop and the host check, so a non-numeric value throws
            // NumberFormatException here, and a parsed value is stored even when the host check
            // later fails.
            RecommendActivity.this.vipType = Integer.valueOf(vipType);
            runOnUiThread(() -> {
                if (isOnPageHost()) {
                    callRecharge(vipType, money, payType, vCode);
                }
            });
        }

        @JavascriptInterface
        public void shareData(String title, String message, String image, String sinaImage, String sinamessage) {
            runOnUiThread(() -> {
                if (isOnPageHost()) {
                    forwardShare(title, message, image, sinaImage, sinamessage);
                }
            });
        }

        void forwardShare(String title, String message, String image, String sinaImage, String sinamessage) {
            shareRecommend(title, message, image, sinaImage, sinamessage);
        }

        void callRecharge(String vipType, String money, String payType, String vCode) {
            // Converts the page strings; for example "1", "99.9", "2" becomes vipType 1, money
            // 99.9 and payType 2, the WeChat path.
            startRecharge(Integer.valueOf(vipType), Double.valueOf(money), Integer.valueOf(payType), vCode);
        }
    }

    /**
     * Swaps the marker in the last intercepted URL for the share base URL; for example
     * "sharerecommend::p/7" becomes the base followed by "p/7". Nothing is shared if no URL was
     * intercepted yet.
     */
    private void shareRecommend(String title, String message, String image, String sinaImage, String sinamessage) {
        if (!AtCheckNull.strIsNull(lastUrl)) {
            String shareUrl = lastUrl.replace("sharerecommend::", UrlConfig.getInstance().getShareBaseUrl());
            ScanRouter.getInstance().share(this, shareUrl, title, message, image);
        }
    }

    /**
     * Sends the recharge request and routes the reply by payType: 0 needs no external payment, 1
     * goes to Alipay and 2 goes to WeChat.
     */
    void startRecharge(int vipType,
                       double money,
                       int payType,
                       String vCode) {
        // WeChat payment is refused before any request is sent when the WeChat package is not
        // installed.
        if (payType == 2 && !AtPhoneInfo.isHavePackage("com.tencent.mm")) {
            AtToast.ts("无法支付，请先安装微信客户端哦");
            return;
        }

        showLoading(LoadingMessages.LOADING_MESSAGE);
        MemberRechargeSend send = new MemberRechargeSend();
        send.setVipType(vipType);
        send.setMoney(money);
        send.setPayType(payType);
        // vCode is added only when AtCheckNull.strIsNull does not reject it.
        if (!AtCheckNull.strIsNull(vCode)) {
            send.setvCode(vCode);
        }

        // Kept so onDestroy can cancel a request that is still in flight.
        subscription = ApiClient.getInstance().memberRecharge(send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object payData) {
                        onPayData((PayData) payData);
                    }

                    void onPayData(PayData data) {
                        // codeType 1 makes the user choose: the positive button only closes the
                        // dialog so the code can be changed, and the negative button goes on to
                        // pay.
                        if (data.getCodeType() == 1) {
                            dismissLoading();
                            new android.support.v7.app.AlertDialog.Builder(context).setTitle("提现")
                                    .setMessage("邀请码不存在，是否重新输入")
                                    .setPositiveButton("去修改", (dialog, which) -> dialog.dismiss())
                                    .setNegativeButton("去支付", (dialog, which) -> {
                                        handlePayResult(payType, vipType, money, data, dialog, which);
                                    })
                                    .show();
                        } else {
                            if (payType == 0) {
                                dismissLoading();
                                // Pay type 0 involves no client SDK, so success is posted straight
                                // to the bus.
                                AtRxBus.getRxBus().post(new PayCallBack(0));
                            } else if (payType == 1) {
                                payByAlipay(data.getData());
                                orderInfo = data.getData();
                            } else if (payType == 2) {
                                // For WeChat the reply data is JSON parsed into WeChatPayData; for
                                // Alipay it is passed on unchanged as the order string.
                                WeChatPayData weChatPayData = GsonProvider.getGson().fromJson(data.getData(), WeChatPayData.class);
                                launchWeChatPay(weChatPayData);
                            }
                        }
                    }

                    // For payType 0 the request is repeated with an empty code instead of reusing
                    // this reply; the SDK types reuse the reply data already received.
                    void handlePayResult(int payType, int vipType, double money, PayData data, DialogInterface dialog, int which) {
                        if (payType == 0) {
                            startRecharge(vipType, money, payType, "");
                        } else if (payType == 1) {
                            payByAlipay(data.getData());
                            orderInfo = data.getData();
                        } else if (payType == 2) {
                            WeChatPayData weChatPayData = GsonProvider.getGson().fromJson(data.getData(), WeChatPayData.class);
                            launchWeChatPay(weChatPayData);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtToast.ts(e.getMessage());
                    }
                });
    }

    /**
     * Copies the server's prepay fields into the shared PayReq and hands it to the WeChat app; if
     * the returned appId differs from the literal registered in initPayApis, nothing is sent. No
     * WeChat result is handled in this method.
     */
    private void launchWeChatPay(WeChatPayData data) {
        dismissLoading();
        if (data.getAppId().equals("YOUR_WECHAT_APP_ID")) {
            payReq.appId = data.getAppId();
            payReq.partnerId = data.getPartnerId();
            payReq.prepayId = data.getPrepayId();
            payReq.packageValue = data.getPackageX();
            payReq.nonceStr = data.getNonceStr();
            payReq.timeStamp = String.valueOf(data.getTimeStamp());
            payReq.sign = data.getSign();

            wxApi.registerApp(data.getAppId());
            wxApi.sendReq(payReq);
        }
    }

    void payByAlipay(final String payInfo) {
        dismissLoading();
        createAliPayObservable(payInfo)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    // Maps the Alipay status to bus codes: "9000" gives 0 or -4 depending on
                    // getPaySuccess, "8000" gives -3, "4000" and "6002" give -1, "6001" gives -2,
                    // and any other status posts nothing.
                    void handleAliPayResult(String result) {
                        AliPayResult aliPayResult = new AliPayResult(result, orderInfo);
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

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtToast.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(Object result) {
                        handleAliPayResult((String) result);
                    }
                });
    }

    private Observable<String> createAliPayObservable(final String payInfo) {
        return Observable.create(subscriber -> requestAliPay(payInfo, subscriber));
    }

    /**
     * PayTask.pay blocks until the Alipay flow returns, which is why the stream subscribes on
     * Schedulers.io(); it emits exactly one result.
     */
    void requestAliPay(String payInfo, Subscriber subscriber) {
        String result = payTask.pay(payInfo, true);
        subscriber.onNext(result);
    }

    /**
     * Turns PayCallBack codes into user feedback, both for codes posted by this activity and for
     * any other poster on the bus.
     */
    private void subscribePayEvents() {
        AtRxBus.getRxBus().toObservable(PayCallBack.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    void handlePayCallBack(PayCallBack payCallBack) {
                        dismissLoading();
                        switch (payCallBack.getCode()) {
                            case 0:
                                AtToast.ts("支付成功了哦");

                                // Updates the cached user's VIP level, opens a new instance on the
                                // success page, reloads this page from its own extras and stops
                                // back navigation through web history.
                                UserInfoModel.UserBean updatedUserInfo = UserSessionManager.getInstance().getUserInfo();
                                updatedUserInfo.setVipType(vipType);
                                Bundle bundle = new Bundle();
                                bundle.putString("recommendUrlKey", "/web/paySuccess");
                                Navigator.getInstance().openActivityWith(context, RecommendActivity.class, bundle);
                                loadRecommendPage();
                                paySucceeded = true;
                                setTitle("闪电速递特权");
                                break;
                            case -1:
                                AtToast.ts("支付出错,请稍后重试哦");
                                break;
                            case -2:
                                AtToast.ts("您取消了支付哦");
                                break;
                            case -3:
                                AtToast.ts("支付正在进行中哦");
                                break;
                            case -4:
                                AtToast.ts("支付出错,请稍后查看我的订单哦");
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtToast.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(Object payCallBack) {
                        handlePayCallBack((PayCallBack) payCallBack);
                    }
                });
    }

    /**
     * Raises the action bar by 4dp converted to pixels and replaces the navigation icon.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void setupToolbar() {
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setElevation((float) AtScreen.dp2px(4.0F));
        }
        changeNavigationIcon(R.mipmap.ic_navigation_del);
    }
}
