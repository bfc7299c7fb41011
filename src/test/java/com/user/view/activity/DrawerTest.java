/*
 * Builds the real MainActivity after a test login and clicks drawer rows. Each click is checked
 * against the intent Robolectric recorded: a fragment row must carry its tag for Navigator's host,
 * and an activity row must name its class. The last row must open WebViewActivity with the first
 * ad url from the config. A second test follows the recommend row into RecommendActivity and
 * checks the user id in the invite url. Each test destroys its MainActivity at the end.
 */
package com.user.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.user.view.Screens.nextIntent;
import static com.user.view.Screens.waitFor;

import android.content.Intent;
import android.net.Uri;

import com.base.support.bus.AtRxBus;
import com.user.bus.LoginSuccessBus;
import com.user.model.local.WebViewModel;
import com.user.network.LocalServerRunner;
import com.user.network.TestSession;
import com.user.network.config.UserSessionManager;
import com.user.util.helper.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each drawer row opens its screen: fragment rows through the fragment host with their tag,
 * the others as activities; the ad opens its page from the server's config.
 */
@RunWith(LocalServerRunner.class)
@Config(qualifiers = "h800dp")
public class DrawerTest {

    static Intent click(MainActivity main, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and this
        // click would then throw.
        main.drawerRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Waits through Screens.nextIntent for the started activity and takes its intent off the
        // queue, so each click is checked against its own intent.
        return nextIntent();
    }

    @Test
    public void drawerRowsOpenTheirTargets() {
        TestSession.login("13900000031");
        waitFor(() -> UserSessionManager.getInstance().getConfigModel() != null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        // Rows 0 to 5 in drawer order; Strings are fragment tags and classes are activities
        // started directly.
        Object[] targets = {"user_info_fragment", "my_couriers_base_fragment", RecommendActivity.class,
                "my_wallet_fragment", "message_fragment", QyCustomerActivity.class};
        for (int row = 0; row < targets.length; row++) {
            Intent started = click(main, row);
            if (targets[row] instanceof String) {
                assertEquals(targets[row], started.getStringExtra(Navigator.FRAGMENT_TAG));
            } else {
                assertEquals(((Class<?>) targets[row]).getName(), started.getComponent().getClassName());
            }
        }
        // The ad is the adapter's last item, whatever the total count is.
        Intent ad = click(main, main.drawerAdapter.getItemCount() - 1);
        // WebViewActivity's Bundle sits under its class name, with the page model under the key
        // WebViewModel.
        WebViewModel page = ad.getBundleExtra(WebViewActivity.class.getName()).getParcelable("WebViewModel");
        assertEquals(UserSessionManager.getInstance().getConfigModel().getCsideAdvertisement().get(0).getUrl(), page.getUrl());
        controller.pause().stop().destroy(); // no home screen stays subscribed for later tests
    }

    @Test
    public void recommendRowOpensTheInvitePageWithTheUsersId() {
        String userId = TestSession.login("13900000032").getId();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AtRxBus.getRxBus().post(new LoginSuccessBus("success")); // as the login dialog does
        // Waits until the session's user info holds the logged-in id, which the invite page url
        // must carry.
        waitFor(() -> userId.equals(UserSessionManager.getInstance().getUserInfo().getUserId()));
        // Row 2 is the recommend row; building from its recorded intent opens the page as the app
        // would.
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class, click(main, 2)).setup().get();
        // The url is loaded only after setup, so wait until the WebView reports one.
        waitFor(() -> recommend.webView.getUrl() != null);
        Uri page = Uri.parse(recommend.webView.getUrl());
        // Only the path suffix is checked, because the host is the local server on a free port.
        assertTrue(page.getPath().endsWith("/web/perparePay"));
        assertEquals(userId, page.getQueryParameter("userId"));
        // Robolectric renders no page: play the engine reporting it loaded.
        shadowOf(recommend.webView).getWebViewClient().onPageFinished(recommend.webView, page.toString());
        // After the finished callback, the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().destroy();
    }
}
