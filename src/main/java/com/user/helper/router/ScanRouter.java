/*
 * Singleton with two navigation helpers: one opens ScanOrderActivity with the QR flag off, the
 * other sends a title, content and URL through the system share chooser.
 */
package com.user.helper.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.user.util.helper.Navigator;
import com.user.view.activity.ScanOrderActivity;

/**
 * Opens the scan screen and shares a page.
 */
public class ScanRouter {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ScanRouter INSTANCE = new ScanRouter();

    public static ScanRouter getInstance() {
        return INSTANCE;
    }

    private ScanRouter() {
    }

    /**
     * 扫描运单条形码（ScanOrderActivity 只读 isQrSendOrder；二维码模式是给快递员下新单）
     */
    public void startScan(Activity activity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isQrSendOrder", false);
        Navigator.getInstance().startActivity(activity, ScanOrderActivity.class, bundle);
    }

    /**
     * 分享：系统分享面板，文字为标题、内容和网址（图片不随文字发送）
     */
    public void share(Activity activity, String url, String title, String content, String image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The parts are joined by newlines: title "A", content "B" and url "u" give "A\nB\nu"; a
        // null part shows as the text null.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
        // createChooser shows the picker with the title every time, even when the user has set a
        // default app.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
