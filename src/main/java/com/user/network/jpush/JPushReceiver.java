/*
 * Receives JPush broadcasts and handles them by intent action. Registration ids and custom
 * messages are only logged. A received notification is handed to RxBus and may post a
 * JPushOrderBus refresh. An opened notification is handed to RxBus and then opens a screen chosen
 * by the integer xgFlag in its JSON extras. onReceive passes straight to dispatchAction, and
 * handToRxBus turns the extras into a string map for RxBus.handleNotification. JSON failures are
 * caught and printed, so a bad payload skips the refresh or navigation but never the RxBus
 * hand-off, which runs first.
 */
package com.user.network.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtLog;
import com.user.app.AtApp;
import com.user.bus.JPushOrderBus;
import com.user.network.rx.RxBus;
import com.user.util.helper.Navigator;
import com.user.view.activity.MainActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    /**
     * Log lines join TAG and the value with no separator, e.g. JPushReceiver followed directly by
     * the registration id.
     */
    private final String TAG = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        dispatchAction(intent);
    }

    private void dispatchAction(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Each action is checked in its own if rather than an else-if chain, and action.equals
        // needs a non-null action, so an intent without one throws here.
        String action = intent.getAction();
        if (action.equals(JPushInterface.ACTION_REGISTRATION_ID)) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            AtLog.e(TAG + regId);
        }
        if (action.equals(JPushInterface.ACTION_MESSAGE_RECEIVED)) {
            String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            AtLog.e(TAG + content);
        }
        // The RxBus hand-off comes before the JSON parse, so even extras without an xgFlag still
        // reach RxBus.handleNotification.
        if (action.equals(JPushInterface.ACTION_NOTIFICATION_RECEIVED)) {
            int notifyId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            AtLog.e(TAG + notifyId);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            handToRxBus(extras, "ON_NOTIFICATION");

            try {
                JSONObject jsonExtra = new JSONObject(extras);
                // getInt throws when xgFlag is missing or not numeric; the catch below then
                // swallows it and no JPushOrderBus is posted.
                int xgFlag = jsonExtra.getInt("xgFlag");

                // order related notifications refresh the order list
                switch (xgFlag) {
                    // Flags 3, 4 and 94 each post a fresh JPushOrderBus on AtRxBus, and every
                    // other value posts nothing.
                    case 3:
                        AtRxBus.getRxBus().post(new JPushOrderBus());
                        break;
                    case 4:
                        AtRxBus.getRxBus().post(new JPushOrderBus());
                        break;
                    case 94:
                        AtRxBus.getRxBus().post(new JPushOrderBus());
                        break;
                    default:

                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (action.equals(JPushInterface.ACTION_NOTIFICATION_OPENED)) {
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            handToRxBus(extras, "ON_NOTIFICATION_OPENED");
            try {
                JSONObject jsonExtra = new JSONObject(extras);
                int xgFlag = jsonExtra.getInt("xgFlag");

                // xgFlag decides which screen the opened notification leads to
                switch (xgFlag) {
                    // Flags 3, 4 and 94 reopen MainActivity; 92, 97, 98 and 99 open named
                    // fragments; every screen is started from the AtApp instance rather than the
                    // receiver's context.
                    case 3:
                        Navigator.getInstance().startActivity(AtApp.getInstance(), MainActivity.class);
                        break;
                    case 4:
                        Navigator.getInstance().startActivity(AtApp.getInstance(), MainActivity.class);
                        break;
                    case 92:
                        Navigator.getInstance().startFragment(AtApp.getInstance(), "user_info_fragment");
                        break;
                    case 93:
                        // For flag 93 the extras must also hold orderId: if it is absent,
                        // getString throws before navigation and the catch leaves the user on the
                        // current screen.
                        Bundle compleBundle = new Bundle();
                        compleBundle.putString("orderId", jsonExtra.getString("orderId"));
                        // The order id travels with both isEvaluation and isComplaint set to true.
                        compleBundle.putBoolean("isEvaluation", true);
                        compleBundle.putBoolean("isComplaint", true);
                        Navigator.getInstance().startFragmentWithBundle(AtApp.getInstance(), "courier_details_fragment", compleBundle);
                        break;
                    case 94:
                        Navigator.getInstance().startActivity(AtApp.getInstance(), MainActivity.class);
                        break;
                    case 97:
                        Navigator.getInstance().startFragment(AtApp.getInstance(), "coupons_fragment");
                        break;
                    case 98:
                        Navigator.getInstance().startFragment(AtApp.getInstance(), "message_fragment");
                        break;
                    case 99:
                        Navigator.getInstance().startFragment(AtApp.getInstance(), "promote_fragment");
                        break;

                    default:

                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (action.equals(JPushInterface.ACTION_RICHPUSH_CALLBACK)) {
                String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                AtLog.e(TAG + content);
            }
            // This log sits inside the opened-notification branch, so only opened notifications
            // reach it.
            AtLog.e(intent.getAction());
        }
    }

    /**
     * 交给当前的推送处理 RxBus.handleNotification：附加字段（JSON）转成 Map
     */
    private void handToRxBus(String extras, String status) {
        // Filled key by key, so a parse failure partway through leaves the keys read so far, and
        // null or invalid extras leave the map empty.
        Map<String, String> payload = new HashMap<>();
        try {
            JSONObject json = new JSONObject(extras);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString turns non-string values into text, e.g. {"xgFlag":93,"orderId":"A1"}
                // becomes xgFlag="93" and orderId="A1".
                payload.put(key, json.getString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called even after a parse failure, so the status always reaches RxBus, possibly with an
        // empty map.
        RxBus.getInstance().handleNotification(payload, status);
    }
}
