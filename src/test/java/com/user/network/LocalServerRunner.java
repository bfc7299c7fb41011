package com.user.network;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Robolectric runner that points ApiConfig at 127.0.0.1 on a free port before the application
 * starts (AtApp.onCreate makes the first request, and ApiConfig reads the setting once).
 * Tests start their server on {@link #port()}.
 */
public class LocalServerRunner extends RobolectricTestRunner {

    static {
        if (System.getProperty("api.base.url") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("api.base.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public LocalServerRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    public static int port() {
        return java.net.URI.create(System.getProperty("api.base.url")).getPort();
    }
}
