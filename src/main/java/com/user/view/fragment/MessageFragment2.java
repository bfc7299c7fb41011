/*
 * Shows one row each for logistics, activity and system messages, with an icon, a badge-capable
 * title, a time and a text. onCreateView inflates the layout and binds the views.
 * onActivityCreated then sets the title and starts loadMessages. loadMessages fetches the latest
 * entries since a stored timestamp and passes a valid response to bindMessages, which fills each
 * row and wires its click to clear the badge and open the matching screen. onDestroyView unbinds,
 * which sets the view fields back to null.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtSharePreference;
import com.base.support.utils.AtToast;
import com.nuosheng.express.R;
import com.user.common.constant.LoadingMessages.LocationStrings;
import com.user.model.network.MessageModel;
import com.user.network.api.ApiClient;
import com.user.util.helper.Navigator;
import com.user.view.base.BaseFragment;

public class MessageFragment2 extends BaseFragment {
  @BindView(R.id.icon_logistics)
  ImageView iconLogistics;
  @BindView(R.id.title_logistics)
  BGABadgeTextView titleLogistics;
  @BindView(R.id.time_logistics)
  TextView timeLogistics;
  @BindView(R.id.message_logistics)
  TextView messageLogistics;
  @BindView(R.id.icon_activities)
  ImageView iconActivities;
  @BindView(R.id.title_activities)
  BGABadgeTextView titleActivities;
  @BindView(R.id.time_activities)
  TextView timeActivities;
  @BindView(R.id.message_activities)
  TextView messageActivities;
  @BindView(R.id.icon_systems)
  ImageView iconSystems;
  @BindView(R.id.title_systems)
  BGABadgeTextView titleSystems;
  @BindView(R.id.time_systems)
  TextView timeSystems;
  @BindView(R.id.message_systems)
  TextView messageSystems;
  @BindView(R.id.view_logistics)
  RelativeLayout viewLogistics;
  @BindView(R.id.view_activities)
  RelativeLayout viewActivities;
  @BindView(R.id.view_systems)
  RelativeLayout viewSystems;

  /**
   * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so it exists only while
   * the view does.
   */
  private Unbinder unbinder;

  private void setMessageTitle() {
    getActivity().setTitle("\u6d88\u606f");
  }

  private void loadMessages() {
    showLoading(LocationStrings.LOADING_MESSAGE);
    // When no timestamp was saved yet, the current date-time is used as the request cutoff.
    String messageLastTime = AtSharePreference.getAtSharePreference().getString("messageLastTime", AtDate.getDateTime());
    // The request runs on the io scheduler and results arrive on the main thread, which
    // bindMessages needs because it touches views. doOnNext closes the loading dialog before the
    // filter, so it also closes for responses that are then discarded. Only a response with
    // exactly three entries is bound; any other count changes nothing and keeps the old timestamp.
    ApiClient.getInstance().getMessage(messageLastTime)
        .compose(bindToLifecycle())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .doOnNext(messageModel -> dismissLoading())
        .filter(messageModel -> messageModel.getDatas() != null && messageModel.getDatas().size() == 3)
        .subscribe(messageModel -> {
          bindMessages(messageModel);
          // The timestamp is saved only after a successful bind, so the next request asks for
          // messages from this moment on.
          AtSharePreference.getAtSharePreference().setString("messageLastTime", AtDate.getDateTime());
        }, throwable -> {
          // On error doOnNext never ran, so the loading dialog must be closed here as well.
          dismissLoading();
          AtToast.ts(throwable.getMessage());
        });
  }

  /**
   * Each entry's type string picks which row it fills, and any other type is skipped. If two
   * entries share a type, the later one overwrites the row and its click handler. The red-dot
   * badge appears only when latest is exactly "Y"; a null, empty or other value leaves the badge
   * as it was.
   */
  final void bindMessages(MessageModel messageModel) {
    for (MessageModel.DatasBean datasBean : messageModel.getDatas()) {
      switch (datasBean.getType()) {
        case "LOGISTICS":
          AtImageLoader.flyTo(datasBean.getImage(), iconLogistics, R.mipmap.ic_message_logistics);
          titleLogistics.setText(datasBean.getTitle());
          // Rendered with the pattern MM-dd HH:mm, so an entry shows as month-day plus
          // hour:minute, for example 03-07 14:05.
          timeLogistics.setText(AtDate.getMillisTime("MM-dd HH:mm", datasBean.getInfoTime()));
          messageLogistics.setText(datasBean.getInfoX());
          if (!AtCheckNull.strIsNull(datasBean.getLatest()) && datasBean.getLatest().equals("Y")) {
            titleLogistics.showCirclePointBadge();
          }
          // Tapping hides a visible badge and sets the entry's latest flag to "N" on the in-memory
          // bean. It then opens message_list_fragment with the entry's title and type.
          viewLogistics.setOnClickListener(view -> {
            if (titleLogistics.isShowBadge()) {
              titleLogistics.hiddenBadge();
              if (!AtCheckNull.strIsNull(datasBean.getLatest())) {
                datasBean.setLatest("N");
              }
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", datasBean.getTitle());
            bundle.putString("type", datasBean.getType());
            Navigator.getInstance().openWithArgs(getActivity(), "message_list_fragment", bundle);
          });
          break;
        case "ACTIVITY":
          AtImageLoader.flyTo(datasBean.getImage(), iconActivities, R.mipmap.ic_message_activities);
          titleActivities.setText(datasBean.getTitle());
          timeActivities.setText(AtDate.getMillisTime("MM-dd HH:mm", datasBean.getInfoTime()));
          messageActivities.setText(datasBean.getInfoX());
          if (!AtCheckNull.strIsNull(datasBean.getLatest()) && datasBean.getLatest().equals("Y")) {
            titleActivities.showCirclePointBadge();
          }
          viewActivities.setOnClickListener(view -> {
            if (titleActivities.isShowBadge()) {
              titleActivities.hiddenBadge();
              if (!AtCheckNull.strIsNull(datasBean.getLatest())) {
                datasBean.setLatest("N");
              }
            }
            // Unlike the other two rows, the activity row opens promote_fragment and passes no
            // arguments.
            Navigator.getInstance().open(getActivity(), "promote_fragment");
          });
          break;
        case "MESSAGE":
          AtImageLoader.flyTo(datasBean.getImage(), iconSystems, R.mipmap.ic_message_systems);
          titleSystems.setText(datasBean.getTitle());
          timeSystems.setText(AtDate.getMillisTime("MM-dd HH:mm", datasBean.getInfoTime()));
          messageSystems.setText(datasBean.getInfoX());
          if (!AtCheckNull.strIsNull(datasBean.getLatest()) && datasBean.getLatest().equals("Y")) {
            titleSystems.showCirclePointBadge();
          }
          // Behaves the same as the logistics row: it clears the badge, marks the entry "N" and
          // opens message_list_fragment with its title and type.
          viewSystems.setOnClickListener(view -> {
            if (titleSystems.isShowBadge()) {
              titleSystems.hiddenBadge();
              if (!AtCheckNull.strIsNull(datasBean.getLatest())) {
                datasBean.setLatest("N");
              }
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", datasBean.getTitle());
            bundle.putString("type", datasBean.getType());
            Navigator.getInstance().openWithArgs(getActivity(), "message_list_fragment", bundle);
          });
          break;
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setMessageTitle();
    // Runs here rather than in onCreateView so getActivity is attached before setTitle and the
    // request start.
    loadMessages();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_message, container, false);
    unbinder = ButterKnife.bind(this, viewGroup);
    initToolbarElevation();
    return viewGroup;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this the bound view fields are null, so nothing may touch them until onCreateView
    // binds again.
    unbinder.unbind();
  }
}
