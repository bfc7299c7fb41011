/*
 * Turns one HTTP GET for a configuration URL into an RxJava source of ConfigModel. Each
 * subscription sends the request through OkHttpUtils; the callback parses the body with the shared
 * Gson, then emits the model and completes, or passes a request or parse failure to onError.
 */
package com.user.network.api;

import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtToast;
import com.user.model.network.ConfigModel;
import com.user.network.config.GsonProvider;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import rx.Observable;
import rx.Subscriber;

final class ConfigOnSubscribe implements Observable.OnSubscribe<ConfigModel> {
	private final ApiClient apiClient;
	private final String    url;

	private ConfigOnSubscribe(ApiClient apiClient, String url) {

		this.apiClient = apiClient;
		this.url = url;
	}

	public static Observable.OnSubscribe<ConfigModel> create(ApiClient apiClient, String url) {

		return new ConfigOnSubscribe(apiClient, url);
	}

	@Override
	public void call(final Subscriber<? super ConfigModel> subscriber) {
		// A missing url shows a toast and still calls onCompleted, so the stream ends with no
		// ConfigModel emitted.
		if (AtCheckNull.strIsNull(url)) {
			AtToast.ts("数据错误，请重启后使用哦");
			subscriber.onCompleted();
		} else {
			OkHttpUtils.get().url(url).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {

					subscriber.onError(e);
				}

				@Override
				public void onResponse(String response, int id) {

					parseConfig(response, id);
				}

				public void parseConfig(String json, int id) {

					ConfigModel configModel;
					// Malformed JSON makes Gson throw a RuntimeException, and the return after
					// onError keeps onNext and onCompleted from following an error.
					try {
						configModel = GsonProvider.getGson().fromJson(json, ConfigModel.class);
					} catch (RuntimeException e) {
						subscriber.onError(e);
						return;
					}
					subscriber.onNext(configModel);
					subscriber.onCompleted();
				}
			});
		}

	}
}
