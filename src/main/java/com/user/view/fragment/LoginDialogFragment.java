/*
 * Runs a three-page phone login dialog: a phone page, an SMS code page and a loading page, swapped
 * by slide and fade animations. Typing an 11-character number that passes the mobile check enables
 * the next button. Its click starts a 60 second resend countdown, registers an SMS receiver that
 * can fill in the code, and asks the server to send one. A completed code stops the countdown,
 * shows the loading page and calls login, which stores the session, posts a bus event and
 * dismisses the dialog. The subscriptions and the receiver are kept in fields so back buttons and
 * onDestroyView can cancel them.
 */
package com.user.view.fragment;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtScreen;
import com.base.support.utils.AtSharePreference;
import com.base.support.utils.AtToast;
import com.github.florent37.viewanimator.ViewAnimator;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.user.app.AtApp;
import com.user.bus.LoginSuccessBus;
import com.user.util.helper.Navigator;
import com.user.util.helper.SmsReceiver;
import com.user.model.local.UserInfoModel;
import com.user.model.local.WebViewModel;
import com.user.model.network.LoginModel;
import com.user.model.network.SingleResultModel;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;
import com.user.view.activity.WebViewActivity;
import com.user.view.widget.CodeView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginDialogFragment extends DialogFragment {

	@BindView(R.id.phone_close) IconTextView phoneClose;
	@BindView(R.id.phone_edit) EditText phoneEdit;
	@BindView(R.id.phone_next) Button phoneNext;
	@BindView(R.id.phone_view) RelativeLayout phoneView;
	@BindView(R.id.code_back) IconTextView codeBack;
	@BindView(R.id.code_close) IconTextView codeClose;
	@BindView(R.id.code_edit) CodeView codeEdit;
	@BindView(R.id.code_phone) TextView codePhone;
	@BindView(R.id.code_again) TextView codeAgain;
	@BindView(R.id.code_view) RelativeLayout codeView;
	@BindView(R.id.loading_back) IconTextView loadingBack;
	@BindView(R.id.loading_close) IconTextView loadingClose;
	@BindView(R.id.loading_view) RelativeLayout loadingView;
	/**
	 * Returned by ButterKnife.bind in onCreateDialog and released in onDestroyView, which sets
	 * every bound view field to null.
	 */
	private Unbinder           unbinder;
	private Subscription sendCodeSubscription;
	Subscription countdownSubscription;
	/**
	 * Holds either the login request or, after a failure, the 520 ms timer that returns to the
	 * code page, so one unsubscribe cancels whichever is running.
	 */
	Subscription loginSubscription;
	private SmsReceiver        smsReceiver;

	/**
	 * 输入手机号相关的初始化
	 *
	 * @param phoneEdit 输入框
	 * @param phoneNext 下一步按钮
	 */
	private void bindPhoneInput(EditText phoneEdit, Button phoneNext) {
		// tag 为 1 表示下一步按钮可用
		phoneNext.setTag(0);
		// Every text change first turns an enabled button back to grey, and only an 11-character
		// string that passes the mobile check enables it again; for example, typing the eleventh
		// digit enables it and deleting one disables it.
		RxTextView.textChanges(phoneEdit).doOnNext((CharSequence text) -> {
				if (((Integer) phoneNext.getTag()) == 1) {
					phoneNext.setTag(0);
					phoneNext.setBackgroundColor(ContextCompat.getColor(AtApp.getInstance(), R.color.dialog_login_next));
					phoneNext.setTextColor(ContextCompat.getColor(AtApp.getInstance(), R.color.secondary_text));
				}
			})
			.filter((CharSequence text) -> text.length() == 11).map(LoginDialogToStringMapper.instance())
			.filter(LoginDialogMobileCheckMapper.instance()).observeOn(AndroidSchedulers.mainThread())
			.subscribe((Object phone) -> {
				// The click filter below reads this tag, so the tag and the colours must always
				// change together.
				phoneNext.setTag(1);
				phoneNext.setBackgroundColor(ContextCompat.getColor(AtApp.getInstance(), R.color.accent));
				phoneNext.setTextColor(ContextCompat.getColor(AtApp.getInstance(), R.color.color_white));
			});
		// throttleFirst keeps the first click in each 200 ms window and drops the rest, so a
		// double tap sends one code; clicks while the tag is 0 are ignored.
		RxView.clicks(phoneNext).throttleFirst(200, TimeUnit.MILLISECONDS)
			.filter((Void click) -> ((Integer) phoneNext.getTag()) == 1).observeOn(AndroidSchedulers.mainThread())
			.subscribe((Void click) -> {
				// The receiver is registered before the code is requested, so an SMS that arrives
				// quickly still has a listener.
				switchToCode(true);
				startCountdown();
				registerSmsReceiver();
				requestSmsCode();
			});
	}

	/**
	 * 停止订阅
	 *
	 * @param subs 所有需要停止的订阅
	 */
	private void unsubscribeAll(Subscription... subs) {
		// Null or already cancelled subscriptions are skipped, so callers can pass fields that
		// were never assigned.
		for (Subscription sub : subs) {
			if (sub != null && !sub.isUnsubscribed()) {
				sub.unsubscribe();
			}
		}
	}

	/**
	 * 切换到输入验证码页面或者返回输入手机号
	 *
	 * @param to yes：切换到验证码，no：返回手机号
	 */
	final void switchToCode(boolean to) {
		// The offset uses integer math: a 1080 px wide screen gives -1080*9/10 = -972, so the code
		// page slides in from there with an overshoot while the phone page fades out over 200 ms
		// and is hidden only when the animation stops.
		if (to) {
			ViewAnimator.animate(phoneView).alpha(1f, 0f).duration(200)
				.andAnimate(codeView).onStart(() -> {
					// The null checks cover animation callbacks that fire after onDestroyView has
					// unbound the views.
					if (codeView != null) {
						codeView.setVisibility(View.VISIBLE);
					}
					if (codePhone != null) {
						codePhone.setText(phoneEdit.getText().toString());
					}
				})
				.onStop(() -> {
					if (phoneView != null) {
						phoneView.setVisibility(View.INVISIBLE);
					}
				})
				.translationX(-AtScreen.getScreenSize().widthPixels * 9 / 10, 0)
				.interpolator(new OvershootInterpolator())
				.duration(300).start();
		} else {
			// The code page slides off to the left in 300 ms while the phone page fades in over
			// 400 ms; the code entry is cleared only at the end, so a later visit starts empty.
			ViewAnimator.animate(codeView).translationX(0f, -AtScreen.getScreenSize().widthPixels * 9 / 10)
				.onStart(() -> {
					if (phoneView != null) {
						phoneView.setVisibility(View.VISIBLE);
					}
				})
				.onStop(() -> {
					if (codeView != null) {
						codeView.setVisibility(View.INVISIBLE);
					}
					if (codeEdit != null) {
						codeEdit.clearText();
					}
				})
				.duration(300).andAnimate(phoneView).alpha(0f, 1f).duration(400).start();
		}
	}

	/**
	 * 切换到提交中页面或者返回到输入验证码
	 *
	 * @param to yes：切换到提交中，no：返回到输入验证码
	 */
	final void switchToLoading(boolean to) {
		if (to) {
			// This uses the same slide-out as going back to the phone page, but the loading page
			// fades in instead.
			ViewAnimator.animate(codeView).translationX(0f, -AtScreen.getScreenSize().widthPixels * 9 / 10)
				.onStart(() -> {
					if (loadingView != null) {
						loadingView.setVisibility(View.VISIBLE);
					}
				})
				.onStop(() -> {
					if (codeView != null) {
						codeView.setVisibility(View.INVISIBLE);
					}
				})
				.duration(300).andAnimate(loadingView).alpha(0f, 1f).duration(400).start();
		} else {
			// On the way back the resend label becomes clickable at once, because the countdown
			// was cancelled when the code was completed.
			ViewAnimator.animate(loadingView).alpha(1f, 0f).duration(200)
				.andAnimate(codeView).onStart(() -> {
					if (codeView != null) {
						codeView.setVisibility(View.VISIBLE);
					}
				})
				.onStop(() -> {
					if (loadingView != null) {
						loadingView.setVisibility(View.INVISIBLE);
					}
					if (codeAgain != null) {
						codeAgain.setTextColor(ContextCompat.getColor(AtApp.getInstance(), R.color.primary_text));
						codeAgain.setText("重新发送");
						codeAgain.setClickable(true);
					}
				})
				.translationX(-AtScreen.getScreenSize().widthPixels * 9 / 10, 0)
				.interpolator(new OvershootInterpolator())
				.duration(400).start();
		}
	}

	/**
	 * 初始化手机号输入框和验证码输入框
	 */
	private void initViews() {
		// The saved number from the last successful login is set after the text pipeline is
		// subscribed, so a stored valid number enables the next button right away.
		bindPhoneInput(phoneEdit, phoneNext);
		phoneEdit.setText(AtSharePreference.getAtSharePreference().getString("userPhone", ""));
		// The countdown is stopped here because the user has left the code page for the loading
		// page.
		codeEdit.setCodeViewContentListener((String code) -> {
			unsubscribeAll(countdownSubscription);
			switchToLoading(true);
			login();
		});
	}

	/**
	 * 开始发送验证码倒计时
	 */
	final void startCountdown() {
		// Any running countdown is cancelled first, so a resend never runs two timers on one
		// label.
		unsubscribeAll(countdownSubscription);
		if (codeAgain.isClickable()) {
			codeAgain.setClickable(false);
			codeAgain.setTextColor(ContextCompat.getColor(AtApp.getInstance(), R.color.secondary_light_text));
		}
		// interval emits 0, 1, 2 and so on, one per second after a 1 s wait: the label reads 60,
		// then 59 at tick 0 and 0 at tick 59, and tick 60 ends the countdown and enables resend
		// about 61 s after the start.
		codeAgain.setText(String.format("%s 秒后重新发送", 60));
		countdownSubscription =
			Observable.interval(1, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((Long seconds) -> {
					if (seconds < 60L) {
						if (codeAgain.isClickable()) {
							codeAgain.setClickable(false);
							codeAgain.setTextColor(ContextCompat.getColor(AtApp.getInstance(), R.color.secondary_light_text));
						}
						codeAgain.setText(String.format("%s 秒后重新发送", 59L - seconds));
					} else {
						// The subscription cancels itself here; the field was assigned when
						// subscribe returned, a second before the first tick.
						countdownSubscription.unsubscribe();
						codeAgain.setTextColor(ContextCompat.getColor(AtApp.getInstance(), R.color.primary_text));
						codeAgain.setText("重新发送");
						codeAgain.setClickable(true);
					}
				});
	}

	/**
	 * 注册短信监听
	 */
	final void registerSmsReceiver() {
		// The earlier receiver is unregistered first, so each resend leaves exactly one receiver
		// registered.
		if (smsReceiver != null) {
			getActivity().unregisterReceiver(smsReceiver);
			smsReceiver = null;
		}
		smsReceiver = new SmsReceiver();
		smsReceiver.setSmsListener((String code) -> {
			// The code is written only while the code page is visible, so a late SMS does not fill
			// a hidden view.
			if (codeView.getVisibility() == View.VISIBLE) {
				codeEdit.setText(code);
			}
		});
		IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		// Priority 1000 puts this receiver ahead of lower-priority receivers for the ordered SMS
		// broadcast.
		filter.setPriority(1000);
		getActivity().registerReceiver(smsReceiver, filter);
	}

	/**
	 * 发送短信验证码
	 */
	final void requestSmsCode() {
		// Only a toast follows from the reply, so a failed send leaves the countdown running.
		sendCodeSubscription =
			ApiClient.getInstance().sendVerificationCode(phoneEdit.getText().toString(), "USER")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((SingleResultModel model) -> AtToast.ts(model.getInfo()),
					(Throwable e) -> AtToast.ts(e.getMessage()));
	}

	/**
	 * 登录
	 */
	final void login() {
		// The phone number and the code are read from the views at the moment of the call.
		loginSubscription =
			ApiClient.getInstance().login(phoneEdit.getText().toString(), codeEdit.getText().toString())
				.subscribeOn(Schedulers.io())
				.delay(520, TimeUnit.MILLISECONDS)
				.doOnNext((LoginModel model) -> {
					// The session is written to both AtApp and UserSessionManager, and the phone
					// number is saved for the next dialog, before the toast and dismiss on the
					// main thread.
					AtApp.getInstance().setHttpHeader(model.getLogon().getSsoToken());
					AtApp.getInstance().setUserId(model.getLogon().getId());
					AtApp.getInstance().setLoggedIn(true);
					UserSessionManager.getInstance().setLogonBean(model.getLogon());
					UserSessionManager.getInstance().setUserId(model.getLogon().getId());
					UserSessionManager.getInstance().setLoggedIn(true);
					UserInfoModel.UserBean bean = new UserInfoModel.UserBean();
					bean.setMobile(model.getLogon().getMobile());
					bean.setName(model.getLogon().getName());
					bean.setHeadPicture(model.getLogon().getHeadPicture());
					UserSessionManager.getInstance().updateUserInfo(bean, "user_state_login");
					AtRxBus.getRxBus().post(new LoginSuccessBus("success"));
					AtSharePreference.getAtSharePreference().setString("userPhone", phoneEdit.getText().toString());
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((LoginModel model) -> {
						AtToast.ts(model.getInfo());
						dismiss();
					},
					(Throwable e) -> {
						AtToast.ts(e.getMessage());
						// After a failure the dialog waits 520 ms, then goes back to the code
						// page; switchToLoading(false) re-enables resend there.
						loginSubscription = Observable.timer(520L, TimeUnit.MILLISECONDS)
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe((Long tick) -> {
								unsubscribeAll(loginSubscription);
								switchToLoading(false);
							});
					});
	}

	@Override public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The views are bound here, before onActivityCreated calls initViews, which needs them.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.LoginTheme);
		View contentView = LayoutInflater.from(AtApp.getInstance()).inflate(R.layout.dialog_login_base, null);
		builder.setView(contentView).setCancelable(false);
		unbinder = ButterKnife.bind(this, contentView);
		return builder.create();
	}

	public void showLogin() {
		// The dialog is shown on the last activity in AtApp's list; if the list is null or empty
		// nothing happens.
		List<FragmentActivity> list = AtApp.getInstance().getAtActivityList();
		if (list != null && list.size() != 0) {
			FragmentActivity activity = list.get(list.size() - 1);
			FragmentManager manager = activity.getSupportFragmentManager();
			show(manager, "flyLogin");
		}
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@OnClick({
		R.id.phone_close, R.id.code_back, R.id.code_close, R.id.code_again, R.id.loading_back, R.id.loading_close,
		R.id.provisions_title
	}) void onClick(View view) {
		// Close buttons dismiss from any page. Back on the code page cancels the countdown and the
		// pending send, and back on the loading page cancels login. Resend repeats the phone
		// page's sequence without switching pages.
		switch (view.getId()) {
			case R.id.phone_close:
				dismiss();
				break;
			case R.id.code_back:
				unsubscribeAll(countdownSubscription, sendCodeSubscription);
				switchToCode(false);
				break;
			case R.id.code_close:
				dismiss();
				break;
			case R.id.code_again:
				startCountdown();
				registerSmsReceiver();
				requestSmsCode();
				break;
			case R.id.loading_back:
				unsubscribeAll(loginSubscription);
				switchToLoading(false);
				break;
			case R.id.loading_close:
				dismiss();
				break;
			case R.id.provisions_title:
				// The terms title opens WebViewActivity with a WebViewModel passed in the bundle.
				Bundle bundle = new Bundle();
				bundle.putParcelable("WebViewModel",
					new WebViewModel("服务条款", "http://res.delivery-service.example/res/h5/agreement/agreement.html"));
				Navigator.getInstance().startActivity(getActivity(), WebViewActivity.class, bundle);
				break;
		}
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// Subscriptions are cancelled before the views are unbound, because their callbacks use
		// bound views; the receiver is unregistered so the activity no longer holds it.
		unsubscribeAll(countdownSubscription, sendCodeSubscription, loginSubscription);
		if (smsReceiver != null) {
			getActivity().unregisterReceiver(smsReceiver);
			smsReceiver = null;
		}
		unbinder.unbind();
	}
}
