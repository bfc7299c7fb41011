/*
 * Event bus that turns push-notification payloads into JSON events or direct navigation.
 * handleNotification reads the payload's category and the delivery status: order and prepay
 * notices that arrive as notifications become PushOrderTypeModel JSON posted on a publish subject.
 * Opened or clicked notices for logistics, messages, activities and HTML pages navigate at once.
 * Subscribers call toObservable with a model class; each JSON item is parsed with Gson, parse
 * failures are dropped, and only instances of that class are delivered. A lazily created shared
 * instance is available, though the constructor is public too.
 */
package com.user.network.rx;

import android.os.Bundle;

import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtLog;
import com.user.app.AtApp;
import com.user.model.local.WebViewModel;
import com.user.model.network.PushOrderTypeModel;
import com.user.util.helper.Navigator;
import com.user.network.config.GsonProvider;
import com.user.view.activity.WebViewActivity;

import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * RxBus
 */

public class RxBus {

    /**
     * Double-checked locking; volatile makes a thread see a fully constructed bus.
     */
    private static volatile RxBus instance;
    private final Subject<Object, Object> subject;

    public RxBus() {
        // SerializedSubject serializes onNext calls coming from different threads; a
        // PublishSubject delivers only events emitted after subscription, so late subscribers miss
        // earlier notifications.
        subject = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getInstance() {
        // Reading the volatile field once into a local avoids a second volatile read on the fast
        // path.
        RxBus rxJsonBus = instance;
        if (rxJsonBus == null) {
            synchronized (RxBus.class) {
                rxJsonBus = instance;
                if (rxJsonBus == null) {
                    instance = rxJsonBus = new RxBus();
                }
            }
        }
        return rxJsonBus;
    }

    <T> T parseJson(String json, Class<T> clazz) {
        // Any parse error, including malformed JSON, is logged and null is returned, which
        // toObservable then filters out.
        T result = null;
        try {
            result = GsonProvider.getGson().fromJson(json, clazz);
        } catch (Throwable e) {
            AtLog.t(this.getClass().getName()).e(e.getMessage());
        }


        return result;
    }

    // 将总线上的JSON解析为指定类型，并丢弃解析失败的结果
    public <T> Observable<T> toObservable(Class<T> clazz) {
        // The map runs per subscription, so each subscriber parses every event on its own.
        return subject.map(ParseJsonFunc.create(this, clazz))
                .filter(NonNullFunc.getInstance())
                .ofType(clazz);
    }

    public void handleNotification(Map<String, String> payload, String status) {
        // Empty or missing payloads and logged-out users produce neither an event nor navigation.
        if (payload == null || payload.isEmpty()) {
            return;
        }

        if (!AtApp.getInstance().isLoggedIn()) {
            return;
        }

        String type;
        // A missing or blank category ends handling; otherwise the category selects the branch.
        if (AtCheckNull.strIsNull(payload.get("category"))) {
            return;
        }

        type = payload.get("category");
        String json = "";

        // json stays empty in every branch except ORDER_DETAIL and PRE_PAY with status
        // ON_NOTIFICATION, so only those two reach the subject.
        switch (type) {
            case "ORDER_DETAIL":
                if (status.equals("ON_NOTIFICATION")) {
                    // Example: category ORDER_DETAIL, orderId 42 and status ON_NOTIFICATION post
                    // the JSON of PushOrderTypeModel("42", "TACK").
                    json = GsonProvider.getGson().toJson(new PushOrderTypeModel(payload.get("orderId"), "TACK"));
                } else {
                    json = "";
                }
                break;

            case "PRE_PAY":
                if (status.equals("ON_NOTIFICATION")) {
                    json = GsonProvider.getGson().toJson(new PushOrderTypeModel(payload.get("orderId"), "PAY"));
                } else {
                    json = "";
                }
                break;

            case "LOGISTICS_INFO":
                // Logistics and message notices navigate only when the notification is opened or
                // clicked, passing a title and a type to the message list screen.
                if (status.equals("ON_NOTIFICATION_OPENED") ||
                        status.equals("ON_NOTIFICATION_CLICKED_WITH_NO_ACTION")) {
                    Bundle args = new Bundle();
                    args.putString("title", "\u7269\u6d41\u52a8\u6001");
                    args.putString("type", "LOGISTICS");
                    Navigator.getInstance().navigate(AtApp.getInstance().getApplicationContext(), "message_list_fragment", args);
                    json = "";
                } else {
                    json = "";
                }

                break;

            case "MESSAGE_INFO":
                if (status.equals("ON_NOTIFICATION_OPENED") ||
                        status.equals("ON_NOTIFICATION_CLICKED_WITH_NO_ACTION")) {
                    Bundle args = new Bundle();
                    args.putString("title", "\u7cfb\u7edf\u6d88\u606f");
                    args.putString("type", "MESSAGE");
                    Navigator.getInstance().navigate(AtApp.getInstance().getApplicationContext(), "message_list_fragment", args);
                    json = "";
                } else {
                    json = "";
                }
                break;

            case "ACTIVITY":
                if (status.equals("ON_NOTIFICATION_OPENED") ||
                        status.equals("ON_NOTIFICATION_CLICKED_WITH_NO_ACTION")) {

                    // Activity notices open the promotion screen with no arguments.
                    Navigator.getInstance().navigate(AtApp.getInstance().getApplicationContext(), "promote_fragment");
                    json = "";
                } else {
                    json = "";
                }
                break;

            case "HTML_5":
                if (status.equals("ON_NOTIFICATION_OPENED") ||
                        status.equals("ON_NOTIFICATION_CLICKED_WITH_NO_ACTION")) {
                    // Title and url come straight from the payload and are wrapped in a
                    // WebViewModel for WebViewActivity; missing keys give null values.
                    String title = payload.get("title");
                    String url = payload.get("url");
                    Bundle html = new Bundle();
                    html.putParcelable("WebViewModel", new WebViewModel(title, url));
                    Navigator.getInstance().navigate(AtApp.getInstance().getApplicationContext(), WebViewActivity.class, html);
                } else {
                    json = "";
                }
                break;

            // Unknown categories are ignored.
            default:
                json = "";
                break;
        }

        if (!AtCheckNull.strIsNull(json)) {
            subject.onNext(json);
        }
    }

}
