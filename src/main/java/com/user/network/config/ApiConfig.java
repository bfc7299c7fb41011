/*
 * Holds the API base URL, which the api.base.url system property can override, and builds a
 * request signature.
 */
package com.user.network.config;

import com.base.support.utils.AtMD5;
import com.user.app.AtApp;

public class ApiConfig {
  public static final class BaseUrl {
    public static final String url = System.getProperty("api.base.url", AtApp.getInstance().getIsDebug() ? "http://dev-host.example:8989/" : "http://prod-host.example/");
  }

  public static final class Signature {
    public static String buildSign() {
      // Returns the MD5 hash of the current user id followed by a fixed salt.
      return AtMD5.getMD5(UserSessionManager.getInstance().getUserId() + "YOUR_SIGN_SALT");
    }
  }
}
