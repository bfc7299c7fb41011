/*
 * Wraps one Socket.IO connection. Each request gets a fresh numeric id, and its callback is stored
 * under that id until a reply carrying the same id arrives. Incoming text is parsed as JSON. An
 * object with "id" answers a pending request; an object without one is pushed to listeners by its
 * "route". Connect and disconnect are sent to the same listeners as the events "connect" and
 * "disconnect". connect must run before request or inform, and connect, reconnect, disconnect and
 * errors all drop the pending callbacks and reset the id counter.
 */
package com.base.support.socket;

import a.b.c_2;

import android.util.SparseArray;

import com.base.support.utils.AtLog;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.IOAcknowledge;
import io.socket.IOCallback;
import io.socket.SocketIO;
import io.socket.SocketIOException;

import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Socket.IO客户端，连接至服务端
 */
public class AtSocketClient {

    /**
     * 和socket.io服务端连接成功的事件
     */
    public static final String CONNECT = "connect";

    /**
     * 和socket.io服务端断开连接的事件
     */
    public static final String DISCONNECT = "disconnect";

    /**
     * Prefixed to the host only when the host string does not already contain it anywhere, since
     * the check uses contains rather than startsWith.
     */
    private static final String URL_HEADER = "http://";

    /**
     * A message whose first character is this one is read as a JSON array that holds several
     * messages.
     */
    private static final String JSON_FLAG = "[";

    private SocketIO socketIO;

    /**
     * Last id handed out; request increments before use, so the first id after a reset is 1.
     */
    private int dataId = 0;

    /**
     * Pending callbacks keyed by request id, read and written only under this object's lock; the
     * value is null when the request was made without a callback.
     */
    private SparseArray<AtSocketCallback> callbackSparseArray= new SparseArray<>();

    /**
     * Event name to subscribers; the concurrent map and copy-on-write lists let emit iterate while
     * on adds from another thread.
     */
    private Map<String, List<AtSocketListener>> listenersMap = new ConcurrentHashMap<>();

    /**
     * 通知订阅者socket.io连接的状态信息
     * @param event 事件名称
     * @param data 事件的详细数据
     */
    private void emit(String event, String data) {
        // Listeners run on the calling thread in the order they were added; an event with no
        // subscribers is ignored.
        if (listenersMap != null) {
            List<AtSocketListener> listeners = listenersMap.get(event);
            if (listeners != null) {
                for (AtSocketListener listener : listeners) {
                    listener.onReceive(data);
                }
            }
        }
    }


    /**
     * 为所有请求数据统一添加时间戳字段
     *
     * @param data 事件关联的数据
     * @return JsonObject
     */
    private JsonObject filter(JsonObject data) {
        // A null argument becomes an empty object so every packet carries at least the timestamp;
        // a non-null object is changed in place, e.g. {"a":1} becomes {"a":1,"timestamp":ms}.
        if (data == null) {
            data = new JsonObject();
        }
        long timestamp = System.currentTimeMillis();
        try {
            data.addProperty("timestamp", timestamp);
            return data;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Builds scheme plus host, colon, port: host "h" with port 8000 gives the prefix followed by
     * "h:8000".
     */
    private void initSocket(String url, int port) {
        StringBuilder builder = new StringBuilder();
        if (!url.contains(URL_HEADER)) {
            builder.append(URL_HEADER);
        }
        builder.append(url).append(":").append(port);
        try {
            // The old socket is closed and its pending callbacks cleared before the field is
            // replaced.
            disconnect();
            socketIO = new SocketIO(builder.toString());
        } catch (MalformedURLException e) {
            // A malformed URL surfaces from connect as an unchecked exception.
            throw new RuntimeException("please check your url format.");
        }
    }


    private void processMessage(String message) {
        AtLog.e(message);
        try {
            JsonParser parser = new JsonParser();
            JsonObject resultObject = parser.parse(message).getAsJsonObject();
            if (resultObject.has("id")) {
                //与客户端自定义ID对应的，为单独函数发送的请求，使用回调函数
                AtLog.e(resultObject.toString());
                // Read under the lock because request adds entries from other threads.
                int dataId = resultObject.get("id").getAsInt();
                AtSocketCallback  callback;
                synchronized (this) {
                    callback = callbackSparseArray.get(dataId);
                }
                // An id with no entry, for example one answered after a reset cleared the table,
                // is only logged.
                if (callback == null) {
                    AtLog.e("no callback for id " + dataId);
                } else if (resultObject.has("body")) {
                    AtLog.e(resultObject.get("body").toString());
                    // The body is passed as its JSON text, so a string body keeps its quotes; a
                    // missing body gives "".
                    callback.onSuccess(resultObject.get("body").toString());
                } else {
                    callback.onSuccess("");
                }
                // Removing the entry after use means each id is answered once; a repeated reply
                // finds no callback.
                synchronized (this) {
                    callbackSparseArray.remove(dataId);
                }
            } else {//与客户端自定义ID不对应的，为服务端主动推送过来的消息,使用订阅函数
                if (resultObject.has("body")) {
                    // Route names share one namespace with the "connect" and "disconnect" events
                    // in listenersMap.
                    emit(resultObject.get("route").getAsString(), resultObject.get
                            ("body").toString());
                } else {
                    emit(resultObject.get("route").getAsString(), "");
                }
            }
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each array element is turned back into text and handled in array order, as if it had arrived
     * alone.
     */
    private void processMessageBatch(String message) {
        JsonParser parser = new JsonParser();
        try {
            JsonArray jsonArray = parser.parse(message).getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                processMessage(jsonArray.get(i).toString());
            }
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
    }

    /**
     * socketIO must be set, meaning connect has run and no disconnect or error has cleared it
     * since.
     */
    private void send(int dataId, String route, JsonObject data) {
        String packText = AtSocketPacket.encode(dataId, route, data);
        socketIO.send(packText);
    }

    /**
     * 重连或连接时，重置所有的请求信息
     */
    public synchronized void clearAllRequest(){
        // Pending callbacks are dropped without onError being called, and ids restart at 1, so ids
        // repeat across connections.
        if (callbackSparseArray != null) {
            if (callbackSparseArray.size() > 0){
                callbackSparseArray.clear();
            }
            dataId = 0;
        }
    }


    /**
     * 连接socket服务端
     *
     * @param hostName 服务端的主机名
     * @param port     服务端的端口号，如8000
     */
    public void connect(String hostName, int port) {
        // initSocket runs first so the previous socket is closed before its requests are cleared.
        initSocket(hostName, port);
        clearAllRequest();
        socketIO.connect(new IOCallback() {
            @Override
            public void onDisconnect() {
                AtLog.e("socket_io_disconnect");
                // Listeners are notified before the field is cleared; afterwards reconnect does
                // nothing and a new connect is needed.
                emit(DISCONNECT, DISCONNECT);
                socketIO = null;
                clearAllRequest();
            }

            @Override
            public void onConnect() {
                emit(CONNECT, CONNECT);
            }

            @Override
            public void onMessage(String data, IOAcknowledge ack) {
                // Only a bracket at position 0 counts; anything else, leading whitespace included,
                // goes to the single-message path.
                if (data.indexOf(JSON_FLAG) == 0) {
                    //批量发送，一次接收多个事件
                    processMessageBatch(data);
                } else {
                    processMessage(data);
                }
            }

            // This overload does nothing, so only plain-text messages reach processMessage.
            @Override
            public void onMessage(c_2 json, IOAcknowledge ack) {

            }

            @Override
            public void onError(SocketIOException socketIOException) {
                AtLog.e("socket_io_error");
                // An error is handled exactly like a disconnect: the same event and the same
                // reset.
                emit(DISCONNECT, DISCONNECT);
                socketIO = null;
                clearAllRequest();
                socketIOException.printStackTrace();

            }

            // Named events are not handled; all traffic goes through send and the text onMessage.
            @Override
            public void on(String event, IOAcknowledge ack, Object... args) {

            }

        });
    }

    /**
     * 断开Socket连接
     */
    public void disconnect() {
        // Does nothing when no socket exists.
        if (socketIO != null) {
            clearAllRequest();
            socketIO.disconnect();
            socketIO = null;
        }
    }


    /**
     * 通知订阅者连接已断开
     */
    public void errorDisconnect() {
        // Raises the disconnect event for listeners without touching the socket or pending
        // requests.
        emit(DISCONNECT, DISCONNECT);
    }

    /**
     * 请求socket服务，无需响应内容
     *
     * @param route  请求对应服务端路由
     * @param params 请求的参数内容
     */
    public void inform(String route, JsonObject params) {
        // With a JsonObject as the second argument, request stores a null callback, so the later
        // reply is only logged as having no callback.
        request(route, params);
    }

    /**
     * 判断当前连接状态
     *
     * @return true:已连接，false:未连接
     */
    public boolean isConnected() {
        // The null check comes first because disconnect and error paths set the field to null.
        return !(socketIO==null) && socketIO.isConnected();
    }


    /**
     * 为指定事件增加订阅程序(AtSocketListener)
     *
     * @param event    服务端推送的事件名
     * @param listener 事件订阅器，需要实现AtSocketListener接口的接收事件方法
     */
    public synchronized void on(String event, AtSocketListener listener) {
        // Synchronized so two first registrations for one event cannot each create a list and lose
        // a listener; adding a listener twice makes it fire twice.
        List<AtSocketListener> listeners = listenersMap.get(event);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        listeners.add(listener);
        listenersMap.put(event, listeners);
    }

    /**
     * 已创建但未连接时重新连接
     */
    public void reconnect() {
        // Acts only on a socket that exists but is not connected, and drops pending requests
        // first.
        if (socketIO != null && !socketIO.isConnected()) {
            clearAllRequest();
            socketIO.reconnect();
        }

    }

    /**
     * 移除所有的订阅程序
     */
    public void removeAllListeners() {
        // Clears every event, including the connect and disconnect subscribers.
        if (listenersMap != null && listenersMap.size() > 0) {
            listenersMap.clear();
        }
    }


    /**
     * 请求socket服务
     *
     * @param args 为网路请求数据
     */
    public void request(Object... args) {
        // Accepted forms are (route, data), (route, callback) and (route, data, callback); e.g.
        // request("r", cb) leaves data null, filter makes it {"timestamp":ms}, and cb is stored
        // under id 1 after a reset.
        String route;
        JsonObject data = null;
        AtSocketCallback callback = null;

        if (args.length < 2 || args.length > 3) {
            throw new RuntimeException("the request arguments is error");
        }

        if (!(args[0] instanceof String)) {
            throw new RuntimeException("the route of request is error");
        }

        route = args[0].toString();

        if (args.length == 2) {
            // A second argument that is not a JsonObject is taken to be the callback.
            if (args[1] instanceof JsonObject) {
                data = (JsonObject) args[1];
            } else {
                callback = (AtSocketCallback) args[1];
            }
        } else {
            data = (JsonObject) args[1];
            callback = (AtSocketCallback) args[2];
        }

        data = filter(data);

        int id;
        // Incrementing, storing and reading the id under one lock gives each concurrent request a
        // distinct id and registers the callback before the packet is sent.
        synchronized (this) {
            dataId++;
            callbackSparseArray.put(dataId, callback);
            id = dataId;
        }
        send(id, route, data);

    }

}
