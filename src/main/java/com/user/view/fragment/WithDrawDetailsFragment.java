/*
 * Shows a paged list of withdrawal records fetched through ApiClient. onActivityCreated resets
 * page to 1 and calls reload, which runs loadPage. The first page's result goes to showDetails,
 * which builds the adapter and a scroll listener; later pages go to appendList. The result
 * callbacks and the scroll listener share page, hasLoaded and detailList. page is raised before a
 * new request and stepped back when the request fails or returns nothing, and hasLoaded stops a
 * new request until the previous one has answered.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import b.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.widget.AtT;
import com.nuosheng.express.R;
import com.user.app.constant.LoadingMessages;
import com.user.model.network.WithDrawDetailedData;
import com.user.model.send.http.WithDrawDetailsSend;
import com.user.network.api.ApiClient;
import com.user.utils.adapter.WithDrawAdapter;
import com.user.view.base.BaseFragment;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class WithDrawDetailsFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    WithDrawAdapter adapter;

    @BindView(R.id.empty)
    ImageView empty;

    //分页加载
    private int page = 1;
    /**
     * False while a request is in flight and set true again by both the result and the error
     * callbacks, so the scroll listener asks for the next page only after the previous answer has
     * arrived.
     */
    private boolean hasLoaded = false;
    /**
     * Kept equal to the adapter's records after each append; its size is the insert position for
     * appendList and also gates paging at 20 entries.
     */
    List<WithDrawDetailedData.GetListBean> detailList; //提现记录
    private Unbinder unbinder;

    /**
     * Only page 1 shows the loading dialog. The argument is what gets sent, while the callbacks
     * below read and adjust the page field instead.
     */
    private void loadPage(int page) {
        if (page == 1) showLoading(LoadingMessages.DEFAULT);
        hasLoaded = false;
        final WithDrawDetailsSend send = new WithDrawDetailsSend();
        send.setPage(page);

        ApiClient.getInstance().getWithdrawDetails(send)
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2() {
                    public void onResult(WithDrawDetailedData withDrawDetailedData) {
                        dismissLoading();
                        hasLoaded = true;//是否已经加载完每一页
                        // ButterKnife clears bound fields on unbind, so a response arriving after
                        // onDestroyView stops here without touching the views.
                        if (empty == null) return;
                        if (withDrawDetailedData.getGetList() == null) {
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            if (withDrawDetailedData.getGetList().size() == 0) {
                                // An empty later page means the records are exhausted, so page is
                                // stepped back: if page 3 comes back empty, the field returns to 2
                                // and the next scroll to the bottom asks for page 3 again. An
                                // empty first page shows the empty image instead.
                                if (WithDrawDetailsFragment.this.page > 1)
                                    WithDrawDetailsFragment.this.page--;
                                else {
                                    empty.setVisibility(View.VISIBLE);
                                }
                            } else {

                                empty.setVisibility(View.GONE);

                                // Page 1 replaces the whole list with a new adapter; any later
                                // page is added to the end of the existing one.
                                if (WithDrawDetailsFragment.this.page == 1) {
                                    showDetails(withDrawDetailedData.getGetList());
                                } else {
                                    appendList(withDrawDetailedData.getGetList());
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                        // Undoes the increment made by the scroll listener, so the failed page is
                        // asked for again on the next scroll; page never drops below 1.
                        if (WithDrawDetailsFragment.this.page > 1)
                            WithDrawDetailsFragment.this.page--;
                        hasLoaded = true;
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to WithDrawDetailedData and handled by
                        // onResult.
                        onResult((WithDrawDetailedData) o);
                    }
                });
    }

    private void showDetails(List<WithDrawDetailedData.GetListBean> detailList) {
        this.detailList = detailList;
        if (recyclerView != null)
            recyclerView.removeAllViews();
        adapter = new WithDrawAdapter(getActivity(), detailList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new FadeInAnimator(new OvershootInterpolator(1f)));

        recyclerView.a(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newstate) {
                //判断是否到达最底部且不滑动
                if (newstate == RecyclerView.SCROLL_STATE_IDLE && ((LinearLayoutManager) recyclerView.getLayoutManager()).n() + 1 == adapter.getItemCount()) {
                    // A first batch smaller than 20 is taken as the whole list, so no more pages
                    // are requested. Example: with 20 records shown and the last row reached while
                    // idle, page becomes 2 and loadPage(2) runs; hasLoaded keeps repeated idle
                    // events from stacking requests.
                    if (WithDrawDetailsFragment.this.detailList.size() >= 20 && hasLoaded) {
                        WithDrawDetailsFragment.this.page++;
                        loadPage(WithDrawDetailsFragment.this.page);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void setupTitle() {
        getActivity().setTitle("提现明细");
    }

    private void appendList(List<WithDrawDetailedData.GetListBean> getList) {
        // The current size is the insert position, so with 20 rows shown the new rows start at
        // index 20. detailList is then read back from the adapter so later size checks see the
        // grown list.
        adapter.appendRecords(getList, detailList.size());
        detailList = adapter.getRecords();
    }

    private void reload() {
        loadPage(page);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTitle();
        // Starts again from page 1, since a newly created view holds no list yet.
        page = 1;
        reload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_withdraw_details, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initBaseView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (adapter != null)
            adapter = null;
    }
}
