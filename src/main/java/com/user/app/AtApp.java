package com.user.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.base.support.application.AtApplication;
import com.base.support.bus.AtRxBus;
import com.joanzapata.iconify.fonts.MaterialModule;
import com.litesuits.orm.LiteOrm;
import com.user.bus.ActivityLifecycleBus;
import com.user.network.config.UserSessionManager;

/**
 * 应用入口：初始化日志、网络、图标字体、本地数据库，并拉取服务器配置
 */
public class AtApp extends AtApplication {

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
        setAtApplication(this);
        setIsDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        initLog();
        initOkHttp();
        initIconIfy(new MaterialModule());
        liteOrm = LiteOrm.newCascadeInstance(this, "courier_user.db");
        UserSessionManager.getInstance().requestBaseModel();
        UserSessionManager.getInstance().preloadCityModel();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // 从后台回到前台
                if (startedCount++ == 0) {
                    AtRxBus.getRxBus().post(new ActivityLifecycleBus(true));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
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
    }

    /**
     * 按城市设置推送标签
     */
    public void setPushTags(String[] tags) {
    }

    /**
     * 退出登录后不再接收该账号的推送
     */
    public void unbindPushAccount() {
    }

    public LiteOrm getLiteOrm() {
        return liteOrm;
    }

    public LiteOrm getDatabase() {
        return liteOrm;
    }
}
