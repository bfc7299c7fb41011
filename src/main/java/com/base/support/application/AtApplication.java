/*
 * Application-wide holder that tracks open activities, keeps the debug flag and an HTTP header
 * value, and sets up Iconify, logging and the default OkHttp client. AtNetWorkInterceptor reads
 * the header through getHttpHeader on every request. setIsDebug must run before initLog, because
 * the log priority is read only once, when initLog runs. setAtApplication must be called with the
 * running instance before other code uses getAtApplication; otherwise getAtApplication constructs
 * a new AtApplication of its own.
 */
package com.base.support.application;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.base.support.okhttp.AtOkHttp;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtSharePreference;
import com.joanzapata.iconify.IconFontDescriptor;
import com.joanzapata.iconify.Iconify;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class AtApplication extends Application {   //必须继承 Application

    /**
     * Read only by getIsDebug, and so by initLog at the moment it runs; changing it later does not
     * change the logger.
     */
    private boolean isDebug = false;//主要用于打印log
    /**
     * volatile so the double-checked creation in getAtApplication publishes a fully built instance
     * to other threads.
     */
    private static volatile AtApplication atApplication;
    /**
     * Null until the first addActivity, so getAtActivityList can return null.
     */
    private List<FragmentActivity> atActivityList;//保存所有 活动的Activity
    /**
     * In-memory copy of the value persisted under the preference key "httpHeader".
     */
    private String httpHeader;
    private String appName;

    /**
     * 获取唯一实例
     */
    public static AtApplication getAtApplication() {
        if (atApplication == null) {
            synchronized (AtApplication.class) {
                if (atApplication == null) {
                    atApplication = new AtApplication();
                }
            }
        }
        return atApplication;
    }

    /**
     * 外部直接设置实例
     *
     * @param application
     */
    public static void setAtApplication(AtApplication application) {
        // Plain assignment with no lock; after it, getAtApplication returns this instance instead
        // of creating one.
        atApplication = application;
    }

    /**
     * 保存所有 活动的 Activity
     *
     * @param activity
     */
    public void addActivity(FragmentActivity activity) {
        if (atActivityList == null) {
            atActivityList = new LinkedList<>();
        }
        // Duplicates are kept: adding the same activity twice stores it twice, and a single remove
        // drops only the first entry.
        atActivityList.add(activity);
    }

    /**
     * 删除 Activity
     *
     * @param activity
     */
    public void delActivity(FragmentActivity activity) {
        if (atActivityList != null) {
            atActivityList.remove(activity);
            // Skips activities already finishing so finish is not requested twice. If the list is
            // still null, the activity is neither removed nor finished.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭 所有 Activity，稍后结束进程
     */
    public void destroyActivities() {
        if (atActivityList != null && atActivityList.size() > 0) {
            for (FragmentActivity activity : atActivityList) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            atActivityList.clear();
        }
        // The process is killed 520 ms later on RxJava's computation scheduler, after the finish
        // calls have been queued. This kill runs even when no activity was recorded.
        Observable.timer(520, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    /**
     * 设置 APP 名称
     *
     * @param appName APP名称
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * 获取 APP 名称
     *
     * @return APP名称
     */
    public String getAppName() {
        // Maps an unset name to "", so callers never receive null.
        return appName != null ? appName : "";
    }

    /**
     * 获取当前所有 Activity 的列表
     *
     * @return 所有 Activity 的列表
     */
    public List<FragmentActivity> getAtActivityList() {
        return atActivityList;
    }

    public String getHttpHeader() {
        // strIsNull treats null, empty, blank and the text "null" as missing, and in each of those
        // cases the value is reloaded from the preference store.
        if (AtCheckNull.strIsNull(httpHeader)) {
            this.httpHeader = AtSharePreference.getAtSharePreference().getString("httpHeader", null);
        }
        return httpHeader;
    }

    /**
     * 自动保存httpHeader 然后取出自动设置
     *
     * @param httpHeader
     */
    public void setHttpHeader(String httpHeader) {
        this.httpHeader = httpHeader;
        // Persisting the value lets getHttpHeader restore it after the in-memory field has been
        // lost.
        AtSharePreference.getAtSharePreference().setString("httpHeader", httpHeader);
    }

    public boolean getIsDebug() {
        return isDebug;
    }

    public void setIsDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }


    /**
     * 初始化 ICONIFY  加入 IconFontDescriptor
     *
     * @param module 可以放入多个 IconFontDescriptor
     */
    public void initIconIfy(IconFontDescriptor... module) {
        for (IconFontDescriptor iconFontDescriptor : module) {
            // Registers each descriptor with Iconify in argument order; with no arguments, nothing
            // is registered.
            Iconify.with(iconFontDescriptor);
        }
    }

    /**
     * 初始化 日志管理
     */
    public void initLog() {
        // VERBOSE lets every level through in debug mode; ASSERT otherwise lets only assert-level
        // messages pass.
        Logger.initialize(Settings.getInstance()
                .isShowMethodLink(false)// 是否显示方法连接可以直接定位过去
                .isShowThreadInfo(false)//是否显示线程信息
                .setMethodOffset(0)// 设置偏移量
                .setLogPriority(getIsDebug() ? Log.VERBOSE : Log.ASSERT)
        );
    }

    public void initOkHttp() {
        // Replaces the shared client in AtOkHttp with the default configured one.
        AtOkHttp.getAtOkHttp().setOkHttpClientDefault();
    }

    public void outApp() { //退出应用程序是调用的方法，里面必须添加  destroyActivities();
        destroyActivities();
    }

    /**
     * Only drops the entry from the list; unlike delActivity, it leaves the activity's lifecycle
     * untouched.
     */
    public void removeActivity(FragmentActivity activity) {
        if (atActivityList != null) {
            atActivityList.remove(activity);
        }
    }
}
