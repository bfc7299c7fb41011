/*
 * Shows one order's courier details and logistics steps, and lets the user rate the courier, file
 * or view a complaint, see the cost breakdown, call the courier or the hotline, and open a
 * scanner. onActivityCreated sets the title, turns on the menu and requests user info for the
 * hotline. It then reads the order id, courier id and two flags from the host activity's intent
 * and starts the details and label requests. Each response arrives in an onNext callback that
 * fills views or opens a dialog, and the fields courierId, courierPhone, orderId, isEvaluation and
 * evaluateLabels carry state between those callbacks and the click handlers. A successful rating
 * flips isEvaluation and reloads the details, so the star bar switches from input to display.
 */
package com.user.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.bus.AtRxBus;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtLog;
import com.base.support.widget.AtT;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.user.bus.OrderEvaluation;
import com.user.common.loading.LoadingMessages;
import com.user.model.local.UserInfoData;
import com.user.model.network.ComplaintResultsData;
import com.user.model.network.CourierDetailsData;
import com.user.model.network.EvaluateLabelListData;
import com.user.model.network.LogisticsInfoData;
import com.user.model.network.OrderDetailedData;
import com.user.model.network.SingleResponseData;
import com.user.model.send.http.GetCourierDetailsSend;
import com.user.model.send.http.GetOrderDetailedSend;
import com.user.network.api.ApiClient;
import com.user.network.api.ApiClient2;
import com.user.network.support.JsonUtil;
import com.user.network.support.ServerConfig;
import com.user.network.support.UserApi;
import com.user.utils.adapter.CourierDetailsLogisticsAdapter;
import com.user.utils.router.Router;
import com.user.utils.router.ScanRouter;
import com.user.view.base.BaseFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

/**
 * Inflates fragment_courier_details; ButterKnife binds its views in onCreateView and releases them
 * in onDestroyView.
 */
public class CourierDetailsFragment extends BaseFragment {
    @BindView(R.id.user_intro)
    RelativeLayout userIntro;
    @BindView(R.id.com)
    TextView companyName;
    @BindView(com.base.support.R.id.image)
    CircleImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.score)
    RatingBar score;
    @BindView(R.id.score_num)
    TextView scoreNum;
    @BindView(R.id.orders_num)
    TextView ordersNum;
    @BindView(R.id.phone)
    IconTextView phone;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.pay_success)
    TextView paySuccess;
    @BindView(R.id.score_star)
    RatingBar scoreStar;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.express_num)
    TextView expressNum;
    @BindView(com.base.support.R.id.time)
    TextView time;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fab_scan)
    FloatingActionButton fabScan;
    @BindView(R.id.evaluation)
    TextView evaluation;
    @BindView(R.id.evaluation_tag)
    TagFlowLayout evaluationTag;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView unbinds it so the bound
     * view fields stop pointing at the destroyed view tree.
     */
    private Unbinder unbinder;
    /**
     * Rebuilt by showLogistics on every details load and dropped when the view is destroyed.
     */
    CourierDetailsLogisticsAdapter logisticsAdapter;

    /**
     * Logistics steps most recently handed to showLogistics, kept after their conversion from the
     * response.
     */
    List<LogisticsInfoData.ProcListBean> procList;

    @OnClick({
            R.id.user_intro,
            R.id.phone,
            R.id.money,
            R.id.fab_scan
    })
    void onClick(View v) {
        // One handler for the four bound clicks. The first three act only once the id or phone
        // they need is known: courierId and courierPhone are filled from the details response, and
        // orderId comes from the arguments. The scan button passes orderId as it stands.
        switch (v.getId()) {
            case R.id.user_intro:
                // courierId starts from the arguments and is replaced by showCourierDetails, which
                // sets it to an empty string when the response has none, so this tap then does
                // nothing.
                if (!AtCheckNull.strIsNull(courierId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("couId", courierId);
                    Router.getInstance().navigate(getActivity(), "courier_home_fragment", bundle);
                }
                break;
            case R.id.phone:
                if (!AtCheckNull.strIsNull(courierPhone))
                    dialPhone(courierPhone);
                break;
            case R.id.money:
                if (!AtCheckNull.strIsNull(orderId))
                    loadOrderCost();
                break;
            case R.id.fab_scan:
                ScanRouter.getInstance().openScan(getActivity(), orderId);
                break;
            default:
                break;
        }
    }

    /**
     * True when the order has already been rated. It defaults to true when the bundle omits it,
     * which shows the stored rating read-only; only a false value lets the star bar open the
     * rating dialog.
     */
    private boolean isEvaluation;

    /**
     * When true in the arguments, the complaint flow starts as soon as the screen opens, the same
     * as picking the complaint menu item.
     */
    private boolean isComplaint;

    /**
     * Starts as the hotline from the server configuration and is overwritten by
     * updateCustomerPhone when the user info carries a hotline of its own.
     */
    private String customerPhone = ServerConfig.getInstance().getHotline();

    /**
     * courierPhone stays null until a details response carries a non-empty phone, so the phone tap
     * does nothing until then.
     */
    private String courierId, courierPhone, orderId;

    /**
     * Label groups from loadEvaluateLabels, one list per star level: index 0 for one star through
     * index 4 for five stars. It stays null until that request succeeds, so the rating dialog then
     * shows no labels and submits only the text entry.
     */
    private List<List<String>> evaluateLabels;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_courier_details, container, false);
        // Binding must happen here, before onActivityCreated writes to orderNum and the other
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title and menu come first; readArguments then fills orderNum and starts the requests
        // that need orderId.
        setOrderTitle();
        loadUserInfo();
        readArguments();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the customer-service and complaint items that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_courier_details, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The customer item dials whatever customerPhone holds at tap time, either the configured
        // hotline or the one from user info. The complaint item runs the same check-then-dialog
        // flow as the isComplaint argument.
        switch (item.getItemId()) {
            case R.id.customer:
                dialPhone(customerPhone);
                result = true;
                break;
            case R.id.complaint:
                loadComplaint();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. The adapter is dropped as well, and showLogistics builds a new
        // one on the next load.
        unbinder.unbind();
        if (logisticsAdapter != null)
            logisticsAdapter = null;
    }

    private void setOrderTitle() {
        //noinspection ConstantConditions
        getActivity().setTitle("订单信息");
    }

    private void loadUserInfo() {
        setHasOptionsMenu(true);
        // hasHotline and updateCustomerPhone are the two steps handed to this request; the changed
        // customerPhone is used on later taps of the customer menu item.
        UserApi.getInstance().getUserInfo()
                .a(bindToLifecycle())
                .b(CourierDetailsFragment::hasHotline)
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(this::updateCustomerPhone);
    }

    // Only user info that carries a hotline number replaces the default one
    private static Boolean hasHotline(UserInfoData data) {
        return data.getHtel() != null;
    }

    private void updateCustomerPhone(UserInfoData data) {
        customerPhone = data.getHtel();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in from a tel: URI, so the user
     * places the call themselves.
     */
    private void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    private void readArguments() {
        // Arguments come from the host activity's intent under the key courier_details_fragment,
        // not from getArguments. With no bundle nothing loads, and the screen keeps its layout
        // defaults.
        Bundle bundle = getActivity().getIntent().getBundleExtra("courier_details_fragment");
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            courierId = bundle.getString("couId");
            // Unless the bundle says otherwise, the order counts as already rated and as not under
            // complaint.
            isEvaluation = bundle.getBoolean("isEvaluation", true);
            isComplaint = bundle.getBoolean("isComplaint", false);
            String num = "订单号:  " + orderId;
            orderNum.setText(num);
            // The details and label requests are started one after the other without waiting for
            // each other; the labels matter only once the user opens the rating dialog.
            loadCourierDetails(orderId);
            loadEvaluateLabels();
            if (isComplaint)
                loadComplaint();
        }
    }

    /**
     * Adds the yuan unit, so 12.5 becomes 12.5元.
     */
    private String appendYuan(String money) {
        return money + "元";
    }

    private void loadCourierDetails(String orderId) {
        // Shows the loader and requests the order's courier details. onNext fills the screen
        // before hiding the loader, and onError hides it and shows the error message in a toast. A
        // successful rating also calls this to refresh the screen.
        showLoading(LoadingMessages.DEFAULT);
        GetCourierDetailsSend send = new GetCourierDetailsSend();
        send.setOrderId(orderId);
        ApiClient.getInstance().getCourierDetails(send)
                .a(bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<CourierDetailsData>() {
                    @Override
                    public void onNext(CourierDetailsData courierDetailsData) {
                        showCourierDetails(courierDetailsData);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @SuppressWarnings("ConstantConditions")
    private void showCourierDetails(CourierDetailsData data) {
        // An empty or missing courier id becomes an empty string, so the user_intro tap does
        // nothing rather than using the id from the arguments.
        if (!AtCheckNull.strIsNull(data.getData().getCouId())) {
            courierId = data.getData().getCouId();
        } else {
            courierId = "";
        }
        if (!AtCheckNull.strIsNull(data.getData().getIcon())) {
            AtImageLoader.flyTo(data.getData().getIcon(), image, R.mipmap.ic_image_empty);
        } else {
            // With no icon, company type 3 builds an image path from the base URL and the
            // corporation id: a corporation id of 12 gives the base URL plus /res/images/12.png.
            // Other types pass an empty path, so the loader shows the placeholder.
            if (data.getData().getCompanyType() == 3) {
                String uri = ServerConfig.getInstance().getBaseUrl() + "/res/images/" + data.getData().getCorId() + ".png";
                data.getData().setIcon(uri);
                AtImageLoader.flyTo(data.getData().getIcon(), image, R.mipmap.ic_image_empty);
            } else {
                AtImageLoader.flyTo("", image, R.mipmap.ic_image_empty);
            }
        }
        if (!AtCheckNull.strIsNull(data.getData().getCouName())) {
            name.setText(data.getData().getCouName());
        }
        if (!AtCheckNull.strIsNull(data.getData().getCorName())) {
            companyName.setText(data.getData().getCorName());
        }
        // A zero star is treated as no rating: the bar keeps its layout value and the text reads
        // 5.0.
        if (data.getData().getStar() != 0f) {
            score.setRating(data.getData().getStar());
            scoreNum.setText(String.valueOf(data.getData().getStar()));
        } else {
            scoreNum.setText(String.valueOf(5.0));
        }
        // The count gets the 单 suffix, so 37 becomes 37单.
        String count = data.getData().getCount() + "单";
        ordersNum.setText(count);
        // Only a non-empty phone replaces courierPhone, so an earlier value survives a reload
        // without one.
        if (!AtCheckNull.strIsNull(data.getData().getPhone())) {
            courierPhone = data.getData().getPhone();
        }
        if (!AtCheckNull.strIsNull(data.getData().getPay())) {
            money.setText(data.getData().getPay());
        }
        // Unrated orders start at zero stars and route touches to onScoreTouch, which opens the
        // rating dialog. Rated orders show the stored star value and their labels.
        if (!isEvaluation) {
            scoreStar.setRating(0.0f);
            scoreStar.setOnTouchListener(this::onScoreTouch);
        } else {
            scoreStar.setRating(Float.valueOf(data.getData().getEvaStar()));
            if (data.getData().getEvaluates() != null && data.getData().getEvaluates().size() > 0) {
                List<String> labels = data.getData().getEvaluates();
                evaluationTag.setVisibility(View.VISIBLE);
                // The last entry holds the free-text evaluation, the rest are labels
                if (!AtCheckNull.strIsNull(labels.get(labels.size() - 1))) {
                    evaluation.setVisibility(View.VISIBLE);
                    evaluation.setText(labels.get(labels.size() - 1));
                }
                // Removing the text entry leaves only labels for the tag layout. For the list
                // fast, polite, Great service, the text view shows Great service and the tags show
                // fast and polite. This changes the list held inside the response object.
                labels.remove(labels.size() - 1);
                setTagAdapter(evaluationTag, labels, true);
            }
        }
        // Without an express id, the line shows a waiting-for-entry note where the number would
        // be.
        String express = !AtCheckNull.strIsNull(data.getData().getExpressId()) ? ("物流单号:  " + data.getData().getExpressId()) : ("物流单号:  " + "等待录入订单");
        expressNum.setText(express);
        // The order time goes through Long.valueOf before it is formatted as yyyy-MM-dd HH:mm:ss
        // behind the order-time label.
        String orderTime = "下单时间:  " + AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", Long.valueOf(data.getData().getOrderTime()));
        time.setText(orderTime);
        if (data.getProcList() != null) {
            // The step list is sent through Gson twice, serialized and then parsed with a
            // TypeToken, so that whatever element type the response holds becomes the ProcListBean
            // objects the adapter takes.
            showLogistics(JsonUtil.getGson().fromJson(JsonUtil.getGson().toJson(data.getProcList()), new TypeToken<List<LogisticsInfoData.ProcListBean>>() {
            }.getType()));
        }
    }

    /**
     * Consumes every touch, so the bar cannot be dragged. Only lifting the finger opens the
     * dialog, and only while the order is unrated; after a successful rating isEvaluation is true,
     * so this listener stops opening it.
     */
    private boolean onScoreTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!isEvaluation)
                showEvaluationDialog();
        }
        return true;
    }

    private void showEvaluationDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_evaluation, null);
        RatingBar scoreStar = (RatingBar) view.findViewById(R.id.score_star);
        TextView starMeaning = (TextView) view.findViewById(R.id.star_meaning);
        TagFlowLayout layout = (TagFlowLayout) view.findViewById(R.id.evaluation_tag);
        EditText editText = (EditText) view.findViewById(R.id.evaluation_content);
        // The tags start with the five-star group, and the rating listener below swaps them as the
        // stars change.
        if (evaluateLabels != null) {
            setTagAdapter(layout, evaluateLabels.get(4), false);
        }
        scoreStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is cut to an int, so 3.5 stars picks case 3 and the three-star group
                // at index 2; zero and one star share index 0.
                switch ((int) rating) {
                    case 0:
                    case 1:
                        starMeaning.setText(getResources().getText(R.string.evaluation_star_1));
                        if (evaluateLabels != null) {
                            setTagAdapter(layout, evaluateLabels.get(0), false);
                        }
                        break;
                    case 2:
                        starMeaning.setText(getResources().getText(R.string.evaluation_star_2));
                        if (evaluateLabels != null) {
                            setTagAdapter(layout, evaluateLabels.get(1), false);
                        }
                        break;
                    case 3:
                        starMeaning.setText(getResources().getText(R.string.evaluation_star_3));
                        if (evaluateLabels != null) {
                            setTagAdapter(layout, evaluateLabels.get(2), false);
                        }
                        break;
                    case 4:
                        starMeaning.setText(getResources().getText(R.string.evaluation_star_4));
                        if (evaluateLabels != null) {
                            setTagAdapter(layout, evaluateLabels.get(3), false);
                        }
                        break;
                    case 5:
                        starMeaning.setText(getResources().getText(R.string.evaluation_star_5));
                        if (evaluateLabels != null) {
                            setTagAdapter(layout, evaluateLabels.get(4), false);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // The confirm button hands the dialog's star bar, tag layout and text field to
        // onEvaluationConfirm; the cancel button only dismisses the dialog.
        new android.support.v7.a.d_2.a_2(getActivity())
                .b(view)
                .a("确定",
                        (dialog, which) -> onEvaluationConfirm(scoreStar, layout, editText, dialog, which))
                .b("取消",
                        CourierDetailsFragment::dismissEvaluationDialog)
                .c();
    }

    private static void dismissEvaluationDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final void onEvaluationConfirm(RatingBar scoreStar, TagFlowLayout layout, EditText editText, DialogInterface dialog, int which) {
        // Reads the rating and the text when confirm is pressed, not when the dialog opens.
        submitEvaluation(scoreStar.getRating(), layout, editText.getText().toString());
    }

    private void submitEvaluation(float evaluationScore, TagFlowLayout layout, String content) {
        JsonArray array = new JsonArray();
        // Picks the label group by the cut-down score, the same mapping the dialog's listener
        // uses, so the selected tag positions are looked up in the list that listener showed for
        // that score. A zero score shows a warning and returns before any request is made.
        switch ((int) evaluationScore) {
            case 0:
                AtT.ts("评分不能为零颗星哦");
                return;
            case 1:
                if (evaluateLabels != null) {
                    array = getSelectedLabels(evaluateLabels.get(0), layout.getSelectedList());
                }
                break;
            case 2:
                if (evaluateLabels != null) {
                    array = getSelectedLabels(evaluateLabels.get(1), layout.getSelectedList());
                }
                break;
            case 3:
                if (evaluateLabels != null) {
                    array = getSelectedLabels(evaluateLabels.get(2), layout.getSelectedList());
                }
                break;
            case 4:
                if (evaluateLabels != null) {
                    array = getSelectedLabels(evaluateLabels.get(3), layout.getSelectedList());
                }
                break;
            case 5:
                if (evaluateLabels != null) {
                    array = getSelectedLabels(evaluateLabels.get(4), layout.getSelectedList());
                }
                break;
            default:
                break;
        }
        // The free text is always added last, as an empty string when blank, so the server gets
        // the labels followed by one text entry. With labels a, b, c, positions 0 and 2 selected
        // and the text hi, it sends a and c in the set's order, then hi.
        if (!AtCheckNull.strIsNull(content)) {
            array.add(content);
        } else {
            array.add("");
        }
        showLoading(LoadingMessages.DEFAULT);
        // The raw float score is sent, not the cut-down value used to choose the labels.
        ApiClient2.getInstance().evaluateOrder(orderId, evaluationScore, array)
                .a(bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<SingleResponseData>() {
                    @Override
                    public void onNext(SingleResponseData singleResponseData) {
                        dismissLoading();
                        AtT.ts("评价成功了耶");
                        // On success, other screens are told through the bus that this order is
                        // rated; then the flag flips and the details reload, so the bar shows the
                        // stored rating.
                        AtRxBus.getRxBus().post(new OrderEvaluation(orderId, true));
                        isEvaluation = true;
                        loadCourierDetails(orderId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Turns each selected tag position into its label text; an empty selection gives an empty
     * array.
     */
    private JsonArray getSelectedLabels(List<String> labels, Set<Integer> selectedList) {
        JsonArray array = new JsonArray();
        for (Integer integer : selectedList) {
            array.add(labels.get(integer));
        }
        return array;
    }

    /**
     * isText picks the dark tag style for showing a stored rating and the light style for choosing
     * labels in the dialog. Each call replaces the layout's adapter.
     */
    private void setTagAdapter(TagFlowLayout layout, List<String> tags, boolean isText) {
        //noinspection ConstantConditions
        layout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = null;
                if (isText) {
                    view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_text_dark, layout, false);
                } else {
                    view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_text_light, layout, false);
                }
                view.setText(s);
                return view;
            }
        });
    }

    /**
     * The main amount and the balance line both show getPay, the balance line with the unit added.
     * The coupon line gets a minus sign, so a value of 5 reads -5元. A null response shows nothing.
     */
    private void showOrderCost(OrderDetailedData orderDetailedData) {
        if (orderDetailedData != null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_details_cost, null);
            TextView money = (TextView) view.findViewById(R.id.money);
            TextView courierMoney = (TextView) view.findViewById(R.id.courier_money);
            TextView tipMoney = (TextView) view.findViewById(R.id.tip_money);
            TextView couponsMoney = (TextView) view.findViewById(R.id.coupons_money);
            TextView balanceMoney = (TextView) view.findViewById(R.id.balance_money);
            money.setText(String.valueOf(orderDetailedData.getPay()));
            courierMoney.setText(appendYuan(String.valueOf(orderDetailedData.getCost())));
            tipMoney.setText(appendYuan(String.valueOf(orderDetailedData.getTip())));
            couponsMoney.setText("-" + appendYuan(String.valueOf(orderDetailedData.getCouponValue())));
            balanceMoney.setText(appendYuan(String.valueOf(orderDetailedData.getPay())));
            new android.support.v7.a.d_2.a_2(getActivity())
                    .a("费用明细")
                    .b(view)
                    .a("确定", CourierDetailsFragment::dismissDialog)
                    .c();
        }
    }

    private void loadOrderCost() {
        // Fetches the order's detailed costs for the money tap; the cost dialog opens only from
        // onNext, once the response has arrived.
        showLoading(LoadingMessages.DEFAULT);
        GetOrderDetailedSend send = new GetOrderDetailedSend();
        send.setOrderId(orderId);
        ApiClient.getInstance().getOrderDetailed(send)
                .a(bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<OrderDetailedData>() {
                    @Override
                    public void onNext(OrderDetailedData orderDetailedData) {
                        dismissLoading();
                        showOrderCost(orderDetailedData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void loadEvaluateLabels() {
        // Loads the label groups without a loader, and a failure only goes to the log.
        // evaluateLabels then stays null, and rating still works without labels.
        ApiClient2.getInstance().getEvaluateLabels()
                .a(bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<EvaluateLabelListData>() {
                    @Override
                    public void onNext(EvaluateLabelListData evaluateLabelListData) {
                        evaluateLabels = evaluateLabelListData.getMList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        AtLog.e(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void loadComplaint() {
        showLoading(LoadingMessages.DEFAULT);
        // Checks first whether a complaint already exists: with none the form opens, and with one
        // its result opens instead, so the form is not shown again for the same order.
        ApiClient2.getInstance().getComplaintResults(orderId)
                .a(bindToLifecycle())
                .b(b.h.a_2.b())
                .a(b.a.b.a_2.a())
                .b(new i_2<ComplaintResultsData>() {
                    @Override
                    public void onNext(ComplaintResultsData complaintResultsData) {
                        dismissLoading();
                        if (complaintResultsData.getComplain() == null) {
                            showComplaintDialog();
                        } else {
                            showComplaintResults(complaintResultsData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void showComplaintDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_complaint, null);
        CheckBox box1 = (CheckBox) view.findViewById(R.id.complaint_tag_1);
        CheckBox box2 = (CheckBox) view.findViewById(R.id.complaint_tag_2);
        CheckBox box3 = (CheckBox) view.findViewById(R.id.complaint_tag_3);
        CheckBox box4 = (CheckBox) view.findViewById(R.id.complaint_tag_4);
        CheckBox box5 = (CheckBox) view.findViewById(R.id.complaint_tag_5);
        EditText editText = (EditText) view.findViewById(R.id.complaint_content);
        // The five boxes are collected in order so that submitComplaint can send the text of each
        // checked one.
        List<CheckBox> complaintTag = new ArrayList<>();
        complaintTag.add(box1);
        complaintTag.add(box2);
        complaintTag.add(box3);
        complaintTag.add(box4);
        complaintTag.add(box5);

        new android.support.v7.a.d_2.a_2(getActivity())
                .b(view)
                .a("确定",
                        (dialog, which) -> onComplaintConfirm(complaintTag, editText, dialog, which))
                .b("取消",
                        CourierDetailsFragment::dismissComplaintDialog)
                .c();
    }

    private static void dismissComplaintDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final void onComplaintConfirm(List<CheckBox> complaintTag, EditText complaintContent, DialogInterface dialog, int which) {
        submitComplaint(complaintTag, complaintContent.getText().toString());
    }

    /**
     * Collects the texts of the checked boxes followed by the free text. With boxes 2 and 4
     * checked and the text late, it sends their two texts, then late.
     */
    private void submitComplaint(List<CheckBox> complaintTag, String content) {
        JsonArray array = new JsonArray();
        for (CheckBox checkBox : complaintTag) {
            if (checkBox.isChecked())
                array.add(checkBox.getText().toString());
        }
        if (!AtCheckNull.strIsNull(content)) {
            array.add(content);
        } else {
            array.add("");
        }
        // Only the (empty) free-text entry means nothing was chosen or written
        if (array.size() == 1 && AtCheckNull.strIsNull(array.get(0).getAsString())) {
            AtT.ts("投诉内容不能为空哦");
        } else {
            // Nothing reloads after success; the next complaint tap fetches the result and shows
            // it instead of the form.
            showLoading(LoadingMessages.DEFAULT);
            ApiClient2.getInstance().complainOrder(orderId, array)
                    .a(bindToLifecycle())
                    .b(b.h.a_2.b())
                    .a(b.a.b.a_2.a())
                    .b(new i_2<SingleResponseData>() {
                        @Override
                        public void onNext(SingleResponseData singleResponseData) {
                            dismissLoading();
                            AtT.ts("投诉成功了嘿");
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                            AtT.ts(e.getMessage());
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }

    private void showComplaintResults(ComplaintResultsData complaintResultsData) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_complaint_results, null);
        IconTextView complaintIcon = (IconTextView) view.findViewById(com.base.support.R.id.icon);
        TextView complaintTitle = (TextView) view.findViewById(com.base.support.R.id.title);
        TextView complaintContent = (TextView) view.findViewById(R.id.content);
        TextView complaintTime = (TextView) view.findViewById(com.base.support.R.id.time);
        TextView complaintGiving = (TextView) view.findViewById(R.id.giving);
        TagFlowLayout layout = (TagFlowLayout) view.findViewById(R.id.reason_tag);
        TextView reasonContent = (TextView) view.findViewById(R.id.reason);

        // Statuses 1, 2 and 3 set the icon and title for a valid, invalid or pending result; any
        // other value keeps the layout's defaults.
        switch (complaintResultsData.getComplain().getStatus()) {
            case 1:
                complaintIcon.setText(getString(R.string.complaint_results_valid_icon));
                complaintTitle.setText(getString(R.string.complaint_results_valid_title));
                break;
            case 2:
                complaintIcon.setText(getString(R.string.complaint_results_invalid_icon));
                complaintTitle.setText(getString(R.string.complaint_results_invalid_title));
                break;
            case 3:
                complaintIcon.setText(getString(R.string.complaint_results_waiting_icon));
                complaintTitle.setText(getString(R.string.complaint_results_waiting_title));
                break;
            default:
                break;
        }
        if (!AtCheckNull.strIsNull(complaintResultsData.getComplain().getContent())) {
            complaintContent.setVisibility(View.VISIBLE);
            complaintContent.setText(complaintResultsData.getComplain().getContent());
        }
        // The complaint time goes through Long.valueOf and the same yyyy-MM-dd HH:mm:ss format as
        // the order time.
        complaintTime.setText(String.format("投诉时间: %s",
                AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", Long.valueOf(complaintResultsData.getComplain().getTime()))));
        // A hasCoupons value of 1 shows the giving line, and tapping it opens the coupons screen.
        if (complaintResultsData.getComplain().getHasCoupons() == 1) {
            complaintGiving.setVisibility(View.VISIBLE);
            complaintGiving.setOnClickListener(this::openCoupons);
        }
        if (complaintResultsData.getComplain().getReasons() != null && complaintResultsData.getComplain().getReasons().size() > 0) {
            List<String> labels = complaintResultsData.getComplain().getReasons();
            layout.setVisibility(View.VISIBLE);
            // The last entry holds the free-text reason, the rest are labels
            if (!AtCheckNull.strIsNull(labels.get(labels.size() - 1))) {
                reasonContent.setVisibility(View.VISIBLE);
                reasonContent.setText(labels.get(labels.size() - 1));
            }
            // As with the evaluation labels, dropping the last entry changes the response's own
            // list before it feeds the tags.
            labels.remove(labels.size() - 1);
            //noinspection ConstantConditions
            layout.setAdapter(new TagAdapter<String>(labels) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_text_complaint, layout, false);
                    view.setText(s);
                    return view;
                }
            });
        }
        // No buttons are added to the result dialog.
        new android.support.v7.a.d_2.a_2(getActivity())
                .b(view)
                .c();
    }

    private void openCoupons(View v) {
        Bundle bundle = new Bundle();
        // Navigates with an empty bundle, so the coupons screen receives no order context.
        Router.getInstance().navigate(getActivity(), "coupons_fragment", bundle);
    }

    @SuppressWarnings("SameParameterValue")
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showLogistics(List<LogisticsInfoData.ProcListBean> data) {
        procList = data;
        // Clears the rows from an earlier load before a new adapter, layout manager and fade-in
        // animator are set for the new steps.
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
        logisticsAdapter = new CourierDetailsLogisticsAdapter(getActivity(), data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new FadeInAnimator(new OvershootInterpolator(1f)));
        recyclerView.setAdapter(logisticsAdapter);
    }
}
