/*
 * Shows the user's message list with paging and delete. onActivityCreated sets the title and loads
 * page 1, which builds the adapter and scroll listener; later pages requested from that listener
 * are appended, with page and loaded coordinating the two. A delete request from the adapter goes
 * through clickHandler to a confirmation dialog and then a server delete. The row is removed with
 * removeWithExplosion only after the server answers. The first page also stores its first
 * message's date under latestMessageTime in shared preferences.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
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

import com.base.support.utils.AtSharePreference;
import com.base.support.widget.AtT;
import com.nuosheng.express.R;
import com.user.common.constants.LoadingMessages;
import com.user.model.network.MessageNotifyListData;
import com.user.model.network.SingleResponseData;
import com.user.network.api.ApiClient2;
import com.user.utils.listener.MessageActionListener;
import com.user.utils.adapter.MessageAdapter;
import com.user.view.base.BaseFragment;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class MessageFragment extends BaseFragment {

    private Unbinder unbinder;

    /**
     * Passed to each adapter built in showMessages. Only calls with shouldDelete true act, opening
     * the delete confirmation for that position.
     */
    MessageActionListener clickHandler = (view, message, position, shouldDelete) -> {
        if (shouldDelete)
            confirmDelete(position, view);
    };

    private int page = 1;

    /**
     * False while a page request is in flight; the scroll listener starts no request until a
     * response or error sets it true.
     */
    private boolean loaded = false;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.empty)
    ImageView empty;

    List<MessageNotifyListData.MsgListBean> messageList;

    MessageAdapter adapter;

    private void setupTitle() {
        getActivity().setTitle("消息");
    }

    private void resetAndLoad() {
        page = 1;
        loadMessages(page);
    }

    private void loadMessages(int page) {
        // Only the first page shows the loading indicator, so later pages load behind the visible
        // list.
        if (page == 1)
            showLoading(LoadingMessages.DEFAULT);
        loaded = false;
        ApiClient2.getInstance().getMessageList(page)
                .a(bindToLifecycle())
                .b(b.h.a_2.b())  // io
                .a(b.a.b.a_2.a())   // ui
                .b(new i_2() {
                    public void handleMessages(MessageNotifyListData data) {
                        dismissLoading();
                        loaded = true;
                        // A null list shows the empty image. An empty list after page 1 steps the
                        // page back, so 4 becomes 3 and the next scroll retries 4. An empty page 1
                        // shows the empty image.
                        if (data.getMsgList() == null)
                            empty.setVisibility(View.VISIBLE);
                        else if (data.getMsgList().size() == 0) {
                            if (MessageFragment.this.page > 1)
                                MessageFragment.this.page--;
                            else
                                empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                            // Page 1 replaces the list and records the date of its first item;
                            // later pages append.
                            if (MessageFragment.this.page == 1) {
                                showMessages(data.getMsgList());
                                AtSharePreference.getAtSharePreference().setString("latestMessageTime", data.getMsgList().get(0).getDate());
                            } else
                                appendMessages(data.getMsgList());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                        // A failed later page is stepped back too, so the next scroll requests
                        // that same page again.
                        if (MessageFragment.this.page > 1)
                            MessageFragment.this.page--;
                        loaded = true;
                    }

                    @Override
                    public void onNext(Object o) {
                        handleMessages((MessageNotifyListData) o);
                    }
                });
    }

    private void appendMessages(List<MessageNotifyListData.MsgListBean> messages) {
        // Passes the current size as the position argument, for example 20 after one page. It then
        // takes the adapter's list back so the next size check counts the appended rows.
        adapter.appendMessages(messages, messageList.size());
        messageList = adapter.getMessages();
    }

    private void showMessages(List<MessageNotifyListData.MsgListBean> messages) {
        this.messageList = messages;
        if (recyclerView != null)
            recyclerView.removeAllViews();
        adapter = new MessageAdapter(getActivity(), messages, clickHandler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new FadeInAnimator(new OvershootInterpolator(1f)));
        recyclerView.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Pages only when scrolling is idle, n() plus one equals the item count, at least
                // 20 messages are held, and the previous load has finished. Fewer than 20 messages
                // on page 1 means no further pages are requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ((LinearLayoutManager) recyclerView.getLayoutManager()).n() + 1 == adapter.getItemCount() && messageList.size() >= 20 && loaded) {
                    page++;
                    loadMessages(page);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Messages of type 2 are refused with a toast. Others get a dialog whose confirm button
     * deletes the message and whose cancel button only dismisses the dialog.
     */
    private void confirmDelete(int position, View view) {
        //删除
        if (messageList.get(position).getType() == 2)
            AtT.ts("系统消息不能被删除哦");
        else
            new android.support.v7.a.d_2.a_2(getActivity())
                    .a("提示")
                    .b("您真的要离开我么?")
                    .a("确定", (dialog, which) -> {
                        deleteMessage(position, view);
                    })
                    .b("取消", (dialog, which) -> dismissDialog(dialog, which))
                    .c();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The row is removed only after a successful server response; on error a toast shows and the
     * list keeps the row.
     */
    private void deleteMessage(int position, View view) {
        showLoading(LoadingMessages.DEFAULT);
        ApiClient2.getInstance().deleteMessage(messageList.get(position).getMsgId())
                .b(b.h.a_2.b())  // io
                .a(b.a.b.a_2.a())   // ui
                .b(new i_2() {
                    public void handleDeleteResult(SingleResponseData data) {
                        dismissLoading();
                        handleItemClick(position, view);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleDeleteResult((SingleResponseData) o);
                    }
                });
    }

    private void handleItemClick(int position, View view) {
        // onDestroyView may already have cleared the adapter by the time the delete response
        // arrives, which is why it is checked here.
        if (adapter != null)
            adapter.removeWithExplosion(position, view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_message, container,
                false);
        unbinder = ButterKnife.bind(this, rootView);
        onViewsBound();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTitle();
        resetAndLoad();
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views and drops the adapter reference, so a delete response arriving
        // afterwards skips the row removal.
        super.onDestroyView();
        unbinder.unbind();
        if (adapter != null)
            adapter = null;
    }
}
