package com.user.network;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import server.CourierServer;

/**
 * Robolectric runner that starts the server replacement once on 127.0.0.1 (a free port) and points
 * ApiConfig at it before the application starts (AtApp.onCreate makes the first request, and
 * ApiConfig reads the setting once). The server and this runner stay outside the sandbox, so
 * tests reach the running server through {@link #server()}.
 */
public class LocalServerRunner extends RobolectricTestRunner {

    private static final CourierServer SERVER = CourierServer.start(0);

    static {
        System.setProperty("api.base.url", SERVER.baseUrl());
    }

    public LocalServerRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server.")
                .doNotAcquireClass(LocalServerRunner.class)
                .build();
    }

    public static CourierServer server() {
        return SERVER;
    }
}
