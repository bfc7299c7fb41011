/*
 * Binds RecommendActivity's webView field to the view with id webView inside the given source
 * view, and on unbind clears that field and drops the held activity.
 */
package com.user.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.nuosheng.express.R;

public class RecommendActivity_ViewBinding implements Unbinder {
    public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
        this.target = target;
        target.webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        RecommendActivity target = this.target;
        // The target is nulled on the first unbind, so a second call finds null here and throws;
        // unbind must run once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
    }

    private RecommendActivity target;
}
