/*
 * Builds the settings screen from a preference XML resource. The notification switch talks to the
 * push-switch API, and the other entries open feedback, store rating, terms, about, update and a
 * logout prompt. onCreate inflates the preferences, wires listeners and then loads the current
 * switch state from the server. Toggling the switch sends Y or N on an IO thread, then on the main
 * thread either applies the server's answer or restores the previous state. One Subscription field
 * holds the latest request so onDestroyView can cancel it, and static helpers such as
 * onPushSwitchLoaded are called from small callback classes like SettingsPushAction.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.support.v7.app.AlertDialog;

import com.base.support.utils.AtLog;
import com.base.support.utils.AtToast;
import com.nuosheng.express.R;
import com.user.model.local.WebViewModel;
import com.user.model.network.PushSwitchModel;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;
import com.user.util.helper.Navigator;
import com.user.view.activity.WebViewActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能：系统设置
 */

public class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * Shared by loadPushSwitch and setPushEnabled; each request replaces the reference, so it
     * points at the call started most recently.
     */
    private Subscription subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initPreferences, because findPreference returns null until the XML
        // has been added.
        addPreferencesFromResource(R.xml.preferences_settings);
        initPreferences();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending push request so that its callbacks do not touch the preferences after
        // the view is gone; null means no request was ever started.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Only the switch registers this listener, so newValue is the Boolean it is about to take;
        // a non-Boolean value would throw on the cast.
        boolean checked = (boolean) newValue;
        setPushEnabled(checked);
        // Returning true lets the switch take the new state at once, before the server answers.
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The keys match the six click listeners registered in initPreferences; an unknown key
        // matches no case and does nothing.
        switch (preference.getKey()) {
            case "pre_settings_feedback":
                openFeedback();
                break;
            case "pre_settings_high_praise":
                openMarketRating();
                break;
            case "pre_settings_provisions":
                openAgreement();
                break;
            case "pre_settings_about":
                openAbout();
                break;
            case "pre_settings_update":
                openUpdatePage();
                break;
            case "pre_settings_out":
                showLogoutDialog();
                break;
        }
        // Returning true marks the click as handled.
        return true;
    }

    private void initPreferences() {
        // Every key must exist in preferences_settings; otherwise findPreference returns null and
        // the listener calls below throw NullPointerException.
        SwitchPreference notificationManagement = (SwitchPreference) findPreference("pre_settings_notification_management");
        Preference feedback = findPreference("pre_settings_feedback");
        Preference highPraise = findPreference("pre_settings_high_praise");
        Preference provisions = findPreference("pre_settings_provisions");
        Preference about = findPreference("pre_settings_about");
        Preference update = findPreference("pre_settings_update");
        Preference out = findPreference("pre_settings_out");

        notificationManagement.setOnPreferenceChangeListener(this);
        feedback.setOnPreferenceClickListener(this);
        highPraise.setOnPreferenceClickListener(this);
        provisions.setOnPreferenceClickListener(this);
        about.setOnPreferenceClickListener(this);
        update.setOnPreferenceClickListener(this);
        out.setOnPreferenceClickListener(this);

        // This runs after the listeners are set. Server values are applied with setChecked, which
        // does not call onPreferenceChange, so loading the state does not send an update.
        loadPushSwitch();
    }

    private void setPushEnabled(boolean enabled) {
        // The API takes Y or N: true becomes Y and false becomes N.
        String isOpen = enabled ? "Y" : "N";

        // The request runs on the IO scheduler and both callbacks run on the main thread, where
        // changing the preference is allowed.
        subscription = ApiClient.getInstance().setPushSwitch(isOpen)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PushSwitchUpdater.create(this), e -> {
                    // A failed update puts the switch back.
                    ((SwitchPreference) findPreference("pre_settings_notification_management")).setChecked(!enabled);
                    onPushSwitchUpdateError(e);
                });
    }

    /**
     * Makes the switch follow the server's answer: only an sw of Y leaves it checked, any other
     * value unchecks it, and a null sw throws NullPointerException.
     */
    static void onPushSwitchUpdated(SettingsFragment fragment, PushSwitchModel model) {
        // This only logs; string concatenation prints a null sw as "null" here, before the equals
        // call below.
        AtLog.e("" + model.getSw());
        ((SwitchPreference) fragment.findPreference("pre_settings_notification_management"))
                .setChecked(model.getSw().equals("Y"));
    }

    /**
     * Shows the error message as a toast; the switch is reverted in the lambda before this is
     * called.
     */
    static void onPushSwitchUpdateError(Throwable e) {
        AtToast.ts(e.getMessage());
    }

    // Passing null only reads the current push switch state
    private void loadPushSwitch() {
        subscription = ApiClient.getInstance().setPushSwitch(null)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SettingsPushAction.create(this), ThrowableHandler.getInstance());
    }

    /**
     * Uses the same mapping as onPushSwitchUpdated but without logging: Y checks the switch and
     * any other value unchecks it.
     */
    static void onPushSwitchLoaded(SettingsFragment fragment, PushSwitchModel model) {
        ((SwitchPreference) fragment.findPreference("pre_settings_notification_management"))
                .setChecked(model.getSw().equals("Y"));
    }

    /**
     * Only logs the message, leaving the switch as it was.
     */
    static void onPushSwitchLoadError(Throwable e) {
        AtLog.e(e.getMessage());
    }

    private void openMarketRating() {
        try {
            // Builds a market URI from this app's package name so that the store opens on this
            // app's page.
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the store app start in its own task.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(marketIntent);
        } catch (Exception e) {
            // Reached, for example, when no installed app handles the market scheme and
            // startActivity throws; a toast replaces the store page.
            e.printStackTrace();
            AtToast.ts("请手动打开应用市场评价哦");
        }
    }

    private void openAgreement() {
        // The WebViewModel carries the page title and URL and is sent as a Parcelable under the
        // key WebViewModel.
        Bundle args = new Bundle();
        args.putParcelable("WebViewModel", new WebViewModel("服务条款", "http://res.courierapp.example/res/h5/agreement/agreement.html"));
        Navigator.getInstance().navigate(getActivity(), WebViewActivity.class, args);
    }

    private void openFeedback() {
        Navigator.getInstance().navigateToFragment(getActivity(), "feedback_fragment");
    }

    private void openAbout() {
        Navigator.getInstance().navigateToFragment(getActivity(), "about_us_fragment");
    }

    private void openUpdatePage() {
        Uri uri = Uri.parse("http://fir.im/courierapp");
        // Opens the page in whichever app handles http; this method has no catch, so a missing
        // handler throws from startActivity.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Asks for confirmation before logout; both button handlers come from separate classes, and
     * the positive one is bound to this fragment.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("小提示")
                .setMessage("您真的要退出登录么?")
                .setPositiveButton("确定", SettingsDialogClickHandler.create(this))
                .setNegativeButton("取消", SettingsDialogCancelHandler.getInstance())
                .show();
    }

    /**
     * Closes the dialog and does nothing else; which is not read.
     */
    static void dismissLogoutDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Passes the fragment's activity to the session manager's logout; getActivity returns null
     * once the fragment is detached, so this must run while it is attached.
     */
    static void confirmLogout(SettingsFragment fragment, DialogInterface dialog, int which) {
        UserSessionManager.getInstance().logout(fragment.getActivity());
    }
}
