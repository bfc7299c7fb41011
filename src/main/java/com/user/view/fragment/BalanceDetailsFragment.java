/*
 * Shows the user's balance records in a paged list. The first page loads when the activity is
 * created, and the next page loads when scrolling stops on the last row. Responses with rows
 * either replace the list (page 1) or are appended through the adapter, while empty results show
 * an image or step the page counter back. A loaded flag blocks a new page request until the
 * previous one has answered, and the subscriptions end when the view is destroyed.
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
import com.trello.rxlifecycle.FragmentEvent;
import com.user.config.constant.LoadingMessages;
import com.user.model.network.BalanceDetailedData;
import com.user.network.api.ApiClient2;
import com.user.utils.adapter.BalanceDetailsAdapter;
import com.user.view.base.BaseFragment;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class BalanceDetailsFragment extends BaseFragment {

  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.empty) ImageView empty;

  /**
   * Page most recently requested. It is raised by the scroll listener and lowered again when that
   * page comes back empty.
   */
  private int pageIndex = 1;
  /**
   * Rows shown so far. After an append it is re-read from the adapter so that its size matches the
   * list on screen.
   */
  List<BalanceDetailedData.YueListBean> records;

  BalanceDetailsAdapter adapter;
  private Unbinder unbinder;
  /**
   * False from the moment a request starts until it answers or fails, and the scroll listener
   * refuses to page while it is false.
   */
  private boolean loaded = false;

  /**
   * Only page 1 shows the loading indicator. The handler tests the field pageIndex, which equals
   * this argument because every caller passes the field.
   */
  private void loadPage(int pageIndex) {
    if (pageIndex == 1) {
      showLoading(LoadingMessages.DEFAULT);
    }
    loaded = false;
    ApiClient2.getInstance()
        .getBalanceDetails(pageIndex)
        .a(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .b(b.h.a_2.b())
        .a(b.a.b.a_2.a())
        .b(new i_2() {
          public void handleResponse(BalanceDetailedData data) {
            dismissLoading();
            loaded = true;
            // A null list shows the empty image and leaves any rows already displayed.
            if (data.getYueList() == null) {
              empty.setVisibility(View.VISIBLE);
              return;
            }
            // An empty later page undoes the increment, so page 4 returning nothing sets pageIndex
            // back to 3 and a later scroll asks for 4 again. An empty page 1 shows the empty
            // image.
            if (data.getYueList().size() == 0) {
              if (BalanceDetailsFragment.this.pageIndex > 1) {
                BalanceDetailsFragment.this.pageIndex--;
              } else {
                empty.setVisibility(View.VISIBLE);
              }
              return;
            }

            empty.setVisibility(View.GONE);
            if (BalanceDetailsFragment.this.pageIndex == 1) {
              showRecords(data.getYueList());
            } else {
              appendRecords(data.getYueList());
            }
          }

          @Override public void onCompleted() {
          }

          // Errors also reset loaded so that scrolling can request a page again.
          @Override public void onError(Throwable e) {
            dismissLoading();
            AtT.ts(e.getMessage());
            loaded = true;
          }

          @Override public void onNext(Object o) {
            handleResponse((BalanceDetailedData) o);
          }
        });
  }

  /**
   * Builds a new adapter and list setup each time and attaches the paging scroll listener.
   */
  private void showRecords(List<BalanceDetailedData.YueListBean> data) {
    this.records = data;
    if (recyclerView != null) {
      recyclerView.removeAllViews();
    }
    adapter = new BalanceDetailsAdapter(getActivity(), data);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setItemAnimator(new FadeInAnimator(new OvershootInterpolator(1f)));
    recyclerView.a(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
          // Load the next page once the list is scrolled to its last item
          if (lm.n() + 1 == adapter.getItemCount()) {
            // A list shorter than 20 rows is taken to be the whole data set, so no further page is
            // requested.
            if (records.size() < 20 || !loaded) {
              return;
            }
            pageIndex++;
            loadPage(pageIndex);
          }
        }
      }
    });
    recyclerView.setAdapter(adapter);
  }

  private void showTitle() {
    getActivity().setTitle("余额明细");
  }

  /**
   * New rows are inserted after the current row count, and records then follows the adapter's
   * list.
   */
  private void appendRecords(List<BalanceDetailedData.YueListBean> data) {
    adapter.appendRecords(data, records.size());
    records = adapter.getRecords();
  }

  /**
   * Resets pageIndex to 1 and loads the first page.
   */
  private void reloadFirstPage() {
    pageIndex = 1;
    loadPage(pageIndex);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    showTitle();
    reloadFirstPage();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    ViewGroup rootView =
        (ViewGroup) inflater.inflate(R.layout.fragment_balance_details, container, false);
    // The Unbinder is kept so that onDestroyView can release these views.
    unbinder = ButterKnife.bind(this, rootView);
    initViews();
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    if (adapter != null) {
      adapter = null;
    }
  }
}
