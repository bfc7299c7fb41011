/*
 * Holds one OkHttpClient in a static field and also hands it to OkHttpUtils, so both share the
 * same client. setOkHttpClientDefault builds the standard client, and setOkHttpClient installs a
 * caller-built one instead.
 */
package com.base.support.okhttp;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class AtOkHttp {

    /**
     * Static, so every AtOkHttp instance and caller sees the same client.
     */
    private static volatile OkHttpClient okHttpClient;
    private static volatile AtOkHttp atOkHttp;

    private AtOkHttp() {
    }

    public static AtOkHttp getAtOkHttp() {
        if (atOkHttp == null) {
            synchronized (AtOkHttp.class) {
                if (atOkHttp == null) {
                    atOkHttp = new AtOkHttp();
                }
            }
        }
        return atOkHttp;
    }

    public OkHttpClient getOkHttpClient() {
        // This returns a plain client with no interceptors if neither setOkHttpClientDefault nor
        // setOkHttpClient has run first.
        if (okHttpClient == null) {
            // Locks on OkHttpClient.class rather than AtOkHttp.class, so this lazy creation does
            // not contend with getAtOkHttp.
            synchronized (OkHttpClient.class) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient();
                }
            }
        }
        return okHttpClient;
    }

    /**
     * 设置 OKHTTP
     *
     * @param okHttpClient
     */
    public void setOkHttpClient(OkHttpClient okHttpClient) {
        AtOkHttp.okHttpClient = okHttpClient;
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * 设置 默认的 OKHTTP3 配置
     */
    public void setOkHttpClientDefault() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY);
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(new AtNetWorkInterceptor())
                .connectTimeout(16000, TimeUnit.MILLISECONDS)//超时
                .readTimeout(16000, TimeUnit.MILLISECONDS)
                .build();
        // Keeps OkHttpUtils requests on the same configured client.
        OkHttpUtils.initClient(okHttpClient);
    }
}
