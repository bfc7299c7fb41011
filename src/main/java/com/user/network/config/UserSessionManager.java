/*
 * Keeps process-wide session state: the user id and login flag mirrored into shared preferences,
 * the server bootstrap models, and a user record and city model stored in LiteOrm. Startup calls
 * requestBaseModel, which stores the base model and its biz URL and then fetches the config from
 * the URL it names; each request schedules itself again 60 ms after an error. The user record and
 * city model use the fixed id 520 and are created on first access, the city from a bundled JSON
 * asset. Getters fall back from memory to preferences or the database, so reads work before any
 * request finishes.
 */
package com.user.network.config;

import android.content.Context;

import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtSharePreference;
import com.litesuits.orm.LiteOrm;
import com.user.app.AtApp;
import com.user.bus.LoginOutBus;
import com.user.model.local.CityModel;
import com.user.model.local.UserInfoModel.UserBean;
import com.user.model.network.BaseNetworkModel;
import com.user.model.network.ConfigModel;
import com.user.model.network.LoginModel;
import com.user.network.api.ApiClient;
import com.user.network.unicorn.UnicornUserInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UserSessionManager {
  /**
   * Volatile so the double-checked lock in getInstance hands other threads a fully constructed
   * instance.
   */
  private static volatile UserSessionManager instance;

  public static UserSessionManager getInstance() {
    if (instance == null) {
      synchronized (UserSessionManager.class) {
        if (instance == null) {
          instance = new UserSessionManager();
        }
      }
    }
    return instance;
  }

  /**
   * An empty userId or a false loggedIn means the value is read again from preferences on the next
   * getter call.
   */
  private String userId;
  private boolean loggedIn;

  private ConfigModel configModel;
  private BaseNetworkModel baseModel;
  private String bizUrl;
  private LoginModel.LogonBean logonBean;

  private void setBaseModel(BaseNetworkModel baseModel) {
    this.baseModel = baseModel;
  }

  private void setConfigModel(ConfigModel configModel) {
    this.configModel = configModel;
  }

  final void setBizUrl(String bizUrl) {
    this.bizUrl = bizUrl;
  }

  /**
   * Runs on an io thread and stores the result; on error it logs and calls itself again, repeating
   * until a request succeeds.
   */
  final void requestConfig(String url) {
    ApiClient.getInstance()
        .getConfig(url)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(r -> setConfigModel(r), err -> {
          AtLog.e(err.getMessage());
          // 失败后 60 毫秒重试
          Observable.timer(60, TimeUnit.MILLISECONDS)
              .subscribe(t -> requestConfig(url));
        });
  }

  /**
   * Reads an asset into one string, dropping the line breaks between lines; on any failure it
   * returns an empty string.
   */
  final String readAsset(String fileName) {
    BufferedReader bufReader = null;
    try {
      InputStreamReader isReader = new InputStreamReader(
          AtApp.getInstance().getApplicationContext().getResources().getAssets().open(fileName));
      bufReader = new BufferedReader(isReader);
      String line = "";
      String result = "";
      while ((line = bufReader.readLine()) != null) result += line;
      return result;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // The finally block also runs after the return inside try, so the reader is closed on
      // success too.
      if (bufReader != null) {
        try {
          bufReader.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return "";
  }

  /**
   * The field initializer runs during construction, so AtApp must be set up before getInstance is
   * first called.
   */
  private final LiteOrm liteOrm = AtApp.getInstance().getLiteOrm();

  CityModel cityModel;

  /**
   * Deferred: each subscription looks up row 520; if it is missing, it parses city_model.json,
   * saves it under that id and caches it here, then emits it.
   */
  private Observable<CityModel> loadCityModel() {
    return Observable.create(r -> {
      LiteOrm liteOrm = AtApp.getInstance().getLiteOrm();
      CityModel cityModel = liteOrm.queryById(520, CityModel.class);
      if (cityModel == null) {
        cityModel = GsonProvider.getGson().fromJson(readAsset("city_model.json"), CityModel.class);
        cityModel.setId(520);
        liteOrm.save(cityModel);
        UserSessionManager.this.cityModel = cityModel;
      }
      r.onNext(cityModel);
      r.onCompleted();
    });
  }

  /**
   * Clears the HTTP header, push binding, app login flag and stored user row, then resets the
   * session fields, which also rewrites preferences, and the UnicornUserInfo data; the LoginOutBus
   * event is posted last, after all of this.
   */
  public void logout(Context context) {
    AtApp.getInstance().setHttpHeader(null);
    AtApp.getInstance().unbindPushAccount();
    AtApp.getInstance().setLoggedIn(false);
    clearUserInfo();
    UserSessionManager.getInstance().setLogonBean(null);
    UserSessionManager.getInstance().setUserId(null);
    UserSessionManager.getInstance().setLoggedIn(false);
    UnicornUserInfo.getInstance().clearUserInfo();
    AtRxBus.getRxBus().post(new LoginOutBus("out"));
  }

  //缓存的用户信息
  UserBean userBean;

  /**
   * Merges bean into the current user record according to type: "user_state_login" copies only
   * mobile, name and head picture, "user_state_info" copies the full profile, and any other type
   * changes nothing but still writes the record back.
   */
  public void updateUserInfo(UserBean bean, String type) {
    UserBean oldUser = UserSessionManager.this.getUserInfo();
    if (type.equals("user_state_login")) {
      oldUser.setMobile(bean.getMobile());
      oldUser.setName(bean.getName());
      oldUser.setHeadPicture(bean.getHeadPicture());
    } else if (type.equals("user_state_info")) {
      oldUser.setUserId(bean.getUserId());
      oldUser.setAuthStatus(bean.getAuthStatus());
      oldUser.setAuthStatusCH(bean.getAuthStatusCH());
      oldUser.setBirthday(bean.getBirthday());
      oldUser.setCardBodyImg(bean.getCardBodyImg());
      oldUser.setCardId(bean.getCardId());
      oldUser.setCardImg(bean.getCardImg());
      oldUser.setEmail(bean.getEmail());
      oldUser.setHeadPicture(bean.getHeadPicture());
      oldUser.setJob(bean.getJob());
      oldUser.setMobile(bean.getMobile());
      oldUser.setName(bean.getName());
      oldUser.setNickName(bean.getNickName());
      oldUser.setSex(bean.getSex());
    }
    userBean = oldUser;
    liteOrm.single().update(oldUser);
  }

  public void setLogonBean(LoginModel.LogonBean logonBean) {
    this.logonBean = logonBean;
  }

  /**
   * Writes through to preferences so getUserId can recover the id after a restart.
   */
  public void setUserId(String userId) {
    this.userId = userId;
    AtSharePreference.getAtSharePreference().setString("userId", userId);
  }

  public void setLoggedIn(boolean loggedIn) {
    this.loggedIn = loggedIn;
    AtSharePreference.getAtSharePreference().setBoolean("userIsLogin", loggedIn);
  }

  /**
   * The two doOnNext steps store the base model and biz URL before requestConfig starts with the
   * config URL from the same response.
   */
  public void requestBaseModel() {
    ApiClient.getInstance().getBaseNetwork()
        .subscribeOn(Schedulers.io())
        .doOnNext(r -> setBaseModel(r))
        .doOnNext(r -> setBizUrl(r.getBizUrl()))
        .observeOn(Schedulers.io())
        .subscribe(r -> requestConfig(r.getConfigUrl()), err -> {
          AtLog.e(err, err.getMessage());
          // 失败后 60 毫秒重试
          Observable.timer(60, TimeUnit.MILLISECONDS)
              .subscribe(t -> requestBaseModel());
        });
  }

  public UserSessionManager() {}

  public BaseNetworkModel getBaseModel() {
    return baseModel;
  }

  /**
   * Tries the stored value, then the base model's biz URL, then ApiConfig.BaseUrl.url, and caches
   * the choice; a value ending in "api" is returned as "api/".
   */
  public String getBizUrl() {
    if (AtCheckNull.strIsNull(bizUrl)) {
      if (getBaseModel() != null && !AtCheckNull.strIsNull(getBaseModel().getBizUrl())) {
        bizUrl = getBaseModel().getBizUrl();
      } else {
        bizUrl = ApiConfig.BaseUrl.url;
      }
    }
    if (!bizUrl.substring(bizUrl.length() - 1, bizUrl.length()).equals("/")) {
      bizUrl += "/";
    }
    return bizUrl;
  }

  public ConfigModel getConfigModel() {
    return configModel;
  }

  /**
   * Preferences are read only while the field is null or empty.
   */
  public String getUserId() {
    if (AtCheckNull.strIsNull(userId)) {
      userId = AtSharePreference.getAtSharePreference().getString("userId", null);
    }
    return userId;
  }

  /**
   * Only a false flag triggers a preference read; once the flag is true, the field is returned
   * directly.
   */
  public boolean isLoggedIn() {
    if (!loggedIn) {
      loggedIn = AtSharePreference.getAtSharePreference().getBoolean("userIsLogin", false);
    }
    return loggedIn;
  }

  /**
   * Deferred, so getUserInfo and any database read run on the subscribing thread chosen by
   * subscribeOn.
   */
  public Observable<UserBean> observeUserInfo() {
    return Observable.create(r -> {
      r.onNext(getUserInfo());
      r.onCompleted();
    });
  }

  /**
   * Warms the cache in the background only when nothing is cached yet.
   */
  public void refreshUserInfo() {
    if (userBean == null) {
      observeUserInfo().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(r -> userBean = r);
    }
  }

  /**
   * Checks memory first, then row 520, and otherwise saves a new empty UserBean with that id, so
   * the result is never null.
   */
  public UserBean getUserInfo() {
    if (userBean != null) {
      return userBean;
    }
    // 当前用户固定以主键 520 保存
    UserBean user = liteOrm.single().queryById(520, UserBean.class);

    if (user == null) {
      user = new UserBean();
      user.setId(520);
      liteOrm.single().save(user);
    }
    userBean = user;
    return user;
  }

  /**
   * getUserInfo may create the row just before it is deleted; clearing the cache makes the next
   * getUserInfo build a fresh empty record.
   */
  public void clearUserInfo() {
    UserBean userBean = getUserInfo();
    liteOrm.single().delete(userBean);
    UserSessionManager.this.userBean = null;
  }

  /**
   * Emits the cached model if there is one and otherwise defers to loadCityModel; no scheduler is
   * set here, so the caller picks the thread.
   */
  public Observable<CityModel> observeCityModel() {
    if (cityModel != null) {
      return Observable.create(r -> {
        r.onNext(cityModel);
        r.onCompleted();
      });
    } else {
      return loadCityModel();
    }
  }

  /**
   * Loads on an io thread and caches the result; errors are only logged.
   */
  public void preloadCityModel() {
    loadCityModel()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(r -> {
          cityModel = r;
        }, err -> {
          AtLog.e(err.getMessage());
        });
  }

}
