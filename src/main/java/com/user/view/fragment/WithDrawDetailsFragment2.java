/*
 * Shows a paged list of withdrawal records fetched from ApiClient, ten per page. onActivityCreated
 * shows a loading state and calls refresh, which requests page one. The first non-empty page
 * builds the adapter in showList, which also watches scroll state: resting at the last item while
 * every loaded page is full asks loadPage for the next page, and appendList adds those items.
 * currentPage, dataList and itemAdapter are shared between the response handlers and the scroll
 * filter, and onDestroyView cancels both subscriptions.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.adapter.AtSingleItemTypeAdapter;
import com.base.support.adapter.AtViewHolder;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtToast;
import com.base.support.view.status.AtRelativeLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;
import com.nuosheng.express.R;
import com.user.model.network.WithDrawHistoryListModel;
import com.user.network.api.ApiClient;
import com.user.view.base.BaseFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class WithDrawDetailsFragment2 extends BaseFragment {

  /**
   * Page numbers start at 1. currentPage is the last page requested, not necessarily one that has
   * been received.
   */
  int firstPage = 1;
  int currentPage = 1;
  int pageSize = 10;

  List<WithDrawHistoryListModel.DatasBean> dataList;
  AtSingleItemTypeAdapter<WithDrawHistoryListModel.DatasBean> itemAdapter;
  private Unbinder unbinder;
  @BindView(R.id.at_relative_layout) AtRelativeLayout atRelativeLayout;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;

  private Subscription pageSubscription;
  private Subscription scrollSubscription;

  private void initTitle() {
    getActivity().setTitle("提现明细");
  }

  /**
   * Only one page request runs at a time, because any earlier one is cancelled first. The field is
   * set before the response arrives, and is stepped back if a page after the first fails so the
   * scroll trigger asks for that page again.
   */
  private void loadPage(int page) {
    unsubscribeQuietly(pageSubscription);
    this.currentPage = page;
    pageSubscription = ApiClient.getInstance()
        .getWithDrawHistoryList(page, pageSize)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(model -> {
              // The first page replaces the list, later pages are appended to it
              if (model.getDatas() != null && model.getDatas().size() > 0) {
                if (page == firstPage) {
                  showList(model.getDatas());
                  atRelativeLayout.showContent();
                } else {
                  appendList(model.getDatas());
                }
              } else if (page == firstPage) {
                // Only the first page shows the empty state. An empty later page leaves the list
                // and currentPage as they are: with 10 items and currentPage 2, the scroll filter
                // needs 20 items, so no further page is requested.
                atRelativeLayout.showEmpty(R.mipmap.ic_empty_money_details, "暂无提现明细记录哦");
              }
            },
            throwable -> {
              // A failure on the first page shows the empty state, a later page keeps the list.
              AtToast.ts(throwable.getMessage());
              if (page == firstPage) {
                atRelativeLayout.showEmpty(R.mipmap.ic_empty_money_details, "暂无提现明细记录哦");
              } else {
                // Example: page 3 fails, so currentPage becomes 2. The 20 items loaded still meet
                // the filter (2 * 10), so the next idle scroll at the end asks for page 3 again.
                this.currentPage = page - 1;
              }
            });
  }

  private void showList(List<WithDrawHistoryListModel.DatasBean> list) {
    // A fresh first page replaces the adapter, so the previous scroll subscription is dropped;
    // otherwise two triggers would fire.
    unsubscribeQuietly(scrollSubscription);
    dataList = list;
    itemAdapter = new AtSingleItemTypeAdapter<WithDrawHistoryListModel.DatasBean>(getActivity(), list,
        R.layout.item_withdraw_details) {
      @Override
      protected void bindViewHolder(AtViewHolder holder, WithDrawHistoryListModel.DatasBean datasBean, int position) {
        holder.setText(R.id.bank_num, datasBean.getTitle());
        holder.setText(R.id.time,
            AtDate.getMillisTime("yyyy-MM-dd HH:mm", datasBean.getModifyTime()));
        holder.setText(R.id.money, datasBean.getAmount());

        // Both NO_EXTRACT and EXTRACT_ING show as processing. An unlisted status takes default and
        // leaves the type and error views as the holder last set them.
        switch (datasBean.getStatusX()) {
          case "NO_EXTRACT":
          case "EXTRACT_ING":
            holder.setTextColorRes(R.id.type, R.color.primary_text);
            holder.setText(R.id.type, "处理中");

            holder.setVisible(R.id.error, View.GONE);
            break;
          case "EXTRACT_SUCCESS":
            holder.setTextColorRes(R.id.type, R.color.primary_text);
            holder.setText(R.id.type, "提现成功");

            holder.setVisible(R.id.error, View.GONE);
            break;
          case "EXTRACT_FAIL":
            holder.setTextColorRes(R.id.type, R.color.balance_spending);
            holder.setText(R.id.type, "提现失败");

            holder.setVisible(R.id.error, View.VISIBLE);
            // Concatenating with an empty string gives a String even when getFailReason returns
            // null.
            holder.setText(R.id.error, "" + datasBean.getFailReason());
            break;
          case "REJECT":
            holder.setTextColorRes(R.id.type, R.color.balance_spending);
            holder.setText(R.id.type, "提现驳回");

            holder.setVisible(R.id.error, View.VISIBLE);
            holder.setText(R.id.error, "" + datasBean.getFailReason());
            break;
          default:
            break;
        }
      }
    };

    // This must be a LinearLayoutManager, because the scroll filter casts to it to call
    // findLastVisibleItemPosition.
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Load the next page once every page so far is full and the list rests at its last item
    scrollSubscription = RxRecyclerView.scrollStateChanges(recyclerView)
        .filter(state -> dataList.size() >= (currentPage - firstPage + 1) * pageSize)
        .filter(state -> state == RecyclerView.SCROLL_STATE_IDLE
            && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 == itemAdapter.getItemCount())
        .throttleFirst(200L, TimeUnit.MILLISECONDS)
        .subscribe(state -> {
              // Example: with currentPage 2 and 20 items this asks for page 3. throttleFirst
              // limits a burst of idle events to one request per 200 ms, and loadPage also cancels
              // any request still in flight.
              loadPage(currentPage + 1);
            },
            throwable -> {
              AtLog.e(throwable.getMessage());
            });

    recyclerView.setAdapter(itemAdapter);
  }

  /**
   * Skips null and already-finished subscriptions, so it can be called before any request has
   * started.
   */
  private void unsubscribeQuietly(Subscription subscription) {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  /**
   * currentPage is reset here, and loadPage sets it again to the same value.
   */
  private void refresh() {
    currentPage = firstPage;
    loadPage(currentPage);
  }

  /**
   * Does nothing until the first page has built the adapter. dataList then points at the adapter's
   * list, so the scroll filter's size check counts appended items.
   */
  final void appendList(List<WithDrawHistoryListModel.DatasBean> list) {
    if (itemAdapter != null) {
      itemAdapter.addItemList(list);
      dataList = itemAdapter.getDataList();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The loading state stays until the first response switches it to content or empty.
    atRelativeLayout.showLoading();

    initTitle();
    refresh();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    ViewGroup contentView =
        (ViewGroup) inflater.inflate(R.layout.fragment_withdraw_details, container, false);

    // Binding must happen here, before onActivityCreated uses atRelativeLayout and recyclerView.
    unbinder = ButterKnife.bind(this, contentView);
    initToolbarElevation();
    return contentView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();

    // Cancelling both subscriptions stops responses and scroll events from reaching views that
    // unbind has just cleared.
    unsubscribeQuietly(pageSubscription);
    unsubscribeQuietly(scrollSubscription);
  }
}
