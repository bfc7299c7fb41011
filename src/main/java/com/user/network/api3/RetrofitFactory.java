/*
 * Builds a Retrofit-backed UserApi whose calls go through one shared OkHttp client, return RxJava
 * observables and parse bodies with Gson. The client, converter and call-adapter factories are
 * created once as statics.
 */
package com.user.network.api3;

import com.base.support.okhttp.AtOkHttp;
import com.user.network.api2.UserApi;
import com.user.network.config.ApiConfig;
import com.user.network.config.UserSessionManager;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建接口服务
 */
public class RetrofitFactory {

    private static final String defaultBaseUrl = ApiConfig.BaseUrl.url;

    private static OkHttpClient okHttpClient = AtOkHttp.getAtOkHttp().getOkHttpClient();

    private static Converter.Factory converterFactory = GsonConverterFactory.create();

    private static CallAdapter.Factory callAdapterFactory = RxJavaCallAdapterFactory.create();


    /**
     * A new Retrofit is built on every call with the session's current business URL, so a changed
     * URL applies to services created afterwards.
     */
    public static UserApi createService() {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(callAdapterFactory)
                .addConverterFactory(converterFactory)
                .baseUrl(UserSessionManager.getInstance().getBizUrl())
                .build()
                .create(UserApi.class);
    }
}
