/*
 * Shows one order's courier, payment, review and tracking details and lets the user act on them.
 * onActivityCreated sets the title, turns on the options menu and calls loadOrder, which reads an
 * order id from the host activity's intent, fetches the details off the main thread and hands them
 * to showOrderDetails for binding. The result is kept in orderDetails so click handlers can read
 * it later. The complaint menu item first asks the server for an existing complaint and either
 * shows its result or opens a form whose checked reasons and text go to submitComplaint. Touching
 * the star bar can open an evaluation dialog whose submit reloads the order so the screen reflects
 * the new review.
 */
package com.user.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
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

import com.base.support.adapter.AtSingleItemTypeAdapter;
import com.base.support.adapter.AtViewHolder;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtPhrase;
import com.base.support.utils.AtScreen;
import com.base.support.utils.AtSharePreference;
import com.base.support.utils.AtToast;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.common.constant.LoadingMessages.LocationStrings;
import com.user.util.helper.Navigator;
import com.user.helper.router.ScanRouter;
import com.user.model.local.WebViewModel;
import com.user.model.network.ComplaintResultModel;
import com.user.model.network.ConfigModel;
import com.user.model.network.OrderDetailsModel;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;
import com.user.view.activity.QyCustomerActivity;
import com.user.view.activity.WebViewActivity;
import com.user.view.base.BaseFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Views bound by ButterKnife in onCreateView are valid only between that call and onDestroyView,
 * when the unbinder releases them.
 */
public class CourierDetailsFragment2 extends BaseFragment {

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
  @BindView(R.id.money)
  TextView money;
  @BindView(R.id.pay_success)
  TextView paySuccess;
  @BindView(R.id.pay_safe)
  TextView paySafe;
  @BindView(R.id.score_star)
  SimpleRatingBar scoreStar;
  @BindView(R.id.evaluation_tag)
  TagFlowLayout evaluationTag;
  @BindView(R.id.evaluation)
  TextView evaluation;
  @BindView(R.id.order_num)
  TextView orderNum;
  @BindView(R.id.express_num)
  TextView expressNum;
  @BindView(R.id.time)
  TextView time;
  @BindView(R.id.phone)
  IconTextView phone;
  @BindView(R.id.fab_scan)
  FloatingActionButton fabScan;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  /**
   * Order id read from the intent bundle in loadOrder; it is also sent with the scan, complaint,
   * policy page and review requests.
   */
  String orderId;
  /**
   * Stays null until the first details request succeeds, so the click handlers check it before
   * reading.
   */
  OrderDetailsModel orderDetails;
  /**
   * Set on every showOrderDetails call from the review flag; the star bar's touch listener opens
   * the evaluation dialog only while it is true.
   */
  boolean reviewed;

  private Unbinder unbinder;
  /**
   * Holds the list passed to showExpressInfos; the adapter is rebuilt around it each time details
   * are shown.
   */
  private List<OrderDetailsModel.OrderInfoBean.ExpressInfoBean.InfosBean> infos;
  private AtSingleItemTypeAdapter<OrderDetailsModel.OrderInfoBean.ExpressInfoBean.InfosBean> infoAdapter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_courier_details, container, false);
    // Keeps the unbinder so onDestroyView can release the bound views.
    unbinder = ButterKnife.bind(this, root);
    return root;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // After this the bound view fields are released, so code touching them must run while the view
    // exists.
    unbinder.unbind();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupTitle();
    enableOptionsMenu();
    // Runs after onCreateView has bound the views, which the success path of the request writes
    // into.
    loadOrder();
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_courier_details, menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // handled starts true so both app items report the event as consumed; other ids fall through
    // to the superclass result.
    boolean handled = true;
    switch (item.getItemId()) {
      case R.id.customer:
        Bundle bundle = new Bundle();
        // The title is passed under the key "customerTitle" for the customer service screen to
        // read.
        bundle.putString("customerTitle", "快邮达客服");
        Navigator.getInstance().startActivity(getActivity(), QyCustomerActivity.class, bundle);
        break;
      case R.id.complaint:
        loadComplaint();
        break;
      default:
        handled = super.onOptionsItemSelected(item);
        break;
    }
    return handled;
  }

  @OnClick(value = {
      R.id.money, R.id.phone, R.id.copy, R.id.fab_scan, R.id.user_intro
  })
  void onClick(View view) {
    // One handler serves five views and dispatches on the clicked view's id.
    switch (view.getId()) {
      case R.id.money:
        // The review info is required because its insured amount is shown next to the pay info in
        // the cost dialog.
        if (orderDetails != null && orderDetails.getOrderInfo() != null
            && orderDetails.getOrderInfo().getReviewInfo() != null) {
          showCostDialog(orderDetails.getOrderInfo().getPayInfo(), orderDetails.getOrderInfo().getReviewInfo().getInsureAmount());
        }
        break;
      case R.id.phone:
        if (orderDetails != null && !AtCheckNull.strIsNull(orderDetails.getOrderInfo().getCourier().getMobile())) {
          dialPhone(orderDetails.getOrderInfo().getCourier().getMobile());
        }
        break;
      case R.id.copy:
        // Nothing is copied before details load or when the express number is empty.
        if (orderDetails == null) return;
        OrderDetailsModel.OrderInfoBean.ExpressInfoBean expressInfo = orderDetails.getOrderInfo().getExpressInfo();
        if (expressInfo == null || AtCheckNull.strIsNull(expressInfo.getExpressNo())) return;
        String number = expressInfo.getExpressNo();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text label", number);
        clipboard.setPrimaryClip(clip);
        // Besides the system clipboard, the copied number is recorded in shared preferences under
        // "clipboardHistory".
        AtSharePreference.getAtSharePreference().setString("clipboardHistory", number);
        AtToast.ts("复制成功了哦");
        break;
      case R.id.fab_scan:
        // Scanning works even before details load, since it only needs orderId.
        ScanRouter.getInstance().startScan(getActivity(), orderId);
        break;
      case R.id.user_intro:
        // Opens the courier home screen by route name with the courier id in the bundle.
        if (orderDetails != null && !AtCheckNull.strIsNull(orderDetails.getOrderInfo().getCourier().getCourierId())) {
          Bundle bundle = new Bundle();
          bundle.putString("courierId", orderDetails.getOrderInfo().getCourier().getCourierId());
          Navigator.getInstance().startFragment(getActivity(), "courier_home_fragment", bundle);
        }
        break;
    }
  }

  private void setupTitle() {
    getActivity().setTitle("订单信息");
  }

  private void enableOptionsMenu() {
    setHasOptionsMenu(true);
  }

  private void dialPhone(String phone) {
    // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
    Intent intent = new Intent(Intent.ACTION_DIAL);
    Uri data = Uri.parse("tel:" + phone);
    intent.setData(data);
    startActivity(intent);
  }

  private void showCostDialog(OrderDetailsModel.OrderInfoBean.PayInfoBean payInfo, String insureAmount) {
    // Returns without a dialog when pay info is missing; a blank insured amount is shown as 0.
    if (payInfo == null) return;
    View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_details_cost, null);
    TextView money = ButterKnife.findById(v, R.id.money);
    TextView courierMoney = ButterKnife.findById(v, R.id.courier_money);
    TextView tipMoney = ButterKnife.findById(v, R.id.tip_money);
    TextView couponsMoney = ButterKnife.findById(v, R.id.coupons_money);
    TextView safeMoney = ButterKnife.findById(v, R.id.safe_money);

    money.setText(payInfo.getTradeAmount());
    // Base and increase prices arrive as strings and are summed as doubles; for example "10" and
    // "2" give 12.0.
    double courierPrice = Double.valueOf(payInfo.getBasicPrice()) + Double.valueOf(payInfo.getIncreasePrice());
    // Strips a trailing ".0" so whole sums read as integers: 12.0 becomes "12" while 12.5 stays
    // "12.5".
    String courier = String.valueOf(courierPrice).replaceAll("\\.0$", "");
    AtPhrase.from("{money}元").put("money", courier).into(courierMoney);

    AtPhrase.from("{money}元").put("money", String.valueOf(payInfo.getTip())).into(tipMoney);
    AtPhrase.from("-{money}元").put("money", payInfo.getCouponAmount()).into(couponsMoney);
    String safe = "0";
    if (!AtCheckNull.strIsNull(insureAmount)) {
      safe = insureAmount;
    }
    AtPhrase.from("{money}元").put("money", safe).into(safeMoney);
    new AlertDialog.Builder(getActivity()).setTitle("费用明细").setView(v).show();
  }

  final void loadOrder() {
    // The order id comes from a bundle stored on the host activity's intent under
    // "courier_details_fragment"; with no bundle or an empty id no request is made and the screen
    // stays unfilled.
    Bundle bundle = getActivity().getIntent().getBundleExtra("courier_details_fragment");
    if (bundle != null) {
      orderId = bundle.getString("orderId");
      if (!AtCheckNull.strIsNull(orderId)) {
        showLoading(LocationStrings.LOADING_MESSAGE);
        // The request runs on the io scheduler and results arrive on the main thread, where views
        // can be touched; "-1" is passed as the second argument unchanged.
        ApiClient.getInstance()
            .getOrderDetails(orderId, "-1")
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
              // Stored before binding so click handlers see the same data the screen shows.
              orderDetails = result;
              dismissLoading();
              showOrderDetails(result);
            }, throwable -> {
              dismissLoading();
              // On failure only the error message is shown; orderDetails keeps its previous value.
              AtToast.ts(throwable.getMessage());
            });
      }
    }
  }

  private void showOrderDetails(OrderDetailsModel resultModel) {
    // Courier and review info are required; tracking info is optional and only drives the list at
    // the end.
    OrderDetailsModel.OrderInfoBean.CourierBean courier = resultModel.getOrderInfo().getCourier();
    OrderDetailsModel.OrderInfoBean.ReviewInfoBean reviewInfo = resultModel.getOrderInfo().getReviewInfo();
    OrderDetailsModel.OrderInfoBean.ExpressInfoBean expressInfo = resultModel.getOrderInfo().getExpressInfo();
    // Missing courier or review info closes the host activity after a toast, so a half-bound order
    // is never shown.
    if (courier == null || reviewInfo == null) {
      AtToast.ts("数据错误哦");
      getActivity().finish();
      return;
    }
    AtImageLoader.flyTo(courier.getHeadPicture(), this.image, R.mipmap.ic_image_empty);
    name.setText(courier.getName());
    expressNames.setText(courier.getExpressNames());
    // A score of 0 is treated as unrated, and the bar and text fall back to 5.0.
    if (courier.getScore() != 0) {
      score.setRating(courier.getScore());
      scoreNum.setText(String.valueOf(courier.getScore()));
    } else {
      score.setRating(Float.valueOf("5.0"));
      scoreNum.setText(String.valueOf(5.0));
    }
    AtPhrase.from("{num}单").put("num", String.valueOf(courier.getCompleteOrderCount())).into(ordersNum);
    money.setText(reviewInfo.getTradeAmount());
    if (!AtCheckNull.strIsNull(reviewInfo.getInsureAmount())) {
      // The insured amount is parsed as an integer; the policy link appears only when it is above
      // 0, and otherwise paySafe keeps its layout visibility.
      int amount = Integer.valueOf(reviewInfo.getInsureAmount());
      if (amount > 0) {
        paySafe.setVisibility(View.VISIBLE);
        // The listener opens a web page in WebViewActivity with the order id in its key map.
        paySafe.setOnClickListener(view -> {
          Bundle bundle = new Bundle();
          WebViewModel model = new WebViewModel("保单", "http://res.courier-app.example/res/h5/policy/html/index.html");
          Map<String, String> map = new HashMap<>();
          map.put("orderId", orderId);
          model.setKeyMap(map);
          bundle.putParcelable("WebViewModel", model);
          Navigator.getInstance().startActivity(getActivity(), WebViewActivity.class, bundle);
        });
      }
    }
    // Only the exact flag "Y" sets reviewed; then the stars are cleared and any saved comment and
    // labels are not shown.
    if (reviewInfo.getReview().equals("Y")) {
      reviewed = true;
      scoreStar.setRating(0.0F);
    } else {
      reviewed = false;
      // Otherwise the stored order score, comment and labels are displayed.
      scoreStar.setRating(reviewInfo.getOrderScore());
      if (!AtCheckNull.strIsNull(reviewInfo.getContent())) {
        evaluation.setVisibility(View.VISIBLE);
        evaluation.setText(reviewInfo.getContent());
      }
      if (!AtCheckNull.strIsNull(reviewInfo.getLabels())) {
        List<String> labels = new ArrayList<>();
        // Labels come as one comma-separated string: "fast" stays a single tag, "fast,polite"
        // becomes two tags.
        if (!reviewInfo.getLabels().contains(",")) {
          labels.add(reviewInfo.getLabels());
        } else {
          Collections.addAll(labels, reviewInfo.getLabels().split(","));
        }
        evaluationTag.setVisibility(View.VISIBLE);
        // The dark tag style is used here, while the evaluation dialog uses the light style.
        setTags(evaluationTag, labels, true);
      }
    }
    // The listener returns true for every event, so the bar never takes user input here; only a
    // finger lifted while reviewed is true opens the evaluation dialog.
    scoreStar.setOnTouchListener((view, event) -> {
      if (event.getAction() == MotionEvent.ACTION_UP && reviewed) {
        showEvaluationDialog(orderId);
      }
      return true;
    });
    AtPhrase.from("订单号: {num}").put("num", reviewInfo.getOrderIdX()).into(orderNum);
    // Placeholder text is shown until the review info carries an express number.
    String express = "等待录入订单";
    if (!AtCheckNull.strIsNull(reviewInfo.getExpressNo())) {
      express = reviewInfo.getExpressNo();
    }
    AtPhrase.from("物流单号: {num}").put("num", express).into(this.expressNum);
    AtPhrase.from("下单时间: {time}")
        .put("time", AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", reviewInfo.getDownOrderTime()))
        .into(this.time);
    // The tracking list is built only when there is at least one entry.
    if (expressInfo != null && expressInfo.getInfos() != null && expressInfo.getInfos().size() > 0) {
      showExpressInfos(expressInfo.getInfos());
    }
  }

  private void showExpressInfos(List<OrderDetailsModel.OrderInfoBean.ExpressInfoBean.InfosBean> infos) {
    // Each call replaces both the list and the adapter, so a reload after a review rebuilds the
    // list.
    this.infos = infos;
    this.infoAdapter =
        new AtSingleItemTypeAdapter<OrderDetailsModel.OrderInfoBean.ExpressInfoBean.InfosBean>(getActivity(),
            this.infos,
            R.layout.item_logistics_details) {
          @Override protected void bindViewHolder(AtViewHolder holder,
              OrderDetailsModel.OrderInfoBean.ExpressInfoBean.InfosBean info, int position) {
            holder.setText(R.id.connect, info.getInfo());
            holder.setText(R.id.time, AtDate.getMillisTime("MM-dd HH:mm", info.getInfoTime()));
            View view = holder.findById(R.id.type_new);
            // Only the first row shows the type_new marker; other rows set it to INVISIBLE
            // explicitly because a recycled row may still have it visible.
            if (position == 0) {
              view.setVisibility(View.VISIBLE);
            } else {
              view.setVisibility(View.INVISIBLE);
            }
          }
        };

    this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    this.recyclerView.setAdapter(infoAdapter);
  }

  private void loadComplaint() {
    // Asks the server for an existing complaint before offering a new one.
    showLoading(LocationStrings.LOADING_MESSAGE);
    ApiClient.getInstance()
        .getComplaintResult(orderId)
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          dismissLoading();
          // A complaint with a non-empty status is shown as a result; otherwise the new complaint
          // form opens.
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

  final void showComplaintDialog() {
    // Complaint reasons come from the session's config; without them the form cannot be built, so
    // only a toast is shown.
    if (UserSessionManager.getInstance().getConfigModel() == null
        || UserSessionManager.getInstance().getConfigModel().getComplaintReasons() == null) {
      AtToast.ts("数据错误，请稍后再试哦");
      return;
    }
    View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_complaint2, null);
    LinearLayout tagList = ButterKnife.findById(v, R.id.complaint_tag_list);
    EditText content = ButterKnife.findById(v, R.id.complaint_content);
    // One shared layout params object gives every checkbox full width and an 8dp top margin.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    params.setMargins(0, AtScreen.dp2px(8f), 0, 0);
    List<CheckBox> list = new ArrayList<>();
    // One checkbox per configured reason, in config order; the list keeps them so the submit can
    // read their checked state.
    for (String reason : UserSessionManager.getInstance().getConfigModel().getComplaintReasons()) {
      CheckBox checkBox = new CheckBox(getActivity());
      checkBox.setLayoutParams(params);
      checkBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
      checkBox.setTextSize(14f);
      checkBox.setText(reason);
      tagList.addView(checkBox);
      list.add(checkBox);
    }
    new AlertDialog.Builder(getActivity()).setView(v)
        .setPositiveButton("确定", (dialog, which) -> {
          // Dismisses first, then hands the checkboxes and typed text to submitComplaint for
          // validation.
          dialog.dismiss();
          submitComplaint(list, content.getText().toString());
        })
        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
        .show();
  }

  private void submitComplaint(List<CheckBox> list, String content) {
    List<String> result = new ArrayList<>();
    for (CheckBox checkBox : list) {
      if (checkBox.isChecked()) result.add(checkBox.getText().toString());
    }
    // A complaint needs at least one checked reason or some text; otherwise a fresh form opens
    // with new, unchecked boxes and the typed text is lost.
    if (result.size() == 0 && AtCheckNull.strIsNull(content)) {
      AtToast.ts("投诉内容不能为空哦");
      showComplaintDialog();
    } else {
      String label = null;
      if (result.size() > 0) {
        // Checked reasons are joined with commas and the trailing comma removed: "A" and "B" give
        // "A,B"; with none checked label stays null.
        StringBuilder builder = new StringBuilder();
        for (String string : result) {
          builder.append(string)
              .append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        label = builder.toString();
      }
      showLoading(LocationStrings.LOADING_MESSAGE);
      ApiClient.getInstance()
          .submitComplaint(orderId, label, content)
          .compose(bindToLifecycle())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(response -> {
            dismissLoading();
            // The server's info message is shown; the screen is not reloaded after a complaint.
            AtToast.ts(response.getInfo());
          }, throwable -> {
            dismissLoading();
            AtToast.ts(throwable.getMessage());
          });
    }
  }

  public void showEvaluationDialog(String orderId) {
    if (UserSessionManager.getInstance().getConfigModel() == null
        || UserSessionManager.getInstance().getConfigModel().getReviewLabels() == null) {
      AtToast.ts("获取数据失败，请稍后哦");
      return;
    }
    // Review labels are ordered from five stars (index 0) down to one star (index 4).
    final List<ConfigModel.ReviewLabelsBean> reviewLabels = UserSessionManager.getInstance().getConfigModel().getReviewLabels();
    // The rating mapping below reads indexes 0 to 4, so any list size other than 5 ends the call
    // silently.
    if (reviewLabels == null || reviewLabels.size() != 5) return;
    View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_evaluation, null);
    SimpleRatingBar ratingBar = ButterKnife.findById(v, R.id.score_star);
    TextView starMeaning = ButterKnife.findById(v, R.id.star_meaning);
    TagFlowLayout tagLayout = ButterKnife.findById(v, R.id.evaluation_tag);
    EditText content = ButterKnife.findById(v, R.id.evaluation_content);

    // Starts with the five-star labels at index 0.
    setLightTags(tagLayout, reviewLabels.get(0).getLabels());
    ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
        // The rating is truncated to an int and mapped to index 5 minus stars, so 3 stars (or 3.5)
        // picks index 2; 0 shares the one-star entry at index 4.
        switch ((int) rating) {
          case 1:
          case 0:
            starMeaning.setText(getResources().getText(R.string.evaluation_star_1));
            setLightTags(tagLayout, reviewLabels.get(4).getLabels());
            break;
          case 2:
            starMeaning.setText(getResources().getText(R.string.evaluation_star_2));
            setLightTags(tagLayout, reviewLabels.get(3).getLabels());
            break;
          case 3:
            starMeaning.setText(getResources().getText(R.string.evaluation_star_3));
            setLightTags(tagLayout, reviewLabels.get(2).getLabels());
            break;
          case 4:
            starMeaning.setText(getResources().getText(R.string.evaluation_star_4));
            setLightTags(tagLayout, reviewLabels.get(1).getLabels());
            break;
          case 5:
            starMeaning.setText(getResources().getText(R.string.evaluation_star_5));
            setLightTags(tagLayout, reviewLabels.get(0).getLabels());
            break;
        }
      }
    });
    new AlertDialog.Builder(getActivity())
        .setView(v)
        .setPositiveButton("确定", (dialog, which) -> {
          StringBuilder builder = new StringBuilder();
          // Selected tag indexes are looked up in the same list the listener last showed for that
          // star count, so labels match the visible tags; 4 stars reads index 1.
          switch ((int) ratingBar.getRating()) {
            // Zero stars are rejected with a toast and a fresh dialog; the typed text and
            // selection are not carried over.
            case 0:
              AtToast.ts("评分不能为零颗星哦");
              showEvaluationDialog(orderId);
              return;
            case 1:
              for (Integer index : tagLayout.getSelectedList()) {
                builder.append(reviewLabels.get(4).getLabels().get(index));
                builder.append(",");
              }
              break;
            case 2:
              for (Integer index : tagLayout.getSelectedList()) {
                builder.append(reviewLabels.get(3).getLabels().get(index));
                builder.append(",");
              }
              break;
            case 3:
              for (Integer index : tagLayout.getSelectedList()) {
                builder.append(reviewLabels.get(2).getLabels().get(index));
                builder.append(",");
              }
              break;
            case 4:
              for (Integer index : tagLayout.getSelectedList()) {
                builder.append(reviewLabels.get(1).getLabels().get(index));
                builder.append(",");
              }
              break;
            case 5:
              for (Integer index : tagLayout.getSelectedList()) {
                builder.append(reviewLabels.get(0).getLabels().get(index));
                builder.append(",");
              }
              break;
            default:
              break;
          }
          String label;
          // The trailing comma is removed; with no selected tags label is null.
          if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
            label = builder.toString();
          } else {
            label = null;
          }
          String text = content.getText().toString();
          // The float rating is sent as it is, not the truncated value used for the label lookup.
          submitEvaluation(orderId, ratingBar.getRating(), text, label);
          dialog.dismiss();
        })
        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
        .show();
  }

  /**
   * Shows the given strings as tags in the light style, replacing the adapter the layout had
   * before.
   */
  private void setLightTags(TagFlowLayout tagLayout, final List<String> strings) {
    tagLayout.setAdapter(new TagAdapter<String>(strings) {
      @Override public View getView(FlowLayout parent, int position, String s) {
        return createTagView(parent, position, s);
      }

      private View createTagView(FlowLayout parent, int position, String s) {
        TextView view =
            (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_text_light, tagLayout, false);
        view.setText(s);
        return view;
      }
    });
  }

  /**
   * dark chooses between the dark and light tag layouts; the only call in this class passes true.
   */
  private void setTags(TagFlowLayout tagLayout, final List<String> strings, final boolean dark) {
    tagLayout.setAdapter(new TagAdapter<String>(strings) {
      @Override public View getView(FlowLayout parent, int position, String s) {
        return createTagView(parent, position, s);
      }

      private View createTagView(FlowLayout parent, int position, String s) {
        TextView view;
        if (dark) {
          view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_text_dark, tagLayout, false);
        } else {
          view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_text_light, tagLayout, false);
        }
        view.setText(s);
        return view;
      }
    });
  }

  final void submitEvaluation(String orderId, Float rating, String content, String label) {
    showLoading(LocationStrings.LOADING_MESSAGE);
    ApiClient.getInstance()
        .submitReview(orderId, rating, content, label)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          dismissLoading();
          AtToast.ts(response.getInfo());
          // After a successful review the order is fetched again so stars, comment and labels
          // reflect the new state.
          loadOrder();
        }, throwable -> {
          dismissLoading();
          AtToast.ts(throwable.getMessage());
        });
  }

  private void showComplaintResult(ComplaintResultModel.ComplaintsBean complaintResult) {
    View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_complaint_results, null);
    IconTextView icon = ButterKnife.findById(v, R.id.icon);
    TextView title = ButterKnife.findById(v, R.id.title);
    TextView content = ButterKnife.findById(v, R.id.content);
    TextView time = ButterKnife.findById(v, R.id.time);
    TextView giving = ButterKnife.findById(v, R.id.giving);
    TagFlowLayout tagFlowLayout = ButterKnife.findById(v, R.id.reason_tag);
    TextView reason = ButterKnife.findById(v, R.id.reason);

    // Statuses other than SUCCESS, FAIL and INIT leave the icon and title as the layout defines
    // them.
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
    // Reply, labels and content are each shown only when non-empty.
    if (!AtCheckNull.strIsNull(complaintResult.getReply())) {
      content.setVisibility(View.VISIBLE);
      content.setText(complaintResult.getReply());
    }
    AtPhrase.from("投诉时间: {time}")
        .put("time", AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", complaintResult.getCreateTime()))
        .into(time);

    if (!AtCheckNull.strIsNull(complaintResult.getLabels())) {
      List<String> list = new ArrayList<>();
      // Same comma split as the order labels, shown with the complaint tag style.
      if (!complaintResult.getLabels().contains(",")) {
        list.add(complaintResult.getLabels());
      } else {
        Collections.addAll(list, complaintResult.getLabels().split(","));
      }
      tagFlowLayout.setVisibility(View.VISIBLE);
      tagFlowLayout.setAdapter(new TagAdapter<String>(list) {
        @Override public View getView(FlowLayout parent, int position, String s) {
          return createTagView(parent, position, s);
        }

        private View createTagView(FlowLayout parent, int position, String s) {
          TextView view = (TextView) LayoutInflater.from(getActivity())
              .inflate(R.layout.tag_text_complaint, tagFlowLayout, false);
          view.setText(s);
          return view;
        }
      });
    }
    if (!AtCheckNull.strIsNull(complaintResult.getContent())) {
      reason.setVisibility(View.VISIBLE);
      reason.setText(complaintResult.getContent());
    }
    new AlertDialog.Builder(getActivity()).setView(v).show();
  }
}
