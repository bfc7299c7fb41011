/*
 * Camera scanning screen with two modes, switched through the shared qrMode flag. In QR mode, a
 * scan whose text contains "atxiaoge:" and exactly two colons opens a confirmation dialog;
 * accepting it posts a QrSendOrderBus event and closes the screen. In barcode mode, the scanned
 * number goes to identifyExpress, and the first matching company opens the logistics details page.
 * The intent bundle stored under this class's name picks the starting mode, and the radio buttons
 * change it later together with the finder frame shape. The ZXingScannerView runs between onResume
 * and onPause, and handleResult dispatches each scan, then resumes the preview after a delay.
 */
package com.user.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtToast;
import com.google.zxing.Result;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.nuosheng.express.R;
import com.user.bus.QrSendOrderBus;
import com.user.common.constant.LoadingMessages;
import com.user.util.helper.Navigator;
import com.user.network.api.ApiClient;
import com.user.view.base.BaseActivity;
import com.user.view.widget.QRCodeFinderView;
import com.zhy.android.percent.support.PercentFrameLayout;

import java.util.concurrent.TimeUnit;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScanOrderActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    @BindView(R.id.scan_frame)
    FrameLayout scanFrame;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scan_qr)
    RadioButton scanQr;
    @BindView(R.id.scan_bar)
    RadioButton scanBar;
    @BindView(R.id.bottom_layout)
    PercentFrameLayout bottomLayout;
    /**
     * The dialog last shown; while it is still showing, further QR scans are ignored.
     */
    private AlertDialog orderDialog;
    /**
     * Running total written by countOccurrences; the recursion adds to this field instead of
     * summing return values, so it is reset to 0 before each count.
     */
    private int matchCount = 0;

    /**
     * True for QR ordering, false for barcode lookup. It is set from the intent and the radio
     * buttons, and handleResult reads it both to dispatch a scan and to choose the resume delay.
     */
    boolean qrMode = true;

    /**
     * The same instance the scanner returns as its viewfinder, so changing square mode here
     * reshapes the live frame.
     */
    QRCodeFinderView finderView;

    ZXingScannerView scanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_order);
        // Binding must come before initScanner and bindRadioListeners, which use scanFrame,
        // bottomLayout and the radio buttons.
        ButterKnife.bind(this);
        initToolbar();
        clearTitle();
        initScanner();
        bindRadioListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_query_logistics, menu);
        menu.findItem(R.id.history).setIcon(new IconDrawable(this, MaterialIcons.md_description)
                .colorRes(R.color.drawer_menu_icon)
                .actionBarSize());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.history:
                // Opens the query history screen through the Navigator by route name and consumes
                // the item.
                Navigator.getInstance()
                        .open(this, "query_history_fragment");
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void clearTitle() {
        setTitle("");
    }

    // 扫码请求处理
    private void handleScannedText(String scannedText) {
        AtLog.t("Scan")
                .e(scannedText);
        if (qrMode) {
            // 当且仅当Dialog没有显示时才能弹出新Dialog
            if (orderDialog == null || !orderDialog.isShowing()) {
                matchCount = 0;
                // Accepts text containing "atxiaoge:" anywhere plus exactly two colons. For
                // "atxiaoge:123:Li", parts is [atxiaoge, 123, Li], so 123 is the id and Li the
                // nickname.
                if (scannedText.contains("atxiaoge:") && countOccurrences(scannedText, ":") == 2) {
                    String[] parts = scannedText.split(":");
                    // String.split drops trailing empty strings, so "atxiaoge:123:" yields only
                    // two parts and the nickname becomes empty.
                    String nickname = (parts.length == 2) ? "" : parts[2];

                    orderDialog = new AlertDialog.Builder(this)
                            .setTitle("下单提示")
                            .setMessage("您的订单将直接派发给快递员" + nickname + "，请先确认哦")
                            .setPositiveButton("确认", (dialog, which) -> {
                                dialog.dismiss();
                                // The event carries the text between the first and second colon
                                // plus the nickname; the screen closes after posting.
                                AtRxBus.getRxBus().post(new QrSendOrderBus(parts[1], "" + nickname));
                                finish();
                            })
                            .setNegativeButton("先不寄了", (dialog, which) -> dialog.dismiss())
                            .create();
                    orderDialog.show();
                } else {
                    AtToast.ts("未能扫描到有效二维码哦");
                }
            }
        } else {
            queryByBarcode(scannedText);
        }
    }

    /**
     * Counts findStr by recursing on the text after each match, adding one to matchCount per
     * level, and returns the field at the outermost call. For "a:b:c" and ":", the levels see
     * "a:b:c", "b:c" and "c", giving 2; text with no match returns 0.
     */
    private int countOccurrences(String scannedText, String findStr) {
        if (scannedText.contains(findStr) && scannedText.contains(findStr)) {
            matchCount++;
            countOccurrences(scannedText.substring(scannedText.indexOf(findStr) + findStr.length()), findStr);
            return matchCount;
        } else {
            return 0;
        }
    }

    // 初始化扫码器
    private void initScanner() {
        finderView = new QRCodeFinderView(this);
        // The anonymous subclass supplies finderView as the viewfinder; finderView is built first
        // so the override never hands back null.
        scanner = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return finderView;
            }
        };
        scanFrame.addView(scanner);
        // A missing bundle or key keeps QR mode. Barcode mode switches to a non-square frame and
        // hides bottomLayout.
        Bundle data = getIntent().getBundleExtra(getClass().getName());
        if (data != null) {
            qrMode = data.getBoolean("isQrSendOrder", true);
            if (!qrMode) {
                finderView.setSquareViewFinder(false);
                finderView.updateFramingRect();
                bottomLayout.setVisibility(View.GONE);
            }
        }
    }

    // 通过条形码查询快递状态
    private void queryByBarcode(String barcode) {
        // Text shorter than 8 characters is rejected without any network call.
        if (barcode.length() < 8) {
            AtToast.ts("未能扫描到有效条形码哦");
        } else {
            showLoading(LoadingMessages.LOADING_MESSAGE);
            // Runs on the io scheduler, delivers on the main thread and is tied to this activity's
            // lifecycle. Loading is dismissed before the filter, so a reply with no express
            // company just closes the spinner. Otherwise the barcode and the first company's id
            // open the logistics details page.
            ApiClient.getInstance().identifyExpress(barcode)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(model -> dismissLoading())
                    .filter(model -> model.getExpressCompanys() != null && model.getExpressCompanys().size() > 0)
                    .subscribe(model -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("expressNo", barcode);
                        bundle.putString("expressId", model.getExpressCompanys().get(0).getExpressId());
                        Navigator.getInstance().openWithBundle(this, "logistics_details_fragment", bundle);
                    }, throwable -> {
                        // Errors close the loading indicator and toast the throwable's message.
                        dismissLoading();
                        AtToast.ts(throwable.getMessage());
                    });
        }
    }

    /**
     * Keeps the two buttons exclusive by unchecking the other. Each listener acts only when
     * isChecked is true, so the unchecking it triggers does nothing. Each switch also sets qrMode
     * and reshapes the finder frame.
     */
    private void bindRadioListeners() {
        scanQr.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                qrMode = true;
                scanBar.setChecked(false);
                if (finderView != null) {
                    finderView.setSquareViewFinder(true);
                    finderView.updateFramingRect();
                }
            }
        });
        scanBar.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                qrMode = false;
                scanQr.setChecked(false);
                if (finderView != null) {
                    finderView.setSquareViewFinder(false);
                    finderView.updateFramingRect();
                }
            }
        });
    }

    // 扫码结果回调
    @Override
    public void handleResult(Result rawResult) {
        // Dispatches first, then resumes the preview after 300 ms in QR mode or 2000 ms in barcode
        // mode; the scanner delivers no further result until resumeCameraPreview is called.
        handleScannedText(rawResult.getText());
        Observable.timer(qrMode ? 300L : 2000L, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> scanner.resumeCameraPreview(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        scanner.setResultHandler(this); // Register ourselves as a handler for scan results.
        scanner.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released here and restarted in onResume, so each return to the screen
        // starts a fresh preview.
        scanner.stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
