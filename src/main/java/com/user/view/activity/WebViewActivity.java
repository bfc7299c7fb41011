/*
 * In-app browser that reads a WebViewModel from the intent bundle stored under this class's name,
 * sets the title, and loads the model's URL plus a query built from its key map. The first request
 * carries a version header and, when present, an sso header. The WebViewClient keeps link
 * navigation inside the WebView, hands links containing "share::" to handleShareUrl, and closes
 * the loading indicator when a page finishes or the main frame fails. Back walks the page history
 * before closing, and onDestroy tears the WebView down.
 */
package com.user.view.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtPhoneInfo;
import com.base.support.utils.AtPhrase;
import com.nuosheng.express.R;
import com.user.app.AtApp;
import com.user.common.constant.LoadingMessages;
import com.user.helper.router.ScanRouter;
import com.user.model.local.WebViewModel;
import com.user.view.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initToolbar();
        initToolbarElevation();
        configureWebView();
        loadFromIntent();
    }

    /**
     * Joins each key map entry as &key=value and turns the first & into ?, so {a=1, b=2} gives
     * ?a=1&b=2 in the map's iteration order. A null or empty map gives an empty string, and values
     * are appended without URL encoding.
     */
    private String buildQueryString(WebViewModel model) {
        String queryString = "";
        if (model.getKeyMap() != null && model.getKeyMap().size() > 0) {
            String keyValues = "";
            for (Map.Entry<String, String> entry : model.getKeyMap().entrySet()) {
                keyValues = keyValues + "&" + entry.getKey() + "=" + entry.getValue();
            }
            queryString += keyValues.replaceFirst("&", "?");
        }
        return queryString;
    }

    // 配置WebView
    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled. Wide viewport with overview mode fits the page to the screen
        // width, and pinch zoom works without on-screen zoom buttons.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
    }

    // 加载页面
    private void loadPage(String url) {
        // The loading indicator is shown before the client is attached; only onPageFinished or a
        // main-frame error dismisses it.
        showLoading(LoadingMessages.LOADING_MESSAGE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dismissLoading();
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures are forwarded to the older callback, so a failed image
                // or script does not close the loading indicator.
                if (request.isForMainFrame()) {
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl()
                            .toString());
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android N, this overload handles each link: share links go to
                // handleShareUrl, other links are reloaded in this WebView, and returning true
                // stops the WebView from navigating by itself. From N on, the request overload
                // below does the same, so each link is handled once.
                view.stopLoading();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    if (!url.contains("share::")) {
                        view.loadUrl(url);
                    } else {
                        handleShareUrl(url);
                        return true;
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.stopLoading();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (!request.getUrl()
                            .toString()
                            .contains("share::")) {
                        view.loadUrl(request.getUrl()
                                .toString());
                    } else {
                        handleShareUrl(request.getUrl()
                                .toString());
                        return true;
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        });
        Map<String, String> map = new HashMap<>();
        // The version header is ANDROID_C_ followed by the app's version name; sso is added only
        // when AtCheckNull.strIsNull is false for the app's header string.
        map.put("version", AtPhrase.from("ANDROID_C_{version}")
                .put("version", AtPhoneInfo.getVersionName())
                .format()
                .toString());
        String sso = AtApp.getAtApplication()
                .getHttpHeader();
        if (!AtCheckNull.strIsNull(sso)) {
            map.put("sso", sso);
        }
        webView.loadUrl(url, map);
    }

    // 处理分享的网址
    private void handleShareUrl(String url) {
        // Decodes as UTF-8, removes every "share::" and splits on a literal | (escaped because
        // split takes a regex). Only exactly four parts are shared, so "share::A|B|C|D" gives A,
        // B, C, D and any other count is ignored. The key map query from the intent's model is
        // appended to the first part before ScanRouter.share receives all four.
        try {
            url = URLDecoder.decode(url, "UTF-8");
            if (url.contains("|")) {
                String[] content = url.replace("share::", "")
                        .split("\\|");
                if (content.length == 4) {
                    final Bundle data = getIntent().getBundleExtra(getClass().getName());
                    if (data != null) {
                        final WebViewModel model = data.getParcelable("WebViewModel");
                        if (model != null) {
                            content[0] = content[0] + buildQueryString(model);
                        }
                    }
                    ScanRouter.getInstance()
                            .share(this, content[0], content[1], content[2], content[3]);
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Only the stack trace is printed; UTF-8 is a charset every Java platform must
            // support.
            e.printStackTrace();
        }
    }

    private void loadFromIntent() {
        // Without the bundle or the model, no page is loaded.
        final Bundle data = getIntent().getBundleExtra(getClass().getName());
        if (data != null) {
            final WebViewModel model = data.getParcelable("WebViewModel");
            if (model != null) {
                setTitle("" + model.getTitle());
                loadPage(model.getUrl() + buildQueryString(model));
            }
        }
    }

    /**
     * 点击返回上一页面而不是退出浏览器
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the back key's down event is consumed. It steps back while page history exists and
        // otherwise closes the screen; other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Clears history and cache, including disk files, then destroys the WebView and drops
            // the reference.
            webView.clearHistory();
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }
}
