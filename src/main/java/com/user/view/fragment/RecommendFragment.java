/*
 * Shows a web page named by the launching intent and collects share data from it. After each page
 * finishes, injected JavaScript reads five page elements and passes their values through the
 * shareInterface bridge into fields. Links containing share:: are intercepted; the marker is
 * replaced by the server's base URL and the result is handed to ScanRouter.share with those
 * fields. setupWebView runs before loadFromIntent so that JavaScript and the bridge are in place
 * for the first page, and the back button walks the web history before finishing the activity.
 */
package com.user.view.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.utils.AtLog;
import com.nuosheng.express.R;
import com.user.common.constants.LoadingMessages;
import com.user.model.local.WebViewData;
import com.user.network.config.ServerConfig;
import com.user.utils.helper.ScanRouter;
import com.user.view.base.BaseFragment;

/**
 * RecommendFragment 推荐页面
 */
public class RecommendFragment extends BaseFragment {

    private Unbinder unbinder;

    /**
     * Share data filled by JsShareInterface. Each field stays null until the page reports it, and
     * share passes whatever is present.
     */
    private String title;
    private String content;
    private String image;
    private String sinaImage;
    private String sinaMessage;

    @BindView(R.id.webView)
    WebView webView;

    private void loadUrl(String url) {
        // The loading dialog stays up until onPageFinished or a main-frame error dismisses it.
        showLoading(LoadingMessages.DEFAULT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Reads the values of the elements with ids title, message, image, sinaImage and
                // sinamessage. This runs only after the page finishes, so those elements exist.
                view.loadUrl("javascript:window.shareInterface.shareTitle(document.getElementById('title').value);");
                view.loadUrl("javascript:window.shareInterface.shareContent(document.getElementById('message').value);");
                view.loadUrl("javascript:window.shareInterface.shareImage(document.getElementById('image').value);");
                view.loadUrl("javascript:window.shareInterface.shareSinaImage(document.getElementById('sinaImage').value);");
                view.loadUrl("javascript:window.shareInterface.shareSinaMessage(document.getElementById('sinamessage').value);");
                dismissLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dismissLoading();
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures reach the older overload and dismiss the loading
                // dialog. Failed sub-resources are ignored.
                if (request.isForMainFrame()) {
                    onReceivedError(view,
                            error.getErrorCode(), error.getDescription().toString(),
                            request.getUrl().toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String targetUrl;
                // Example: share::page/1 becomes the base URL followed by page/1. Loading stops,
                // and ScanRouter.share receives that URL instead of the WebView.
                if (url.contains("share::")) {
                    view.stopLoading();
                    targetUrl = url.replace("share::", ServerConfig.getInstance().getBaseUrl());
                    ScanRouter.getInstance().share(getActivity(),
                            targetUrl, title, content, image, sinaImage, sinaMessage);
                    return true;
                } else {
                    targetUrl = url;
                }
                // Other URLs fall back to WebViewClient's default handling.
                return super.shouldOverrideUrlLoading(view, targetUrl);
            }
        });
        webView.loadUrl(url);
    }

    @SuppressLint("all")
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true); //设置可以支持缩放
        webSettings.setDisplayZoomControls(false);

        // The name must match window.shareInterface in the scripts injected by onPageFinished.
        webView.addJavascriptInterface(new JsShareInterface(), "shareInterface");
    }

    private final class JsShareInterface {

        JsShareInterface() {
            AtLog.e("ShareJavascriptInterface");
        }

        @JavascriptInterface
        public void shareContent(String message) {
            RecommendFragment.this.content = message;
        }

        @JavascriptInterface
        public void shareImage(String image) {
            RecommendFragment.this.image = image;
        }

        @JavascriptInterface
        public void shareSinaImage(String image) {
            RecommendFragment.this.sinaImage = image;
        }

        @JavascriptInterface
        public void shareSinaMessage(String message) {
            RecommendFragment.this.sinaMessage = message;
        }

        @JavascriptInterface
        public void shareTitle(String title) {
            RecommendFragment.this.title = title;
        }
    }

    private void loadFromIntent() {
        // Both the extra and the parcelable use the key recommend_fragment. If either is missing,
        // no page loads and the title stays unchanged.
        Bundle bundle = getActivity().getIntent().getBundleExtra("recommend_fragment");
        if (null != bundle) {
            WebViewData data = bundle.getParcelable("recommend_fragment");
            if (null != data) {
                getActivity().setTitle(data.getTitle());
                loadUrl(data.getUrl());
            }
        }
    }

    @OnClick(R.id.back)
    void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupWebView();
        loadFromIntent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_webview, container, false);
        unbinder = ButterKnife.bind(RecommendFragment.this, root);
        onViewsBound();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cleared after unbinding so the fragment no longer holds the destroyed view's WebView.
        webView = null;
    }
}
