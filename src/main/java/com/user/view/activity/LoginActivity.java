/*
 * Phone-and-code login screen. Input arrives either through the login button, where handleLogin
 * requests a code or logs in, or, with the automatic box checked, through text-change streams that
 * call sendCode and loginWithCode. loginWithCode only shows loading and asks SocketManager to
 * check its connection. The login request itself runs in login() when a SocketServiceSuccess event
 * arrives on AtRxBus, while SocketServiceError events dismiss the loading. A successful login
 * stores the user info, marks the app logged in, posts LoginSuccess and finishes the activity.
 */
package com.user.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import b.d_2;
import b.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNum;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtSharePreference;
import com.base.support.widget.AtT;
import com.github.florent37.viewanimator.ViewAnimator;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.ActivityEvent;
import com.user.app.AtApp;
import com.user.bus.LoginSuccess;
import com.user.bus.SocketServiceError;
import com.user.bus.SocketServiceSuccess;
import com.user.config.text.LoadingMessages;
import com.user.config.text.ToastMessages;
import com.user.model.local.UserInfoData;
import com.user.model.local.WebViewData;
import com.user.model.network.SingleResponseData;
import com.user.network.api.ApiClient;
import com.user.network.api.LoginApiClient;
import com.user.network.data.UserApi;
import com.user.network.data.url.ApiUrls;
import com.user.network.jpush.JPushManager;
import com.user.network.socket.client.NetworkMonitor;
import com.user.network.socket.client.SocketManager;
import com.user.utils.router.Router;
import com.user.view.base.BaseActivity;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity {
  @BindView(R.id.edit_phone) EditText editPhone;
  @BindView(R.id.edit_code) EditText editCode;
  @BindView(R.id.login_r) RippleView loginR;
  @BindView(R.id.login) Button login;
  @BindView(R.id.provisions) TextView provisions;
  @BindView(R.id.automatic) CheckBox automatic;
  /**
   * Read from the loginAutomatic preference when the activity is constructed, defaulting to false;
   * onAutomaticChanged writes it back.
   */
  private boolean automaticLogin =
      AtSharePreference.getAtSharePreference().getBoolean("loginAutomatic", false);

  private void setupViews() {
    setupProvisions();
    bindInputs();
    setupLoginButton();
    setupCodeWatcher();
    animateLoginRipple();
    // The box is set before the listener is attached. Restoring the saved state therefore neither
    // clears the fields nor rewrites the preference.
    automatic.setChecked(automaticLogin);
    automatic.setOnCheckedChangeListener(this::onAutomaticChanged);
  }

  void onAutomaticChanged(CompoundButton buttonView, boolean isChecked) {
    // Turning automatic mode on also hides the login ripple and clears both fields, so the
    // text-change streams start from empty input.
    automaticLogin = isChecked;
    AtSharePreference.getAtSharePreference().setBoolean("loginAutomatic", automaticLogin);
    animateLoginRipple();
    if (automaticLogin) {
      editPhone.setText(null);
      editCode.setText(null);
      editPhone.requestFocus();
    }
  }

  private void onSocketError(SocketServiceError socketServiceError) {
    dismissLoading();
    AtLog.e(socketServiceError.getMessage());
  }

  private void onSocketSuccess(SocketServiceSuccess success) {
    // login() runs only after the socket reports success, since loginWithCode just starts the
    // connection check.
    login();
  }

  private void updateLoginButton(CharSequence code) {
    // This matches handleLogin. With an 11-character phone and a 5-character code the button shows
    // the get-code label; at 6 characters it switches to the login label.
    if (code.length() >= 6 && editPhone.length() >= 11) {
      login.setText(getResources().getText(R.string.login_name));
    } else {
      login.setText(getResources().getText(R.string.login_code_get));
    }
  }

  private void sendCode(String phone) {
    showLoading(LoadingMessages.LOADING);
    final InputMethodManager inputManager =
        (InputMethodManager) AtApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    ApiClient.getInstance()
        .requestCode(phone, 1)
        .a(bindToLifecycle())
        .b(b.h.a_2.b())
        .a(b.a.b.a_2.a())
        .a(new d_2<SingleResponseData>() {
          @Override public void onNext(SingleResponseData singleResponseData) {
            dismissLoading();
            AtT.ts(ToastMessages.CODE_SENT);
            // If the user is already in the code field, its focus and the keyboard are left as
            // they are.
            if (editCode.isFocused()) {
              return;
            }
            editCode.setFocusable(true);
            editCode.setFocusableInTouchMode(true);
            editCode.requestFocus();
            // 请求焦点
            editCode.findFocus();
            inputManager.showSoftInput(editCode, InputMethodManager.SHOW_IMPLICIT);
          }

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            dismissLoading();
            AtT.ts(e.getMessage());
          }
        });
  }

  private void onLoginClicked(Void click) {
    handleLogin();
  }

  private Boolean isCodeComplete(CharSequence code) {
    // Needs a code of exactly 6 characters, and only in automatic mode.
    return code.length() == 6 && automaticLogin;
  }

  private void setupProvisions() {
    SpannableString provisionsStr = new SpannableString(provisions.getText());
    ForegroundColorSpan foregroundColorSpan =
        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.primary_login));
    UnderlineSpan underlineSpan = new UnderlineSpan();
    // Colors and underlines from character 8 to the end. The provisions text must be at least 8
    // characters long, or setSpan throws.
    provisionsStr.setSpan(foregroundColorSpan, 8, provisionsStr.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    provisionsStr.setSpan(underlineSpan, 8, provisionsStr.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    provisions.setText(provisionsStr);
  }

  private static void saveUserInfo(UserInfoData infoData) {
    UserApi.getInstance().save(infoData, UserApi.USER_INFO_KEY);
  }

  private void onCodeRequested(String s) {
    // The code string is not used here; login() reads both fields when the socket success arrives.
    loginWithCode();
  }

  private Boolean isPhoneComplete(CharSequence phone) {
    // Needs exactly 11 characters and automatic mode.
    return phone.length() == 11 && automaticLogin;
  }

  private Boolean isPhoneValid(String s) {
    // Ignores its argument and checks the phone field's current text. In the code stream it
    // therefore tests the phone, not the code.
    return AtCheckNum.checkMobile(editPhone.getText().toString());
  }

  @OnClick({ R.id.provisions }) void toProvisions() {
    Bundle parcel = new Bundle();
    // The same key names both the route and the bundle entry that holds the title and the
    // service-agreement URL.
    parcel.putParcelable("web_view_fragment",
        new WebViewData("服务协议", ApiUrls.SERVICE_AGREEMENT_URL));
    Router.getInstance().open(LoginActivity.this, "web_view_fragment", parcel);
  }

  private void bindInputs() {
    // The phone stream passes text through isPhoneComplete and AtCheckNum.checkMobile before
    // sendCode. The code stream below passes it through isCodeComplete and isPhoneValid before
    // onCodeRequested.
    RxTextView.textChanges(editPhone)
        .c(200, TimeUnit.MILLISECONDS)
        .b(this::isPhoneComplete)
        .d(CharSequence::toString)
        .b(AtCheckNum::checkMobile)
        .a(b.a.b.a_2.a())
        .b(this::sendCode);

    RxTextView.textChanges(editCode)
        .c(200, TimeUnit.MILLISECONDS)
        .b(this::isCodeComplete)
        .d(CharSequence::toString)
        .b(this::isPhoneValid)
        .a(b.a.b.a_2.a())
        .b(this::onCodeRequested);
  }

  private void fillPhone(UserInfoData infoData) {
    // Runs in the login chain ahead of saveUserInfo and copies the typed phone into the returned
    // user info.
    infoData.setPhone(editPhone.getText().toString());
  }

  private void setupLoginButton() {
    RxView.clicks(login)
        .d(520, TimeUnit.MILLISECONDS)
        .b(this::onLoginClicked);
  }

  private void setupCodeWatcher() {
    // Updates the button label on every code change; it is separate from bindInputs and runs in
    // both modes.
    RxTextView.textChanges(editCode).a(b.a.b.a_2.a()).b(this::updateLoginButton);
  }

  private void animateLoginRipple() {
    // Automatic mode fades the ripple out and makes it invisible at the end. Manual mode makes it
    // visible at the start so the fade-in can be seen.
    if (automaticLogin) {
      ViewAnimator.animate(loginR).alpha(1, 0).onStop(this::hideRipple).duration(200).start();
    } else {
      ViewAnimator.animate(loginR)
          .alpha(0, 1)
          .onStart(this::showRipple)
          .duration(200)
          .start();
    }
  }

  private void handleLogin() {
    // Checks run in order: phone length, phone format, then code length. A short code makes the
    // button send a code instead of logging in.
    if (editPhone.length() < 11) {
      AtT.ts("请先完善手机号哦");
      return;
    }
    if (!AtCheckNum.checkMobile(editPhone.getText().toString())) {
      AtT.ts("手机号码格式不正确哦");
      return;
    }
    if (editCode.length() < 6) {
      sendCode(editPhone.getText().toString());
      return;
    }
    loginWithCode();
  }

  private void loginWithCode() {
    showLoading(LoadingMessages.LOADING);
    // Loading stays up until login() completes after onSocketSuccess, or until onSocketError
    // dismisses it.
    SocketManager.getInstance().checkConnection();
  }

  private void subscribeLoginSuccess() {
    // Both bus subscriptions last until the activity's DESTROY event.
    AtRxBus.getRxBus()
        .toObservable(SocketServiceSuccess.class)
        .a(bindUntilEvent(ActivityEvent.DESTROY))
        .b(this::onSocketSuccess);
  }

  private void subscribeSocketError() {
    AtRxBus.getRxBus()
        .toObservable(SocketServiceError.class)
        .a(bindUntilEvent(ActivityEvent.DESTROY))
        .a(b.a.b.a_2.a())
        .b(this::onSocketError);
  }

  private void login() {
    // 1. 登录
    LoginApiClient.getInstance()
        .login(editPhone.getText().toString(), editCode.getText().toString())
        .a(bindToLifecycle())
        .c(520, TimeUnit.MILLISECONDS)
        .a(this::fillPhone)
        .a(LoginActivity::saveUserInfo)
        .b(b.h.a_2.b())
        .a(b.a.b.a_2.a())
        .b(new i_2<UserInfoData>() {
          @Override public void onNext(UserInfoData userInfoData) {
            LoginActivity.this.dismissLoading();
            // The logged-in state is set before LoginSuccess is posted and before the activity
            // finishes.
            AtApp.getInstance().setLoggedIn(true);
            JPushManager.getInstance().init();
            // 2.通知登录成功事件
            AtRxBus.getRxBus().post(new LoginSuccess("login_success_no_auto"));
            // 3.提示
            AtT.ts("太棒了,登录成功啦");
            // 4.结束
            LoginActivity.this.finish();
          }

          @Override public void onCompleted() {
            LoginActivity.this.dismissLoading();
          }

          @Override public void onError(Throwable e) {
            LoginActivity.this.dismissLoading();
            // A failed login marks the app logged out.
            AtApp.getInstance().setLoggedIn(false);
            AtT.ts(e.getMessage());
          }
        });
  }

  void showRipple() {
    loginR.setVisibility(View.VISIBLE);
  }

  void hideRipple() {
    loginR.setVisibility(View.INVISIBLE);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    // Views are bound before setupViews and before the bus subscriptions whose handlers touch
    // them.
    ButterKnife.bind(this);
    initToolbar();
    setupViews();
    // 发布监听
    subscribeLoginSuccess();
    subscribeSocketError();
    // 如果现在断开的话重连
    if (!NetworkMonitor.getInstance().getConnection().isConnected()) {
      // When the network monitor reports no connection, the socket is closed and reopened and the
      // app reconnects, after both bus subscriptions are in place.
      SocketManager.getInstance().close();
      SocketManager.getInstance().open();
      AtApp.getInstance().reconnect();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }
}
