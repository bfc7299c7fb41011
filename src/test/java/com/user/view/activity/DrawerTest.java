package com.user.view.activity;

import static org.junit.Assert.assertEquals;
import static com.user.view.Screens.nextIntent;
import static com.user.view.Screens.waitFor;

import android.content.Intent;

import com.user.model.local.WebViewModel;
import com.user.network.LocalServerRunner;
import com.user.network.TestSession;
import com.user.network.config.UserSessionManager;
import com.user.util.helper.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Each drawer row opens its screen: fragment rows through the fragment host with their tag,
 * the others as activities; the ad opens its page from the server's config.
 */
@RunWith(LocalServerRunner.class)
@Config(qualifiers = "h800dp")
public class DrawerTest {

    static Intent click(MainActivity main, int position) {
        main.drawerRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        return nextIntent();
    }

    @Test
    public void drawerRowsOpenTheirTargets() {
        TestSession.login("13900000031");
        waitFor(() -> UserSessionManager.getInstance().getConfigModel() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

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
        Intent ad = click(main, main.drawerAdapter.getItemCount() - 1);
        WebViewModel page = ad.getBundleExtra(WebViewActivity.class.getName()).getParcelable("WebViewModel");
        assertEquals(UserSessionManager.getInstance().getConfigModel().getCsideAdvertisement().get(0).getUrl(), page.getUrl());
    }
}
