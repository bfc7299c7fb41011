/*
 * Runs the home screen for sending a parcel. It shows a map around the sender, a bottom sheet
 * where the order is set up, a waiting panel while nobody has claimed the order, and a tack panel
 * once a courier or company takes it. Location fixes and camera moves are reverse-geocoded; the
 * first POI is posted on AtRxBus and comes back through subscribeAddressSelected to become the
 * sender address with its province, town and area ids. Two wheel pickers over the loaded CityData
 * choose the receiver region. The index fields, weight, tip, payMode, getTime and corIdList are
 * shared state that requestEstimatedCost and both order-submission paths read. Server streams and
 * bus events switch the visible panels, mostly through fetchPretreatment and handlePretreatment,
 * and aMap, markers and geocodeSearch exist only after loadCityData's callback has run initMap.
 */
package com.user.view.fragment;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.iwgang.countdownview.CountdownView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.andexert.library.RippleView;
import com.base.support.bus.AtRxBus;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtScreen;
import com.base.support.utils.AtSharePreference;
import com.base.support.widget.AtT;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.joanzapata.iconify.widget.IconTextView;
import com.john.waveview.WaveView;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.FragmentEvent;
import com.user.app.AtApp;
import com.user.bus.CheckWaitingTackBus;
import com.user.bus.DrawerOpenClose;
import com.user.bus.JPushOrderBus;
import com.user.bus.LoginSuccess;
import com.user.bus.OutLoginBus;
import com.user.bus.PayChange;
import com.user.constant.message.ErrorMessages;
import com.user.constant.message.LoadingMessages;
import com.user.model.intent.PickCodeIntent;
import com.user.model.listener.ComGetOrderData;
import com.user.model.listener.CourierGetOrderData;
import com.user.model.listener.CourierPositionData;
import com.user.model.listener.PaymentData;
import com.user.model.local.CityData;
import com.user.model.local.CityData.ListBean;
import com.user.model.local.CityData.ListBean.SubBean;
import com.user.model.local.CityData.ListBean.SubBean.SubBeanT;
import com.user.model.local.LonLatData;
import com.user.model.local.UserInfoData;
import com.user.model.local.WebViewData;
import com.user.model.network.AddAddressData;
import com.user.model.network.AddressListData;
import com.user.model.network.EstimatedCostData;
import com.user.model.network.MoveIconData;
import com.user.model.network.NearCourierData;
import com.user.model.network.PretreatmentOrderData;
import com.user.model.network.RealTimeCourierPositionData;
import com.user.model.network.RepeatOrderData;
import com.user.model.network.SendCourierComData;
import com.user.model.network.SendOrderData;
import com.user.model.network.SingleResponseData;
import com.user.model.send.AddAddressSend;
import com.user.model.send.EstimatedCostSend;
import com.user.model.send.RepeatOrderSend;
import com.user.model.send.http.SendOrderSend;
import com.user.network.api.ApiClient;
import com.user.network.api.ApiClient2;
import com.user.network.api.CourierApi;
import com.user.network.support.AddressApi;
import com.user.network.support.LocationCache;
import com.user.network.support.ServerConfig;
import com.user.network.support.UserApi;
import com.user.network.support.web.WebUrls;
import com.user.utils.helper.Analytics;
import com.user.utils.helper.Delay;
import com.user.utils.helper.MoneyFormatter;
import com.user.utils.helper.Router;
import com.user.view.activity.PayActivity;
import com.user.view.base.BaseFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.codetail.animation.ViewAnimationUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeSendFragment extends BaseFragment implements
        AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnCameraChangeListener, LocationSource,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.my_location)
    IconTextView myLocation;
    @BindView(R.id.my_location_r)
    LinearLayout myLocationR;
    @BindView(R.id.normal_head_image)
    CircleImageView normalHeadImage;
    @BindView(R.id.normal_to_icon)
    IconTextView normalToIcon;
    @BindView(R.id.normal_address_to)
    TextView normalAddressTo;
    @BindView(R.id.normal_address_from)
    TextView normalAddressFrom;
    @BindView(R.id.normal_scan)
    IconTextView normalScan;
    @BindView(R.id.normal_send_fly_logo)
    ImageView normalSendFlyLogo;
    @BindView(R.id.normal_send_fly_title)
    TextView normalSendFlyTitle;
    @BindView(R.id.normal_view)
    LinearLayout normalView;
    @BindView(R.id.send_fly)
    Button sendFly;
    @BindView(R.id.switch_province)
    WheelPicker switchProvince;
    @BindView(R.id.switch_city)
    WheelPicker switchCity;
    @BindView(R.id.switch_city_cancel)
    TextView switchCityCancel;
    @BindView(R.id.switch_city_ok)
    TextView switchCityOk;
    @BindView(R.id.center_com_image)
    CircleImageView centerComImage;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(com.base.support.R.id.center_view)
    LinearLayout centerView;
    @BindView(R.id.tack_view)
    LinearLayout tackView;
    @BindView(R.id.send_bottom_sheet)
    BottomSheetLayout sendBottomSheet;
    @BindView(R.id.switch_city_view_r)
    RelativeLayout switchCityViewR;
    @BindView(R.id.tack_again)
    Button tackAgain;
    @BindView(R.id.pick_code_content)
    TextView pickCodeContent;
    @BindView(R.id.pick_code_to)
    Button pickCodeTo;
    @BindView(R.id.pick_code_view)
    RelativeLayout pickCodeView;
    @BindView(R.id.tack_back)
    IconTextView tackBack;
    @BindView(R.id.tack_close)
    IconTextView tackClose;
    @BindView(R.id.tack_intro_time)
    TextView tackIntroTime;
    @BindView(R.id.tack_intro_official)
    TextView tackIntroOfficial;
    @BindView(R.id.tack_intro_name)
    TextView tackIntroName;
    @BindView(R.id.tack_intro_image)
    CircleImageView tackIntroImage;
    @BindView(R.id.tack_intro_com)
    TextView tackIntroCom;
    @BindView(R.id.tack_intro_phone)
    IconTextView tackIntroPhone;
    @BindView(R.id.tack_intro_r)
    RelativeLayout tackIntroR;
    @BindView(R.id.tack_change_left)
    RippleView tackChangeLeft;
    @BindView(R.id.tack_change)
    Button tackChange;
    @BindView(R.id.tack_change_right)
    RippleView tackChangeRight;
    @BindView(R.id.tack_change_again)
    RelativeLayout tackChangeAgain;
    @BindView(R.id.tack_content)
    TextView tackContent;
    @BindView(R.id.tack_change_center_divider)
    View pickCodeViewDivider;
    @BindView(R.id.waiting_close)
    IconTextView waitingClose;
    @BindView(R.id.waiting_view)
    RelativeLayout waitingView;
    @BindView(R.id.waiting_wave)
    WaveView waitingWave;
    @BindView(R.id.waiting_countdown)
    CountdownView waitingCountdown;
    /**
     * Created in initMap, which runs only from loadCityData's callbacks, so it stays null until
     * the city data request has finished or failed.
     */
    private AMap aMap;
    /**
     * Set by activate and cleared by deactivate. While it is null, onLocationChanged drops every
     * fix, so no camera move or geocoding happens.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    /**
     * One-shot location client created lazily in activate. The my_location and send_fly buttons
     * call startLocation on it again to request another single fix.
     */
    private AMapLocationClient locationClient;
    private GeocodeSearch geocodeSearch;
    /**
     * The point treated as the sender's position. It starts from LocationCache and is then
     * overwritten by location fixes, finished camera moves and moved addresses. It is the origin
     * for distance labels and the position of the sender marker.
     */
    private LatLng myLatLng;
    /**
     * Sender address. It is replaced by every type-1 address arriving on the bus, and its
     * province, town and area ids must all be non-empty before send_fly opens the city picker.
     */
    private AddressListData.AddrListBean address = new AddressListData.AddrListBean();
    private CityData cityData;
    /**
     * Indexes into cityData's province list and that province's sub list. Together they pick the
     * receiver region used by cost estimates, orders and the receiver label.
     */
    private int provinceIndex;
    private int cityIndex;
    /**
     * When true, each finished camera move reverse-geocodes the map centre into a new sender
     * address. showFromAddress clears it for a moved address, so the next camera finish skips
     * geocoding once and then sets it back to true.
     */
    private boolean followMyLocation = true;
    private String remark = "";
    private String note = "";
    private String extraText = "";
    /**
     * "-1" means no fixed pickup time. Otherwise it holds epoch milliseconds as text, written by
     * the time picker listeners.
     */
    private String getTime = "-1";
    /**
     * Parcel weight in kilograms. decreaseWeight keeps it at 1 or more; increaseWeight has no
     * upper bound.
     */
    private int weight = 1;
    /**
     * Extra fee in yuan chosen through the time picker: 0 for the default and for fixed times, 2
     * for the one-hour option, 4 for the thirty-minute option.
     */
    private double tip = 0;
    private double insure = 0;
    private UserInfoData userInfo;
    /**
     * Toggled between 0 and 1 by the fifth tag. It is sent as EPay in estimates and as pay in
     * repeat orders, and a repeat order carries a coupon only while it is 0.
     */
    private int payMode = 0;
    private boolean changingCourier = false;
    /**
     * Set by tack_again. While true, onSendClick submits a repeat order, setMainVisible locks the
     * address, company and time rows, and camera moves skip reverse geocoding. fetchPretreatment
     * resets it to false.
     */
    private boolean repeatOrder = false;
    private CourierGetOrderData currentOrder;
    /**
     * True when the taken order has an individual courier to show on the map. This decides whether
     * showCourierMarker draws a courier marker and whether position pushes update the distance
     * label.
     */
    private boolean hasCourier;
    /**
     * Marker bitmap for couriers. It starts as a bundled resource in initMap and is replaced by
     * the 96x96 remote icon once loadMoveIcon's image arrives.
     */
    private Bitmap courierIcon;
    private AMapLocation lastLocation;
    /**
     * Every marker this screen adds, each carrying a CourierPositionData object. clearMarkers
     * empties it and trackCourierPosition searches it by couId.
     */
    private List<Marker> markers;
    /**
     * 180 × 1000 = 180,000 ms, the length of each waiting countdown.
     */
    private long waitingDuration = 180 * 1000;//3 min
    private Subscription countdownSubscription;
    private String orderId;
    /**
     * Wave fill from 0 to 100. It rises by one per 1800 ms tick, so 100 steps take 180,000 ms, the
     * same length as waitingDuration.
     */
    private int waitProgress = 0;
    private PickCodeIntent pickCodeIntent;
    private String couId;
    private String courierPhone;
    /**
     * Order id received through CheckWaitingTackBus. handlePretreatment shows that order instead
     * of the first one and then empties this field.
     */
    private String pendingOrderId = "";
    private List<String> tagList;
    /**
     * Set after a login event. The next successful location fix runs fetchPretreatment(true) and
     * clears it.
     */
    private boolean needLoginRefresh = false;
    private Subscription orderSubscription;
    private Subscription comOrderSubscription;
    private Subscription paymentSubscription;
    private Subscription positionSubscription;
    private boolean waitingMode = false;
    /**
     * JSON array of chosen company ids. Estimates send an empty array while it is null, and
     * refreshNearCouriers creates an empty one before the first courier query.
     */
    private JsonArray corIdList;
    /**
     * Views inflated in initViews outside the ButterKnife binding; their child views are looked up
     * by hand.
     */
    private View normalLayout, flyLayout, waitingLayout, tackLayout, centerDistanceLayout;

    /**
     * Points at the label of whichever distance view was inflated last: first the one from
     * initViews, then each view built by the info-window adapter methods.
     */
    private TextView distanceText;
    private SendCourierComData courierComData;
    private TextView timeText;
    private RelativeLayout timeRow;
    private TagFlowLayout takeWordsTag;
    private Button flyStartButton;
    private TextView takeWordsText;
    private RelativeLayout comRow;
    private TextView comText;
    private IconTextView kiloSubIcon;
    private IconTextView kiloAddIcon;
    private TextView kiloText;
    private TextView couponsText;
    private TextView flyEstimatedCostText;
    /**
     * Both fields receive the same estimate response. This one gates order submission, while
     * lastEstimatedCost gates the cost-detail dialog.
     */
    private EstimatedCostData estimatedCost;
    private EstimatedCostData lastEstimatedCost;
    /**
     * Wheel positions in the time picker. showTimePicker resets them to 0 and onTimeConfirm reads
     * them to build the time label.
     */
    private int pickDayIndex;
    private int pickHourIndex;
    private int pickMinuteIndex;
    /**
     * Keeps the sheet state listener from being added twice. initViews resets it because each new
     * view creation builds a new flyLayout.
     */
    private boolean sheetListenerAdded = false;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated without attaching, and ButterKnife binds every @BindView field
        // against it. The unbinder is released in onDestroyView.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_home_send, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Forwarding onCreate to the MapView must come before mapView.getMap() in initMap.
        mapView.onCreate(savedInstanceState);
        // Seeds myLatLng from the cached coordinates, so distance and marker code has a position
        // before the first fix arrives.
        loadCachedLocation();
        initViews();
        // Starts the city data request. Its callbacks create the map, so map-dependent work begins
        // only after this network call returns.
        loadCityData();
        subscribeAddressSelected();
        subscribeSendCourierCom();
        // Opens the four server streams: courier grabbed, company grabbed, payment request and
        // courier position.
        resubscribeAll();
        subscribeLoginSuccess();
        subscribeOutLogin();
        subscribeJPushOrder();
        subscribePayChange();
        subscribeCheckWaitingTack();
    }

    private void loadCachedLocation() {
        // LonLatData stores longitude and latitude separately, while LatLng takes latitude first,
        // hence the swapped argument order.
        LonLatData lonLatData = LocationCache.getInstance().getLonLat();
        myLatLng = new LatLng(lonLatData.getLat(), lonLatData.getLon());
    }

    private void initViews() {
        sheetListenerAdded = false;
        normalLayout = LayoutInflater.from(getActivity()).inflate(R.layout.view_send_normal, null);
        // Only the fly layout is inflated against the bottom sheet as its parent, without
        // attaching, so it gets layout params suited to the sheet. The other panels are inflated
        // with no parent.
        flyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.view_send_fly, sendBottomSheet, false);
        waitingLayout = LayoutInflater.from(getActivity()).inflate(R.layout.view_send_waiting, null);
        tackLayout = LayoutInflater.from(getActivity()).inflate(R.layout.view_send_tack, null);
        centerDistanceLayout = LayoutInflater.from(getActivity()).inflate(R.layout.view_send_center_distance, null);
        // Initial target for distance text. getInfoWindow and getInfoContents repoint it to each
        // info-window view they build.
        distanceText = (TextView) centerDistanceLayout.findViewById(R.id.center_text);
        initFlyLayout();
    }

    private void initFlyLayout() {
        flyEstimatedCostText = (TextView) flyLayout.findViewById(R.id.fly_estimated_cost);
        couponsText = (TextView) flyLayout.findViewById(R.id.fly_coupons);
        kiloText = (TextView) flyLayout.findViewById(R.id.fly_kilo);
        kiloSubIcon = (IconTextView) flyLayout.findViewById(R.id.fly_kilo_sub);
        kiloAddIcon = (IconTextView) flyLayout.findViewById(R.id.fly_kilo_add);
        comRow = (RelativeLayout) flyLayout.findViewById(R.id.fly_com_r);
        timeRow = (RelativeLayout) flyLayout.findViewById(R.id.fly_time_r);
        comText = (TextView) flyLayout.findViewById(R.id.fly_not_limited_com);
        timeText = (TextView) flyLayout.findViewById(R.id.fly_not_limited_time);
        takeWordsText = (TextView) flyLayout.findViewById(R.id.fly_take_words);
        takeWordsTag = (TagFlowLayout) flyLayout.findViewById(R.id.fly_take_words_tag);
        flyStartButton = (Button) flyLayout.findViewById(R.id.fly_start);

        // Tapping the estimated cost opens the breakdown dialog, which appears only after at least
        // one estimate has arrived.
        flyEstimatedCostText.setOnClickListener(this::onEstimatedCostClick);

        // Shows weight with the kilogram unit, for example 1 gives "1公斤".
        kiloText.setText(weight + "公斤");

        kiloSubIcon.setOnClickListener(this::decreaseWeight);
        kiloAddIcon.setOnClickListener(this::increaseWeight);
        timeRow.setOnClickListener(this::openTimeChooser);
        comRow.setOnClickListener(this::openCourierComChooser);

        // The order of tagList matters. onTagChange treats index 4 as the pay-on-delivery tag, and
        // both submit paths map selected positions back to these texts.
        tagList = new ArrayList<>();
        tagList.add("带面单");
        tagList.add("带袋子");
        tagList.add("带箱子");
        tagList.add("带胶带");
        tagList.add("到付");
        tagList.add("已打包好");
        tagList.add("有多件");
        tagList.add("面单已填好");
        tagList.add("可下楼拿");
        // Each tag is a fresh TextView from tag_text_light, inflated against the tag layout
        // without attaching.
        takeWordsTag.setAdapter(new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                return createTagView(parent, position, o);
            }

            public View createTagView(FlowLayout parent, int position, String text) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_text_light,
                        takeWordsTag, false);
                tv.setText(text);
                return tv;
            }
        });
        takeWordsTag.setOnTagClickListener(this::onTagChange);
        flyStartButton.setOnClickListener(this::onSendClick);
    }

    /**
     * Called on every tag tap. Only the fifth tag has a side effect: it flips payMode, and because
     * the payment mode affects the price, a new estimate is requested.
     */
    private boolean onTagChange(View view, int i, FlowLayout parent) {
        // the fifth tag is "到付" (pay on delivery)
        if (i == 4) {
            if (payMode == 1) {
                payMode = 0;
            } else {
                payMode = 1;
            }
            requestEstimatedCost();
        }
        return false;
    }

    /**
     * Shows the order sheet. The state listener is added once per view creation so the collapse
     * animation is not triggered several times.
     */
    private void showFlyPanel() {
        sendBottomSheet.showWithSheetView(flyLayout);
        if (!sheetListenerAdded) {
            sendBottomSheet.addOnSheetStateChangeListener(this::onSheetStateChanged);
            sheetListenerAdded = true;
        }
    }

    private void subscribeSendCourierCom() {
        // Receives the company or courier choice posted by the chooser screen. bindUntilEvent ends
        // the stream when the view is destroyed.
        AtRxBus.getRxBus().toObservable(SendCourierComData.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCourierComs);
    }

    private void openCourierComChooser(View view) {
        Analytics.getInstance().onEvent("at_send_choose_comp");
        Router.getInstance().openFragment(getActivity(), "send_courier_com_fragment");
    }

    private void openTimeChooser(View view) {
        Analytics.getInstance().onEvent("at_send_choose_time");
        showTimePicker();
    }

    private void increaseWeight(View view) {
        Delay.run(64L);
        // No upper limit on weight. Each change updates the label and asks for a new estimate.
        weight++;
        kiloText.setText(weight + "公斤");
        requestEstimatedCost();
    }

    final void decreaseWeight(View view) {
        Delay.run(64L);
        // Weight stays at 1 or more. At 1 the tap only shows a message and no estimate is
        // requested.
        if (weight == 1) {
            AtT.ts("不能再减少了哦");
        } else {
            weight--;
            kiloText.setText(weight + "公斤");
            requestEstimatedCost();
        }
    }

    private void onEstimatedCostClick(View view) {
        showCostDetail();
    }

    private void showCostDetail() {
        // Does nothing until requestEstimatedCost has stored a response.
        if (lastEstimatedCost != null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_estimated_cost, null);
            TextView money = (TextView) view.findViewById(R.id.money);
            TextView firstHeavyMoney = (TextView) view.findViewById(R.id.first_heavy_money);
            TextView continueHeavyMoney = (TextView) view.findViewById(R.id.continue_heavy_money);
            TextView tipMoney = (TextView) view.findViewById(R.id.tip_money);
            TextView couponsMoney = (TextView) view.findViewById(R.id.coupons_money);
            TextView details = (TextView) view.findViewById(R.id.details);

            money.setText(lastEstimatedCost.getCost());
            firstHeavyMoney.setText(formatYuan(lastEstimatedCost.getFirst()));
            continueHeavyMoney.setText(formatYuan(lastEstimatedCost.getConti()));
            // The tip is a double turned into text, so a tip of 2 is shown as "2.0元".
            tipMoney.setText(formatYuan(String.valueOf(tip)));
            couponsMoney.setText(formatYuan(String.valueOf(lastEstimatedCost.getCoupon())));

            details.setOnClickListener(this::openFeeRule);

            new AlertDialog.Builder(getActivity())
                    .setTitle("费用明细")
                    .setView(view)
                    .setPositiveButton("确定", HomeSendFragment::dismissCostDialog)
                    .show();
        }
    }

    /**
     * Appends the yuan unit to an already formatted amount, for example "12" becomes "12元".
     */
    private String formatYuan(String str) {
        return str + "元";
    }

    private void openFeeRule(View view) {
        Bundle bundle = new Bundle();
        // Opens the in-app web page with the cost rules, passing the title and URL as a parcelable
        // under the fragment's key.
        bundle.putParcelable("web_view_fragment", new WebViewData("费用预估规则", WebUrls.COST_RULE_URL));
        Router.getInstance().openFragmentWithArgs(getActivity(), "web_view_fragment", bundle);
    }

    static void dismissCostDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showTimePicker() {
        // Builds a three-wheel dialog. The day wheel picks a mode; the hour and minute wheels are
        // filled only for today and tomorrow, and for the two faster options the hour wheel holds
        // a single tip text.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_send_switch_time, null);
        WheelPicker day = (WheelPicker) view.findViewById(R.id.switch_day);
        WheelPicker hour = (WheelPicker) view.findViewById(R.id.switch_hours);
        WheelPicker minute = (WheelPicker) view.findViewById(R.id.switch_minutes);
        // Each time the picker opens, the selection resets to the first day option, matching the
        // wheel's initial position.
        pickDayIndex = 0;
        pickHourIndex = 0;
        pickMinuteIndex = 0;
        List<String> dayList = new ArrayList<>();
        List<String> twoList = new ArrayList<>();
        List<String> fourList = new ArrayList<>();
        List<String> todayHourList = new ArrayList<>();
        List<String> tomorrowHourList = new ArrayList<>();
        List<String> minuteList = new ArrayList<>();
        // Day options by position: 0 within two hours (tip 0), 1 within one hour (tip 2), 2 within
        // thirty minutes (tip 4), 3 today, 4 tomorrow. The switch statements below rely on this
        // order.
        dayList.add("2小时内");
        dayList.add("1小时内");
        dayList.add("30分钟内");
        dayList.add("今天");
        dayList.add("明天");
        twoList.add("加小费2元");
        fourList.add("加小费4元");
        Calendar calendar = Calendar.getInstance();
        // Hour of day from AtDate as a two-digit string, parsed to an int, for example "14"
        // becomes 14.
        int currentHour = Integer.valueOf(AtDate.getCustomDateTime("HH"));
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // Today's hours run from two hours ahead up to 18. At 14 that gives 16, 17 and 18; from 17
        // onward the list stays empty and the today option offers no hour.
        if (currentHour + 2 < 19) {
            for (int i = currentHour + 2; i < 19; i++) {
                todayHourList.add(decimalFormat.format(Double.valueOf(i)));
            }
        }
        // Tomorrow's hours are fixed from 08 to 18. The "00" pattern pads single digits, so 8
        // becomes "08".
        for (int i = 8; i < 19; i++) {
            tomorrowHourList.add(decimalFormat.format(Double.valueOf(i)));
        }
        // Only full and half hours can be chosen.
        minuteList.add("00");
        minuteList.add("30");
        day.setData(dayList);
        // Selecting a day writes getTime and tip at once, before confirmation. The calendar is
        // shared with the hour and minute listeners, which adjust it further.
        day.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                pickDayIndex = position;
                switch (position) {
                    case 0:
                        // The immediate option hides both sub-wheels.
                        if (hour.getVisibility() == View.VISIBLE || minute.getVisibility() == View.VISIBLE) {
                            hour.setVisibility(View.INVISIBLE);
                            minute.setVisibility(View.INVISIBLE);
                        }
                        // Reset to the defaults: no fixed time and no tip.
                        getTime = "-1";
                        tip = 0;
                        break;
                    case 1:
                        // The hour wheel shows a single tip text in place of hours, and the minute
                        // wheel is hidden.
                        hour.setData(twoList);
                        hour.setVisibility(View.VISIBLE);
                        minute.setVisibility(View.INVISIBLE);
                        getTime = "-1";
                        tip = 2;
                        break;
                    case 2:
                        hour.setData(fourList);
                        hour.setVisibility(View.VISIBLE);
                        minute.setVisibility(View.INVISIBLE);
                        getTime = "-1";
                        tip = 4;
                        break;
                    case 3:
                        // Today is offered only when at least one hour is left before 19. The
                        // default time is two hours from now at minute 0; seconds and milliseconds
                        // are kept from the current time. For example, at 14:25 it becomes today
                        // 16:00.
                        if (currentHour + 2 < 19) {
                            hour.setData(todayHourList);
                            hour.setVisibility(View.VISIBLE);
                            minute.setData(minuteList);
                            minute.setVisibility(View.VISIBLE);
                            hour.setSelectedItemPosition(0);
                            minute.setSelectedItemPosition(0);
                            pickHourIndex = 0;
                            pickMinuteIndex = 0;
                            // The calendar is reset to now before setting the hour, because an
                            // earlier tomorrow selection may have moved it one day ahead.
                            calendar.setTimeInMillis(System.currentTimeMillis());
                            calendar.set(Calendar.HOUR_OF_DAY, currentHour + 2);
                            calendar.set(Calendar.MINUTE, 0);
                            getTime = String.valueOf(calendar.getTimeInMillis());
                        } else {
                            hour.setVisibility(View.INVISIBLE);
                            minute.setVisibility(View.INVISIBLE);
                            getTime = "-1";
                        }
                        tip = 0;
                        break;
                    case 4:
                        // Defaults to tomorrow at 08:00. Later hour and minute changes keep the
                        // advanced date in the shared calendar.
                        hour.setData(tomorrowHourList);
                        hour.setVisibility(View.VISIBLE);
                        minute.setData(minuteList);
                        minute.setVisibility(View.VISIBLE);
                        hour.setSelectedItemPosition(0);
                        minute.setSelectedItemPosition(0);
                        pickHourIndex = 0;
                        pickMinuteIndex = 0;
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        // DAY_OF_YEAR is advanced by one; Calendar carries this over month and
                        // year ends.
                        calendar.add(Calendar.DAY_OF_YEAR, 1);
                        calendar.set(Calendar.HOUR_OF_DAY, 8);
                        calendar.set(Calendar.MINUTE, 0);
                        getTime = String.valueOf(calendar.getTimeInMillis());
                        tip = 0;
                        break;
                    default:
                        break;
                }
            }
        });
        // The list currently shown on the hour wheel is compared by reference, not by content, to
        // tell which day option is active.
        hour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                pickHourIndex = position;
                // The tip options set only the tip. Choosing an hour under today or tomorrow
                // rewrites the hour in the shared calendar and resets the minute to 0.
                if (picker.getData() == twoList) {
                    getTime = "-1";
                    tip = 2;
                }
                if (picker.getData() == fourList) {
                    getTime = "-1";
                    tip = 4;
                }
                if (picker.getData() == todayHourList) {
                    // The wheel data are the "HH" strings built above, so parsing gives the hour
                    // directly, for example "08" becomes 8.
                    calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf((String) data));
                    calendar.set(Calendar.MINUTE, 0);
                    getTime = String.valueOf(calendar.getTimeInMillis());
                }
                if (picker.getData() == tomorrowHourList) {
                    calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf((String) data));
                    calendar.set(Calendar.MINUTE, 0);
                    getTime = String.valueOf(calendar.getTimeInMillis());
                }

            }
        });
        // A minute change takes the hour from pickHourIndex rather than from the calendar, so hour
        // and minute are both written together.
        minute.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                pickMinuteIndex = position;
                // Only today and tomorrow have minutes; for other day options this listener
                // records just the position.
                if (hour.getData() == todayHourList) {
                    calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(todayHourList.get(pickHourIndex)));
                    calendar.set(Calendar.MINUTE, Integer.valueOf((String) data));
                    getTime = String.valueOf(calendar.getTimeInMillis());
                }
                if (hour.getData() == tomorrowHourList) {
                    calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(tomorrowHourList.get(pickHourIndex)));
                    calendar.set(Calendar.MINUTE, Integer.valueOf((String) data));
                    getTime = String.valueOf(calendar.getTimeInMillis());
                }
            }
        });
        // On confirm, the lambda passes the wheels to onTimeConfirm, which builds the label from
        // their data and current positions.
        new AlertDialog.Builder(getActivity())
                .setTitle("您要何时取件呀")
                .setView(view)
                .setPositiveButton("确定", (DialogInterface dialog, int which) -> onTimeConfirm(hour, minute, dialog, which))
                .setNegativeButton("取消", HomeSendFragment::dismissTimeDialog)
                .show();
    }

    /**
     * Turns the chosen options into the visible time label, reapplies the tip for the fast
     * options, and asks for a new estimate with the chosen tip and time.
     */
    final void onTimeConfirm(WheelPicker hour, WheelPicker minute, DialogInterface dialog, int which) {
        switch (pickDayIndex) {
            case 0:
                timeText.setText("2小时内");
                getTime = "-1";
                tip = 0;
                break;
            case 1:
                timeText.setText("1小时内");
                getTime = "-1";
                tip = 2;
                break;
            case 2:
                timeText.setText("30分钟内");
                getTime = "-1";
                tip = 4;
                break;
            case 3:
                // When no hour is left today the wheels are hidden, the label stays as it was, and
                // getTime is already "-1" from the day listener.
                if (hour.getVisibility() == View.VISIBLE) {
                    timeText.setText("今天" + hour.getData().get(pickHourIndex) + ":" + minute.getData().get(pickMinuteIndex));
                }
                break;
            case 4:
                // Builds a label such as "明天08:30" from the hour and minute wheel data at the
                // recorded positions.
                timeText.setText("明天" + hour.getData().get(pickHourIndex) + ":" + minute.getData().get(pickMinuteIndex));
                break;
            default:
                break;
        }
        requestEstimatedCost();
    }

    static void dismissTimeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed with the view. Cancelling the ticker stops wave updates on views
        // that are about to be unbound.
        super.onDestroyView();
        mapView.onDestroy();
        cancelCountdown();
        unbinder.unbind();
        // Stops and releases the location client and clears locationListener, so a late fix is
        // ignored.
        deactivate();
    }

    @OnClick({R.id.my_location, R.id.send_fly, R.id.center_com_image, R.id.normal_head_image, R.id.normal_scan, R.id.normal_address_from, R.id.switch_city_cancel, R.id.switch_city_ok, R.id.tack_back, R.id.tack_close, R.id.tack_intro_r, R.id.tack_intro_phone, R.id.tack_change, R.id.tack_again, R.id.waiting_close, R.id.pick_code_to})
    void onClick(View view) {
        // One handler for all bound buttons, switched on the view id. Most actions that open other
        // screens first require AtApp.checkLogin to return true.
        switch (view.getId()) {
            case R.id.my_location:
                Analytics.getInstance().onEvent("at_homepage_position");
                // Shows the loading icon and asks for a new one-shot fix. Nothing happens before
                // activate has created the client.
                if (locationClient != null) {
                    myLocation.setText(getResources().getText(R.string.send_my_location_loading_icon));
                    locationClient.startLocation();
                }
                break;
            case R.id.send_fly:
                Analytics.getInstance().onEvent("at_homepage_get_addr");
                // The city picker opens only after reverse geocoding has filled all three sender
                // region ids. Until then a fix is requested again and a wait message is shown.
                if (AtApp.getInstance().checkLogin()) {
                    if (!AtCheckNull.strIsNull(address.getProvId())
                            && !AtCheckNull.strIsNull(address.getTownId())
                            && !AtCheckNull.strIsNull(address.getAreaId())) {
                        // Reveals the province and city picker with a circular animation and
                        // rebuilds its wheels.
                        animateSwitchCity(true, false);
                    } else {
                        if (locationClient != null) {
                            myLocation.setText(getResources().getText(R.string.send_my_location_loading_icon));
                            locationClient.startLocation();
                        }
                        AtT.ts("数据准备中,请稍等哦");
                    }
                }
                break;
            case R.id.center_com_image:
                if (AtApp.getInstance().checkLogin()) {
                    Router.getInstance().openFragment(getActivity(), "send_courier_com_fragment");
                }
                break;
            case R.id.normal_head_image:
                Analytics.getInstance().onEvent("at_homepage_personal_center");
                if (AtApp.getInstance().checkLogin()) {
                    AtRxBus.getRxBus().post(new DrawerOpenClose());
                }
                break;
            case R.id.normal_scan:
                Analytics.getInstance().onEvent("at_homepage_express_check");
                if (AtApp.getInstance().checkLogin()) {
                    Router.getInstance().openFragment(getActivity(), "query_courier_fragment");
                }
                break;
            case R.id.normal_address_from:
                Analytics.getInstance().onEvent("at_homepage_send_addr");
                if (AtApp.getInstance().checkLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("searchAddressType", 1);
                    Router.getInstance().openFragmentWithArgs(getActivity(), "search_address_fragment", bundle);
                }
                break;
            case R.id.switch_city_cancel:
                animateSwitchCity(false, false);
                break;
            case R.id.switch_city_ok:
                // Hides the picker. Passing true for resetMain also expands the main panel, opens
                // the order sheet and requests an estimate when the animation ends.
                animateSwitchCity(false, true);
                break;
            case R.id.tack_back:
                Router.getInstance().openFragment(getActivity(), "my_couriers_base_fragment");
                break;
            case R.id.tack_close:
                showLeaveDialog(false);
                break;
            case R.id.tack_intro_r:
                // The courier page needs a courier id, so the intro area reacts only when an
                // individual courier took the order.
                if (hasCourier) {
                    Bundle bundle = new Bundle();
                    bundle.putString("couId", couId);
                    Router.getInstance().openFragmentWithArgs(getActivity(), "courier_home_fragment", bundle);
                }
                break;
            case R.id.tack_intro_phone:
                Intent call = new Intent(Intent.ACTION_DIAL);
                // Opens the dialer prefilled with the number stored from the last order or push;
                // no call is placed directly.
                call.setData(Uri.parse("tel:" + courierPhone));
                startActivity(call);
                break;
            case R.id.tack_change:
                // Switches back to the main panel so another courier can be chosen. setMainVisible
                // with VISIBLE leaves changingCourier set.
                changingCourier = true;
                setMainVisible(View.VISIBLE);
                setWaitingVisible(View.GONE);
                setTackVisible(View.GONE);
                break;
            case R.id.tack_again:
                // A repeat order copies the current order's company, so it is allowed only while
                // hasCourier is true.
                if (hasCourier) {
                    repeatOrder = true;
                    setMainVisible(View.VISIBLE);
                    setWaitingVisible(View.GONE);
                    setTackVisible(View.GONE);
                } else {
                    AtT.ts("等待分配快递员接单，请稍后再试哦");
                }
                break;
            case R.id.waiting_close:
                showLeaveDialog(true);
                break;
            case R.id.pick_code_to:
                if (pickCodeIntent != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("pick_code_fragment", pickCodeIntent);
                    Router.getInstance().openFragmentWithArgs(getActivity(), "pick_code_fragment", bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * isWaiting is passed through to cancelOrder and decides whether, after cancelling, the screen
     * leaves waiting mode or returns from the tack panel.
     */
    private void showLeaveDialog(boolean isWaiting) {
        new AlertDialog.Builder(getActivity())
                .setTitle("您要离开我么")
                .setMessage("取消订单后,快递小哥将不会来接单了哦")
                .setPositiveButton("确定", (DialogInterface dialog, int which) -> onLeaveConfirm(isWaiting, dialog, which))
                .setNegativeButton("取消", HomeSendFragment::dismissLeaveDialog)
                .show();
    }

    static void dismissLeaveDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onLeaveConfirm(boolean isWaiting, DialogInterface dialog, int which) {
        cancelOrder(isWaiting);
    }

    /**
     * Before any submission, the server's list of orders is checked. An order with status 2 stops
     * the flow and offers payment instead.
     */
    private void onSendClick(View view) {
        Analytics.getInstance().onEvent("at_homepage_send_btn");//下单按钮统计
        ApiClient2.getInstance().getPretreatmentOrders().compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PretreatmentOrderData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(PretreatmentOrderData pretreatmentOrderData) {
                        // Both branches below do the same thing. An empty or null order list, or a
                        // list without status 2, leads to submission.
                        if (pretreatmentOrderData.getOrderList() != null && pretreatmentOrderData.getOrderList().size() > 0) {
                            for (int i = 0; i < pretreatmentOrderData.getOrderList().size(); i++) {
                                // Only the first status-2 order is reported, and the return stops
                                // the loop and skips submission.
                                if (pretreatmentOrderData.getOrderList().get(i).getStatus() == 2) {
                                    AtT.ts("您有未支付订单哦");
                                    showUnpaidDialog(pretreatmentOrderData.getOrderList().get(i).getOrderId());
                                    return;
                                }
                            }
                            // The sheet is closed before submitting, which also triggers the
                            // collapse animation through onSheetStateChanged.
                            sendBottomSheet.dismissSheet();
                            if (!repeatOrder) {
                                submitNormalOrderFlow();
                            } else {
                                submitRepeatOrder();
                            }
                        } else {
                            sendBottomSheet.dismissSheet();
                            if (!repeatOrder) {
                                submitNormalOrderFlow();
                            } else {
                                submitRepeatOrder();
                            }
                        }
                    }
                });
    }

    /**
     * setCancelable(false) means the dialog closes only through one of its two buttons.
     */
    private void showUnpaidDialog(final String orderId) {
        new AlertDialog.Builder(getActivity())
                .setTitle("支付订单")
                .setMessage("您有一笔待支付订单哦")
                .setPositiveButton("去支付", (DialogInterface dialog, int which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    Router.getInstance().openActivity(getActivity(), PayActivity.class, bundle);
                })
                .setNegativeButton("等会付", HomeSendFragment::dismissUnpaidDialog)
                .setCancelable(false)
                .show();
    }

    static void dismissUnpaidDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Repeat orders need a stored estimate. The receiver is first saved as a non-persistent
     * address, and its returned id is then put into the repeat order before that order is posted.
     */
    private void submitRepeatOrder() {
        if (estimatedCost != null) {
            showLoading(LoadingMessages.LOADING);
            RepeatOrderSend repeatOrderSend = new RepeatOrderSend();
            // Relies on currentOrder, which showCourierOrder or the taken-order branch of
            // handlePretreatment set.
            repeatOrderSend.setOrderId(currentOrder.getOrderId());
            repeatOrderSend.setGetTime(getTime);
            repeatOrderSend.setWeight(weight);
            // Selected tag positions are mapped back to tagList and joined with spaces, then
            // trimmed. Selecting positions 0 and 4 gives "带面单 到付".
            Set<Integer> sets = takeWordsTag.getSelectedList();
            StringBuilder builder = new StringBuilder();
            for (Integer integer : sets) {
                builder.append(tagList.get(integer));
                builder.append(" ");
            }
            repeatOrderSend.setTag(builder.toString().trim());
            repeatOrderSend.setCost(estimatedCost.getCost());
            repeatOrderSend.setPay(payMode);
            // A coupon is attached only in payMode 0 and only when the estimate carried a coupon
            // id.
            if (payMode == 0 && !AtCheckNull.strIsNull(estimatedCost.getCoupId())) {
                repeatOrderSend.setCoupId(estimatedCost.getCoupId());
                repeatOrderSend.setCoupon(estimatedCost.getCoupon());
            }
            // doOnNext writes the new address id into the request, then flatMap posts it. If
            // adding the address fails, the repeat order is not posted and onError shows the
            // message.
            ApiClient2.getInstance().addAddress(buildAddAddressSend())
                    .compose(bindToLifecycle())
                    .doOnNext((AddAddressData addAddressData) -> setRepeatReceiveAddr(repeatOrderSend, addAddressData))
                    .flatMap((AddAddressData addAddressData) -> postRepeatOrder(repeatOrderSend, addAddressData))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RepeatOrderData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                            AtT.ts(e.getMessage());
                        }

                        @Override
                        public void onNext(RepeatOrderData repeatOrderData) {
                            dismissLoading();
                            AtT.ts("再寄一件成功了耶");
                            // Reloads the order list, which resets repeatOrder and chooses the
                            // panel for the new order.
                            fetchPretreatment(false);
                        }
                    });
        }
    }

    /**
     * The address data is ignored here because doOnNext has already copied its id into the request
     * object.
     */
    private static Observable<RepeatOrderData> postRepeatOrder(RepeatOrderSend repeatOrderSend, AddAddressData addressData) {
        return ApiClient2.getInstance().repeatOrder(repeatOrderSend);
    }

    private static void setRepeatReceiveAddr(RepeatOrderSend repeatOrderSend, AddAddressData addressData) {
        repeatOrderSend.setReceAddrId(addressData.getAddrId());
    }

    /**
     * Describes the receiver as an address of type 2 that is not to be saved. Its text is the
     * receiver label, and its province and town ids come from the picker indexes.
     */
    private AddAddressSend buildAddAddressSend() {
        AddAddressSend send = new AddAddressSend();
        send.setType(2);
        send.setNeedSave(0);
        send.setMain(normalAddressTo.getText().toString());
        send.setProvId(String.valueOf(cityData.getList().get(provinceIndex).getId()));
        send.setTownId(String.valueOf(cityData.getList().get(provinceIndex).getSub().get(cityIndex).getId()));
        return send;
    }

    /**
     * Single entry point for new orders; it only delegates to submitSendOrder.
     */
    private void submitNormalOrderFlow() {
        submitSendOrder();
    }

    /**
     * Builds and posts a new order only when an estimate exists. On success the screen enters
     * waiting mode with the returned order id.
     */
    private void submitSendOrder() {
        if (estimatedCost != null) {
            SendOrderSend sendOrderSend = new SendOrderSend();
            Set<Integer> sets = takeWordsTag.getSelectedList();
            StringBuilder builder = new StringBuilder();
            for (Integer integer : sets) {
                builder.append(tagList.get(integer));
                builder.append(" ");
            }
            sendOrderSend.setSProvId(address.getProvId());
            sendOrderSend.setSTownId(address.getTownId());
            sendOrderSend.setSAreaId(address.getAreaId());
            // Needs userInfo, which loadUserInfo sets on resume for logged-in users. The sender
            // name falls back to the phone when the nick is empty.
            sendOrderSend.setSPhone(userInfo.getPhone());
            if (!AtCheckNull.strIsNull(userInfo.getNick())) {
                sendOrderSend.setsName(userInfo.getNick());
            } else {
                sendOrderSend.setsName(userInfo.getPhone());
            }
            // Coordinates go through MoneyFormatter.formatCoordinate before being sent.
            sendOrderSend.setAddrLon(MoneyFormatter.getInstance().formatCoordinate(address.getAddrLon()));
            sendOrderSend.setAddrLat(MoneyFormatter.getInstance().formatCoordinate(address.getAddrLat()));
            sendOrderSend.setRProvId(String.valueOf(cityData.getList().get(provinceIndex).getId()));
            sendOrderSend.setRTownId(String.valueOf(cityData.getList().get(provinceIndex).getSub().get(cityIndex).getId()));
            // A chosen individual courier is sent only when the chooser returned a non-empty
            // courier id; the company id is sent with it.
            if (courierComData != null) {
                if (!AtCheckNull.strIsNull(courierComData.getData().getCouId())) {
                    sendOrderSend.setCouId(courierComData.getData().getCouId());
                    sendOrderSend.setCorId(courierComData.getData().getCorId());
                }
            }
            // A followed location sends "detail/main" as the location text. A searched or moved
            // address sends only main, plus a separate detail field when one exists.
            sendOrderSend.setSLocAddress(followMyLocation ? address.getDetail() + "/" + address.getMain() : address.getMain());
            if (!followMyLocation && !AtCheckNull.strIsNull(address.getDetail())) {
                sendOrderSend.setSDetailAddress(address.getDetail());
            }
            sendOrderSend.setRLocAddress(normalAddressTo.getText().toString());
            // The company list is sent as JSON text only when it holds at least one id.
            if (corIdList != null && corIdList.size() != 0) {
                sendOrderSend.setCorIdList(corIdList.toString());
            }
            sendOrderSend.setGetTime(getTime);
            sendOrderSend.setWeight(weight);
            sendOrderSend.setTip(tip);
            sendOrderSend.setTag(builder.toString().trim());
            sendOrderSend.setCost(estimatedCost.getCost());

            showLoading(LoadingMessages.LOADING);
            ApiClient.getInstance()
                    .sendOrder(sendOrderSend)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SendOrderData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                            AtT.ts(e.getMessage());
                        }

                        @Override
                        public void onNext(SendOrderData data) {
                            dismissLoading();
                            // This order id is later used by cancelOrder.
                            orderId = data.getOrderId();
                            startWaitingCountdown();
                        }
                    });
        }
    }

    /**
     * Switches to waiting mode and restarts both the countdown view and the wave ticker from zero.
     */
    private void startWaitingCountdown() {
        switchWaitingMode(true);
        // The countdown and its end listener are set on every start, so restarting replaces the
        // previous run.
        waitingCountdown.start(waitingDuration);
        waitingCountdown.setOnCountdownEndListener(this::onWaitingCountdownEnd);
        // Any earlier ticker is stopped before a new one starts.
        cancelCountdown();
        waitProgress = 0;
        waitingWave.setProgress(waitProgress);
        // A tick every 1800 ms raises the wave by one step up to 100, which takes 180 s, the same
        // as the countdown. Observable.interval ticks on a background scheduler, so updates are
        // moved to the main thread.
        countdownSubscription = Observable.interval(1800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AtLog.e(e.getMessage());
                    }

                    @Override
                    public void onNext(Long l) {
                        if (waitProgress < 100) {
                            waitProgress++;
                            waitingWave.setProgress(waitProgress);
                        }
                    }
                });
    }

    /**
     * When time runs out, the user is asked only if the waiting panel is still on screen; a
     * claimed or cancelled order shows no dialog.
     */
    private void onWaitingCountdownEnd(CountdownView countdownView) {
        if (waitingView.getVisibility() == View.VISIBLE) {
            showNoCourierDialog();
        }
    }

    private void showNoCourierDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("无人接件哦")
                .setMessage("暂时没有快递小哥接件哦,是否继续等待呢")
                .setPositiveButton("继续等待", this::onUnsubscribeConfirm)
                .setNegativeButton("取消寄件", this::onCancelOrderConfirm)
                .show();
    }

    /**
     * Continue waiting: the old ticker is stopped and the whole countdown starts again at three
     * minutes with the wave at 0.
     */
    final void onUnsubscribeConfirm(DialogInterface dialog, int which) {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        dialog.dismiss();
        startWaitingCountdown();
    }

    /**
     * The cancel choice does not cancel right away; it opens the leave dialog as a second
     * confirmation.
     */
    final void onCancelOrderConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        showLeaveDialog(true);
    }

    /**
     * Cancels the order in orderId. On success the screen leaves waiting mode or the tack panel,
     * then reloads the order list in case another order should be shown.
     */
    private void cancelOrder(boolean isWaiting) {
        showLoading(LoadingMessages.LOADING);
        ApiClient2.getInstance().cancelOrder(orderId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SingleResponseData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(SingleResponseData singleResponseData) {
                        dismissLoading();
                        if (isWaiting) {
                            switchWaitingMode(false);
                        } else {
                            backToNormal();
                        }
                        fetchPretreatment(false);
                    }
                });
    }

    /**
     * Called by the map once setLocationSource and setMyLocationEnabled are set in initMap. Later
     * calls only replace the listener, because the client is created once.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        locationListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            AMapLocationClientOption option = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One-shot mode stops after a single fix, which is why the buttons call startLocation
            // again for each update.
            option.setOnceLocation(true);
            locationClient.setLocationOption(option);
            locationClient.startLocation();
            myLocation.setText(getResources().getText(R.string.send_my_location_loading_icon));
        }
    }

    /**
     * Loads the province and city tree. The map is initialised in both callbacks, so the screen
     * works even when the city data fails to load.
     */
    private void loadCityData() {
        showLoading(LoadingMessages.LOADING);
        AddressApi.getInstance()
                .getCityData()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CityData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        initMap();
                        dismissLoading();
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(CityData data) {
                        // initMap runs before cityData is stored, so map setup does not depend on
                        // the result.
                        initMap();
                        cityData = data;
                        if (data != null) {
                            initPickers();
                        }
                    }
                });
    }

    /**
     * Resets the picker to its first province and city. Placeholder entries are shown while the
     * real lists are built, and province changes are wired to reload the city wheel.
     */
    private void initPickers() {
        if (cityData == null) {
            return;
        }
        // Indexes go back to 0 so they match the wheels, which start at their first entries.
        provinceIndex = 0;
        cityIndex = 0;
        switchProvince.setVisibility(View.INVISIBLE);
        switchCity.setVisibility(View.INVISIBLE);
        List<String> ps = new ArrayList<>();
        List<String> cs = new ArrayList<>();
        // Placeholders shown while the real province list and Beijing's city list are built in the
        // background.
        ps.add("北京");
        cs.add("北京市");
        switchProvince.setData(ps);
        switchCity.setData(cs);
        // Fills the province wheel with every province name and makes it visible once the list is
        // ready.
        Observable.from(cityData.getList())
                .compose(bindToLifecycle())
                .map(ListBean::getName)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showProvinces);

        // The default city list belongs to the first entry whose name contains "北京" or is
        // contained in it, matching the placeholder.
        Observable.from(cityData.getList())
                .compose(bindToLifecycle())
                .filter(HomeSendFragment::isBeijing)
                .flatMap(HomeSendFragment::defaultCitiesOf)
                .map(SubBean::getName)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setCityPicker);
        switchProvince.setOnItemSelectedListener(this::onProvinceChosen);
        switchCity.setOnItemSelectedListener(this::onCitySelected);
    }

    private void showProvinces(List<String> data) {
        switchProvince.setData(data);
        switchProvince.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the province position and rebuilds the city wheel from every province whose name
     * contains, or is contained in, the selected name.
     */
    final void onProvinceChosen(WheelPicker picker, Object data, int position) {
        provinceIndex = position;
        Observable.from(cityData.getList())
                .compose(bindToLifecycle())
                .filter((ListBean listBean) -> matchesProvinceName(data, listBean))
                .flatMap(HomeSendFragment::chosenCitiesOf)
                .map(SubBean::getName)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCities);
    }

    private void setCityPicker(List<String> data) {
        switchCity.setData(data);
    }

    /**
     * A new city list always starts at position 0, so cityIndex is reset with the wheel. The
     * loading shown by loadCityData is dismissed here.
     */
    private void showCities(List<String> data) {
        switchCity.setData(data);
        switchCity.setSelectedItemPosition(0);
        cityIndex = 0;
        switchCity.setVisibility(View.VISIBLE);
        dismissLoading();
    }

    private void onCitySelected(WheelPicker picker, Object data, int position) {
        cityIndex = position;
    }

    /**
     * Writes the receiver label. When the city name already contains the province name, the city
     * alone is used: "北京" with "北京市" gives "北京市", while "河北" with "石家庄市" gives "河北石家庄市".
     */
    final void updateAddressTo() {
        try {
            ListBean listBean = cityData.getList().get(provinceIndex);
            SubBean subBean = cityData.getList().get(provinceIndex).getSub().get(cityIndex);
            String addr;
            if (subBean.getName().contains(listBean.getName())) {
                addr = subBean.getName();
            } else {
                addr = listBean.getName() + subBean.getName();
            }
            normalAddressTo.setText(addr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Circular reveal or hide of the city picker. show chooses the direction, and resetMain opens
     * the order sheet after a hide.
     */
    private void animateSwitchCity(final boolean show, boolean resetMain) {
        final View view = switchCityViewR;
        int tabIconRadius = AtScreen.dp2px(36);
        // The centre is half of getRight, horizontally, and one 36dp radius above the bottom. With
        // left at 0, width 1080, height 800 and 108 px for 36dp, the centre is (540, 692).
        int cx = (view.getRight() / 2);
        int cy = view.getBottom() - tabIconRadius;

        // The radius reaches the farthest corner. For the example above, hypot(540, 692) ≈ 877.8
        // px.
        float finalRadius = (float) Math.hypot(
                Math.max(cx, view.getWidth() - cx), Math.max(cy, view.getHeight() - cy));

        Animator animator;
        if (show) {
            animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
        } else {
            animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, finalRadius, 0);
        }

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view must be visible when a reveal starts, and the wheels are rebuilt at
                // that point with both indexes reset.
                if (show) {
                    view.setVisibility(View.VISIBLE);
                    initPickers();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A hide sets the view invisible only when the animation ends, so the shrinking
                // circle stays drawn.
                if (!show) {
                    view.setVisibility(View.INVISIBLE);
                    if (resetMain) {
                        animateNormalPanel(true);
                        showFlyPanel();
                        requestEstimatedCost();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Takes addresses posted on the bus, both from this screen's geocoding and from other screens.
     * Type-1 addresses become the sender: their ids are resolved first, then the map and label are
     * updated on the main thread.
     */
    private void subscribeAddressSelected() {
        AtRxBus.getRxBus()
                .toObservable(AddressListData.AddrListBean.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .filter(HomeSendFragment::isNormalType)
                .doOnNext(this::setAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFromAddress);
    }

    /**
     * Type 1 marks a sender address; other types are ignored here.
     */
    private static Boolean isNormalType(AddressListData.AddrListBean addr) {
        return addr.getType() == 1;
    }

    /**
     * Addresses with addType 1, as built by the geocoding callbacks, carry only names, so their
     * province, town and area ids are looked up by name in cityData.
     */
    private void setAddress(AddressListData.AddrListBean addr) {
        this.address = addr;
        if (addr.getAddType() == 1) {
            searchProvCityDis(addr.getProvince(), addr.getCity(), addr.getDistrict());
        }
    }

    /**
     * Asks the server for a price from the current sender and receiver regions, weight, company
     * list, tip, insure and payMode. It returns early until cityData is loaded, because the
     * receiver ids come from it.
     */
    private void requestEstimatedCost() {
        if (cityData == null) {
            return;
        }
        EstimatedCostSend send = new EstimatedCostSend();
        send.setSProvId(address.getProvId());
        send.setSTownId(address.getTownId());
        send.setSAreaId(address.getAreaId());
        send.setRProvId(String.valueOf(cityData.getList().get(provinceIndex).getId()));
        send.setRTownId(String.valueOf(cityData.getList().get(provinceIndex).getSub().get(cityIndex).getId()));
        send.setWeight(weight);
        // The request always carries a company array; an empty one is sent when nothing has been
        // chosen yet.
        if (corIdList == null) {
            send.setCorIdList(new JsonArray());
        } else {
            send.setCorIdList(corIdList);
        }
        send.setTip(tip);
        send.setInsure(insure);
        send.setEPay(payMode);
        ApiClient2.getInstance()
                .getEstimatedCost(send)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EstimatedCostData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(EstimatedCostData estimatedCostData) {
                        // Both estimate fields are set; submission reads estimatedCost and the
                        // detail dialog reads lastEstimatedCost.
                        lastEstimatedCost = estimatedCostData;
                        estimatedCost = estimatedCostData;
                        flyEstimatedCostText.setText(estimatedCostData.getCost() + "元");
                        couponsText.setText("优惠券抵扣" + estimatedCostData.getCoupon() + "元");
                    }
                });
    }

    /**
     * Called by the map and by onDestroyView. The client is stopped, destroyed and set to null, so
     * a later activate builds a new one.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Error code 0 means a valid fix. It updates the cache, the map camera and the sender address,
     * saves the login region and, after a login, reloads orders once.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (locationListener != null && location != null) {
            if (location.getErrorCode() == 0) {
                myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                lastLocation = location;
                // The cache takes longitude first, the reverse of LatLng.
                LocationCache.getInstance().saveLonLat(location.getLongitude(), location.getLatitude());
                locationListener.onLocationChanged(location);
                // Zoom level 17, the same as for moved addresses in showFromAddress.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 17));
                // Reverse geocoding within 1000 m of the fix. The result arrives in
                // onRegeocodeSearched, which posts a sender address on the bus.
                geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(
                        new LatLonPoint(myLatLng.latitude, myLatLng.longitude),
                        1000, GeocodeSearch.AMAP));
                saveLoginTown(location.getProvince(), location.getCity());
                // The flag makes the first fix after a login reload orders with
                // isCouldageAbandoned true, which leaves the panels as they are when the list is
                // empty.
                if (needLoginRefresh) {
                    fetchPretreatment(true);
                    needLoginRefresh = false;
                }
            } else {
                // On a location error the normal icon comes back and the error code is turned into
                // a message by ErrorMessages.locationError.
                myLocation.setText(getResources().getText(R.string.send_my_location_icon));
                AtT.ts(ErrorMessages.locationError(location.getErrorCode()));
            }
        }
    }

    /**
     * Fetches city data again and stores the ids of the province and town whose names match the
     * located ones in either direction. Each match overwrites the preference, so with several
     * matches the last one stays. The whole chain runs on the io scheduler.
     */
    private void saveLoginTown(String loginProvinceName, String loginTownName) {
        AddressApi.getInstance().getCityData()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .flatMap(HomeSendFragment::provincesOf)
                .filter((ListBean listBean) -> matchesLoginProvince(loginProvinceName, listBean))
                .doOnNext(HomeSendFragment::saveLoginProvince)
                .flatMap(HomeSendFragment::loginCitiesOf)
                .filter((SubBean subBean) -> matchesLoginTown(loginTownName, subBean))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<SubBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AtLog.e(e.getMessage());
                    }

                    @Override
                    public void onNext(SubBean subBean) {
                        AtSharePreference.getAtSharePreference().setString("loginTownId", String.valueOf(subBean.getId()));
                    }
                });
    }

    /**
     * These helpers turn a province list, a city list or a district list into a stream so flatMap
     * can walk the CityData tree one level down.
     */
    private static Observable<ListBean> provincesOf(CityData data) {
        return Observable.from(data.getList());
    }

    private static Observable<SubBeanT> districtsOf(SubBean subBean) {
        return Observable.from(subBean.getSub());
    }

    private static Observable<SubBean> loginCitiesOf(ListBean listBean) {
        return Observable.from(listBean.getSub());
    }

    private static Observable<SubBean> searchCitiesOf(ListBean listBean) {
        return Observable.from(listBean.getSub());
    }

    private static Observable<SubBean> chosenCitiesOf(ListBean listBean) {
        return Observable.from(listBean.getSub());
    }

    private static Observable<SubBean> defaultCitiesOf(ListBean listBean) {
        return Observable.from(listBean.getSub());
    }

    static void saveLoginProvince(ListBean listBean) {
        AtSharePreference.getAtSharePreference().setString("loginProvinceId", String.valueOf(listBean.getId()));
    }

    /**
     * Names match when either contains the other, so "广东" matches "广东省". The same two-way
     * containment rule is used by every matcher below.
     */
    private static Boolean matchesProvinceName(Object name, ListBean listBean) {
        return ((String) name).contains(listBean.getName()) || listBean.getName().contains((String) name);
    }

    private static Boolean matchesLoginProvince(String s, ListBean listBean) {
        return s.contains(listBean.getName()) || listBean.getName().contains(s);
    }

    private static Boolean matchesLoginTown(String s, SubBean subBean) {
        return s.contains(subBean.getName()) || subBean.getName().contains(s);
    }

    private static Boolean matchesProvince(String s, ListBean listBean) {
        return s.contains(listBean.getName()) || listBean.getName().contains(s);
    }

    private static Boolean matchesCityName(String s, SubBean subBean) {
        return s.contains(subBean.getName()) || subBean.getName().contains(s);
    }

    private static Boolean matchesDistrictName(String s, SubBeanT subBeanT) {
        return s.contains(subBeanT.getName()) || subBeanT.getName().contains(s);
    }

    /**
     * Each call inflates a new distance view and points distanceText at it, so the distance text
     * set later goes to the most recently built info window.
     */
    @Override
    public View getInfoContents(Marker marker) {
        View info = LayoutInflater.from(getActivity()).inflate(R.layout.view_send_center_distance, null);
        distanceText = (TextView) info.findViewById(R.id.center_text);
        return info;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View info = LayoutInflater.from(getActivity()).inflate(R.layout.view_send_center_distance, null);
        distanceText = (TextView) info.findViewById(R.id.center_text);
        return info;
    }

    /**
     * Sets up the map once city data has arrived or failed. It prepares the marker bitmap and
     * list, the location style, this fragment as location source, camera and info-window
     * callbacks, and the geocoder.
     */
    private void initMap() {
        // Bundled marker used until the remote courier icon has loaded.
        courierIcon = BitmapFactory.decodeResource(this.getActivity().getResources(), R.mipmap.ic_map_marker);
        markers = new ArrayList<>();
        loadMoveIcon();
        aMap = mapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location));
        locationStyle.strokeColor(ContextCompat.getColor(getActivity(), R.color.location_stroke));
        locationStyle.radiusFillColor(ContextCompat.getColor(getActivity(), R.color.location_radius));
        locationStyle.strokeWidth(2);
        aMap.setMyLocationStyle(locationStyle);
        // Registering as location source makes the map call activate and deactivate;
        // LOCATION_TYPE_LOCATE centres on each fix.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnCameraChangeListener(this);
        aMap.setInfoWindowAdapter(this);
        // The geocoder's results come back to onRegeocodeSearched in this fragment.
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Fetches the URL of the courier marker icon and loads it with Glide as a 96x96 bitmap that
     * replaces courierIcon. Markers drawn before it arrives keep the bundled icon.
     */
    private void loadMoveIcon() {
        ApiClient.getInstance().getMoveIcon()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MoveIconData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AtLog.e(e.getMessage());
                    }

                    @Override
                    public void onNext(MoveIconData moveIconData) {
                        // Loaded through the application context, so the request is not tied to
                        // this fragment's lifecycle.
                        Glide.with(AtApp.getInstance())
                                .load(moveIconData.getCourierMoveIcon())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>(96, 96) {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        courierIcon = resource;
                                    }
                                });
                    }
                });
    }

    /**
     * The map is resumed along with the fragment, and user info is reloaded on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        loadUserInfo();
    }

    /**
     * Only logged-in users are queried. The result sets userInfo, which submitSendOrder needs for
     * the sender phone and name, and shows the avatar.
     */
    private void loadUserInfo() {
        if (AtApp.getInstance().isLogin()) {
            UserApi.getInstance().getUserInfo()
                    .compose(this.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserInfoData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            AtLog.e(e.getMessage());
                        }

                        @Override
                        public void onNext(UserInfoData data) {
                            userInfo = data;
                            AtImageLoader.flyTo(data.getAvatar(), normalHeadImage,
                                    R.mipmap.ic_image_empty);
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * While the camera moves, the location button shows the loading icon; onRegeocodeSearched or a
     * non-following camera finish restores the normal one.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (!myLocation.getText().equals(getResources().getText(R.string.send_my_location_loading_icon))) {
            myLocation.setText(getResources().getText(R.string.send_my_location_loading_icon));
        }
    }

    /**
     * Ignored in waiting mode. Otherwise the new centre becomes myLatLng, nearby couriers are
     * refreshed, and the centre is reverse-geocoded unless a moved address or a repeat order is in
     * effect.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (!waitingMode) {
            // Compares the LatLng objects by reference before myLatLng is replaced.
            if (myLatLng != cameraPosition.target) {
                refreshNearCouriers();
            }
            myLatLng = cameraPosition.target;
            // A repeat order keeps its sender address, so no reverse geocoding is started while
            // repeatOrder is true.
            if (followMyLocation) {
                if (!repeatOrder) {
                    geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(
                            myLatLng.latitude, myLatLng.longitude), 1000, GeocodeSearch.AMAP));
                }
            } else {
                // This branch runs once after showFromAddress moved the camera: no geocoding, and
                // following is switched back on for later moves.
                myLocation.setText(getResources().getText(R.string.send_my_location_icon));
                followMyLocation = true;
            }
        }
    }

    /**
     * Works only while the main panel is visible. Old markers are cleared and nearby couriers are
     * queried around myLatLng, filtered by corIdList.
     */
    private void refreshNearCouriers() {
        if (normalView.getVisibility() == View.VISIBLE) {
            clearMarkers();
            centerView.setVisibility(View.VISIBLE);
            if (corIdList == null) {
                corIdList = new JsonArray();
            }
            loadNearCourier(corIdList, myLatLng.latitude, myLatLng.longitude);
        }
    }

    /**
     * Logged-in and anonymous users query different API clients. The 300 ms delay and the
     * visibility check in onNext drop results when the panel has changed in the meantime.
     */
    private void loadNearCourier(JsonArray id, double latitude, double longitude) {
        if (AtApp.getInstance().isLogin()) {
            ApiClient2.getInstance().getNearCouriers(id, latitude, longitude)
                    .delay(300, TimeUnit.MILLISECONDS)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<NearCourierData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                            AtLog.e(e.getMessage());
                        }

                        @Override
                        public void onNext(NearCourierData data) {
                            dismissLoading();
                            if (normalView.getVisibility() == View.VISIBLE) {
                                showNearCouriers(data, latitude, longitude);
                            }
                        }
                    });
        } else {
            ApiClient.getInstance().getNearCouriers(id, latitude, longitude)
                    .delay(300, TimeUnit.MILLISECONDS)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<NearCourierData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                            AtLog.e(e.getMessage());
                        }

                        @Override
                        public void onNext(NearCourierData data) {
                            dismissLoading();
                            if (normalView.getVisibility() == View.VISIBLE) {
                                showNearCouriers(data, latitude, longitude);
                            }
                        }
                    });
        }
    }

    /**
     * Redraws one marker per courier at the last point of its track, and sets the centre image and
     * distance from the nearest courier. With no couriers the image is hidden and a text is shown.
     */
    private void showNearCouriers(NearCourierData data, double latitude, double longitude) {
        clearMarkers();
        if (data.getCouList() != null && data.getCouList().size() > 0) {
            centerComImage.setVisibility(View.VISIBLE);
            pickNearestCourier(data.getCouList(), latitude, longitude);
            for (int i = 0; i < data.getCouList().size(); i++) {
                NearCourierData.CouListBean couListBean = data.getCouList().get(i);
                // The last track entry is the latest point, stored as [longitude, latitude], so
                // index 1 is used as latitude.
                List<Double> point = couListBean.getPosList().get(couListBean.getPosList().size() - 1);
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(courierIcon))
                        .position(new LatLng(point.get(1), point.get(0)));
                Marker marker = aMap.addMarker(markerOption);
                animateMarkerIn(marker);
                // The attached position object carries the courier id that trackCourierPosition
                // uses to find this marker.
                CourierPositionData pos = new CourierPositionData();
                pos.setCouId(couListBean.getCouId());
                pos.setLat(point.get(1));
                pos.setLon(point.get(0));
                marker.setObject(pos);
                markers.add(marker);
            }
        } else {
            centerComImage.setVisibility(View.GONE);
            centerText.setText("周边木有快递小哥哦");
        }
    }

    /**
     * Fades a new marker in from fully transparent to opaque over 520 ms with a linear rate.
     */
    private void animateMarkerIn(Marker marker) {
        if (marker != null) {
            Animation animation = new AlphaAnimation(0, 1);
            animation.setInterpolator(new LinearInterpolator());
            long duration = 520;
            animation.setDuration(duration);
            marker.setAnimation(animation);
            marker.startAnimation();
        }
    }

    /**
     * Finds the courier whose latest point is closest to the given point by straight-line
     * distance. Only a strictly shorter distance replaces the current choice, so ties keep the
     * earlier entry.
     */
    private void pickNearestCourier(List<NearCourierData.CouListBean> couList, double latitude, double longitude) {
        int nearest = 0;
        if (couList.size() > 1) {
            for (int i = 1; i < couList.size(); i++) {
                if (AMapUtils.calculateLineDistance(
                        new LatLng(latitude, longitude),
                        new LatLng(couList.get(nearest).getPosList().get(couList.get(nearest).getPosList().size() - 1).get(1),
                                couList.get(nearest).getPosList().get(couList.get(nearest).getPosList().size() - 1).get(0)))
                        >
                        AMapUtils.calculateLineDistance(
                                new LatLng(latitude, longitude),
                                new LatLng(couList.get(i).getPosList().get(couList.get(i).getPosList().size() - 1).get(1),
                                        couList.get(i).getPosList().get(couList.get(i).getPosList().size() - 1).get(0)))
                        ) {
                    nearest = i;
                }
            }
        }
        // The centre image is the company logo, loaded from the server's base URL under
        // /res/images/ with the company id as file name.
        AtImageLoader.flyTo(ServerConfig.getInstance().getBaseUrl() + "/res/images/" + couList.get(nearest).getCorId() + ".png", centerComImage,
                R.mipmap.ic_image_empty);
        List<Double> point = couList.get(nearest).getPosList().get(couList.get(nearest).getPosList().size() - 1);
        double distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude),
                new LatLng(point.get(1), point.get(0)));
        // calculateLineDistance returns metres, so dividing by 1000 gives kilometres; 1234 m gives
        // 1.234 before rounding.
        double showDistance = distance / 1000;
        double twoPointOfDistance = MoneyFormatter.getInstance().round(showDistance);
        String showText;
        // A distance that MoneyFormatter.round turns into 0.0 is shown as "0.1千米", so the label
        // never reads zero.
        if (String.valueOf(twoPointOfDistance).equals("0.0")) {
            showText = "" + "0.1千米";
        } else {
            showText = String.valueOf(twoPointOfDistance) + "千米";
        }
        centerText.setText(showText);
    }

    /**
     * Asks the server to start (flag 1) or stop (flag 0) position updates for one courier. The
     * response only dismisses the loading indicator.
     */
    private void requestRealTimePosition(String couId, boolean start) {
        showLoading(LoadingMessages.LOADING);
        int flag = start ? 1 : 0;
        ApiClient2.getInstance().getRealTimeCourierPosition(couId, flag)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RealTimeCourierPositionData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        AtLog.e(e.getMessage());
                    }

                    @Override
                    public void onNext(RealTimeCourierPositionData data) {
                        dismissLoading();
                    }
                });
    }

    /**
     * The next three setters write resolved ids into the current sender address during
     * searchProvCityDis.
     */
    private void applyArea(SubBeanT subBeanT) {
        address.setAreaId(String.valueOf(subBeanT.getId()));
    }

    private void setTownId(SubBean sub) {
        address.setTownId(String.valueOf(sub.getId()));
    }

    final void setProvinceId(ListBean m) {
        address.setProvId(String.valueOf(m.getId()));
    }

    /**
     * Two-way containment, so both "北京" and "北京市" count.
     */
    static Boolean isBeijing(ListBean m) {
        return "北京".contains(m.getName()) || m.getName().contains("北京");
    }

    /**
     * Info windows are hidden before their markers are removed, then the list is emptied so later
     * searches do not find removed markers.
     */
    private void clearMarkers() {
        if (markers != null && markers.size() > 0) {
            for (int i = 0; i < markers.size(); i++) {
                if (markers.get(i).isInfoWindowShown()) {
                    markers.get(i).hideInfoWindow();
                }
                markers.get(i).remove();
            }
            markers.clear();
        }
    }

    /**
     * Loads orders that still need attention and passes them to handlePretreatment.
     * isCouldageAbandoned is handed on unchanged.
     */
    private void fetchPretreatment(boolean isCouldageAbandoned) {
        AtLog.e("mustDoOrders");
        // Reset before the request, so any order refresh also ends the repeat-order mode.
        repeatOrder = false;
        ApiClient.getInstance().getMustDoOrders().compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PretreatmentOrderData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(PretreatmentOrderData data) {
                        handlePretreatment(data, isCouldageAbandoned);
                    }
                });
    }

    /**
     * Picks the order to show: the pending one from CheckWaitingTackBus if it is in the list,
     * otherwise the first. Status 0 shows the waiting panel, 2 offers payment, 1 fills the tack
     * panel. An empty list returns to the main panel unless isCouldageAbandoned is true.
     */
    private void handlePretreatment(PretreatmentOrderData data, boolean isCouldageAbandoned) {
        if (data.getOrderList() != null && data.getOrderList().size() > 0) {
            PretreatmentOrderData.OrderListBean item = data.getOrderList().get(0);
            for (int i = 0; i < data.getOrderList().size(); i++) {
                if (!AtCheckNull.strIsNull(pendingOrderId)) {
                    if (data.getOrderList().get(i).getOrderId().equals(pendingOrderId)) {
                        item = data.getOrderList().get(i);
                        pendingOrderId = "";
                    }
                }
            }
            orderId = item.getOrderId();
            // Other status values leave the panels unchanged.
            switch (item.getStatus()) {
                case 0:
                    setMainVisible(View.GONE);
                    setWaitingVisible(View.VISIBLE);
                    setTackVisible(View.GONE);
                    startWaitingCountdown();
                    break;
                case 1:
                case 2:
                    int type = item.getCompanyType();
                    // When the unpaid order is the only one, the main panel comes back; with
                    // several orders the current panels stay. The pay dialog appears in both
                    // cases.
                    if (item.getStatus() == 2) {
                        if (data.getOrderList().size() == 1) {
                            setMainVisible(View.VISIBLE);
                            setWaitingVisible(View.GONE);
                            setTackVisible(View.GONE);
                        }
                        showUnpaidDialog(orderId);
                    } else {
                        setMainVisible(View.GONE);
                        setWaitingVisible(View.GONE);
                        setTackVisible(View.VISIBLE);
                        // For company type 1, a courier id between 20000 and 30000 inclusive
                        // counts as no individual courier. For example, "25000" gives false and
                        // "35000" gives true. Other types count as having a courier only for type
                        // 3.
                        if (type == 1) {
                            long couIdValue = Long.valueOf(item.getCouId());
                            hasCourier = couIdValue < 20000 || couIdValue > 30000;
                        } else {
                            hasCourier = type == 3;
                        }
                        if (hasCourier) {
                            // Type 3 replaces the change/again buttons with the pick-code panel,
                            // whose intent carries the order, fee and courier details for the
                            // pick-code screen.
                            if (type == 3) {
                                tackChangeAgain.setVisibility(View.GONE);
                                tackContent.setVisibility(View.GONE);

                                pickCodeView.setVisibility(View.VISIBLE);
                                pickCodeIntent = new PickCodeIntent();
                                pickCodeIntent.setPickOrderId(item.getOrderId());
                                pickCodeIntent.setPickWeight(item.getWeight());
                                pickCodeIntent.setPickFirst(item.getFirstPrice());
                                pickCodeIntent.setPickSecond(item.getSecondPrice());
                                pickCodeIntent.setPickUserId(item.getCouId());
                                String icon = ServerConfig.getInstance().getBaseUrl() + "/res/images/" + item.getCorId() + ".png";
                                pickCodeIntent.setPickUserImage(icon);
                                pickCodeIntent.setPickUserName(item.getCouName());
                                pickCodeIntent.setPickUserCom(item.getCorName());
                                pickCodeIntent.setPickUserPhone(item.getPhone());
                            } else {
                                tackChangeAgain.setVisibility(View.VISIBLE);
                                tackContent.setVisibility(View.VISIBLE);
                                tackContent.setText(R.string.tack_content);
                                pickCodeView.setVisibility(View.GONE);
                                pickCodeIntent = null;
                            }
                            // A fresh order object holds the id and company that a later repeat
                            // order needs.
                            currentOrder = new CourierGetOrderData();
                            currentOrder.setOrderId(item.getOrderId());
                            currentOrder.setCorId(item.getCorId());
                            currentOrder.setCorName(item.getCorName());
                            couId = item.getCouId();
                            courierPhone = item.getPhone();
                            tackIntroPhone.setVisibility(View.VISIBLE);
                            if (type == 3) {
                                item.setIcon(ServerConfig.getInstance().getBaseUrl() + "/res/images/" + item.getCorId() + ".png");
                            }
                            AtImageLoader.flyTo(item.getIcon(), tackIntroImage,
                                    R.mipmap.ic_image_empty);
                            if (!AtCheckNull.strIsNull(item.getCouName())) {
                                tackIntroName.setText(item.getCouName());
                            }
                            if (!AtCheckNull.strIsNull(item.getCorName())) {
                                tackIntroCom.setText(item.getCorName());
                            }
                            // Draws the courier and sender markers and starts position updates for
                            // this courier.
                            showCourierMarker(item.getCouId(), item.getLat(), item.getLon());
                        } else {
                            tackChangeAgain.setVisibility(View.VISIBLE);
                            pickCodeView.setVisibility(View.GONE);
                            pickCodeIntent = null;
                            // Without an individual courier the company is shown instead, using
                            // its logo, with an empty courier id unless one was supplied.
                            tackContent.setText(R.string.tack_content_z);
                            if (!AtCheckNull.strIsNull(item.getCouId())) {
                                couId = item.getCouId();
                            } else {
                                couId = "";
                            }
                            if (!AtCheckNull.strIsNull(item.getPhone())) {
                                courierPhone = item.getPhone();
                                tackIntroPhone.setVisibility(View.VISIBLE);
                            } else {
                                tackIntroPhone.setVisibility(View.INVISIBLE);
                            }
                            AtImageLoader.flyTo(ServerConfig.getInstance().getBaseUrl() + "/res/images/" + item.getCorId() + ".png", tackIntroImage,
                                    R.mipmap.ic_image_empty);
                            tackIntroName.setText(item.getCorName());
                            tackIntroCom.setText("");
                            showCourierMarker("", 0, 0);
                        }
                        // The pickup time is epoch milliseconds as text, shown in MM-dd HH:mm form
                        // after the six-character prefix.
                        String takeTimeStr = "预计取件时间" + AtDate.getMillisTime("MM-dd HH:mm", Long.valueOf(item.getPickTime()));
                        SpannableString takeTime = new SpannableString(takeTimeStr);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.accent));
                        // The span starts at 6, the length of "预计取件时间", so only the time part is
                        // drawn in the accent colour.
                        takeTime.setSpan(colorSpan, 6, takeTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tackIntroTime.setText(takeTime);
                        // Fee = first price + (weight − 1) × second price. Weight 3 with prices 12
                        // and 2 gives 12 + 2 × 2 = 16.
                        int weightFee = 0;
                        if (item.getWeight() != 1) {
                            weightFee = item.getWeight() - 1;
                        }
                        String feeStr = "费用:" + (1 * item.getFirstPrice() +
                                weightFee * item.getSecondPrice()) + "元(不包含优惠券抵扣)";
                        tackIntroOfficial.setText(feeStr);
                    }
                    break;
                default:
                    break;
            }
        } else {
            if (!isCouldageAbandoned) {
                setMainVisible(View.VISIBLE);
                setWaitingVisible(View.GONE);
                setTackVisible(View.GONE);
            }
        }
    }

    /**
     * Hides the centre view and redraws the map markers. With a courier there is a courier marker,
     * position updates are started, there is a sender marker with an info window, and a distance
     * label. Without one, only the sender marker and a waiting text are drawn.
     */
    private void showCourierMarker(String couId, double latitude, double longitude) {
        centerView.setVisibility(View.INVISIBLE);
        clearMarkers();
        if (hasCourier) {
            MarkerOptions courierMarkerOption = new MarkerOptions();
            courierMarkerOption.icon(BitmapDescriptorFactory.fromBitmap(courierIcon))
                    .position(new LatLng(latitude, longitude));
            Marker courierMarker = aMap.addMarker(courierMarkerOption);
            animateMarkerIn(courierMarker);
            CourierPositionData pos = new CourierPositionData();
            pos.setCouId(couId);
            pos.setLat(latitude);
            pos.setLon(longitude);
            courierMarker.setObject(pos);
            markers.add(courierMarker);
            // The courier marker's object holds this courier id, so position pushes for the same
            // id move this marker.
            requestRealTimePosition(couId, true);

            // The sender marker has an empty courier id and shows its info window, whose view is
            // built by the adapter methods above.
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_send_from_location))
                    .position(myLatLng)
                    .snippet("接单啦");
            Marker marker = aMap.addMarker(markerOption);
            marker.showInfoWindow();
            CourierPositionData pos2 = new CourierPositionData();
            pos2.setCouId("");
            pos2.setLat(myLatLng.latitude);
            pos2.setLon(myLatLng.longitude);
            marker.setObject(pos2);
            markers.add(marker);

            // Distance from the courier's given position to myLatLng in kilometres, with the same
            // 0.1 km floor as pickNearestCourier.
            double distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude),
                    myLatLng);
            double showDistance = distance / 1000;
            double twoPointOfDistance = MoneyFormatter.getInstance().round(showDistance);
            String showText;
            if (String.valueOf(twoPointOfDistance).equals("0.0")) {
                showText = "快递小哥距您还有" + "0.1千米";
            } else {
                showText = "快递小哥距您还有" + String.valueOf(twoPointOfDistance) + "千米";
            }
            distanceText.setText(showText);
        } else {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_send_from_location))
                    .position(myLatLng)
                    .snippet("接单啦");
            Marker marker = aMap.addMarker(markerOption);
            marker.showInfoWindow();
            CourierPositionData pos = new CourierPositionData();
            pos.setCouId("");
            pos.setLat(myLatLng.latitude);
            pos.setLon(myLatLng.longitude);
            marker.setObject(pos);
            markers.add(marker);

            // Text for company orders that have no individual courier.
            distanceText.setText("快递公司接单中");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Code 1000 is success. The first POI is posted on the bus as a sender address, in the same
     * form as onRegeocodeSearched builds.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == 1000) {
            if (poiResult.getPois().get(0) != null) {
                PoiItem item = poiResult.getPois().get(0);
                AddressListData.AddrListBean temp = new AddressListData.AddrListBean();
                temp.setAddType(1);
                temp.setType(1);
                temp.setAddrLat(item.getLatLonPoint().getLatitude());
                temp.setAddrLon(item.getLatLonPoint().getLongitude());
                temp.setMain(item.getTitle());
                temp.setDetail(item.getSnippet());
                temp.setProvince(item.getProvinceName());
                temp.setCity(item.getCityName());
                temp.setDistrict(item.getAdName());
                temp.setTag(item.getTitle());
                AtRxBus.getRxBus().post(temp);
            }
        }
    }

    /**
     * Returns from the tack panel to the main panel and reloads nearby couriers.
     */
    private void backToNormal() {
        tackView.setVisibility(View.GONE);
        pickCodeView.setVisibility(View.GONE);
        normalView.setVisibility(View.VISIBLE);
        sendFly.setVisibility(View.VISIBLE);
        myLocationR.setVisibility(View.VISIBLE);
        refreshNearCouriers();
    }

    /**
     * Fills the tack panel from a pushed courier-grabbed order. It follows the same rules as the
     * taken-order branch of handlePretreatment, except that hasCourier is set true for any type.
     */
    private void showCourierOrder(CourierGetOrderData order) {
        int type = order.getCompanyType();
        if (type == 3) {
            tackChangeAgain.setVisibility(View.GONE);
            tackContent.setVisibility(View.GONE);
            pickCodeView.setVisibility(View.VISIBLE);
            pickCodeIntent = new PickCodeIntent();
            pickCodeIntent.setPickOrderId(order.getOrderId());
            pickCodeIntent.setPickWeight(order.getWeight());
            pickCodeIntent.setPickFirst(order.getFirstPrice());
            pickCodeIntent.setPickSecond(order.getSecondPrice());
            pickCodeIntent.setPickUserId(order.getCouId());
            String icon = ServerConfig.getInstance().getBaseUrl() + "/res/images/" + order.getCorId() + ".png";
            pickCodeIntent.setPickUserImage(icon);
            pickCodeIntent.setPickUserName(order.getCouName());
            pickCodeIntent.setPickUserCom(order.getCorName());
            pickCodeIntent.setPickUserPhone(order.getPhone());
        } else {
            tackChangeAgain.setVisibility(View.VISIBLE);
            tackContent.setVisibility(View.VISIBLE);
            tackContent.setText(R.string.tack_content);
            pickCodeView.setVisibility(View.GONE);
            pickCodeIntent = null;
        }
        // Stored for repeat orders and for setMainVisible, which reads its company id and name.
        currentOrder = order;
        hasCourier = true;
        couId = order.getCouId();
        courierPhone = order.getPhone();
        tackIntroPhone.setVisibility(View.VISIBLE);
        if (type == 3) {
            order.setIcon(ServerConfig.getInstance().getBaseUrl() + "/res/images/" + order.getCorId() + ".png");
        }
        AtImageLoader.flyTo(order.getIcon(), tackIntroImage,
                R.mipmap.ic_image_empty);
        if (!AtCheckNull.strIsNull(order.getCouName())) {
            tackIntroName.setText(order.getCouName());
        }
        if (!AtCheckNull.strIsNull(order.getCorName())) {
            tackIntroCom.setText(order.getCorName());
        }
        String takeTimeStr = "预计取件时间" + AtDate.getMillisTime("MM-dd HH:mm", Long.valueOf(order.getPickTime()));
        SpannableString takeTime = new SpannableString(takeTimeStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.accent));
        takeTime.setSpan(colorSpan, 6, takeTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tackIntroTime.setText(takeTime);
        int weightFee = 0;
        if (order.getWeight() != 1) {
            weightFee = order.getWeight() - 1;
        }
        String feeStr = "费用:" + (1 * order.getFirstPrice() +
                weightFee * order.getSecondPrice()) + "元(不包含优惠券抵扣)";
        tackIntroOfficial.setText(feeStr);
        showCourierMarker(order.getCouId(), order.getLat(), order.getLon());
    }

    /**
     * Fills the tack panel from a pushed company-grabbed order. hasCourier is false, so only the
     * sender marker is drawn.
     */
    private void showComOrder(ComGetOrderData order) {
        tackChangeAgain.setVisibility(View.VISIBLE);
        tackContent.setVisibility(View.VISIBLE);
        tackContent.setText(R.string.tack_content_z);
        pickCodeView.setVisibility(View.GONE);
        pickCodeIntent = null;
        hasCourier = false;
        // A courier id of 0 means none and is stored as an empty string.
        if (order.getCouId() != 0) {
            couId = String.valueOf(order.getCouId());
        } else {
            couId = "";
        }
        if (!AtCheckNull.strIsNull(order.getTelephone())) {
            courierPhone = order.getTelephone();
            tackIntroPhone.setVisibility(View.VISIBLE);
        } else {
            tackIntroPhone.setVisibility(View.INVISIBLE);
        }
        AtImageLoader.flyTo(ServerConfig.getInstance().getBaseUrl() + "/res/images/" + order.getCompanyId() + ".png", tackIntroImage,
                R.mipmap.ic_image_empty);
        tackIntroName.setText(order.getName());
        tackIntroCom.setText("");
        String takeTimeStr = "预计取件时间" + AtDate.getMillisTime("MM-dd HH:mm", Long.valueOf(order.getTime()));
        SpannableString takeTime = new SpannableString(takeTimeStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.accent));
        takeTime.setSpan(colorSpan, 6, takeTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tackIntroTime.setText(takeTime);
        int weightFee = 0;
        if (order.getWeight() != 1) {
            weightFee = order.getWeight() - 1;
        }
        // The company push sends prices as text, so they are parsed to doubles before the same
        // first-plus-extra-weight formula is applied.
        String feeStr = "费用:" + (1 * Double.valueOf(order.getFirstPrice()) +
                weightFee * Double.valueOf(order.getSecondPrice())) + "元(不包含优惠券抵扣)";
        tackIntroOfficial.setText(feeStr);
        showCourierMarker("", 0, 0);
    }

    /**
     * Applies a choice from the company chooser. It rebuilds corIdList, writes a short label, lets
     * a chosen courier's name override the label, then refreshes the estimate and nearby couriers.
     */
    private void showCourierComs(SendCourierComData data) {
        courierComData = data;
        corIdList = new JsonArray();
        List<SendCourierComData.DataBean.CorListBean> list = data.getData().getCorList();
        // Label rule: none gives "不限", one gives its name, two give "A,B", more give "A,B 等".
        // Every id goes into corIdList.
        if (list.size() == 0) {
            comText.setText("不限");
        }
        if (list.size() == 1) {
            comText.setText(list.get(0).getName());
            corIdList.add(list.get(0).getCorId());
        }
        if (list.size() == 2) {
            String show = list.get(0).getName() + "," + list.get(1).getName();
            comText.setText(show);
            for (int i = 0; i < list.size(); i++) {
                corIdList.add(list.get(i).getCorId());
            }
        }
        if (list.size() > 2) {
            String show = list.get(0).getName() + "," + list.get(1).getName() + " 等";
            comText.setText(show);
            for (int i = 0; i < list.size(); i++) {
                corIdList.add(list.get(i).getCorId());
            }
        }
        // When a specific courier was chosen, the label shows that courier and their company id is
        // added if it is not already in the list.
        if (!AtCheckNull.strIsNull(data.getData().getCouId())) {
            comText.setText(data.getData().getCouName());
            boolean hasCor = false;
            for (JsonElement element : corIdList) {
                if (element.toString().equals(data.getData().getCorId())) {
                    hasCor = true;
                }
            }
            if (!hasCor) {
                corIdList.add(data.getData().getCorId());
            }
        }
        requestEstimatedCost();
        refreshNearCouriers();
    }

    /**
     * Restores the location icon for any result. On code 1000 the first POI becomes a type-1
     * sender address posted on the bus.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        myLocation.setText(getResources().getText(R.string.send_my_location_icon));
        if (rCode == 1000) {
            if (!result.getRegeocodeAddress().getPois().isEmpty()
                    && result.getRegeocodeAddress().getPois().get(0) != null) {
                PoiItem item = result.getRegeocodeAddress().getPois().get(0);
                AddressListData.AddrListBean temp = new AddressListData.AddrListBean();
                temp.setAddType(1);
                temp.setType(1);
                temp.setAddrLat(item.getLatLonPoint().getLatitude());
                temp.setAddrLon(item.getLatLonPoint().getLongitude());
                temp.setMain(item.getTitle());
                temp.setDetail(item.getSnippet());
                // Province, city and district come from the regeocoded address, not the POI, and
                // searchProvCityDis later turns them into ids.
                temp.setProvince(result.getRegeocodeAddress().getProvince());
                temp.setCity(result.getRegeocodeAddress().getCity());
                temp.setDistrict(result.getRegeocodeAddress().getDistrict());
                temp.setTag(item.getTitle());
                AtRxBus.getRxBus().post(temp);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Shows or hides the main controls. Hiding clears changingCourier. Showing during a repeat
     * order locks the sender, company and time rows and pins corIdList to the current order's
     * company; otherwise the rows are unlocked and nearby couriers reloaded.
     */
    private void setMainVisible(int visibility) {
        normalView.setVisibility(visibility);
        sendFly.setVisibility(visibility);
        myLocationR.setVisibility(visibility);
        if (visibility == View.GONE) {
            changingCourier = false;
        }
        // Runs for both VISIBLE and GONE, so hiding the main panel also reloads nearby couriers
        // when no repeat order is active.
        if (repeatOrder) {
            normalAddressFrom.setEnabled(false);
            comRow.setEnabled(false);
            timeRow.setEnabled(false);
            corIdList = new JsonArray();
            corIdList.add(currentOrder.getCorId());
            comText.setText(currentOrder.getCorName());
        } else {
            normalAddressFrom.setEnabled(true);
            comRow.setEnabled(true);
            timeRow.setEnabled(true);
            refreshNearCouriers();
        }
    }

    /**
     * waitingMode is read back from the view, so it always matches the waiting panel's visibility.
     */
    private void setWaitingVisible(int visibility) {
        waitingView.setVisibility(visibility);
        waitingMode = waitingView.getVisibility() == View.VISIBLE;
    }

    /**
     * Hiding the tack panel also hides the pick-code panel inside that state.
     */
    private void setTackVisible(int visibility) {
        tackView.setVisibility(visibility);
        if (visibility == View.GONE) {
            pickCodeView.setVisibility(View.GONE);
        }
    }

    /**
     * A moved address turns following off and moves the camera to it at zoom 17. The label takes
     * the text after "/" when main has that form, so "A/B" shows "B".
     */
    private void showFromAddress(AddressListData.AddrListBean address) {
        if (address.isMove()) {
            followMyLocation = false;
            myLatLng = new LatLng(address.getAddrLat(), address.getAddrLon());
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 17));
        }
        String[] names = address.getMain().split("/");
        String main = names.length > 1 ? names[1] : address.getMain();
        normalAddressFrom.setText(main);
    }

    /**
     * Resolves sender ids by name, going down province, city and district, and writes each match's
     * id into address on the way. When a lower level finds no match, the ids already written stay
     * and the area id keeps its old value.
     */
    private void searchProvCityDis(String province, String city, String district) {
        if (cityData != null) {
            Observable.from(cityData.getList())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .filter((ListBean listBean) -> matchesProvince(province, listBean))
                    .doOnNext(this::setProvinceId)
                    .flatMap(HomeSendFragment::searchCitiesOf)
                    .filter((SubBean subBean) -> matchesCityName(city, subBean))
                    .doOnNext(this::setTownId)
                    .flatMap(HomeSendFragment::districtsOf)
                    .filter((SubBeanT subBeanT) -> matchesDistrictName(district, subBeanT))
                    .doOnNext(this::applyArea)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SubBeanT>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            AtT.ts("查询失败,请重新尝试哦");
                            AtLog.e(e.getMessage());
                        }

                        @Override
                        public void onNext(SubBeanT subBeanT) {
                            AtLog.e("Search ProCityDis Success");
                        }
                    });
        }
    }

    /**
     * Ends any running server stream and subscribes again. It runs at startup and after each
     * login.
     */
    private void resubscribeAll() {
        if (orderSubscription != null && !orderSubscription.isUnsubscribed()) {
            orderSubscription.unsubscribe();
        }
        if (comOrderSubscription != null && !comOrderSubscription.isUnsubscribed()) {
            comOrderSubscription.unsubscribe();
        }
        if (paymentSubscription != null && !paymentSubscription.isUnsubscribed()) {
            paymentSubscription.unsubscribe();
        }
        if (positionSubscription != null && !positionSubscription.isUnsubscribed()) {
            positionSubscription.unsubscribe();
        }
        subscribeOrderTaken();
        subscribeComGetOrder();
        subscribePaymentRequest();
        subscribePosition();
    }

    /**
     * A courier grabbed the order: the waiting state ends, the tack panel is shown and filled from
     * the push.
     */
    private void subscribeOrderTaken() {
        orderSubscription = CourierApi.getInstance().observeCourierGetOrder()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourierGetOrderData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AtLog.e(e.getMessage());
                    }

                    @Override
                    public void onNext(CourierGetOrderData courierGetOrderData) {
                        AtT.ts("您的订单被小哥抢单啦.");
                        Delay.run(300L);
                        showTackPanel();
                        showCourierOrder(courierGetOrderData);
                    }
                });
    }

    /**
     * A company grabbed the order: same panel switch as a courier grab, filled with company data.
     */
    private void subscribeComGetOrder() {
        comOrderSubscription = CourierApi.getInstance().observeComGetOrder()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ComGetOrderData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AtLog.e(e.getMessage());
                    }

                    @Override
                    public void onNext(ComGetOrderData comGetOrderData) {
                        AtT.ts("您的订单被小哥抢单啦..");
                        Delay.run(300L);
                        showTackPanel();
                        showComOrder(comGetOrderData);
                    }
                });
    }

    /**
     * A payment request opens the pay screen for the given order and then checks whether the main
     * panel should come back.
     */
    private void subscribePaymentRequest() {
        paymentSubscription = CourierApi.getInstance().observePayment()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaymentData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AtLog.e(e.getMessage());
                    }

                    @Override
                    public void onNext(PaymentData paymentData) {
                        AtT.ts("您有订单要付款啦");
                        Delay.run(300L);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", paymentData.getOrderId());
                        Router.getInstance().openActivity(getActivity(), PayActivity.class, bundle);
                        checkPretreatmentOrders();
                    }
                });
    }

    /**
     * Returns to the main panel only when exactly one order remains in the list.
     */
    private void checkPretreatmentOrders() {
        ApiClient2.getInstance()
                .getPretreatmentOrders().compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PretreatmentOrderData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AtT.ts(e.getMessage());
                    }

                    @Override
                    public void onNext(PretreatmentOrderData data) {
                        if (data.getOrderList() != null && data.getOrderList().size() == 1) {
                            setMainVisible(View.VISIBLE);
                            setWaitingVisible(View.GONE);
                            setTackVisible(View.GONE);
                        }
                    }
                });
    }

    /**
     * Live courier positions are applied to the matching markers.
     */
    private void subscribePosition() {
        positionSubscription = CourierApi.getInstance().observeCourierPosition()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourierPositionData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AtLog.e(e.getMessage());
                    }

                    @Override
                    public void onNext(CourierPositionData courierPositionData) {
                        trackCourierPosition(courierPositionData);
                    }
                });
    }

    /**
     * Moves every marker whose attached courier id equals the pushed one and, for an individual
     * courier, updates the distance label with the same 0.1 km floor.
     */
    private void trackCourierPosition(CourierPositionData courierPositionData) {
        Observable.from(markers)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .filter((Marker marker) -> isSameCourier(courierPositionData, marker))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Marker>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AtLog.e(e.getMessage());
                    }

                    @Override
                    public void onNext(Marker marker) {
                        marker.setPosition(new LatLng(
                                courierPositionData.getLat(),
                                courierPositionData.getLon()));
                        if (hasCourier) {
                            double distance = AMapUtils.calculateLineDistance(new LatLng(
                                            courierPositionData.getLat(),
                                            courierPositionData.getLon()),
                                    myLatLng);
                            double showDistance = distance / 1000;
                            double twoPointOfDistance = MoneyFormatter.getInstance().round(showDistance);
                            String showText;
                            if (String.valueOf(twoPointOfDistance).equals("0.0")) {
                                showText = "快递小哥距您还有" + "0.1千米";
                            } else {
                                showText = "快递小哥距您还有" + String.valueOf(twoPointOfDistance) + "千米";
                            }
                            distanceText.setText(showText);
                        }
                    }
                });
    }

    /**
     * Every marker added in this file gets a CourierPositionData object, so the cast holds for
     * them. The sender marker's empty id matches only a push with an empty id.
     */
    private static Boolean isSameCourier(CourierPositionData courierPositionData, Marker marker) {
        return ((CourierPositionData) marker.getObject()).getCouId().equals(courierPositionData.getCouId());
    }

    /**
     * Login events are handled on the io scheduler, so the handler's follow-up requests start from
     * a background thread.
     */
    private void subscribeLoginSuccess() {
        AtRxBus.getRxBus()
                .toObservable(LoginSuccess.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onLoginSuccess);
    }

    /**
     * A login of type "login_success_no_auto" reloads orders at once without resetting the panels
     * on an empty list. Every login also marks the next location fix to reload orders and renews
     * the server streams.
     */
    private void onLoginSuccess(LoginSuccess obj) {
        AtLog.e("login success");
        if (obj.getMessage().equals("login_success_no_auto")) {
            fetchPretreatment(true);
        }
        needLoginRefresh = true;
        resubscribeAll();
    }

    private void subscribeOutLogin() {
        AtRxBus.getRxBus()
                .toObservable(OutLoginBus.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOutLogin);
    }

    /**
     * After logout every panel returns to the main state, the sheet closes, order settings go back
     * to defaults and nearby couriers are reloaded.
     */
    private void onOutLogin(OutLoginBus outLoginBus) {
        normalView.setVisibility(View.VISIBLE);
        if (sendBottomSheet.isSheetShowing()) {
            sendBottomSheet.dismissSheet();
        }
        myLocationR.setVisibility(View.VISIBLE);
        sendFly.setVisibility(View.VISIBLE);
        waitingView.setVisibility(View.GONE);
        tackView.setVisibility(View.GONE);
        pickCodeView.setVisibility(View.GONE);
        resetOrderState();
        refreshNearCouriers();
    }

    /**
     * Resets order options and mode flags to their field defaults.
     */
    private void resetOrderState() {
        getTime = "-1";
        weight = 1;
        tip = 0;
        insure = 0;
        payMode = 0;
        changingCourier = false;
        repeatOrder = false;
        waitingMode = false;
        waitingDuration = 180 * 1000;
        waitProgress = 0;
    }

    private void subscribeJPushOrder() {
        AtRxBus.getRxBus()
                .toObservable(JPushOrderBus.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onJPushOrder);
    }

    /**
     * A pushed order event, a payment change and a checked waiting order all reload the order
     * list, which picks the right panel.
     */
    private void onJPushOrder(JPushOrderBus jPushOrderBus) {
        fetchPretreatment(false);
    }

    private void onPayChange(PayChange obj) {
        fetchPretreatment(false);
    }

    private void subscribePayChange() {
        AtRxBus.getRxBus()
                .toObservable(PayChange.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPayChange);
    }

    /**
     * Switching waiting mode off also stops the wave ticker and reloads nearby couriers; switching
     * it on only changes visibility and the flag.
     */
    private void switchWaitingMode(boolean on) {
        if (on) {
            normalView.setVisibility(View.GONE);
            sendFly.setVisibility(View.GONE);
            myLocationR.setVisibility(View.GONE);
            waitingView.setVisibility(View.VISIBLE);
            waitingMode = true;
        } else {
            normalView.setVisibility(View.VISIBLE);
            sendFly.setVisibility(View.VISIBLE);
            myLocationR.setVisibility(View.VISIBLE);
            waitingView.setVisibility(View.GONE);
            waitingMode = false;
            cancelCountdown();
            refreshNearCouriers();
        }
    }

    /**
     * Safe to call repeatedly; an ended or absent subscription is skipped.
     */
    private void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    private void subscribeCheckWaitingTack() {
        AtRxBus.getRxBus()
                .toObservable(CheckWaitingTackBus.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onCheckWaitingTack);
    }

    /**
     * Stores the order id first, so handlePretreatment shows that order instead of the first one
     * in the list.
     */
    private void onCheckWaitingTack(CheckWaitingTackBus checkWaitingTackBus) {
        pendingOrderId = checkWaitingTackBus.getOrderId();
        fetchPretreatment(false);
    }

    /**
     * Leaves the waiting state for the tack panel, stopping the wave ticker.
     */
    private void showTackPanel() {
        waitingView.setVisibility(View.GONE);
        waitingMode = false;
        cancelCountdown();
        tackView.setVisibility(View.VISIBLE);
    }

    private void showFlyLogo() {
        normalSendFlyLogo.setVisibility(View.VISIBLE);
    }

    /**
     * Animates the main panel's height over 300 ms. The animator runs from 0 to 1000 and each
     * update turns the value into a fraction, giving 152dp to 104dp when on and 104dp to 152dp
     * when off.
     */
    private void animateNormalPanel(boolean on) {
        ValueAnimator heightAnimator = ValueAnimator.ofInt(0, 1000);
        if (on) {
            heightAnimator.addUpdateListener(this::updateNormalHeightExpand);
            // The overshoot interpolator carries the value past 1000 near the end, so the height
            // briefly passes its target before settling.
            heightAnimator.setInterpolator(new OvershootInterpolator());
            heightAnimator.setDuration(300);
            heightAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // As the panel changes for the order sheet, the fly logo is hidden and the
                    // receiver label is refreshed from the picker.
                    normalSendFlyLogo.setVisibility(View.GONE);
                    updateAddressTo();
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            heightAnimator.setTarget(normalView);
            heightAnimator.start();
        } else {
            heightAnimator.addUpdateListener(this::updateNormalHeightCollapse);
            heightAnimator.setInterpolator(new OvershootInterpolator());
            heightAnimator.setDuration(300);
            heightAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    showFlyLogo();
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            heightAnimator.setTarget(normalView);
            heightAnimator.start();
        }
    }


    private void updateNormalHeightExpand(ValueAnimator animator) {
        // The animated int is divided by 1000 to get a fraction; 500 gives 0.5.
        final float fraction = (int) animator.getAnimatedValue() / 1000f;
        IntEvaluator evaluator = new IntEvaluator();
        int from = AtScreen.dp2px(152);
        int to = AtScreen.dp2px(104);
        // IntEvaluator returns from + fraction × (to − from). In dp, 0.5 gives 152 − 24 = 128, and
        // an overshoot of 1.1 gives about 99.2, just under the 104dp target.
        int currentValue = evaluator.evaluate(fraction, from, to);
        normalView.getLayoutParams().height = currentValue;
        normalView.requestLayout();
    }

    private void updateNormalHeightCollapse(ValueAnimator animator) {
        final float fraction = (int) animator.getAnimatedValue() / 1000f;
        IntEvaluator evaluator = new IntEvaluator();
        int from = AtScreen.dp2px(104);
        int to = AtScreen.dp2px(152);
        int currentValue = evaluator.evaluate(fraction, from, to);
        normalView.getLayoutParams().height = currentValue;
        normalView.requestLayout();
    }

    /**
     * Any state change that leaves the sheet hidden plays the reverse height animation and shows
     * the fly logo again.
     */
    private void onSheetStateChanged(BottomSheetLayout.State state) {
        if (!sendBottomSheet.isSheetShowing()) {
            animateNormalPanel(false);
        }
    }
}
