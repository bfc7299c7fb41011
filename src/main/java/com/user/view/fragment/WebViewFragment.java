/*
 * Loads an H5 page into a WebView, taking the title and URL from a WebViewData in the hosting
 * activity's intent. configureWebSettings runs before loadPage so that JavaScript and the
 * shareInterface bridge exist when the page loads. After each page finishes, injected scripts read
 * five page values into the share fields through ShareJavascriptInterface. A link containing the
 * share marker then hands those fields to ScanRouter for native sharing, and the back button walks
 * web history before closing the activity.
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
import com.user.common.constant.LoadingMessages;
import com.user.model.local.WebViewData;
import com.user.network.service.ServerConfig;
import com.user.utils.helper.ScanRouter;
import com.user.view.base.BaseFragment;

/**
 * 用于加载H5
 */
public class WebViewFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Share data written by the JavaScript bridge after each page load. These stay null until the
     * page's scripts call back, and a missing element leaves the earlier value.
     */
    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private String shareSinaImage;
    private String shareSinaMessage;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        configureWebSettings();
        loadFromArguments();
    }

    /**
     * Does nothing when the intent has no bundle or no WebViewData, which leaves the WebView
     * blank.
     */
    private void loadFromArguments() {
        Bundle b = getActivity().getIntent().getBundleExtra("web_view_fragment");
        if (b != null) {
            WebViewData wvd = b.getParcelable("web_view_fragment");
            if (wvd != null) {
                getActivity().setTitle(wvd.getTitle());
                loadPage(wvd.getUrl());
            }
        }
    }

    @SuppressLint("all")
    private void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the scripts injected in onPageFinished to run.
        settings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode fits wide pages to the screen width, and zoom gestures
        // stay on while the on-screen zoom buttons are hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Exposed to page scripts as window.shareInterface, the name the scripts in onPageFinished
        // call.
        webView.addJavascriptInterface(new ShareJavascriptInterface(), "shareInterface");
    }

    /**
     * Shows the loading overlay, which onPageFinished and main-frame errors both dismiss.
     */
    private void loadPage(String url) {
        showLoading(LoadingMessages.LOADING);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dismissLoading();
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures are forwarded, so a failed image or script does not
                // dismiss the overlay while the page is still loading.
                if (request.isForMainFrame()) {
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            // A URL containing "share::" stops loading and opens the native share, with the marker
            // replaced by the base URL: "share::a/b" becomes base + "a/b". The WebView then stays
            // on the current page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String newUrl = url;
                if (url.contains("share::")) {
                    view.stopLoading();
                    newUrl = url.replace("share::", ServerConfig.getInstance().getBaseUrl());
                    ScanRouter.getInstance().shareWeb(getActivity(), newUrl, shareTitle, shareContent, shareImage, shareSinaImage,
                            shareSinaMessage);
                    return true;
                }
                // Any URL without the marker gets the default handling.
                return super.shouldOverrideUrlLoading(view, newUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each script reads an element's value by id and passes it to the matching bridge
                // method. If an element is absent, that script throws in the page and its field
                // keeps its earlier value.
                view.loadUrl("javascript:window.shareInterface.shareTitle(document.getElementById('title').value);");
                view.loadUrl("javascript:window.shareInterface.shareContent(document.getElementById('message').value);");
                view.loadUrl("javascript:window.shareInterface.shareImage(document.getElementById('image').value);");
                view.loadUrl(
                        "javascript:window.shareInterface.shareSinaImage(document.getElementById('sinaImage').value);");
                view.loadUrl(
                        "javascript:window.shareInterface" + ".shareSinaMessage(document.getElementById('sinamessage').value);");

                dismissLoading();
            }
        });
        // Loading starts only after the client is set, so the first page's callbacks go through
        // it.
        webView.loadUrl(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup vg = (ViewGroup) inflater.inflate(R.layout.fragment_webview, container, false);
        unbinder = ButterKnife.bind(this, vg);
        initView();
        return vg;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Set to null after unbinding, so goBack must not run after this point.
        webView = null;
    }


    private final class ShareJavascriptInterface {

        ShareJavascriptInterface() {
            AtLog.e("ShareJavascriptInterface");
        }

        @JavascriptInterface
        public void shareTitle(String title) {
            shareTitle = title;
        }

        @JavascriptInterface
        public void shareContent(String content) {
            shareContent = content;
        }

        @JavascriptInterface
        public void shareImage(String image) {
            shareImage = image;
        }

        @JavascriptInterface
        public void shareSinaImage(String inage) {
            shareSinaImage = inage;
        }

        @JavascriptInterface
        public void shareSinaMessage(String message) {
            shareSinaMessage = message;
        }
    }


    /**
     * Steps back in web history when possible, and otherwise finishes the hosting activity.
     */
    @OnClick(R.id.back)
    void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
    }
}
