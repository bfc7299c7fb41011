package com.user.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.base.support.bus.AtRxBus;
import com.sun.net.httpserver.HttpServer;
import com.user.app.AtApp;
import com.user.bus.LoginOutBus;
import com.user.model.network.SingleResultModel;
import com.user.network.LocalServerRunner;
import com.user.network.rx.ErrorResumeFunc;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

/**
 * The reply rules of ResultCheckFunc/ErrorResumeFunc, through ApiClient against a local server
 * that answers each path with the JSON a test puts in {@link #REPLIES}.
 */
@RunWith(LocalServerRunner.class)
public class ApiClientReplyTest {

    static final Map<String, String> REPLIES = new ConcurrentHashMap<>();
    static final Map<String, String> RECEIVED = new ConcurrentHashMap<>();

    static {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", LocalServerRunner.port()), 0);
            String base = System.getProperty("api.base.url");
            REPLIES.put("/call.json", "{\"status\":\"successful\",\"bizUrl\":\"" + base + "\",\"configUrl\":\"" + base + "config.json\"}");
            REPLIES.put("/config.json", "{\"status\":\"successful\"}");
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
                RECEIVED.put(path, body.hasNext() ? body.next() : "");
                byte[] reply = REPLIES.getOrDefault(path, "{}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            });
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Throwable errorOf(Observable<?> observable) {
        return observable.materialize().toBlocking().last().getThrowable();
    }

    @Test
    public void successPassesModelOnAndOtherStatusFailsWithInfo() {
        REPLIES.put("/v2d0/user/assets.json", "{\"status\":\"successful\",\"assets\":12.50}");
        assertEquals("12.50", ApiClient.getInstance().getMyWallet().toBlocking().first().getAssets().toPlainString());

        REPLIES.put("/v2d0/user/suggest.json", "{\"status\":\"failed\",\"code\":\"100\",\"info\":\"too short\"}");
        assertEquals("too short", errorOf(ApiClient.getInstance().getComplaintResult("hi")).getMessage());
        assertEquals("content=hi", RECEIVED.get("/v2d0/user/suggest.json"));
    }

    @Test
    public void expiredSessionLogsOutAndAsksForLogin() {
        AtApp.getInstance().setLoggedIn(true);
        List<LoginOutBus> outs = new ArrayList<>();
        AtRxBus.getRxBus().toObservable(LoginOutBus.class).subscribe(outs::add);
        REPLIES.put("/v2d0/user/delBank.json", "{\"status\":\"failed\",\"code\":\"500000\",\"info\":\"expired\"}");

        Observable<SingleResultModel> reply = ApiClient.getInstance().deleteBankCard("7");

        assertEquals("expired", errorOf(reply).getMessage());
        assertFalse(AtApp.getInstance().isLoggedIn());
        assertFalse(AtApp.getInstance().isReady());
        assertEquals(1, outs.size());
    }

    @Test
    public void deadServerGivesConnectionMessage() {
        Observable<SingleResultModel> dead = Observable.<SingleResultModel>error(new ConnectException())
                .onErrorResumeNext(new ErrorResumeFunc<>());
        assertEquals("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519\u4e86\u54e6,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5",
                errorOf(dead).getMessage());
    }
}
