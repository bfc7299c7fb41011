/*
 * Maps any error in a request stream into an ApiException with one of three fixed messages, so
 * subscribers always receive one error type.
 */
package com.user.network.rx;

import com.user.model.common.BaseResultModel;

import java.net.ConnectException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

/**
 * 错误过滤
 */

public class ErrorResumeFunc<T extends BaseResultModel> implements Func1<Throwable, Observable<T>> {
    @Override
    public Observable<T> call(Throwable throwable) {

        // The stack trace is printed first because the original throwable is dropped and only its
        // kind decides the message.
        throwable.printStackTrace();

        if (throwable instanceof ConnectException) { // 无法连接
            return Observable.error(new ApiException("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519\u4e86\u54e6,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5"));
        } else if (throwable instanceof HttpException) { // 服务器返回HTTP错误
            return Observable.error(new ApiException("\u670d\u52a1\u5668\u7f51\u7edc\u8fde\u63a5\u9519\u8bef"));
        } else { // 其他未知异常
            return Observable.error(new ApiException("\u7f51\u7edc\u672a\u77e5\u9519\u8bef\u54e6"));
        }
    }
}
