/*
 * Opens settings by clicking the profile's settings row. It takes the `PreferenceFragment` from
 * the started activity's platform fragment manager. Preference clicks are simulated through the
 * list's item click, as a user tap would produce. One test checks that turning push off reaches
 * the server; the other checks that logout clears both the app's and the session manager's login
 * and the HTTP header.
 */
package com.user.view.fragment;

import static com.user.view.Screens.dialog;
import static com.user.view.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.widget.ListView;

import com.nuosheng.express.R;
import com.user.app.AtApp;
import com.user.network.LocalServerRunner;
import com.user.network.TestSession;
import com.user.network.config.UserSessionManager;
import com.user.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.CourierServer;

/** Settings, opened from the profile's settings row. */
@RunWith(LocalServerRunner.class)
public class SettingsFragmentTest {

    /**
     * Set by each test through `open` before `click` reads it.
     */
    private PreferenceFragment settings;

    private PreferenceFragment open(String mobile) {
        TestSession.login(mobile);
        Screens.open("user_info_fragment", null).findViewById(R.id.settings_item).performClick();
        Activity activity = Screens.next();
        // `PreferenceFragment` is a platform fragment, so it is found through `getFragmentManager`
        // and not the support manager.
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    // clicks the row of the preference the way the list does
    private void click(String key) {
        ListView list = (ListView) settings.getView().findViewById(android.R.id.list);
        Preference preference = settings.findPreference(key);
        // Matches the adapter item by identity with the `Preference` object and clicks that
        // position. A key with no visible row gets no click.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == preference) {
                list.performItemClick(null, i, i);
            }
        }
    }

    @Test
    public void pushSwitchIsStoredOnServer() {
        settings = open("13766000005");
        CourierServer.User user = LocalServerRunner.server().user("13766000005");
        SwitchPreference push = (SwitchPreference) settings.findPreference("pre_settings_notification_management");
        // Waits until the switch shows the server's initial on state before toggling it.
        waitFor(push::isChecked);

        click("pre_settings_notification_management");
        // `user` is the server's live record, so its `pushSwitch` turns to "N" once the request
        // lands.
        waitFor(() -> "N".equals(user.pushSwitch));
        assertFalse(push.isChecked());
    }

    @Test
    public void logoutClearsTheLogin() {
        settings = open("13766000006");
        assertTrue(AtApp.getInstance().isLoggedIn());
        click("pre_settings_out");
        // Logout first asks for confirmation in a dialog.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !AtApp.getInstance().isLoggedIn());
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
        assertNull(AtApp.getInstance().getHttpHeader());
    }
}
