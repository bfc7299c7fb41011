/*
 * Shows a paged list of either system or logistics messages, chosen by the "type" string in a
 * bundle on the hosting activity's intent. onCreateView binds the views, then onActivityCreated
 * shows the loading state and requests the first page. A non-empty first page builds a new adapter
 * and a scroll subscription that requests currentPage + 1 whenever the list rests at its end;
 * later pages are appended to that adapter. Only one page request is held at a time, in
 * requestSubscription. System rows can also be marked read on tap and deleted after a confirmation
 * dialog.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.base.support.adapter.AtOnItemViewClickListener;
import com.base.support.adapter.AtSingleItemTypeAdapter;
import com.base.support.adapter.AtViewHolder;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtPhrase;
import com.base.support.utils.AtToast;
import com.base.support.view.status.AtRelativeLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;
import com.nuosheng.express.R;
import com.user.common.constant.LoadingMessages.LocationStrings;
import com.user.model.network.MessageLogisticsListModel;
import com.user.model.network.MessageSystemListModel;
import com.user.model.network.SingleResultModel;
import com.user.network.api.ApiClient;
import com.user.util.helper.Navigator;
import com.user.view.base.BaseFragment;

import java.util.List;

import rx.Subscription;

public class MessageListFragment2 extends BaseFragment {

    /**
     * Rows the system scroll filter counts: the first page's list, then the adapter's full data
     * list after each append.
     */
    List<MessageSystemListModel.DatasBean> systemList;
    List<MessageLogisticsListModel.DatasBean> logisticsList;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.at_relative_layout)
    AtRelativeLayout atRelativeLayout;

    /**
     * firstPage is the page whose result rebuilds the adapter or shows the empty state,
     * currentPage is the latest requested page, and pageSize is sent with every request and is the
     * least row count that lets paging go on. With 10, a first page of 10 rows lets a scroll to
     * the end ask for page 2, while a first page of 7 rows stops paging.
     */
    int firstPage=1, currentPage=1, pageSize=10;

    private Unbinder unbinder;

    /**
     * scrollSubscription drives load-more for the current adapter; requestSubscription is the page
     * request in flight, which the scroll filters check so that a new page starts only after the
     * last one has finished or been cancelled.
     */
    private Subscription scrollSubscription, requestSubscription;

    AtSingleItemTypeAdapter<MessageSystemListModel.DatasBean> systemAdapter;
    AtSingleItemTypeAdapter<MessageLogisticsListModel.DatasBean> logisticsAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading state stays until a page result calls showContent or showEmpty; if the
        // bundle is missing or its type matches neither case, no request starts and it stays.
        atRelativeLayout.showLoading();
        initFromArguments();
    }

    private void initFromArguments() {
        // Reads a bundle from the activity's intent, not from the fragment's arguments. The title
        // falls back to a fixed label, and a missing type defaults to an empty string, which
        // matches no case.
        Bundle bundle = getActivity().getIntent().getBundleExtra("message_list_fragment");
        if(bundle!=null) {
            getActivity().setTitle(bundle.getString("title", "消息"));

            String type = bundle.getString("type", "");
            switch (type) {
                case "MESSAGE":
                    this.loadSystemFirstPage();
                    break;
                case "LOGISTICS":
                    this.loadLogisticsFirstPage();
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind fills recyclerView and atRelativeLayout here, before onActivityCreated
        // uses them; the returned Unbinder is released in onDestroyView.
        final ViewGroup root = (ViewGroup)inflater.inflate(R.layout.fragment_message_list, container, false);
        this.unbinder = ButterKnife.bind(this, root);
        this.initToolbarElevation();
        return root;
    }

    private void loadSystemFirstPage() {
        this.currentPage = this.firstPage;
        this.loadSystemPage(this.currentPage);
    }

    private void loadLogisticsFirstPage() {
        this.currentPage = this.firstPage;
        this.loadLogisticsPage(this.currentPage);
    }

    private void loadLogisticsPage(final int page) {
        // Cancelling the earlier request means only the newest page's result is applied, and
        // requestSubscription then points at the request the scroll filter checks.
        this.unsubscribeQuietly(requestSubscription);
        // currentPage moves when the request starts and steps back if a later page fails; the
        // scroll listener adds one to it to choose the next page.
        this.currentPage = page;
        requestSubscription = ApiClient.getInstance().getMessageLogisticsList(page, this.pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((MessageLogisticsListModel model) -> {
                            // A null or empty later page leaves the list and currentPage
                            // unchanged; only an empty first page shows the empty state.
                            if (model.getDatas() != null && model.getDatas().size() > 0) {
                                if (page == this.firstPage) {
                                    this.bindLogisticsList(model.getDatas());
                                    this.atRelativeLayout.showContent();
                                } else {
                                    this.appendLogisticsList(model.getDatas());
                                }
                            } else if (page == this.firstPage) {
                                this.atRelativeLayout.showEmpty(R.mipmap.ic_empty_message, "暂无物流消息哦");
                            }
                        },
                        throwable -> {
                            // Any failure shows the message; only a failure on the first page
                            // switches to the empty state.
                            AtToast.ts(throwable.getMessage());
                            if (page == this.firstPage) {
                                this.atRelativeLayout.showEmpty(R.mipmap.ic_empty_message, "暂无物流消息哦");
                            } else {
                                // Example: if page 3 fails, currentPage becomes 2, so the next
                                // scroll to the end asks for page 3 again.
                                this.currentPage = page - 1;
                            }
                        });
    }

    private void loadSystemPage(final int page) {
        // Same flow as loadLogisticsPage, against the system endpoint and adapter; both share
        // requestSubscription and currentPage.
        this.unsubscribeQuietly(requestSubscription);
        this.currentPage = page;
        requestSubscription = ApiClient.getInstance().getMessageSystemList(page, this.pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((MessageSystemListModel model) -> {
                            if (model.getDatas() != null && model.getDatas().size() > 0) {
                                if (page == this.firstPage) {
                                    this.bindSystemList(model.getDatas());
                                    this.atRelativeLayout.showContent();
                                } else {
                                    this.appendSystemList(model.getDatas());
                                }
                            } else if (page == this.firstPage) {
                                this.atRelativeLayout.showEmpty(R.mipmap.ic_empty_message, "暂无系统消息哦");
                            }
                        },
                        throwable -> {
                            AtToast.ts(throwable.getMessage());
                            if (page == this.firstPage) {
                                this.atRelativeLayout.showEmpty(R.mipmap.ic_empty_message, "暂无系统消息哦");
                            } else {
                                this.currentPage = page - 1;
                            }
                        });
    }

    final void bindSystemList(List<MessageSystemListModel.DatasBean> list) {
        // Drops the previous scroll subscription so that only one listener on this RecyclerView
        // triggers page loads after a rebind.
        this.unsubscribeQuietly(scrollSubscription);

        this.systemList = list;
        systemAdapter = new AtSingleItemTypeAdapter<MessageSystemListModel.DatasBean>(getActivity(),
                list, R.layout.item_message_systems) {
            @Override
            protected void bindViewHolder(AtViewHolder holder, MessageSystemListModel.DatasBean data, int position) {
                holder.setText(R.id.title, data.getTitle());
                holder.setText(R.id.time, AtDate.getMillisTime("MM-dd HH:mm", data.getInfoTime()));
                holder.setText(R.id.connect, data.getInfoX());

                //查看是否已读
                BGABadgeTextView countTV = holder.findById(R.id.title);
                // Only a read flag of exactly "N" shows the dot; null, empty or other values hide
                // it. The else branch is needed because RecyclerView reuses holders, so a dot left
                // over from an unread row would otherwise show on a read one.
                if (!AtCheckNull.strIsNull(data.getRead()) && data.getRead().equals("N")) {
                    countTV.showCirclePointBadge();
                } else {
                    countTV.hiddenBadge();
                }
            }
        };
        systemAdapter.setOnItemViewClickListener(new AtOnItemViewClickListener<MessageSystemListModel.DatasBean>() {
            @Override
            public void onItemClick(final View view, MessageSystemListModel.DatasBean data, final RecyclerView.ViewHolder itemViewHolder, int position) {
                //没读变已读变量
                BGABadgeTextView countTV = ((AtViewHolder)itemViewHolder).findById(R.id.title);
                // Only a shown badge triggers the change, and the flag becomes "Y" only when it
                // was non-empty, so a later rebind of this row keeps the dot hidden. The change is
                // made on the in-memory item only; no request is sent here.
                if (countTV.isShowBadge()) {
                    countTV.hiddenBadge();
                    if(!AtCheckNull.strIsNull(data.getRead())){
                        data.setRead("Y");
                    }
                }

                Bundle bundle = new Bundle();
                // These key strings match the ones MessageSystemFragment2 reads, and it shows this
                // item at once before fetching its details.
                bundle.putParcelable("messageSystemData", data);
                Navigator.getInstance().navigate(getActivity(), "message_system_fragment", bundle);
            }

            @Override
            public boolean onItemLongClick(final View view, MessageSystemListModel.DatasBean data, final RecyclerView.ViewHolder itemViewHolder, int position) {
                // Deletion waits for the dialog; the position captured here is the one removed
                // from the adapter once the delete request succeeds.
                confirmDelete(data, position);
                return true;
            }
        });

        // The scroll filters cast this layout manager back to LinearLayoutManager, so it must stay
        // linear. A load also needs no request in flight, and throttleFirst drops further idle
        // events for 200 ms after one passes. Example: with 10 items, last visible index 9 plus 1
        // equals 10, so a request starts.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // load the next page once scrolling stops on the last item of a full page
        scrollSubscription = RxRecyclerView.scrollStateChanges(recyclerView)
                .filter(state -> state == RecyclerView.SCROLL_STATE_IDLE
                        && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 == systemAdapter.getItemCount())
                .filter(state -> systemList.size() >= pageSize
                        && (requestSubscription == null || requestSubscription.isUnsubscribed()))
                .throttleFirst(200, java.util.concurrent.TimeUnit.MILLISECONDS)
                .subscribe(state -> this.loadSystemPage(this.currentPage + 1),
                        throwable -> AtLog.e(throwable.getMessage()));
        recyclerView.setAdapter(systemAdapter);
    }

    /**
     * Refreshing systemList from the adapter makes the size check count every loaded row, for
     * example 10 + 10 = 20. With no adapter yet, the rows are dropped.
     */
    final void appendSystemList(List<MessageSystemListModel.DatasBean> list) {
        if (this.systemAdapter != null) {
            this.systemAdapter.addItemList(list);
            this.systemList = this.systemAdapter.getDataList();
        }
    }

    private void bindLogisticsList(List<MessageLogisticsListModel.DatasBean> list) {
        // Same rebind as bindSystemList, but logistics rows have no read badge and no long-press
        // action.
        this.unsubscribeQuietly(scrollSubscription);

        this.logisticsList = list;
        logisticsAdapter = new AtSingleItemTypeAdapter<MessageLogisticsListModel.DatasBean>(getActivity(),
                list, R.layout.item_message_logistics) {
            @Override
            protected void bindViewHolder(AtViewHolder holder, MessageLogisticsListModel.DatasBean data, int position) {
                ImageView icon = holder.findById(R.id.icon);

                AtImageLoader.flyTo(data.getImage(), icon, R.mipmap.ic_image_empty);

                holder.setText(R.id.title, data.getTitle());

                String text = AtPhrase.from("{time} {info}")
                        .put("time", AtDate.getMillisTime("MM-dd HH:mm ",data.getInfoTime()))
                        .put("info", data.getLastInfo())
                        .format().toString();
                holder.setText(R.id.text, text);
            }
        };
        logisticsAdapter.setOnItemViewClickListener(new AtOnItemViewClickListener<MessageLogisticsListModel.DatasBean>() {
            @Override
            public void onItemClick(final View view, MessageLogisticsListModel.DatasBean data, final RecyclerView.ViewHolder itemViewHolder, int position) {
                Bundle bundle = new Bundle();
                // The details screen gets the express number and id as strings, not the whole
                // item.
                bundle.putString("expressNo", data.getExpressNo());
                bundle.putString("expressId", data.getExpressId());
                Navigator.getInstance().navigate(getActivity(), "logistics_details_fragment", bundle);
            }

            @Override
            public boolean onItemLongClick(final View view, MessageLogisticsListModel.DatasBean data, final RecyclerView.ViewHolder itemViewHolder, int position) {
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // load the next page once scrolling stops on the last item of a full page
        scrollSubscription = RxRecyclerView.scrollStateChanges(recyclerView)
                .filter(state -> state == RecyclerView.SCROLL_STATE_IDLE
                        && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 == logisticsAdapter.getItemCount())
                .filter(state -> logisticsList.size() >= pageSize
                        && (requestSubscription == null || requestSubscription.isUnsubscribed()))
                .throttleFirst(200, java.util.concurrent.TimeUnit.MILLISECONDS)
                .subscribe(state -> this.loadLogisticsPage(this.currentPage + 1),
                        throwable -> AtLog.e(throwable.getMessage()));
        recyclerView.setAdapter(logisticsAdapter);
    }

    private void appendLogisticsList(List<MessageLogisticsListModel.DatasBean> list) {
        if (this.logisticsAdapter != null) {
            this.logisticsAdapter.addItemList(list);
            this.logisticsList = this.logisticsAdapter.getDataList();
        }
    }

    private void confirmDelete(final MessageSystemListModel.DatasBean data, final int itemPosition) {
        // Only the positive button deletes, using the message id; the negative button just closes
        // the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您真的要离开我么?")

                .setPositiveButton("确定", (dialog, which) -> this.deleteMessage(data.getId(), itemPosition))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void deleteMessage(final String id, final int position) {
        // Runs only once the system adapter exists. The loading dialog is dismissed on both
        // outcomes: on success the toast shows the response's info text and the long-pressed row
        // is removed, and on failure the row stays and the error text is shown.
        if (this.systemAdapter != null) {
            this.showLoading(LocationStrings.LOADING_MESSAGE);
            ApiClient.getInstance().deleteSystemMessage(id)
                    .compose(this.bindToLifecycle()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((SingleResultModel model) -> {
                                this.dismissLoading();
                                AtToast.ts(model.getInfo());
                                this.systemAdapter.removeItem(position);
                            },
                            throwable -> {
                                this.dismissLoading();
                                AtToast.ts(throwable.getMessage());
                            });
        }
    }

    private void unsubscribeQuietly(final Subscription subscription) {
        // Null-safe, and it skips subscriptions that have already finished or been cancelled, so
        // it can be called before any request or more than once.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the views, and cancelling both subscriptions keeps any pending result or
        // scroll event from reaching them afterwards.
        super.onDestroyView();
        this.unbinder.unbind();
        this.unsubscribeQuietly(requestSubscription);
        this.unsubscribeQuietly(scrollSubscription);
    }
}
