/*
 * Shows a single system message. onActivityCreated sets the title, then reads the item that
 * MessageListFragment2 passes through the activity's intent and fills the title, time and content
 * views from it straight away. It then requests that message's details by id and overwrites the
 * same three views with the response. onCreateView binds the views and onDestroyView unbinds them.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.utils.AtDate;
import com.base.support.utils.AtLog;
import com.nuosheng.express.R;
import com.user.model.network.MessageSystemListModel;
import com.user.network.api.ApiClient;
import com.user.view.base.BaseFragment;

public class MessageSystemFragment2 extends BaseFragment {

  MessageSystemListModel.DatasBean message;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.time)
  TextView time;
  @BindView(R.id.content)
  TextView content;

  private Unbinder unbinder;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.setActivityTitle();
    this.loadFromArguments();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    final ViewGroup root = (ViewGroup)inflater.inflate(
        R.layout.fragment_message_system, container, false);
    this.unbinder = ButterKnife.bind(this, root);
    this.initToolbarElevation();
    return root;
  }

  private void setActivityTitle() {
    getActivity().setTitle("消息内容");
  }

  private void loadFromArguments() {
    // Reads from the activity's intent, not from fragment arguments; with no bundle or no item,
    // the views keep their layout text and no details request is made.
    Bundle bundle = getActivity().getIntent().getBundleExtra("message_system_fragment");
    if(bundle != null) {
      this.message = bundle.getParcelable("messageSystemData");
      if (message!=null) {
        this.title.setText(message.getTitle());
        this.time.setText(AtDate.getMillisTime("MM-dd HH:mm", message.getInfoTime()));
        this.content.setText(message.getInfoX());

        this.loadDetails(message.getId());
      }
    }
  }

  private void loadDetails(String id) {
    // Composed with bindToLifecycle. A null response is dropped on the io thread before the switch
    // to the main thread, and errors are only logged, so the text taken from the list item stays
    // in place.
    ApiClient.getInstance().getMessageSystemDetails(id)
        .compose(this.bindToLifecycle()).subscribeOn(rx.schedulers.Schedulers.io())
        .filter(details -> details != null)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(details -> {
              this.title.setText(details.getInformation().getTitle());
              this.time.setText(AtDate.getMillisTime("MM-dd HH:mm", details.getInformation().getInfoTime()));
              this.content.setText(details.getInformation().getInfoX());
            },
            throwable -> AtLog.e(throwable.getMessage()));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.unbinder.unbind();
  }

}
