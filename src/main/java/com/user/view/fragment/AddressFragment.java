/*
 * Shows the user's saved addresses in a paged list. Page 1 loads when the activity is created, and
 * later pages load when scrolling stops at the end of the list. Each response either rebuilds the
 * adapter (page 1) or is appended to it, and an empty or null result shows an empty-state image or
 * rolls back the page counter. Tapping an item opens the details screen, or asks for confirmation,
 * calls the delete API and removes the row once the server succeeds. An AddressSubmit event on the
 * bus clears the list and reloads from page 1.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.widget.AtT;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.FragmentEvent;
import com.user.bus.AddressSubmit;
import com.user.config.constant.LoadingMessages;
import com.user.model.network.AddressListData;
import com.user.model.network.SingleResponseData;
import com.user.network.api.ApiClient2;
import com.user.utils.adapter.AddressAdapter;
import com.user.utils.listener.AddressItemListener;
import com.user.utils.router.Router;
import com.user.view.base.BaseFragment;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class AddressFragment extends BaseFragment {

  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.fab_add) FloatingActionButton fabAdd;
  @BindView(R.id.empty) ImageView empty;

  /**
   * Page most recently requested. The scroll listener increments it, and it is decremented when a
   * later page comes back empty so that the next scroll asks for the same page again.
   */
  private int pageIndex = 1;
  /**
   * Rows currently shown. It is replaced on page 1 and re-read from the adapter after each append,
   * because deleteAddress looks up the server id by adapter position here.
   */
  List<AddressListData.AddrListBean> addresses;

  AddressAdapter adapter;
  /**
   * Routes every item callback from the adapter into openAddress.
   */
  AddressItemListener helper = this::openAddress;
  private Unbinder unbinder;
  /**
   * False while a list request is in flight and true after a response or an error. The scroll
   * listener checks it so that only one page request runs at a time.
   */
  private boolean loaded = false;


  /**
   * Only page 1 shows the loading indicator, and later pages load silently. The handler branches
   * on the field pageIndex rather than this parameter, which holds because both callers pass the
   * field itself.
   */
  private void loadAddresses(int pageIndex) {
    if (pageIndex == 1) {
      showLoading(LoadingMessages.DEFAULT);
    }
      loaded = false;
    ApiClient2.getInstance()
        .getAddressList(1, pageIndex, null)
        .a(bindToLifecycle())
        .b(b.h.a_2.b())
        .a(b.a.b.a_2.a())
        .b(new i_2() {
          public void handleResponse(AddressListData data) {
            dismissLoading();
              loaded = true;
            // A null list shows the empty image and keeps any rows already displayed.
            if (data.getAddrList() == null) {
              empty.setVisibility(View.VISIBLE);
              return;
            }
            // An empty later page is treated as the end of the data. For example, if page 3
            // returns nothing, pageIndex goes back to 2, so the next scroll at the end requests 3
            // again. An empty page 1 shows the empty image instead.
            if (data.getAddrList().size() == 0) {
              if (AddressFragment.this.pageIndex > 1) {
                AddressFragment.this.pageIndex--;
              } else {
                empty.setVisibility(View.VISIBLE);
              }
              return;
            }

            empty.setVisibility(View.GONE);
            // Page 1 builds a fresh adapter, and any other page adds to the existing one.
            if (AddressFragment.this.pageIndex == 1) {
              showAddresses(data.getAddrList());
            } else {
              appendAddresses(data.getAddrList());
            }
          }

          @Override public void onCompleted() {
          }

          // An error also resets loaded so that a later scroll can try again.
          @Override public void onError(Throwable e) {
            dismissLoading();
            AtT.ts(e.getMessage());
              loaded = true;
          }

          @Override public void onNext(Object o) {
            handleResponse((AddressListData) o);
          }
        });
  }

  /**
   * Runs only after the server confirms the delete, so the row disappears only on success.
   */
  private void onItemAction(int position, View view) {
    adapter.removeWithAnimation(position, view);
  }

  private void onDeleteConfirmed(int position, View view, DialogInterface dialog, int which) {
    deleteAddress(position, view);
  }

  /**
   * When isDel is set, the call goes to the delete confirmation. Otherwise the details screen is
   * opened with addressType 1 and the tapped bean, which the add button does not send.
   */
  private void openAddress(View v, AddressListData.AddrListBean bean, int position, boolean isDel) {
    if (isDel) {
      confirmDelete(position, v);
    } else {
      Bundle bundle = new Bundle();
      bundle.putInt("addressType", 1);
      bundle.putParcelable("address_details_fragment", bean);
      Router.getInstance()
          .navigate(getActivity(), "address_details_fragment", bundle);
    }
  }

  /**
   * Any submitted address discards the current pages and starts again from page 1.
   */
  private void onAddressSubmitted(AddressSubmit submit) {
    resetAddresses();
  }

  /**
   * Opens the same details route as editing, but with addressType 0 and no address bean.
   */
  @OnClick(R.id.fab_add) void onClick() {
    Bundle bundle = new Bundle();
    bundle.putInt("addressType", 0);
    Router.getInstance()
        .navigate(getActivity(), "address_details_fragment", bundle);
  }

  /**
   * Each call replaces the adapter, layout manager, item animator and scroll listener, which
   * resets the list to the given rows.
   */
  private void showAddresses(List<AddressListData.AddrListBean> data) {
    this.addresses = data;
    if (recyclerView != null) {
      recyclerView.removeAllViews();
    }
    adapter = new AddressAdapter(getActivity(), data, helper);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setItemAnimator(new FadeInAnimator(new OvershootInterpolator(1f)));
    recyclerView.a(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          LinearLayoutManager lm =
              ((LinearLayoutManager) recyclerView.getLayoutManager());
          // Load the next page once the list is scrolled to its last item
          if (adapter != null && lm.n() + 1 == adapter.getItemCount()) {
            // Fewer than 20 rows is read as a single short page with nothing more to fetch. For
            // example, 15 rows never trigger page 2. A request still in flight also blocks paging.
            if (addresses.size() < 20 || !loaded) {
              return;
            }
            pageIndex++;
            loadAddresses(pageIndex);
          }
        }
      }
    });
    recyclerView.setAdapter(adapter);
  }

  private void showTitle() {
    getActivity().setTitle("常用地址");
  }

  /**
   * The first button's handler leads to deleteAddress for this position and view, and the second
   * only dismisses the dialog.
   */
  private void confirmDelete(final int position, final View view) {
    new android.support.v7.a.d_2.a_2(getActivity()
    ).a("提示")
        .b("您真的要离开我么?")
        .a("确定",
            (dialog, which) -> onDeleteConfirmed(position, view, dialog, which)
        )
        .b("取消",
            (dialog, which) -> dismissDialog(dialog, which)
        )
        .c();
  }

  private static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * The adapter receives the new rows along with the current size as their starting position.
   * addresses then takes the adapter's list so that later positions match what is shown.
   */
  private void appendAddresses(List<AddressListData.AddrListBean> data) {
    adapter.appendAddresses(data, addresses.size());
    addresses = adapter.getAddresses();
  }

  private void reloadFirstPage() {
    pageIndex = 1;
    loadAddresses(pageIndex);
  }

  /**
   * Reads the id at position from addresses before the request starts. The subscription ends when
   * the view is destroyed, so a reply arriving later never touches the removed views.
   */
  private void deleteAddress(final int position, final View view) {
    showLoading(LoadingMessages.DEFAULT);
    ApiClient2.getInstance()
        .deleteAddress(1,

            addresses.get(position).getAddrId())
        .a(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .b(b.h.a_2.b())
        .a(b.a.b.a_2.a())
        .b(new i_2() {
          public void handleResponse(SingleResponseData data) {
            dismissLoading();
            onItemAction(position, view);
          }

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            dismissLoading();
            AtT.ts(e.getMessage());
          }

          @Override public void onNext(Object o) {
            handleResponse((SingleResponseData) o);
          }
        });
  }

  /**
   * Clears the rows, detaches and drops the adapter, and then reloads page 1, which builds a new
   * adapter in showAddresses.
   */
  private void resetAddresses() {
    if (addresses != null) {
      addresses.clear();
    }
    if (recyclerView != null) {
      recyclerView.removeAllViews();
      recyclerView.setAdapter(null);
    }
    if (adapter != null) {
      adapter = null;
    }
    reloadFirstPage();
  }

  /**
   * Listens for AddressSubmit only until the view is destroyed.
   */
  private void subscribeSubmit() {
    AtRxBus.getRxBus()
        .toObservable(AddressSubmit.class)
        .a(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .a(b.a.b.a_2.a())
        .b(this::onAddressSubmitted);
  }

  /**
   * Sets the title, then starts the first page, then subscribes to submit events.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    showTitle();
    reloadFirstPage();
    subscribeSubmit();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_address, container, false);
    // The Unbinder is kept so that onDestroyView can release these views.
    unbinder = ButterKnife.bind(this, rootView);
    initViews();
    return rootView;
  }

  /**
   * Releases the bound views and the adapter. The next page-1 load creates a new adapter.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    if (adapter != null) {
      adapter = null;
    }
  }
}
