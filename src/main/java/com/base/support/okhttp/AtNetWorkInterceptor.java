/*
 * Network interceptor that fills in two headers before each request is sent. A version header is
 * built from the app's version name when the caller gave none, and a caller-set one is kept. The
 * sso header follows the value stored in AtApplication: it is removed when no stored value exists,
 * added when one exists and the request lacks it, and left as given otherwise.
 */
package com.base.support.okhttp;

import com.base.support.application.AtApplication;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtPhoneInfo;
import com.base.support.utils.AtPhrase;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AtNetWorkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String version = originalRequest.header("version");
        if (AtCheckNull.strIsNull(version)) {
            // Example: a version name of "2.1.0" yields the header value "ANDROID_C_2.1.0".
            version = AtPhrase.from("ANDROID_C_{version}")
                    .put("version", AtPhoneInfo.getVersionName())
                    .format()
                    .toString();
            originalRequest = originalRequest.newBuilder()
                    .addHeader("version", version)
                    .build();
        }
        // Read on every request, so a value set through setHttpHeader takes effect on the next
        // call.
        String sso = AtApplication.getAtApplication().getHttpHeader();
        Response response;
        if (AtCheckNull.strIsNull(sso)) {
            // strIsNull also counts blank text and "null" as absent, so such a header is stripped
            // here.
            if (AtCheckNull.strIsNull(originalRequest.header("sso"))) {
                response = chain.proceed(originalRequest);
            } else {
                response = chain.proceed(originalRequest.newBuilder().removeHeader("sso").build());
            }
        } else {
            if (AtCheckNull.strIsNull(originalRequest.header("sso"))) {
                response = chain.proceed(originalRequest.newBuilder()
                        .header("sso", sso)
                        .build()); //添加请求头信息
            } else {
                response = chain.proceed(originalRequest);
            }
        }
        return response;
    }
}
