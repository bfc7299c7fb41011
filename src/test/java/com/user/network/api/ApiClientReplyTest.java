/*
 * Drives ApiClient against the local server. A real login must create a session that can read the
 * wallet, and a failed login must give a message rather than a connection error. An expired token
 * must log the user out and post exactly one LoginOutBus. A ConnectException must come out of
 * ErrorResumeFunc with a fixed message.
 */
package com.user.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.base.support.bus.AtRxBus;
import com.user.app.AtApp;
import com.user.bus.LoginOutBus;
import com.user.model.network.SingleResultModel;
import com.user.network.LocalServerRunner;
import com.user.network.TestSession;
import com.user.network.rx.ErrorResumeFunc;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Login and the reply rules of ResultCheckFunc/ErrorResumeFunc, through ApiClient against the
 * server replacement.
 */
@RunWith(LocalServerRunner.class)
public class ApiClientReplyTest {

    /**
     * materialize turns the terminal event into a Notification, so the last one is read without
     * throwing; for a stream that completes normally the result is null.
     */
    private static Throwable errorOf(Observable<?> observable) {
        return observable.materialize().toBlocking().last().getThrowable();
    }

    @Test
    public void loginWithSentCodeMakesSessionThatServesTheWallet() {
        assertNotNull(TestSession.login("13900000001").getId());
        // The wallet's assets must equal the balance the server keeps for this number, which shows
        // the stored session reaches the server.
        assertEquals(LocalServerRunner.server().user("13900000001").balance,
                ApiClient.getInstance().getMyWallet().toBlocking().first().getAssets());
    }

    @Test
    public void otherStatusFailsWithInfo() {
        Throwable error = errorOf(ApiClient.getInstance().login("13900000002", "000000"));
        assertNotNull(error.getMessage());
        // The refusal must carry a message and must not be a ConnectException, which keeps server
        // refusals apart from network failures.
        assertFalse(error instanceof ConnectException);
    }

    @Test
    public void expiredSessionLogsOutAndAsksForLogin() {
        AtApp.getInstance().setLoggedIn(true);
        // This token is not one the server issued; the user is marked logged in so the logout can
        // be observed.
        AtApp.getInstance().setHttpHeader("expired");
        List<LoginOutBus> outs = new ArrayList<>();
        AtRxBus.getRxBus().toObservable(LoginOutBus.class).subscribe(outs::add);

        Observable<SingleResultModel> reply = ApiClient.getInstance().deleteBankCard("7");

        assertNotNull(errorOf(reply));
        assertFalse(AtApp.getInstance().isLoggedIn());
        // Both the logged-in and the ready flags must be cleared by the expired-session reply.
        assertFalse(AtApp.getInstance().isReady());
        assertEquals(1, outs.size());
    }

    @Test
    public void deadServerGivesConnectionMessage() {
        // Feeds the ConnectException straight to ErrorResumeFunc, with no server involved.
        Observable<SingleResultModel> dead = Observable.<SingleResultModel>error(new ConnectException())
                .onErrorResumeNext(new ErrorResumeFunc<>());
        // Exact comparison against the fixed text ErrorResumeFunc gives for a connection failure.
        assertEquals("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519\u4e86\u54e6,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5",
                errorOf(dead).getMessage());
    }
}
