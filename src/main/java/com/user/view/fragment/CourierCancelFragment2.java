/*
 * Shows the details of a cancelled courier order and lets the user view an existing complaint or
 * file a new one. onCreateView binds the views. onActivityCreated then sets the title, turns on
 * the options menu and calls loadOrderDetails. That method reads the order id from the activity's
 * intent, fetches the details, stores them in orderDetails and fills the views. The complaint menu
 * item fetches the complaint result first. A result with a status is shown read-only; otherwise a
 * dialog with checkboxes built from the session's configured reasons lets the user call
 * submitComplaint. Each request shows a loading indicator, runs on the io scheduler, delivers on
 * the main thread and dismisses the indicator on both success and error.
 */
package com.user.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtPhrase;
import com.base.support.utils.AtScreen;
import com.base.support.utils.AtToast;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.user.common.constant.LoadingMessages;
import com.user.model.network.ComplaintResultModel;
import com.user.model.network.OrderDetailsModel;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;
import com.user.util.helper.Navigator;
import com.user.view.activity.QyCustomerActivity;
import com.user.view.base.BaseFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CourierCancelFragment2 extends BaseFragment {
  @BindView(R.id.user_intro)
  RelativeLayout userIntro;
  @BindView(R.id.image)
  CircleImageView image;
  @BindView(R.id.name)
  TextView name;
  @BindView(R.id.com)
  TextView expressNames;
  @BindView(R.id.score)
  SimpleRatingBar score;
  @BindView(R.id.score_num)
  TextView scoreNum;
  @BindView(R.id.orders_num)
  TextView ordersNum;
  @BindView(R.id.phone)
  IconTextView phone;
  @BindView(R.id.to_address)
  TextView toAddress;
  @BindView(R.id.from_address)
  TextView fromAddress;
  @BindView(R.id.order_num)
  TextView orderNum;
  @BindView(R.id.express_num)
  TextView expressNum;
  @BindView(R.id.submit_time)
  TextView submitTime;
  @BindView(R.id.cancel_time)
  TextView cancelTime;
  @BindView(R.id.reason)
  TextView reason;

  private Unbinder unbinder;

  /**
   * Set by loadOrderDetails from the intent bundle. It fills the order-number line and is sent
   * with both complaint requests.
   */
  private String orderId;
  /**
   * Stays null until the details response arrives; onClick ignores taps while it is null.
   */
  OrderDetailsModel orderDetails;

  private void setupTitle() {
    getActivity().setTitle("订单信息");
  }

  private void initOptionsMenu() {
    // Without this the framework never calls onCreateOptionsMenu, and the customer-service and
    // complaint items do not appear.
    setHasOptionsMenu(true);
  }

  private void showComplaintResult(final ComplaintResultModel.ComplaintsBean complaintResult) {
    LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
    // Inflated with no parent because the AlertDialog below hosts it.
    View view = layoutInflater.inflate(R.layout.dialog_complaint_results, null);
    IconTextView icon = ButterKnife.findById(view, R.id.icon);
    TextView title = ButterKnife.findById(view, R.id.title);
    TextView content = ButterKnife.findById(view, R.id.content);
    TextView time = ButterKnife.findById(view, R.id.time);
    TextView giving = ButterKnife.findById(view, R.id.giving);
    final TagFlowLayout reasonTagLayout = ButterKnife.findById(view, R.id.reason_tag);
    TextView reason = ButterKnife.findById(view, R.id.reason);

    // A status other than these three leaves the icon and title as the layout defines them.
    switch (complaintResult.getStatusX()) {
      case "SUCCESS":
        icon.setText(getString(R.string.complaint_results_valid_icon));
        title.setText(getString(R.string.complaint_results_valid_title));
        break;
      case "FAIL":
        icon.setText(getString(R.string.complaint_results_invalid_icon));
        title.setText(getString(R.string.complaint_results_invalid_title));
        break;
      case "INIT":
        icon.setText(getString(R.string.complaint_results_waiting_icon));
        title.setText(getString(R.string.complaint_results_waiting_title));
        break;
    }

    // The reply is shown only when it has text; otherwise the view keeps its layout visibility.
    if (!AtCheckNull.strIsNull(complaintResult.getReply())) {
      content.setVisibility(View.VISIBLE);
      content.setText(complaintResult.getReply());
    }
    AtPhrase
        .from("投诉时间: {time}")
        .put("time", AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", complaintResult.getCreateTime()))
        .into(time);

    // Labels arrive as one comma-separated string, for example "A,B" becomes the tags A and B. A
    // string with no comma becomes a single tag. split also drops trailing empty pieces, so "A,"
    // yields only A.
    if (!AtCheckNull.strIsNull(complaintResult.getLabels())) {
      final List<String> reasons = new ArrayList<>();
      if (!complaintResult.getLabels().contains(",")) {
        reasons.add(complaintResult.getLabels());
      } else {
        Collections.addAll(reasons, complaintResult.getLabels().split(","));
      }
      reasonTagLayout.setVisibility(View.VISIBLE);
      reasonTagLayout.setAdapter(new TagAdapter<String>(reasons) {

        public View createTagView(FlowLayout parent, int position, String s) {
          LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
          // Inflated against the tag layout without attaching it, so the tag gets that parent's
          // layout params; the flow layout adds it itself.
          TextView tag = (TextView) layoutInflater.inflate(R.layout.tag_text_complaint, reasonTagLayout, false);
          tag.setText(s);
          return tag;
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
          return createTagView(parent, position, s);
        }
      });
    }

    if (!AtCheckNull.strIsNull(complaintResult.getContent())) {
      reason.setVisibility(View.VISIBLE);
      reason.setText(complaintResult.getContent());
    }

    new android.support.v7.app.AlertDialog.Builder(getActivity())
        .setView(view)
        .show();
  }

  /**
   * Both courier and close info are required. If either is missing, a toast is shown and the
   * hosting activity is finished instead of showing partial data.
   */
  private void bindOrderDetails(final OrderDetailsModel orderDetails) {
    final OrderDetailsModel.OrderInfoBean.CourierBean courier = orderDetails.getOrderInfo().getCourier();
    final OrderDetailsModel.OrderInfoBean.CloseInfoBean closeInfo = orderDetails.getOrderInfo().getCloseInfo();
    if (null != courier && null != closeInfo) {
      AtImageLoader.flyTo(courier.getHeadPicture(), image, R.mipmap.ic_image_empty);
      name.setText(courier.getName());
      expressNames.setText(courier.getExpressNames());
      // A score of 0 is treated as not rated and displayed as a full 5 stars with the text "5.0".
      if (courier.getScore() != 0) {
        score.setRating(courier.getScore());
        scoreNum.setText(String.valueOf(courier.getScore()));
      } else {
        score.setRating(5);
        scoreNum.setText(String.valueOf(5.0));
      }
      AtPhrase
          .from("{num}单")
          .put("num", String.valueOf(courier.getCompleteOrderCount()))
          .into(ordersNum);
      AtPhrase.from("发往 {to}").put("to", closeInfo.getToAddress()).into(toAddress);
      // Every "|" is removed from the sender address, so "A|B" displays as "AB"; the destination
      // address is shown unchanged.
      AtPhrase.from("发出 {from}").put("from", closeInfo.getFromAddress().replace("|", ""))
          .into(fromAddress);
      // Uses the id read from the intent, not a value from the response.
      AtPhrase.from("订单号: {num}").put("num", orderId).into(orderNum);
      // A placeholder text stands in while the express number is empty.
      String expressNo = AtCheckNull.strIsNull(closeInfo.getExpressNo()) ? "等待录入订单" : closeInfo.getExpressNo();
      AtPhrase
          .from("物流单号: {num}")
          .put("num", expressNo)
          .into(expressNum);
      AtPhrase
          .from("下单时间: {time}")
          .put("time", AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", closeInfo.getDownOrderTime()))
          .into(submitTime);
      AtPhrase
          .from("取消时间: {time}")
          .put("time", AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", closeInfo.getCancelTime()))
          .into(cancelTime);
      // An empty reason leaves whatever text the layout already holds.
      if (!AtCheckNull.strIsNull(closeInfo.getReason())) {
        reason.setText(closeInfo.getReason());
      }
    } else {
      AtToast.ts("数据错误哦");
      getActivity().finish();
    }
  }

  private void callPhone(String phoneNum) {
    // ACTION_DIAL only opens the dialer with the number filled in. The user still places the call,
    // so no call permission is involved.
    Intent intent = new Intent(Intent.ACTION_DIAL);
    Uri data = Uri.parse("tel:" + phoneNum);
    intent.setData(data);
    startActivity(intent);
  }

  /**
   * Shared handler for the courier header and the phone icon. Each branch acts only when the
   * needed courier value is non-empty.
   */
  @OnClick({R.id.phone, R.id.user_intro})
  void onClick(View view) {
    Bundle bundle;
    if (null == orderDetails) {
      return;
    }
    switch (view.getId()) {
      case R.id.user_intro:
        if (!AtCheckNull.strIsNull(orderDetails.getOrderInfo().getCourier().getCourierId())) {
          bundle = new Bundle();
          bundle.putString("courierId", orderDetails.getOrderInfo().getCourier().getCourierId());
          // The courier id travels in the bundle under "courierId" to the fragment the navigator
          // opens by the name "courier_home_fragment".
          Navigator.getInstance().startFragment(getActivity(), "courier_home_fragment", bundle);
        }
        break;
      case R.id.phone:
        if (!AtCheckNull.strIsNull(orderDetails.getOrderInfo().getCourier().getMobile())) {
          callPhone(orderDetails.getOrderInfo().getCourier().getMobile());
        }
        break;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the bound views. The binding throws if it is unbound twice, so this must run once
    // per onCreateView.
    unbinder.unbind();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupTitle();
    initOptionsMenu();
    // Loading runs last, after the title and menu are set up. It needs the activity's intent,
    // which is available by this callback.
    loadOrderDetails();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_courier_cancel_details, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup rootView = (ViewGroup) inflater.
        inflate(R.layout.fragment_courier_cancel, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    initToolbarElevation();
    return rootView;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Bundle bundle;
    // The customer item opens the support chat activity with a title in the bundle. The complaint
    // item starts loadComplaintResult. Any other item goes to the superclass.
    switch (item.getItemId()) {
      case R.id.customer:
        bundle = new Bundle();
        bundle.putString("customerTitle", "蓝鲸快递客服");
        Navigator.getInstance().startActivity(getActivity(), QyCustomerActivity.class, bundle);
        return true;
      case R.id.complaint:
        loadComplaintResult();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Collects the text of every checked box. If nothing is checked and the typed text is empty, a
   * toast is shown and a fresh dialog is opened, so the earlier choices and text are not carried
   * over.
   */
  final void submitComplaint(List<CheckBox> checkBoxes, String inputContent) {
    final List<String> reasons = new ArrayList<>();
    for (CheckBox checkBox : checkBoxes) {
      if (checkBox.isChecked()) {
        reasons.add(checkBox.getText().toString());
      }
    }
    if (reasons.size() == 0 && AtCheckNull.strIsNull(inputContent)) {
      AtToast.ts("投诉内容不能为空哦");
      showComplaintDialog();
    } else {
      // Checked reasons are sent as one comma-separated string
      String labels = null;
      // For checked ["A","B"] the builder holds "A,B," and the final comma is deleted, giving
      // "A,B". With nothing checked, labels stays null and only the typed text is sent.
      if (reasons.size() > 0) {
        StringBuilder builder = new StringBuilder();
        for (String label : reasons) {
          builder.append(label).append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        labels = builder.toString();
      }
      showLoading(LoadingMessages.LocationStrings.LOADING_MESSAGE);
      ApiClient.getInstance().submitComplaint(orderId, labels, inputContent)
          .compose(bindToLifecycle())
          .subscribeOn(rx.schedulers.Schedulers.io())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(result -> {
            dismissLoading();
            AtToast.ts(result.getInfo());
          }, throwable -> {
            dismissLoading();
            AtToast.ts(throwable.getMessage());
          });
    }
  }

  /**
   * Requires the session config and its reason list. Without them a toast is shown and no dialog
   * opens.
   */
  final void showComplaintDialog() {
    if (null != UserSessionManager.getInstance().getConfigModel() &&
        null != UserSessionManager.getInstance().getConfigModel().getComplaintReasons()) {
      LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
      View view = layoutInflater.inflate(R.layout.dialog_complaint2, null);
      LinearLayout tagList = ButterKnife.findById(view, R.id.complaint_tag_list);
      EditText content = ButterKnife.findById(view, R.id.complaint_content);

      // One LayoutParams instance is shared by every checkbox, giving each the same 8dp top
      // margin.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.setMargins(0, AtScreen.dp2px(8.0F), 0, 0);
      final List<CheckBox> checkBoxes = new ArrayList<>();
      // One checkbox per configured reason, in list order. An empty list gives a dialog with only
      // the text field.
      for (String text : UserSessionManager.getInstance().getConfigModel().getComplaintReasons()) {
        CheckBox checkBox = new CheckBox(getActivity());
        checkBox.setLayoutParams(layoutParams);
        checkBox.setTextColor(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.secondary_text));
        checkBox.setTextSize(14);
        checkBox.setText(text);
        tagList.addView(checkBox);
        checkBoxes.add(checkBox);
      }


      new android.support.v7.app.AlertDialog.Builder(getActivity())
          .setView(view)
          .setPositiveButton("确定", (dialog, which) -> {
            // The dialog closes before submitting, because submitComplaint may open a new dialog
            // when the input is empty.
            dialog.dismiss();
            submitComplaint(checkBoxes, content.getText().toString());
          })
          .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
          .show();
    } else {
      AtToast.ts("数据错误，请稍后再试哦");
    }
  }

  private void loadOrderDetails() {
    // The order id is expected in a bundle stored under the extra "courier_cancel_fragment". When
    // the bundle or id is missing, nothing loads, no message appears and orderDetails stays null.
    Bundle orderIdBundle = getActivity().getIntent().getBundleExtra("courier_cancel_fragment");
    if (null != orderIdBundle) {
      orderId = orderIdBundle.getString("orderId");
      if (!AtCheckNull.strIsNull(orderId)) {
        showLoading(LoadingMessages.LocationStrings.LOADING_MESSAGE);
        ApiClient.getInstance().getOrderDetails(orderId, "-1")
            .compose(bindToLifecycle())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(details -> {
              // Stored before binding so the click handlers can use it as soon as the views are
              // filled.
              orderDetails = details;
              dismissLoading();
              bindOrderDetails(details);
            }, throwable -> {
              dismissLoading();
              AtToast.ts(throwable.getMessage());
            });
      }
    }
  }

  private void loadComplaintResult() {
    showLoading(LoadingMessages.LocationStrings.LOADING_MESSAGE);
    ApiClient.getInstance().getComplaintResult(orderId)
        .compose(bindToLifecycle())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(result -> {
          dismissLoading();
          // An existing complaint is shown; otherwise a new one can be filed
          if (result.getComplaints() != null && !AtCheckNull.strIsNull(result.getComplaints().getStatusX())) {
            showComplaintResult(result.getComplaints());
          } else {
            showComplaintDialog();
          }
        }, throwable -> {
          dismissLoading();
          AtToast.ts(throwable.getMessage());
        });
  }

}
