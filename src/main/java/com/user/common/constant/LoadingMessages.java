/*
 * Holds loading text constants and turns a location error code into a message.
 */
package com.user.common.constant;

/**
 * 加载提示文字
 */
public class LoadingMessages {

    public static final String LOADING_MESSAGE = "加载中...";

    public static class LocationStrings {

        public static final String LOADING_MESSAGE = "加载中...";
    }

    /**
     * 定位失败提示（高德定位错误码）
     */
    public static class LocationErrors {

        /**
         * Codes 4, 12 and 13 get their own messages; any other code, such as 7, gets the general
         * retry message.
         */
        public static String getErrorMessage(int errorCode) {
            switch (errorCode) {
                case 4:
                    return "网络异常，定位失败";
                case 12:
                    return "没有定位权限，请在设置中打开";
                case 13:
                    return "定位失败，请打开GPS或网络";
                default:
                    return "定位失败，请稍后再试";
            }
        }
    }
}
