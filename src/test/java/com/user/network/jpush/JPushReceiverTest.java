/*
 * Simulates the push service delivering a notification whose JSON extra names an order. Exactly
 * one PushOrderTypeModel must reach RxBus subscribers, with the order id taken from the JSON and
 * the type set to TACK.
 */
package com.user.network.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.user.model.network.PushOrderTypeModel;
import com.user.network.LocalServerRunner;
import com.user.network.TestSession;
import com.user.network.rx.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * A push the push service delivers reaches the app's receiver, which hands it to RxBus.
 */
@RunWith(LocalServerRunner.class)
public class JPushReceiverTest {

    @Test
    public void deliveredPushReachesRxBusSubscribers() {
        // The push arrives with a user logged in on the local server.
        TestSession.login("13900000051");
        List<PushOrderTypeModel> pushes = new ArrayList<>();
        RxBus.getInstance().toObservable(PushOrderTypeModel.class).subscribe(pushes::add);

        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_EXTRA, "{\"category\":\"ORDER_DETAIL\",\"orderId\":\"O7\"}");
        JPushInterface.deliver(RuntimeEnvironment.getApplication(), JPushInterface.ACTION_NOTIFICATION_RECEIVED, extras);
        // Runs the queued main-looper work, so any handling posted there is finished before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pushes.size());
        assertEquals("O7", pushes.get(0).getOrderId());
        // The expected type differs from the JSON's category, so the receiver must set the type
        // itself rather than copy the category.
        assertEquals("TACK", pushes.get(0).getType());
    }
}
