package com.user.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.nuosheng.express.R;
import com.user.network.LocalServerRunner;
import com.user.network.TestSession;
import com.user.util.helper.Navigator;
import com.user.view.activity.ManagerFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.CourierServer;

/**
 * The address screens opened as the program opens them (Navigator → ManagerFragmentActivity),
 * against the server replacement.
 */
@RunWith(LocalServerRunner.class)
public class AddressScreensTest {

    private static ManagerFragmentActivity open(String tag, Bundle bundle) {
        Navigator.getInstance().startFragment(RuntimeEnvironment.getApplication(), tag, bundle);
        return next();
    }

    /** Starts the activity the last screen asked for. */
    private static ManagerFragmentActivity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ManagerFragmentActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(ManagerFragmentActivity activity) {
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static String text(ManagerFragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(ManagerFragmentActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void addSenderAddressIsListedFromServer() throws InterruptedException {
        String mobile = "13900005001";
        TestSession.login(mobile);
        CourierServer.User user = LocalServerRunner.server().user(mobile);
        ManagerFragmentActivity list = open("address_fragment", null);
        list.findViewById(R.id.fab_add).performClick();
        ManagerFragmentActivity form = next();
        // the location fix and the nearest place fill the base address
        waitFor(() -> !text(form, R.id.person_base_edit).isEmpty());
        type(form, R.id.person_name_edit, "张三");
        type(form, R.id.person_phone_edit, mobile);
        type(form, R.id.person_details_edit, "3号楼");
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> user.addresses.size() == 1);
        assertEquals("体育场路|武林广场|3号楼", user.addresses.get(0).address);
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        waitFor(() -> recycler.getChildCount() == 1);
        assertEquals("武林广场", ((TextView) recycler.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
