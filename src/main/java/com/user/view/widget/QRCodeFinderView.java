/*
 * Scanner viewfinder that adds nothing to ViewFinderView beyond a context-only constructor.
 */
package com.user.view.widget;

import android.content.Context;

import me.dm7.barcodescanner.core.ViewFinderView;

/**
 * 扫码取景框
 */
public class QRCodeFinderView extends ViewFinderView {

    public QRCodeFinderView(Context context) {
        super(context);
    }
}
