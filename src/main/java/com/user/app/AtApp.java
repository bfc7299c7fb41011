/*
 * Application subclass whose onCreate registers the instance as the shared AtApplication, runs the
 * base log, HTTP and icon setup, opens a LiteOrm database, starts JPush, Unicorn and ImagePicker,
 * asks UserSessionManager for base and city data, and counts started activities. The other methods
 * hand login state to UserSessionManager, show the login dialog on the main thread and set push
 * tags.
 */
package com.user.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.base.support.application.AtApplication;
import com.base.support.bus.AtRxBus;
import com.joanzapata.iconify.fonts.MaterialModule;
import com.litesuits.orm.LiteOrm;
import com.lzy.imagepicker.ImagePicker;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.user.bus.ActivityLifecycleBus;
import com.user.network.config.UserSessionManager;
import com.user.network.unicorn.UnicornImageLoaderImpl;
import com.user.view.base.GlideImageLoader;
import com.user.view.fragment.LoginDialogFragment;

import java.util.Arrays;
import java.util.HashSet;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：初始化日志、网络、图标字体、本地数据库，并拉取服务器配置
 */
public class AtApp extends AtApplication {

    /**
     * Set in onCreate; before that runs, getInstance returns null and getContext throws
     * NullPointerException.
     */
    private static AtApp instance;
    private LiteOrm liteOrm;
    //处于前台的 Activity 数量
    private int startedCount;

    public static AtApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before the setup calls below, which may reach the app through AtApplication.
        setAtApplication(this);
        // The debug flag comes from the FLAG_DEBUGGABLE bit of the installed app, and it must be
        // set before JPush reads it through getIsDebug.
        setIsDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        initLog();
        initOkHttp();
        initIconIfy(new MaterialModule());
        liteOrm = LiteOrm.newCascadeInstance(this, "courier_user.db");
        JPushInterface.setDebugMode(getIsDebug());
        JPushInterface.init(this);
        Unicorn.init(this, "", new YSFOptions(), new UnicornImageLoaderImpl());
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        // Both requests start on every launch, before the lifecycle callbacks are registered.
        UserSessionManager.getInstance().requestBaseModel();
        UserSessionManager.getInstance().preloadCityModel();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Posts ActivityLifecycleBus(true) only when the count goes from 0 to 1. Starting A
            // posts, starting B (1 to 2) does not, and once both have stopped the next start posts
            // again.
            @Override
            public void onActivityStarted(Activity activity) {
                // 从后台回到前台
                if (startedCount++ == 0) {
                    AtRxBus.getRxBus().post(new ActivityLifecycleBus(true));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Nothing is posted when the count falls back to 0.
                startedCount--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public boolean isLoggedIn() {
        return UserSessionManager.getInstance().isLoggedIn();
    }

    public void setLoggedIn(boolean loggedIn) {
        UserSessionManager.getInstance().setLoggedIn(loggedIn);
    }

    public void setUserId(String userId) {
        UserSessionManager.getInstance().setUserId(userId);
    }

    /**
     * 已登录返回 true，否则弹出登录并返回 false
     */
    public boolean isReady() {
        if (isLoggedIn()) {
            return true;
        }
        requestLogin();
        return false;
    }

    /**
     * 弹出登录框
     */
    public void requestLogin() {
        // 网络线程里也会请求登录（ResultCheckFunc），统一交给主线程弹框
        new Handler(Looper.getMainLooper()).post(() -> new LoginDialogFragment().showLogin());
    }

    /**
     * 按城市设置推送标签
     */
    public void setPushTags(String[] tags) {
        // The array is turned into a set, so repeated tags collapse into one; a null array throws
        // NullPointerException.
        JPushInterface.setTags(this, new HashSet<>(Arrays.asList(tags)), null);
    }

    /**
     * 退出登录后不再接收该账号的推送
     */
    public void unbindPushAccount() {
        JPushInterface.setAliasAndTags(this, "", new HashSet<>(), null);
    }

    /**
     * Both database getters return the same instance, which is null until onCreate has run.
     */
    public LiteOrm getLiteOrm() {
        return liteOrm;
    }

    public LiteOrm getDatabase() {
        return liteOrm;
    }
}
