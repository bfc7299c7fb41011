/*
 * Pushes the logged-in user's identity to the Unicorn SDK and clears it on demand. updateUserInfo
 * takes the user from the session and uses the mobile number as the SDK user id. It also
 * serializes a JSON array of key/value entries for name and phone as the extra data. A lazily
 * created shared instance is reached through getInstance.
 */
package com.user.network.unicorn;

import com.base.support.utils.AtCheckNull;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.user.app.AtApp;
import com.user.model.local.UserInfoModel;
import com.user.network.config.UserSessionManager;

public class UnicornUserInfo {
    private static volatile UnicornUserInfo instance;

    /**
     * Both entries pass default options, so only key and value are written, e.g.
     * {"key":"real_name","value":"nick"}.
     */
    private JsonArray buildUserArray(String name, String phone) {
        String realName = name;
        String mobilePhone = phone;

        // 以下为自定义用户资料
        JsonArray array = new JsonArray();
        array.add(buildProperty("real_name", realName, false, -1, null, null));
        array.add(buildProperty("mobile_phone", mobilePhone, false, -1, null, null));

        return array;
    }

    /**
     * Optional fields are added only when set: hidden when true, index when non-negative, label
     * and href when non-blank. A null value is written as JSON null.
     */
    private JsonObject buildProperty(String label, String value, boolean hidden, int index, String tag, String href) {
        JsonObject property = new JsonObject();
        property.addProperty("key", label);
        property.addProperty("value", value);

        if (hidden) {
            property.addProperty("hidden", true);
        }

        if (index >= 0) {
            property.addProperty("index", index);
        }

        if (!AtCheckNull.strIsNull(tag)) {
            property.addProperty("label", tag);
        }
        if (!AtCheckNull.strIsNull(href)) {
            property.addProperty("href", href);
        }

        return property;
    }

    public static UnicornUserInfo getInstance() {
        // Double-checked locking on a volatile field creates the instance at most once.
        UnicornUserInfo unicornUserInfo = instance;
        if (unicornUserInfo == null) {
            synchronized (Gson.class) {
                unicornUserInfo = instance;
                if (unicornUserInfo == null) {
                    instance = unicornUserInfo = new UnicornUserInfo();
                }
            }
        }
        return unicornUserInfo;
    }

    public void updateUserInfo() {
        // When logged out nothing is sent. Any exception, such as a missing session user, is
        // printed and swallowed so that callers carry on.
        boolean isLogin = AtApp.getInstance().isLoggedIn();
        try {
            if (isLogin) {
                YSFUserInfo userInfo = new YSFUserInfo();
                UserInfoModel.UserBean userBean = UserSessionManager.getInstance().getUserInfo();
                userInfo.userId = userBean.getMobile();
                // Fallback nickname used when the user's nickname is blank.
                String nickName = "\u533f\u540d\u7528\u6237";
                if (!AtCheckNull.strIsNull(userBean.getNickName())) {
                    nickName = userBean.getNickName();
                }

                JsonArray userData = buildUserArray(nickName, userBean.getMobile());

                userInfo.data = userData.toString();

                Unicorn.setUserInfo(userInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void clearUserInfo() {
        // Hands null to the SDK in place of a user, the counterpart of updateUserInfo.
        Unicorn.setUserInfo(null);
    }
}
