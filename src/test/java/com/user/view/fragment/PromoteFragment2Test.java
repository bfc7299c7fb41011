/*
 * Logs in, opens the promotion list, clicks the first row's image and checks that the started
 * `WebViewActivity` loaded the server's new-user page, comparing the URL without its query part.
 */
package com.user.view.fragment;

import static com.user.view.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.nuosheng.express.R;
import com.user.network.LocalServerRunner;
import com.user.network.TestSession;
import com.user.view.Screens;
import com.user.view.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(LocalServerRunner.class)
public class PromoteFragment2Test {

    @Test
    public void promotionOpensItsPageInTheWebView() {
        TestSession.login("13766000008");
        Activity activity = Screens.open("promote_fragment", null);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Waits for the first row's holder and not just the adapter, since the adapter can exist
        // before any row is bound.
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        WebViewActivity page = Screens.next();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // `split` takes a regex, so the question mark is escaped. Only the text before the first
        // '?' is compared.
        assertEquals(LocalServerRunner.server().baseUrl() + "h5/new-user", url.split("\\?")[0]);
    }
}
