/*
 * Pages through the user's logistics query history, 10 rows per page starting at page 1. The first
 * page's response builds the adapter and a scroll listener, and later pages are appended. The
 * scroll listener requests currentPage + 1 when scrolling stops on the last row and every page so
 * far was full. Failure or emptiness on the first page shows the empty state, a later-page failure
 * only toasts, and an empty later page changes nothing on screen. Tapping a row opens logistics
 * details, and both subscriptions are cancelled when the view is destroyed.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.adapter.AtOnItemViewClickListener;
import com.base.support.adapter.AtSingleItemTypeAdapter;
import com.base.support.adapter.AtViewHolder;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtToast;
import com.base.support.view.status.AtRelativeLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;
import com.nuosheng.express.R;
import com.user.util.helper.Navigator;
import com.user.model.network.LogisticsHistoryListModel;
import com.user.model.network.LogisticsHistoryListModel.DatasBean;
import com.user.network.api.ApiClient;
import com.user.view.base.BaseFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class QueryHistoryFragment2 extends BaseFragment {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.at_relative_layout) AtRelativeLayout atRelativeLayout;

    private Unbinder unbinder;
    AtSingleItemTypeAdapter<LogisticsHistoryListModel.DatasBean> adapter;
    List<LogisticsHistoryListModel.DatasBean> datas;
    /**
     * Pages are numbered from firstPage, and each request asks for pageSize rows.
     */
    int firstPage = 1;
    int currentPage = 1;
    int pageSize = 10;
    private Subscription listSubscription;
    private Subscription scrollSubscription;

    private void initTitle() {
        getActivity().setTitle("物流查询记录");
    }

    private void loadPage(int page) {
        // A new page request cancels an unfinished one, so only the latest requested page is
        // applied.
        unsubscribe(this.listSubscription);
        // currentPage is set when the response arrives, so the next scroll load asks for
        // currentPage + 1.
        this.listSubscription = ApiClient.getInstance()
                .getLogisticsHistoryList(page, pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    this.currentPage = page;
                    onHistoryLoaded(page, model);
                }, error -> {
                    // Only a first-page failure shows the empty state, so a failed later page
                    // leaves the loaded rows visible.
                    if (page == firstPage) {
                        onHistoryLoadFailed(error);
                    } else {
                        AtToast.ts(error.getMessage());
                    }
                });
    }

    // The first page replaces the list, later pages are appended
    private void onHistoryLoaded(int page, LogisticsHistoryListModel model) {
        // currentPage has already advanced when a later page comes back empty. With 20 rows after
        // pages 1 and 2, an empty page 3 sets currentPage to 3, and 20 < 30 then stops further
        // scroll loads.
        if (model.getDatas() != null && model.getDatas().size() > 0) {
            if (page == firstPage) {
                setupList(model.getDatas());
                atRelativeLayout.showContent();
            } else {
                appendList(model.getDatas());
            }
        } else if (page == firstPage) {
            atRelativeLayout.showEmpty(R.mipmap.ic_empty_logistics_history, "暂无物流查询记录哦");
        }
    }

    void onHistoryLoadFailed(Throwable e) {
        AtToast.ts(e.getMessage());
        atRelativeLayout.showEmpty(R.mipmap.ic_empty_logistics_history, "暂无物流查询记录哦");
    }

    private void setupList(List<LogisticsHistoryListModel.DatasBean> datas) {
        // Rebuilding for a first page drops the old scroll listener, so only one listener calls
        // loadPage.
        unsubscribe(this.scrollSubscription);
        this.datas = datas;
        this.adapter = new AtSingleItemTypeAdapter<LogisticsHistoryListModel.DatasBean>(getActivity(), datas, R.layout.item_query_courier) {
            @Override
            protected void bindViewHolder(AtViewHolder holder, LogisticsHistoryListModel.DatasBean item, int position) {
                ImageView image = holder.findById(R.id.image);
                AtImageLoader.flyTo(item.getImage(), image, R.mipmap.ic_image_empty);
                holder.setText(R.id.title, item.getTitle());
                holder.setText(R.id.content, item.getLastInfo());
                holder.setText(R.id.type, item.getStatusCH());
            }
        };
        this.adapter.setOnItemViewClickListener(new AtOnItemViewClickListener<DatasBean>() {
            @Override
            public void onItemClick(View view, DatasBean item, RecyclerView.ViewHolder holder, int position) {
                openLogisticsDetail(view, item, holder, position);
            }

            @Override
            public boolean onItemLongClick(View view, DatasBean item, RecyclerView.ViewHolder holder, int position) {
                // The long-click handler returns false, so long clicks are not consumed.
                return onLongClickItem(view, item, holder, position);
            }

            void openLogisticsDetail(View view, DatasBean item, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("expressNo", item.getExpressNo());
                bundle.putString("expressId", item.getExpressId());
                Navigator.getInstance().startFragment(getActivity(), "logistics_details_fragment", bundle);
            }

            boolean onLongClickItem(View view, DatasBean item, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Load the next page when scrolling stops on the last item and every page so far was full
        scrollSubscription = RxRecyclerView.scrollStateChanges(recyclerView)
                .filter(state -> this.datas.size() >= (currentPage - firstPage + 1) * pageSize)
                .filter(state -> state.intValue() == RecyclerView.SCROLL_STATE_IDLE
                        && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 == adapter.getItemCount())
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(state -> loadPage(currentPage + 1), error -> AtLog.e(error.getMessage()));

        recyclerView.setAdapter(adapter);
    }

    private void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) subscription.unsubscribe();
        }
    }

    private void loadFirstPage() {
        // Resetting currentPage makes the page count start again from the first page.
        currentPage = firstPage;
        loadPage(currentPage);
    }

    final void appendList(List<LogisticsHistoryListModel.DatasBean> datas) {
        if (adapter != null) {
            adapter.addItemList(datas);
            // datas is re-read from the adapter so the scroll filter counts the appended rows.
            this.datas = adapter.getDataList();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        atRelativeLayout.showLoading();
        initTitle();
        loadFirstPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root= (ViewGroup) inflater.inflate(R.layout.fragment_query_history,
                container, false);
        unbinder = ButterKnife.bind(this, root);
        initToolbarElevation();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unsubscribe(listSubscription);
        // Both the list request and the scroll listener are cancelled, so neither touches the
        // views that unbind has just cleared.
        unsubscribe(scrollSubscription);
    }

}
