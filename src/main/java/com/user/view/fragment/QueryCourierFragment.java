/*
 * Screen for looking up a parcel. The user either types a tracking number and picks a courier
 * company from a dialog, or switches to a camera scanner whose result is sent to the server to
 * find the matching company. Both paths, and taps on the history list below, end in openDetails,
 * which routes to the details screen with the number, company id and name. onActivityCreated
 * builds the scanner, loads the company list and the first history page, and subscribes to
 * history-change events, while onResume and onPause start and stop the camera. The history list
 * loads further pages on scroll, guarded by requestIdle and pageNo.
 */
package com.user.view.fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import b.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtScreen;
import com.base.support.widget.AtT;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.FragmentEvent;
import com.user.app.AtApp;
import com.user.bus.QueryLogisticsHistoryBus;
import com.user.common.constants.LoadingMessages;
import com.user.model.network.CourierAssociateComData;
import com.user.model.network.CourierComListData;
import com.user.model.network.LogisticsListData;
import com.user.network.api.ApiClient2;
import com.user.utils.adapter.LogisticsAdapter;
import com.user.utils.helper.Analytics;
import com.user.utils.helper.Router;
import com.user.utils.image.ImageLoader;
import com.user.view.base.BaseFragment;
import com.user.view.widget.QRCodeFinderView;

import io.codetail.animation.ViewAnimationUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QueryCourierFragment extends BaseFragment implements ZXingScannerView.ResultHandler {

    @BindView(R.id.scan_frame) FrameLayout scanFrame;
    @BindView(R.id.query_edit_layout) CoordinatorLayout queryEditLayout;
    @BindView(R.id.fab_edit) FloatingActionButton fabEdit;
    @BindView(R.id.fab_scan) FloatingActionButton fabScan;
    @BindView(R.id.com) EditText companyInput;
    @BindView(R.id.num) EditText num;
    @BindView(R.id.submit) Button submit;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private Unbinder unbinder;
    /**
     * Created in initScanner, which runs from onActivityCreated before onResume. startScanner and
     * stopScanner assume it already exists.
     */
    ZXingScannerView scannerView;

    /**
     * Stays null until the first load with a non-null list succeeds. The company field click
     * treats null as the signal to reload instead of opening the picker.
     */
    private List<CourierComListData.CorListBean> corList;

    /**
     * Set only by the picker. A scanned lookup passes the server's company id straight to
     * openDetails instead.
     */
    private String selectedCorId;

    ImageLoader imageLoader;

    LogisticsAdapter adapter;
    /**
     * Rows currently shown. After an append it is replaced by the adapter's items, so its size
     * counts every loaded page, which the 20-row scroll check relies on.
     */
    List<LogisticsListData.ExpListBean> logisticsList;
    /**
     * 1-based page of history last requested. It is rolled back by one when a later page comes
     * back empty.
     */
    private int pageNo = 1;
    /**
     * False while a page request is in flight and before the first response, so the scroll
     * listener cannot fire a second request. It is set back to true on either success or error.
     */
    private boolean requestIdle = false;
    /**
     * True once the scroll listener is attached to the current recycler view.
     */
    private boolean scrollListenerAdded = false;

    public QueryCourierFragment() {
        // Adapts onItemClick to the ImageLoader callback handed to LogisticsAdapter, so tapping a
        // history row opens its details.
        imageLoader = this::onItemClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return initViews(inflater.inflate(R.layout.fragment_query_courier, container, false));
    }

    @OnClick({
            R.id.com,
            R.id.submit,
            R.id.fab_scan,
            R.id.fab_edit
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.com: {
                Analytics.getInstance().onEvent("at_express_check_choose_comp");
                // A null corList means the list never loaded. A retry is started, and the user
                // must tap again once it arrives.
                if (null == corList) {
                    AtT.ts("快递公司获取失败,请稍后重试哦");
                    loadCourierList();
                } else {
                    showCourierPicker();
                }
            }
            break;
            case R.id.submit: {
                Analytics.getInstance().onEvent("at_express_check_check_btn");
                // Both the number and the company text must be non-empty. selectedCorId is passed
                // as is from the last picker choice.
                if (!AtCheckNull.editTextIsNull(num) && !AtCheckNull.editTextIsNull(companyInput)) {
                    String expNum = num.getText().toString();
                    openDetails(expNum, selectedCorId, companyInput.getText().toString());
                } else {
                    AtT.ts("请先完善查询信息哦");
                }
            }
            break;
            case R.id.fab_scan: {
                toggleScanMode(true);
            }
            break;
            case R.id.fab_edit: {
                toggleScanMode(false);
            }
            break;
        }
    }

    // Circular reveal of the edit layout around the edit button
    private void toggleScanMode(boolean scan) {

        final View view = queryEditLayout;

        final int margin = AtScreen.dp2px(16);
        // cx, cy is the centre of fabEdit, assuming it sits 16dp in from the layout's bottom-right
        // corner. Example: a 1080x1920 view, a 48px margin and a 168px button give cx = 1080 - 48
        // - 84 = 948 and cy = 1920 - 48 - 84 = 1788.
        int cx = (view.getRight() - margin) - fabEdit.getWidth() / 2;
        int cy = (view.getBottom() - margin) - fabEdit.getHeight() / 2;

        // Radius to the farthest corner from the centre, so the circle covers the whole layout.
        // For the example this is hypot(948, 1788), about 2024.
        final float finalRadius = (float) Math.hypot(
                Math.max(cx, view.getWidth() - cx),
                Math.max(cy, view.getHeight() - cy));
        Animator animator;
        // Going to scan shrinks the edit layout down to nothing. Going back grows it out from the
        // button.
        if (scan) {
            animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, finalRadius, 0);
        } else {
            animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
        }
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(520);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The layout must be visible before it can be revealed, because the scan path
                // leaves it INVISIBLE.
                if (!scan) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The camera starts only once the edit layout is hidden, with the loading dialog
                // shown for another 520 ms while it opens.
                if (scan) {
                    view.setVisibility(View.INVISIBLE);
                    delayHideLoading();
                    startScanner();
                } else {
                    stopScanner();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    @Override
    public void handleResult(com.google.a.n result) {
        // The scanned value is used as the tracking number for the server lookup.
        queryAssociatedCourier(result.a());
    }

    private void queryAssociatedCourier(String expNum) {
        Analytics.getInstance().onEvent("at_express_check_scan");

        showLoading(LoadingMessages.DEFAULT);

        ApiClient2.getInstance().getAssociatedCourier(expNum)
                .a(bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<CourierAssociateComData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts("自动查询失败,请尝试手动查询哦");
                        num.setText(expNum);
                        new Handler().postDelayed(this::resumeScanner, 1314);
                    }

                    final void resumeScanner() {
                        scannerView.resumeCameraPreview(QueryCourierFragment.this);
                    }

                    @Override
                    public void onNext(CourierAssociateComData data) {
                        // Success leaves the scanner paused and goes straight to the details
                        // screen with the company the server matched.
                        dismissLoading();
                        openDetails(expNum, data.getCorId(), data.getName());
                    }

                });
    }

    private void onCourierSelected(String[] str, DialogInterface dialogInterface, int selected) {
        // selected indexes both corList and str, which showCourierPicker builds in the same order.
        CourierComListData.CorListBean corListBean = corList.get(selected);
        selectedCorId = corListBean.getCorId();
        companyInput.setText(str[selected]);
    }

    private void openDetails(String expNum, String corId, String corName) {
        // Shared exit for manual query, scan and list taps. The details screen receives the keys
        // odd, corId and corName.
        Bundle bundle = new Bundle();
        bundle.putString("odd", expNum);
        bundle.putString("corId", corId);
        bundle.putString("corName", corName);

        Router.getInstance().open(getActivity(), "logistics_details_fragment", bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The next view gets a new RecyclerView, so the scroll listener must be attached again.
        scrollListenerAdded = false;
        if (null != adapter) {
            // With adapter null, the scroll listener's check fails until showLogisticsList builds
            // a new one.
            adapter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera runs only while the fragment is resumed, and onPause releases it.
        startScanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopScanner();
    }

    private View initViews(View rootView) {
        unbinder = ButterKnife.bind(QueryCourierFragment.this, rootView);
        return rootView;
    }

    private void initScanner() {
        scannerView = new ZXingScannerView(getActivity()) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new QRCodeFinderView(context);
            }
        };
        scanFrame.addView(scannerView);
        // The company list is first fetched here, so it is usually ready before the user opens the
        // picker.
        loadCourierList();
    }

    private void startScanner() {
        scannerView.setResultHandler(this);
        scannerView.startCamera();
        // Hides the soft keyboard left open from the form, using the decor view's window token.
        InputMethodManager imm = (InputMethodManager) AtApp.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null !=imm) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

    private void stopScanner() {
        scannerView.stopCamera();
    }

    private void showCourierPicker() {
        // Names are copied in corList order so the dialog's index maps back to a company.
        final String[] str = new String[corList.size()];
        for (int i = 0; i < corList.size(); i++) {
            str[i] = corList.get(i).getName();
        }
        new android.support.v7.a.d_2.a_2(getActivity())
                .a("选择快递公司")
                .a(str, (dialog, which) -> onCourierSelected(str, dialog, which))
                .c();
    }

    private void loadCourierList() {
        // Responses with a null list are filtered out, so onNext only ever sets a non-null
        // corList. Errors are only logged and leave corList unchanged.
        ApiClient2.getInstance().getCourierList()
                .a(bindToLifecycle())
                .b(QueryCourierFragment::hasCourierList)
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<CourierComListData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AtLog.e(e.getMessage());
                    }

                    @Override
                    public void onNext(CourierComListData data) {
                        corList = data.getCorList();
                    }
                });
    }

    /**
     * Used as filters so that a response lacking its list never reaches onNext.
     */
    private static Boolean hasCourierList(CourierComListData data) {
        return data.getCorList() != null;
    }

    private static Boolean hasExpList(LogisticsListData data) {
        return data.getExpList() != null;
    }

    private void loadPage(int pageNo) {
        // Marks a request as in flight so scroll events cannot start another until this one
        // answers.
        requestIdle = false;
        ApiClient2.getInstance().getLogisticsList(0, pageNo)
                .a(bindToLifecycle())
                .b(QueryCourierFragment::hasExpList)
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<LogisticsListData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AtT.ts(e.getMessage());
                        requestIdle = true;
                    }

                    @Override
                    public void onNext(LogisticsListData data) {
                        requestIdle = true;
                        if (null != data.getExpList()) {
                            // This reads the field pageNo, not the argument. An empty page after
                            // page 1 undoes the increment: if page 3 is empty, pageNo goes back to
                            // 2 and the next scroll to the bottom asks for page 3 again. An empty
                            // first page changes nothing.
                            if (data.getExpList().size() == 0) {
                                if (QueryCourierFragment.this.pageNo > 1) {
                                    QueryCourierFragment.this.pageNo --; // 回退一页
                                }
                            } else if (QueryCourierFragment.this.pageNo == 1){
                                showLogisticsList(data.getExpList());
                            } else {
                                appendLogistics(data.getExpList());
                            }
                        }
                    }
                });
    }

    private void setupTitle() {
        getActivity().setTitle("查询快递");
    }


    private void appendLogistics(List<LogisticsListData.ExpListBean> expList) {
        // Inserts at the current size, which places the new rows after the existing ones.
        adapter.addItems(expList, logisticsList.size());
        logisticsList = adapter.getItems();
    }

    private void showLogisticsList(List<LogisticsListData.ExpListBean> expList) {
        this.logisticsList = expList;
        if (recyclerView != null) {
            // Old rows are removed before the new adapter takes over.
            recyclerView.removeAllViews();
        }
        adapter = new LogisticsAdapter(getActivity(), expList, imageLoader);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new FadeInAnimator(new OvershootInterpolator(1f)));
        // Prevents stacking a new listener each time page 1 is reloaded on the same view.
        if (!scrollListenerAdded) {
        scrollListenerAdded = true;
        recyclerView.a(new RecyclerView.OnScrollListener() {
            //滑动到底部，加载下一页数据
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int lastVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).n();
                // Loads more only when scrolling has stopped on the last row. Example: with 20
                // rows, last visible position 19 and requestIdle true, 19 + 1 == 20, so page 2 is
                // requested. With fewer than 20 rows nothing happens.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null && lastVisibleItem + 1 == adapter.getItemCount())
                if (logisticsList.size() >= 20 && requestIdle) { //  每页20个，小于一页则无需下页
                    QueryCourierFragment.this.pageNo++;
                    loadPage(pageNo);
                }
            }
        });
        }
        recyclerView.setAdapter(adapter);
    }

    // Shows the loading dialog for 520 ms
    private void delayHideLoading() {
        showLoading(LoadingMessages.DEFAULT);

        b.c_2.b(520, TimeUnit.MILLISECONDS)
                .a(b.a.b.a_2.a())
                .b(this::onDelayFinished);
    }

    /**
     * The emitted count is ignored; only the timing matters.
     */
    private void onDelayFinished(Long count) {
        dismissLoading();
    }

    private void onItemClick(View view, LogisticsListData.ExpListBean bean, int pos) {
        openDetails(bean.getExpNum(), bean.getCorId(), bean.getCorName());
    }

    private void subscribeHistoryBus() {
        // Each QueryLogisticsHistoryBus event, until the view is destroyed, clears the list and
        // reloads page 1.
        AtRxBus.getRxBus().toObservable(QueryLogisticsHistoryBus.class)
                .a(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .b(b.h.a_2.b())
                .b(this::onHistoryChanged);
    }

    private void onHistoryChanged(QueryLogisticsHistoryBus bus) {
        clearList();
    }

    private void clearList() {
        // 清空列表
        if (logisticsList != null) {
            logisticsList.clear();
        }
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
        if (adapter != null) {
            // Dropping the adapter means the page-1 response from loadPage builds a fresh one.
            adapter = null;// 清空adapter
        }
        resetPage();
    }

    private void resetPage() {
        // Page 1 always goes through showLogisticsList, replacing whatever list was shown.
        pageNo = 1;
        loadPage(pageNo);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order: title, a brief loading dialog, the scanner and company list, the first history
        // page, then the history-change subscription.
        setupTitle();
        delayHideLoading();
        initScanner();
        resetPage();
        subscribeHistoryBus();
    }
}
