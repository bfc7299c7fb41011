/*
 * Hosts HomeFragment and a side drawer built on DrawerAdapter. onCreate subscribes to RxBus
 * streams for drawer open and close, login success and logout, each bound to the activity
 * lifecycle. It also fills the drawer from saved user info and config, starts a once-a-minute
 * message poll and may open the welcome ad. Most handling lives in static methods that receive the
 * activity as a parameter instead of using this. The static messageCount is shared by all
 * instances and reset on each creation.
 */
package com.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtSharePreference;
import com.base.support.utils.AtToast;
import com.nuosheng.express.R;
import com.user.app.AtApp;
import com.user.bus.DrawerOpenClose;
import com.user.bus.LoginOutBus;
import com.user.bus.LoginSuccessBus;
import com.user.model.local.UserInfoModel;
import com.user.model.local.WebViewModel;
import com.user.model.network.ConfigModel;
import com.user.model.network.MessageModel;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;
import com.user.util.helper.Navigator;
import com.user.view.base.BaseActivity;
import com.user.view.fragment.HomeFragment;
import com.user.view.widget.drawer.DrawerAdapter;
import com.user.view.widget.drawer.DrawerMenu;
import com.user.view.widget.drawer.DrawerMenuAd;
import com.user.view.widget.drawer.DrawerMenuHeader;
import com.user.view.widget.drawer.DrawerMenuList;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主页：地图下单（HomeFragment）+ 侧滑栏（个人信息、订单、推荐有礼、钱包、消息、客服、广告）
 */
public class MainActivity extends BaseActivity {

    DrawerLayout drawerLayout;
    RecyclerView drawerRecycler;
    DrawerAdapter drawerAdapter;
    HomeFragment homeFragment;
    //    侧滑栏上次显示的新消息数
    static long messageCount = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerRecycler = findViewById(R.id.drawer_recycler);
        homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, homeFragment).commit();
        // initDrawerMenu must run before the calls below. Their handlers call drawerAdapter, and
        // initAdvertList and initCicons do so synchronously, which would fail on a null adapter.
        initDrawerMenu();
        switchEvent();
        initLoadEvent();
        userInfoToLocal();
        initAdvertList();
        initCicons();
        homeMessage();
        showWelcomeAd();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This runs on each new Intent delivered to the existing instance, not only on creation.
        showCurrentFragment();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only a press with the drawer closed leaves the
        // activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 启动页广告被点击时，打开广告链接
     */
    private void showWelcomeAd() {
        // Reads the Bundle under this class's full name, the key Navigator.startActivity uses.
        // With no Bundle, no ad, or an empty url, nothing opens.
        Bundle bundle = getIntent().getBundleExtra(getClass().getName());
        ConfigModel.AdvertisementsBean ad = bundle == null ? null : bundle.getParcelable("welcomeAd");
        if (ad != null && !AtCheckNull.strIsNull(ad.getUrl())) {
            Bundle web = new Bundle();
            // The title is left empty; only the url is taken from the ad.
            web.putParcelable("WebViewModel", new WebViewModel("", ad.getUrl()));
            Navigator.getInstance().startActivity(this, WebViewActivity.class, web);
        }
    }

    /**
     * 侧滑栏
     */
    private void initDrawerMenu() {
        drawerAdapter = new DrawerAdapter(this, DrawerMenuClickListener.create(this));
        drawerRecycler.setLayoutManager(new LinearLayoutManager(this));
        drawerRecycler.setAdapter(drawerAdapter);
    }

    /**
     * Every click closes the drawer first. Ad rows are handled by type before the position switch,
     * so an ad never reaches it. Positions 0 to 5 open user info, couriers, recommend, wallet,
     * messages and customer service; any other position only closes the drawer.
     */
    static void onDrawerMenuClick(MainActivity activity, View view, DrawerMenu drawerMenu, int position, boolean isChecked) {
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        if (drawerMenu instanceof DrawerMenuAd) {
            DrawerMenuAd ad = (DrawerMenuAd) drawerMenu;
            if (!AtCheckNull.strIsNull(ad.getUrl())) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("WebViewModel", new WebViewModel(ad.getTitle(), ad.getUrl()));
                Navigator.getInstance().startActivity(activity, WebViewActivity.class, bundle);
            }
            return;
        }
        switch (position) {
            case 0:
                // User info opens only when the app reports ready. Otherwise the click just closes
                // the drawer.
                if (AtApp.getInstance().isReady()) {
                    Navigator.getInstance().startFragment(activity, "user_info_fragment");
                }
                break;
            case 1:
                Navigator.getInstance().startFragment(activity, "my_couriers_base_fragment");
                break;
            case 2:
                Bundle args = new Bundle();
                args.putString("recommendUrlKey", "/web/perparePay");
                Navigator.getInstance().startActivity(activity, RecommendActivity.class, args);
                break;
            case 3:
                Navigator.getInstance().startFragment(activity, "my_wallet_fragment");
                break;
            case 4:
                Navigator.getInstance().startFragment(activity, "message_fragment");
                break;
            case 5:
                Bundle bundle = new Bundle();
                // The cast requires row 5 to be a DrawerMenuList, whose text becomes the
                // customer-service screen title. Any other row type throws ClassCastException.
                bundle.putString("customerTitle", ((DrawerMenuList) drawerMenu).getText());
                Navigator.getInstance().startActivity(activity, QyCustomerActivity.class, bundle);
                break;
        }
    }

    /**
     * 打开/关闭侧滑栏，登录成功后拉取用户信息
     */
    private void switchEvent() {
        AtRxBus.getRxBus().toObservable(DrawerOpenClose.class)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainDrawerConsumer.create(this), MainErrorConsumer.create(this));
        // Login listening sits in its own method so onLoginEventError can resubscribe it after a
        // failure without adding a second drawer subscription.
        listenLoginSuccess();
    }

    void listenLoginSuccess() {
        // Each login event is flat-mapped into a request, mapped to a user, filtered, given a side
        // effect and then delivered on the main thread. Any error ends the whole subscription,
        // which is why onLoginEventError subscribes again.
        AtRxBus.getRxBus().toObservable(LoginSuccessBus.class)
                .compose(bindToLifecycle())
                .flatMap(MainLoginSuccessMapper.getInstance())
                .map(UserInfoToUserMapper.getInstance())
                .filter(MainUserMapper.getInstance())
                .doOnNext(MainUserConsumer.getInstance())
                .doOnError(MainErrorAction.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainUserBeanConsumer.create(this), MainThrowableConsumer.create(this));
    }

    static void onDrawerEvent(MainActivity activity, DrawerOpenClose drawerOpenClose) {
        if (drawerOpenClose.isOpen()) {
            activity.drawerLayout.openDrawer(GravityCompat.START);
        } else {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    static Observable<UserInfoModel> loadUserInfo(LoginSuccessBus loginSuccessBus) {
        // The event's contents are not used. subscribeOn(io) moves the request off the main
        // thread.
        return ApiClient.getInstance().getUserInfo().subscribeOn(Schedulers.io());
    }

    /**
     * Returns a boxed Boolean to fit RxJava 1's Func1 filter signature. A null user makes it
     * false.
     */
    static Boolean hasUser(UserInfoModel.UserBean user) {
        return user != null;
    }

    static void saveUser(UserInfoModel.UserBean user) {
        UserSessionManager.getInstance().updateUserInfo(user, "user_state_info");
    }

    static void onDrawerEventError(MainActivity activity, Throwable e) {
        AtLog.e(e, e.getMessage());
    }

    static void logError(Throwable e) {
        AtLog.e(e, e.getMessage());
    }

    // 拉取用户信息失败：提示后重新监听登录
    static void onLoginEventError(MainActivity activity, Throwable e) {
        // Shows the error text, then resubscribes, because the errored stream has terminated and
        // would ignore later logins.
        AtToast.ts(e.getMessage());
        activity.listenLoginSuccess();
    }

    /**
     * 退出登录：侧滑栏头部恢复未登录
     */
    private void initLoadEvent() {
        AtRxBus.getRxBus().toObservable(LoginOutBus.class)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainLoginOutConsumer.create(this));
    }

    static void onLoginOut(MainActivity activity, LoginOutBus loginOutBus) {
        // Null picture, name and mobile give the logged-out header, and the message badge is set
        // to 0.
        activity.drawerAdapter.changeHeaderData(new DrawerMenuHeader(null, null, null));
        activity.drawerAdapter.changeMessageNum(0);
    }

    /**
     * 本地保存的用户信息填到侧滑栏头部
     */
    private void userInfoToLocal() {
        // When logged out this returns early, leaving the header as initDrawerMenu built it.
        if (!AtApp.getInstance().isLoggedIn()) {
            return;
        }
        UserSessionManager.getInstance().observeUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainUserBeanConsumer.create(this));
    }

    static void fillHeader(MainActivity activity, UserInfoModel.UserBean user) {
        // The nickname is preferred. The real name is used only when strIsNull reports the
        // nickname missing.
        String name = AtCheckNull.strIsNull(user.getNickName()) ? user.getName() : user.getNickName();
        activity.drawerAdapter.changeHeaderData(new DrawerMenuHeader(user.getHeadPicture(), name, user.getMobile()));
    }

    /**
     * 配置中的侧滑栏广告
     */
    private void initAdvertList() {
        ConfigModel config = UserSessionManager.getInstance().getConfigModel();
        if (config == null || config.getCsideAdvertisement() == null) {
            return;
        }
        // No scheduler is given, so this runs synchronously on the calling thread. Ads without an
        // image are dropped, and each remaining ad is passed to changeAd in order.
        Observable.from(config.getCsideAdvertisement())
                .filter(MainAdvertMapper.getInstance())
                .subscribe(MainAdvertConsumer.create(this));
    }

    static Boolean hasAdImage(ConfigModel.CsideAdvertisementBean ad) {
        return !AtCheckNull.strIsNull(ad.getImg());
    }

    static void showDrawerAd(MainActivity activity, ConfigModel.CsideAdvertisementBean ad) {
        activity.drawerAdapter.changeAd(ad.getTitle(), ad.getImg(), ad.getUrl());
    }

    /**
     * 配置中的推荐文字或图片（type 即侧滑栏行号）
     */
    private void initCicons() {
        ConfigModel config = UserSessionManager.getInstance().getConfigModel();
        if (config == null || config.getCicons() == null) {
            return;
        }
        // Every entry is passed on unfiltered. Its type, content and isImage flag go straight to
        // changeRecommend.
        Observable.from(config.getCicons()).subscribe(MainConfigConsumer.create(this));
    }

    static void showRecommend(MainActivity activity, ConfigModel.CiconsBean cicons) {
        activity.drawerAdapter.changeRecommend(cicons.getContent(), cicons.isImage(), cicons.getType());
    }

    /**
     * 每分钟查一次新消息，消息中心显示红点
     */
    private void homeMessage() {
        // -1 can never equal a counted value, which is zero or more, so the first count received
        // always differs from it.
        messageCount = -1;
        // interval(0, 60 s) fires at once and then every minute, until the lifecycle binding ends
        // the stream.
        Observable.interval(0, 60, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .filter(MainStatusMapper.getInstance())
                .flatMap(MainTimeMapper.getInstance())
                .filter(MainCountMapper.getInstance())
                .doOnNext(MainLongConsumer.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> drawerAdapter.changeMessageNum((Long) count), MainErrorAction.getInstance());
    }

    static Boolean canCheckMessage(Long tick) {
        return AtApp.getInstance().isLoggedIn();
    }

    // 上次进入消息中心之后的新消息数
    static Observable<Long> requestNewMessageCount(Long tick) {
        String lastTime = AtSharePreference.getAtSharePreference().getString("messageLastTime", AtDate.getDateTime());
        return ApiClient.getInstance().getMessage(lastTime)
                .map(model -> {
                    long count = 0;
                    for (MessageModel.DatasBean data : model.getDatas()) {
                        // Only entries whose latest flag is "Y" are counted, so Y, N, Y gives 2.
                        if ("Y".equals(data.getLatest())) {
                            count++;
                        }
                    }
                    return count;
                })
                .onErrorResumeNext(Observable.empty());
    }

    static Boolean isMessageCountChanged(Long count) {
        // count is unboxed to long for the comparison, so values are compared numerically, not by
        // reference.
        return count != messageCount;
    }

    static void rememberMessageCount(Long count) {
        // The field is static, so a new MainActivity instance sees the previous count until
        // homeMessage resets it.
        messageCount = count;
    }

    /**
     * 从推送回到主页时关掉其他页面
     */
    private void showCurrentFragment() {
        Observable.from(AtApp.getInstance().getAtActivityList())
                .filter(MainFragmentMapper.getInstance())
                .subscribe(MainFragmentConsumer.getInstance());
    }

    static Boolean isOtherActivity(FragmentActivity activity) {
        // Keeps every activity in the app's list except MainActivity instances.
        return !(activity instanceof MainActivity);
    }

    static void finishActivity(FragmentActivity activity) {
        activity.finish();
    }
}
