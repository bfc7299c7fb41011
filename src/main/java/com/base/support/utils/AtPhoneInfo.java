/*
 * Device and app information read through Android system services and the package manager. The
 * static initializer fetches the telephony, connectivity and location services once, from
 * AtApplication's context, when the class is first used, so the running application instance must
 * already be registered with AtApplication by then. Methods that fail to read a value fall back to
 * defaults instead of throwing where the code catches errors.
 */
package com.base.support.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.base.support.application.AtApplication;

import java.util.List;
import java.util.UUID;

public class AtPhoneInfo {

    private static TelephonyManager telephonyManager;
    private static ConnectivityManager connectivityManager;
    private static LocationManager locationManager;

    private AtPhoneInfo() {
    }

    static {
        // These managers are fetched only once; later calls reuse the stored references.
        telephonyManager = (TelephonyManager) AtApplication.getAtApplication().getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        connectivityManager = (ConnectivityManager) AtApplication.getAtApplication().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        locationManager = (LocationManager) AtApplication.getAtApplication().getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 获取手机IMEI号，获取不到时根据品牌、型号、系统版本生成
     */
    public static String getIMEI() {
        String imei;
        try {
            // On M and later, the device ID of slot 0 is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                imei = telephonyManager.getDeviceId(0);
            } else {
                imei = telephonyManager.getDeviceId();
            }
            if (AtCheckNull.strIsNull(imei)) {
                // Name-based UUID from brand, model and OS release, so two devices sharing all
                // three get the same value.
                imei = UUID.nameUUIDFromBytes((getPhoneBRAND() + getPhoneModel() + getVersionRelease()).getBytes()).toString();
            }
        } catch (Exception e) {
            // Any exception, such as a missing permission, falls back to the same derived UUID.
            imei = UUID.nameUUIDFromBytes((getPhoneBRAND() + getPhoneModel() + getVersionRelease()).getBytes()).toString();
        }
        return imei;
    }

    /**
     * 获取手机IMSI号
     *
     * @return IMSI号
     */
    public static String getIMSI() {
        // Returns whatever the telephony service reports, which may be null.
        return telephonyManager.getSubscriberId();
    }

    /**
     * 获取手机品牌
     */
    public static String getPhoneBRAND() {
        return Build.BRAND;
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 获取 APP进程名称
     */
    public static String getProcessName() {
        String processName = "not find process name";
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) AtApplication.getAtApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Matches this process's pid against the running processes; the placeholder text is
        // returned when no entry matches.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return processName;
    }

    /**
     * 获取APP版本号
     */
    public static int getVersionCode() {
        int versionCode = 0;
        try {
            // Falls back to 0 when the package cannot be found.
            versionCode = AtApplication.getAtApplication().getPackageManager()
                    .getPackageInfo(AtApplication.getAtApplication().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取APP版本名称
     */
    public static String getVersionName() {
        String versionName = "";
        try {
            // Falls back to "" when the package cannot be found.
            versionName = AtApplication.getAtApplication().getPackageManager()
                    .getPackageInfo(AtApplication.getAtApplication().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取手机系统版本
     */
    public static String getVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 判断设备是否有 GPS
     *
     * @return true 表示有 GPS 定位提供者
     */
    public static boolean hasGPSDevice() {
        final List<String> providers = locationManager.getAllProviders();
        // A null provider list is reported as no GPS.
        if (providers == null) {
            return false;
        }
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    public static boolean isGPSEnabled() {
        // Reports only whether the GPS provider is enabled, not whether a fix is available.
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    /**
     * 检查是否安装某个应用
     *
     * @param packageName
     * @return true为该应用已经安装
     */
    public static boolean isHavePackage(String packageName) {
        boolean isHave = false;
        List<PackageInfo> packageInfos = AtApplication.getAtApplication()
                .getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            // The package name comparison ignores case, and the loop stops at the first match.
            if (packageInfos.get(i).packageName.equalsIgnoreCase(packageName)) {
                isHave = true;
                break;
            }
        }
        return isHave;
    }

    /**
     * 检查网络连接
     */
    public static boolean isNetWork() {
        boolean available;
        // Without a connectivity service or an active network, the result is false.
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
            available = connectivityManager.getActiveNetworkInfo().isAvailable();
        } else {
            available = false;
        }
        return available;
    }
}
