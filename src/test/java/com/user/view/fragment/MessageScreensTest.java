/*
 * Tests the message centre, the paged system message list and a single message, seeding messages
 * straight into the server user's list. The centre shows the newest system title and opens the
 * list with type MESSAGE. The list shows ten rows and loads the rest when a scroll stops at its
 * end. Opening a message shows its current server content and marks it read, and a confirmed
 * delete removes it.
 */
package com.user.view.fragment;

import static com.user.view.Screens.dialog;
import static com.user.view.Screens.nextIntent;
import static com.user.view.Screens.text;
import static com.user.view.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.nuosheng.express.R;
import com.user.network.LocalServerRunner;
import com.user.network.TestSession;
import com.user.util.helper.Navigator;
import com.user.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

import server.CourierServer;

/** Message centre, system message list, one system message. */
@RunWith(LocalServerRunner.class)
public class MessageScreensTest {

    /**
     * Appends count messages numbered from 1, each with a later infoTime, so the last one added is
     * the newest; ids contain the mobile number.
     */
    private static void addMessages(String mobile, int count) {
        List<CourierServer.Message> messages = LocalServerRunner.server().user(mobile).messages;
        for (int i = 1; i <= count; i++) {
            CourierServer.Message m = new CourierServer.Message();
            m.id = "T" + mobile + "-" + i;
            m.title = "消息" + i;
            m.info = "内容" + i;
            m.infoTime = System.currentTimeMillis() + i;
            messages.add(m);
        }
    }

    @Test
    public void messageCentreShowsLatestPerTypeAndOpensSystemList() {
        TestSession.login("13766000001");
        addMessages("13766000001", 2);
        Activity activity = Screens.open("message_fragment", null);
        waitFor(() -> text(activity, R.id.message_systems).length() > 0);

        assertEquals("暂无物流动态", text(activity, R.id.message_logistics));
        assertEquals("新人寄件立减10元", text(activity, R.id.message_activities));
        // 消息2 is the second, newest of the two seeded messages.
        assertEquals("消息2", text(activity, R.id.message_systems));

        activity.findViewById(R.id.view_systems).performClick();
        Intent intent = nextIntent();
        assertEquals("message_list_fragment", intent.getStringExtra(Navigator.FRAGMENT_TAG));
        assertEquals("MESSAGE", intent.getBundleExtra("message_list_fragment").getString("type"));
    }

    @Test
    public void systemListPagesOpensOneAndDeletesOne() {
        TestSession.login("13766000002");
        addMessages("13766000002", 12);
        Bundle bundle = new Bundle();
        bundle.putString("title", "系统消息");
        bundle.putString("type", "MESSAGE");
        Activity activity = Screens.open("message_list_fragment", bundle);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The first page holds ten rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        // scroll to the end of the first page and stop there
        list.scrollToPosition(9);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Setting the scroll state to dragging and then idle by reflection fires the scroll
        // listeners the way a finished scroll does.
        ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, 1));
        ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, 0));
        // Thirteen rows match the thirteen entries the server list holds here: get(12) below
        // succeeds, and one delete leaves twelve.
        waitFor(() -> list.getAdapter().getItemCount() == 13);

        // open the newest one, changed on the server since the list loaded: its details are
        // shown, and the server marks it read
        LocalServerRunner.server().user("13766000002").messages.get(12).info = "内容12（改）";
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = Screens.next();
        waitFor(() -> "内容12（改）".equals(text(details, R.id.content)));
        // The server stores the read state as the string Y.
        waitFor(() -> "Y".equals(LocalServerRunner.server().user("13766000002").messages.get(12).read));

        // delete it after confirming
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A long press followed by the positive button deletes the message, and the list drops to
        // twelve rows.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, LocalServerRunner.server().user("13766000002").messages.size());
        // With 消息12 removed, index 11 holds 消息11, which shows that the newest entry was the one
        // deleted.
        assertEquals("消息11", LocalServerRunner.server().user("13766000002").messages.get(11).title);
    }
}
