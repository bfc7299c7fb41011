/*
 * Lists balance records page by page, alongside a balance figure passed in through the activity
 * intent. initBalance shows that figure and requests page 1. loadPage fetches a page, builds the
 * RecyclerView for page 1 and appends later pages. A scroll listener asks for the next page when
 * the list settles on its last item, sharing page and loaded with the request callbacks. The
 * pending request is cancelled in onDestroyView before the views are unbound.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.utils.AtCheckNull;
import com.base.support.widget.AtT;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.user.common.constant.LoadingMessages;
import com.user.model.local.WebViewData;
import com.user.model.network.BalanceDetailedData;
import com.user.network.client.ApiClient2;
import com.user.network.service.url.ApiUrls;
import com.user.utils.adapter.BalanceDetailsAdapter;
import com.user.utils.helper.Router;
import com.user.view.base.BaseFragment;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 余额 明细
 */
public class WalletBalanceFragment extends BaseFragment {

    private Unbinder unbinder;
    /**
     * Created only when the first page is non-empty, and set to null in onDestroyView.
     */
    BalanceDetailsAdapter adapter;
    /**
     * The records currently shown. After each append it is replaced with the adapter's record
     * list, so the scroll listener's size check sees all loaded pages.
     */
    List<BalanceDetailedData.YueListBean> yueList;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rules)
    IconTextView rules;
    @BindView(R.id.balance)
    TextView balance;
    /**
     * The page last requested. The scroll listener increments it before loading, and it is
     * decremented when that page fails or comes back empty, so the next scroll asks for the same
     * number again.
     */
    private int page = 1;
    /**
     * False while a request is in flight. The scroll listener loads more only when this is true,
     * which prevents overlapping page requests.
     */
    private boolean loaded = false;
    /**
     * Keeps only the latest request, which is unsubscribed in onDestroyView so no callback touches
     * unbound views.
     */
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup vg = (ViewGroup) inflater.inflate(R.layout.fragment_wallet_balance, container, false);
        unbinder = ButterKnife.bind(this, vg);
        return vg;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
        if (adapter != null) {
            adapter = null;
        }
    }

    /**
     * t is the page number to fetch. The loading overlay appears only for page 1, so later pages
     * load without it.
     */
    private void loadPage(int t) {
        if (t == 1) {
            showLoading(LoadingMessages.LOADING);
        }
        loaded = false;
        subscription = ApiClient2.getInstance().getBalanceDetails(t)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BalanceDetailedData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                        // Example: a scroll requests page 3 and it fails, so page drops back to 2
                        // and the next bottom scroll asks for 3 again. Page 1 is never
                        // decremented.
                        if (page > 1) {
                            page--;
                        }
                        loaded = true;
                    }

                    @Override
                    public void onNext(BalanceDetailedData balanceData) {
                        dismissLoading();
                        loaded = true;
                        // A null list changes nothing except setting loaded to true.
                        if (balanceData.getYueList() != null) {
                            if (balanceData.getYueList().size() == 0) {
                                // An empty page is treated as the end, and rolling page back stops
                                // the next bottom scroll from skipping past this page number.
                                if (page > 1) {
                                    page--;
                                }
                            } else {
                                if (page == 1) {
                                    setupRecyclerView(balanceData.getYueList());
                                } else {
                                    appendYueList(balanceData.getYueList());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Called only for page 1. It builds a fresh adapter, layout manager, fade-in animator and
     * paging scroll listener on the RecyclerView.
     */
    private void setupRecyclerView(List<BalanceDetailedData.YueListBean> yueList) {
        this.yueList = yueList;
        if (recyclerView != null)
            recyclerView.removeAllViews();
        adapter = new BalanceDetailsAdapter(getActivity(), this.yueList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new FadeInAnimator(new OvershootInterpolator(1f)));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                // newState 0 is SCROLL_STATE_IDLE. Example: with 20 records and last visible
                // position 19, 19 + 1 == 20, so the bottom has been reached.
                if (newState == 0 && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    // More pages are requested only when at least 20 records are held, and never
                    // while a request is pending.
                    if (WalletBalanceFragment.this.yueList.size() >= 20 && loaded) {
                        page++;
                        loadPage(page);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityTitle();
        initBalance();
    }

    private void setActivityTitle() {
        getActivity().setTitle("余额");
    }

    /**
     * Hands the adapter the new records along with the current record count, then adopts the
     * adapter's list as yueList.
     */
    private void appendYueList(List<BalanceDetailedData.YueListBean> list) {
        adapter.appendRecords(list, yueList.size());
        yueList = adapter.getRecords();
    }

    /**
     * The balance string is read from the activity intent bundle under "wallet_balance_fragment".
     * A missing bundle or an empty string leaves the layout's own text, and paging then restarts
     * at 1.
     */
    private void initBalance() {
        Bundle b = getActivity().getIntent().getBundleExtra("wallet_balance_fragment");
        if (b != null) {
            String strbalance = b.getString("wallet_balance_fragment");
            if (!AtCheckNull.strIsNull(strbalance)) {
                balance.setText(strbalance);
            }
        }
        page = 1;
        loadPage(page);
    }

    /**
     * Opens the balance rules page in the web view screen.
     */
    @OnClick(R.id.rules)
    void rules() {
        Bundle b = new Bundle();
        b.putParcelable("web_view_fragment", new WebViewData("余额规则", ApiUrls.BALANCE_RULES));
        Router.getInstance().navigate(getActivity(), "web_view_fragment", b);
    }
}
