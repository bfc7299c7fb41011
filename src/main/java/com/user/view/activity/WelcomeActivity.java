/*
 * Splash screen that settles runtime permissions and then decides where the user goes next.
 * onCreate binds the views and starts requestStartPermissions, after which goToNextScreen reads
 * the "isToMain" preference. When that flag is false, a Handler post opens GuidePagesActivity
 * after 3200 ms. When it is true, a 520 ms timer runs an ad check through WelcomeLongMapper and
 * WelcomeLongConsumer, while a 3200 ms timer opens MainActivity unless an ad image is held. The
 * field advertisement is the state these paths share: showAdIfDue fills it, and the 3200 ms
 * filter, the fade-in and the ad click all read it.
 */
package com.user.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtSharePreference;
import com.base.support.utils.AtToast;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.nuosheng.express.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.user.model.network.ConfigModel;
import com.user.network.config.UserSessionManager;
import com.user.util.helper.Navigator;
import com.user.view.base.BaseActivity;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class WelcomeActivity extends BaseActivity {

    /**
     * Ad image. ButterKnife routes its clicks to onClick, and showAdAnimation loads the ad picture
     * into it.
     */
    @BindView(R.id.image_welcome_ad)
    ImageView imageWelcomeAd;
    /**
     * Ad container, made visible when the fade-in in showAdAnimation starts.
     */
    @BindView(R.id.view_welcome_ad)
    FrameLayout viewWelcomeAd;

    // Posts the delayed openings; onDestroy drops what is still pending.
    private final Handler handler = new Handler();

    /**
     * On API 23 and up, asks for nine permissions at once and continues to goToNextScreen only
     * when the emitted result is true. Below 23 it shows a reminder dialog only on the first
     * launch, tracked by the "isCheckPermissions" flag, and goes straight on after that.
     */
    private void requestStartPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 适配安卓6.0权限动态申请
            new RxPermissions(this).request(
                 Manifest.permission.WRITE_EXTERNAL_STORAGE,
                 Manifest.permission.CAMERA,
                 Manifest.permission.CALL_PHONE,
                 Manifest.permission.READ_CONTACTS,
                 Manifest.permission.READ_PHONE_STATE,
                 Manifest.permission.RECEIVE_SMS,
                 Manifest.permission.ACCESS_FINE_LOCATION,
                 Manifest.permission.READ_EXTERNAL_STORAGE,
                 Manifest.permission.ACCESS_COARSE_LOCATION)
                 .subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object result) {
                            boolean granted = (Boolean) result;
                            if (granted) {
                                goToNextScreen();
                            } else {
                                // The dialog cannot be cancelled and its one button leaves for
                                // settings, so a user who refused cannot reach any other screen
                                // from here.
                                new android.support.v7.app.AlertDialog.Builder(WelcomeActivity.this)
                                     .setTitle("温馨提示")
                                     .setMessage("快递助手在运行过程中需要您的定位,读取手机参数信息等相关手机权限,请检查权限是否已经授予快递助手哦")
                                     .setPositiveButton("去检查", new DialogInterface.OnClickListener() {
                                         @Override
                                         public void onClick(DialogInterface dialog, int which) {
                                             openAppSettings();
                                         }
                                     })
                                     .setCancelable(false)
                                     .show();
                            }
                        }
                    });
        } else {// 6.0以下版本首次运行时提示检查权限
            if (AtSharePreference.getAtSharePreference().getBoolean("isCheckPermissions", false)) {
                goToNextScreen();
            } else {
                new android.support.v7.app.AlertDialog.Builder(this)
                     .setTitle("温馨提示")
                     .setMessage("快递助手在运行过程中需要您的定位,读取手机参数信息等相关手机权限,请检查权限是否已经授予快递助手哦")
                     .setPositiveButton("去检查", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             openAppSettings();
                         }
                     })
                     .setNegativeButton("已授权", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             dialog.dismiss();
                             goToNextScreen();
                         }
                     })
                     .setCancelable(false)
                     .show();
                // The flag is written right after show, before either button is tapped, so the
                // dialog appears at most once even if the user leaves by the settings button.
                AtSharePreference.getAtSharePreference().setBoolean("isCheckPermissions", true);
            }
        }
    }

    /**
     * Builds a Uri of "package:" followed by this app's package name, opens the system details
     * page for it, then finishes the splash. If startActivity throws, finish is skipped and a
     * toast asks the user to open the settings by hand.
     */
    final void openAppSettings() {
        try {
            Uri packageURI = Uri.parse("package:" + getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            AtToast.ts("请手动打开设置>应用>快递助手");
        }
    }

    final void goToNextScreen() {
        // When isToMain is false, the guide pages open after 3200 ms; otherwise the ad check is
        // scheduled and the main screen path runs with the same delay.
        if (!AtSharePreference.getAtSharePreference().getBoolean("isToMain", false))
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openGuidePages();
                }
            }, 3200L);
        else {
            // The two calls are linked by timing, not by call order. The 520 ms check ends long
            // before the 3200 ms timer, so whatever it leaves in advertisement decides whether
            // startMainDelayed navigates.
            scheduleMainCheck();
            startMainDelayed();
        }
    }

    final void openGuidePages() {
        Navigator.getInstance().open(this, GuidePagesActivity.class);
        finish();
    }

    /**
     * After 3200 ms, the filter lets the tick through only when advertisement is null or its image
     * fails AtCheckNull.strIsNull. MainActivity then opens on the main thread. When an ad is shown
     * the tick is dropped, and showAdAnimation's stop handler opens MainActivity instead.
     */
    private void startMainDelayed() {
        Observable.timer(3200L, TimeUnit.MILLISECONDS)
             .compose(bindToLifecycle())
             .filter(new rx.functions.Func1() {
                 @Override
                 public Object call(Object tick) {
                     // 没有可展示的广告时才直接进入主页
                     return advertisement == null || AtCheckNull.strIsNull(advertisement.getImg());
                 }
             })
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(new rx.functions.Action1() {
                 @Override
                 public void call(Object tick) {
                     Navigator.getInstance().open(WelcomeActivity.this, MainActivity.class);
                     finish();
                 }
             });
    }

    private void scheduleMainCheck() {
        // Reads the same "isToMain" flag that goToNextScreen has already tested true before
        // calling here, so on that path the first filter lets the tick through.
        boolean isDelayed = AtSharePreference.getAtSharePreference().getBoolean("isToMain", false);
        Observable.timer(520L, TimeUnit.MILLISECONDS)
             .compose(bindToLifecycle())
             .filter(new rx.functions.Func1() {
                 @Override
                 public Object call(Object tick) {
                     return isDelayed;
                 }
             })
             .filter(WelcomeLongMapper.getInstance())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(WelcomeLongConsumer.create(this));
    }

    // 配置中含有广告信息
    static Boolean hasAdvertisements(Long tick) {
        // The tick is ignored. The && stops at a null config model and returns false, so
        // getAdvertisements is only called on a loaded model.
        return UserSessionManager.getInstance().getConfigModel() != null && UserSessionManager.getInstance().getConfigModel().getAdvertisements() != null;
    }

    // 广告每天最多展示一次，下次展示时间记为次日零点
    static void showAdIfDue(WelcomeActivity activity, Long tick) {
        // Uses the config model without a null check, so callers must first make sure it exists,
        // as hasAdvertisements does.
        ConfigModel.AdvertisementsBean advertisements = UserSessionManager.getInstance().getConfigModel().getAdvertisements();
        if (advertisements != null && !AtCheckNull.strIsNull(advertisements.getImg())) {
            long nextShowTime = AtSharePreference.getAtSharePreference().getLong("welcomeIsShowAd", 0L);
            if (AtDate.getTimeMillis() > nextShowTime) {
                // Set before showAdAnimation because its start listener reads
                // advertisement.getImg(). A non-null ad with an image also makes startMainDelayed
                // skip its navigation.
                activity.advertisement = advertisements;
                activity.showAdAnimation();
                // The next allowed time is tomorrow at 00:00:01, keeping the current milliseconds.
                // An ad shown at 15:40:27.350 stores the next day at 00:00:01.350, so a launch at
                // 23:59 the same day shows no ad and a launch at 00:00:02 the next day shows it
                // again.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 1);
                AtSharePreference.getAtSharePreference().setLong("welcomeIsShowAd", calendar.getTimeInMillis());
            }
        }
    }

    /**
     * Fades viewWelcomeAd from alpha 0 to 1 over 256 ms. At the start it shows the container and
     * loads the image. At the stop it posts opening MainActivity 2304 ms later, so the ad stays up
     * about 256 + 2304 = 2560 ms, and using handler lets onDestroy cancel that post.
     */
    final void showAdAnimation() {
        ViewAnimator
             .animate(viewWelcomeAd)
             .alpha(0, 1)
             .onStart(new AnimationListener.Start() {
                 @Override
                 public void onStart() {
                     viewWelcomeAd.setVisibility(View.VISIBLE);
                     AtImageLoader.flyTo(advertisement.getImg(), imageWelcomeAd);
                 }
             })
             .onStop(new AnimationListener.Stop() {
                 @Override
                 public void onStop() {
                     handler.postDelayed(new Runnable() {
                         @Override
                         public void run() {
                             Navigator.getInstance().open(WelcomeActivity.this, MainActivity.class);
                             finish();
                         }
                     }, 2304L);
                 }
             })
             .duration(256)
             .start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        requestStartPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token matches every pending callback, covering both the 3200 ms guide-page post
        // and the 2304 ms main-screen post.
        handler.removeCallbacksAndMessages(null);
    }

    ConfigModel.AdvertisementsBean advertisement;

    @OnClick({R.id.image_welcome_ad})
    void onClick() {
        // Clicks do nothing when there is no ad or its link fails strIsNull; the timed path still
        // opens MainActivity in that case.
        if (advertisement == null || AtCheckNull.strIsNull(advertisement.getUrl()))
            return;
        Bundle bundle = new Bundle();
        // The ad travels to MainActivity as a Parcelable under "welcomeAd", and finish then closes
        // the splash.
        bundle.putParcelable("welcomeAd", advertisement);
        Navigator.getInstance().openWithBundle(WelcomeActivity.this, MainActivity.class, bundle);
        finish();
    }
}
