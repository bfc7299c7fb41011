// Stand-in for Qiyu Unicorn (customer-service chat SDK): keeps the user info it is given.
package com.qiyukf.unicorn.api;

public class Unicorn {

    private static YSFUserInfo userInfo;

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }
}
