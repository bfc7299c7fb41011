/*
 * Runs the home screen of a courier-ordering app. It shows an AMap map with a center marker, a
 * four-page pager and popups for addresses, send details and the order list. The pager's page
 * index is the order status kept by HomePresenter: 0 normal, 1 waiting, 2 tack, 3 pay. The
 * presenter holds the order state (status, fly mode, weight, insurance, pay type) and calls back
 * through the MapContract view methods; this fragment renders that state and passes taps on. Most
 * click handlers first compare presenter.getStatus() with their own page index, so controls on a
 * page that is not current do nothing. RxBus events close the address popups, reset the screen on
 * logout and offer to track an express number found on the clipboard.
 */
package com.user.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.support.adapter.AtOnItemViewClickListener;
import com.base.support.adapter.AtSingleItemTypeAdapter;
import com.base.support.adapter.AtViewHolder;
import com.base.support.bus.AtRxBus;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtLog;
import com.base.support.utils.AtPhrase;
import com.base.support.utils.AtScreen;
import com.base.support.utils.AtSharePreference;
import com.base.support.utils.AtToast;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.github.florent37.viewanimator.ViewAnimator;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jakewharton.rxbinding.view.RxView;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.user.app.AtApp;
import com.user.bus.ActivityLifecycleBus;
import com.user.bus.DrawerOpenClose;
import com.user.bus.HomeAddressFromPoi;
import com.user.bus.HomeAddressToData;
import com.user.bus.HomeCloseAddressPopup;
import com.user.bus.LoginOutBus;
import com.user.common.constant.LoadingMessages;
import com.user.courier.HomePresenter;
import com.user.map.MapContract;
import com.user.model.local.UserInfoModel;
import com.user.model.local.WebViewModel;
import com.user.model.network.AddressListModel;
import com.user.model.network.ComplaintResultModel;
import com.user.model.network.ConfigModel;
import com.user.model.network.EstimatedCostModel;
import com.user.model.network.MyCourierListModel;
import com.user.model.network.OrderDetailsModel;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;
import com.user.util.helper.Navigator;
import com.user.util.helper.VibrateUtil;
import com.user.view.activity.QyCustomerActivity;
import com.user.view.activity.ScanOrderActivity;
import com.user.view.activity.WebViewActivity;
import com.user.view.base.CycleInterpolator;
import com.user.view.widget.DepthPageTransformer;
import com.user.view.widget.HomeRoundHoleView;
import com.user.view.widget.HomeViewPager;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.android.percent.support.PercentFrameLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// Home screen: a map with a view pager whose pages show the states of the current order.
public class HomeFragment extends com.user.view.base.BaseFragment
	implements MapContract.MarkerView, AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnCameraChangeListener,
	           GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener
{
	
	/**
	 * Pager adapter over a fixed list of views that are inflated in advance. The page object
	 * returned for each position is the view itself, and the list is copied at construction, so
	 * later changes to the caller's list do not change the pages.
	 */
	private class ViewListPagerAdapter
		extends PagerAdapter
	{
		
		/**
		 * Holds the same view instances for the fragment's whole view lifetime. The fields filled
		 * by the bind*Views methods keep pointing at these views even while a page is detached.
		 */
		private final List<View> pages = new ArrayList<>();
		
		ViewListPagerAdapter(List<View> pages)
		{
			super();
			// Copies the element references, so adding to or clearing the caller's list later has
			// no effect here.
			this.pages.addAll(pages);
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			// Only detaches the view; it stays in the list, so a later instantiateItem re-adds the
			// very same view with its listeners and field bindings intact.
			container.removeView(pages.get(position));
		}
		
		@Override
		public int getCount()
		{
			// The count is fixed at construction; it is four for the list built by buildPageViews.
			return pages.size();
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			// Adds the view that was inflated in advance instead of inflating a new one, which is
			// why a page can be detached and attached again without being rebound.
			container.addView(pages.get(position));
			return pages.get(position);
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			// Identity comparison is enough because instantiateItem returns the page view itself
			// as the key object.
			return view == object;
		}
		
	}
	
	/**
	 * True while the center marker view is fully shown. onScroll clears it and fades the marker
	 * out; onMapStable fades the marker back in and sets it again only when that fade ends, so
	 * each gesture starts at most one fade in each direction.
	 */
	boolean started = true;
	/**
	 * Fixed-size list of the tag labels in the send popup. The tag layout reports selections as
	 * indexes into this list, and the tag save handler maps them back to label strings.
	 */
	List<String> tagLabels = Arrays.asList("带袋子", "带箱子", "带胶带", "已打包", "有多件", "上楼取", "打电话");
	/**
	 * Adapter of the send popup's tag layout. resetFlyPopup calls notifyDataChanged on it to
	 * redraw the tags after the presenter's tags are cleared.
	 */
	private TagAdapter<String> flyTagAdapter = new TagAdapter<String>(tagLabels)
	{
		@Override
		public View getView(FlowLayout parent, int position, String s)
		{
			return createTagView(parent, position, s);
		}
		
		public View createTagView(FlowLayout parent, int position, String s)
		{
			// Inflates against takeWordsTagLayout without attaching, so the tag gets layout params
			// suited to that parent. bindFlyViews binds the layout before it sets this adapter, so
			// the field is set when getView runs.
			TextView tagText =
				(TextView) LayoutInflater.from(getActivity())
				                         .inflate(R.layout.tag_text_home_fly, takeWordsTagLayout, false);
			tagText.setText(s);
			return tagText;
		}
	};
	/**
	 * Set by showWaitingAnimation. It is cleared by the 1500 ms timer started there or by the end
	 * of hideWaitingAnimation. switchToPage reads it through isAnimating to decide whether leaving
	 * the waiting page must wait.
	 */
	boolean animating = false;
	
	// INSTANCE VARIABLES, VIEWS AND WIDGETS.
	@BindView(R.id.map_view)
	MapView mapView;
	
	/**
	 * Bound by ButterKnife in onCreateView. Its pages come from ViewListPagerAdapter, and each
	 * page change is written back as the presenter's status.
	 */
	@BindView(R.id.view_pager)
	HomeViewPager viewPager;
	/**
	 * Collects every ViewAnimator started by the waiting animation, plus the fade-out from
	 * hideWaitingAnimation. Those entries can then be cancelled when the page is left or the view
	 * is destroyed.
	 */
	List<ViewAnimator> animators = new LinkedList<>();
	HomeRoundHoleView waitingHoleView;
	private RelativeLayout timeRowLayout;
	private TextView notLimitedTimeText;
	RelativeLayout tagView;
	private IconTextView tagSaveIcon;
	TagFlowLayout takeWordsTagLayout;
	PercentFrameLayout checkTimeView;
	private TextView checkTimeOkText;
	private TextView checkTimeCancelText;
	/**
	 * Day, hour and minute wheels of the pick-up time panel. updateTimePickers fills them and
	 * confirmTime reads the selected items by current position.
	 */
	WheelPicker dayPicker;
	WheelPicker hoursPicker;
	WheelPicker minutesPicker;
	private Button startButton;
	private Unbinder unbinder;
	/**
	 * Container of the "my orders" button. setMyOrdersVisible scales it in or out.
	 */
	RelativeLayout myOrdersView;
	private IconTextView myOrdersIcon;
	/**
	 * Card on the normal page. Its height is animated by animateNormalLayout, and the address and
	 * send popups are anchored to it.
	 */
	LinearLayout normalLayoutView;
	private RelativeLayout normalFromView;
	/**
	 * Destination row of the normal card. It is visible only while the card is expanded, so the
	 * send popup's dismiss listener uses its visibility to tell whether to collapse the card.
	 */
	RelativeLayout normalToView;
	CircleImageView userImageView;
	TextView normalTitleText;
	/**
	 * Logo that the polling timer pulses. It is swapped with normalTitleText when the card expands
	 * or collapses.
	 */
	ImageView logoImage;
	private IconTextView scanIcon;
	private TextView noticeText;
	TextView addressFromText;
	private TextView addressToText;
	private IconTextView myLocationIcon;
	private Button flyButton;
	RelativeLayout waitingToolbar;
	private IconTextView waitingBackIcon;
	private IconTextView waitingMoreIcon;
	ImageView waitingAdImage;
	AVLoadingIndicatorView waitingLoadingView;
	ImageView waitingLoadingImage;
	TextView waitingMessageText;
	private IconTextView tackBackIcon;
	private IconTextView tackMoreIcon;
	private IconTextView tackMyLocationIcon;
	private RelativeLayout tackCourierView;
	private CircleImageView tackCourierImage;
	private TextView tackCourierNameText;
	private SimpleRatingBar tackCourierScoreBar;
	private TextView tackCourierScoreNumText;
	private TextView tackCourierText;
	private IconTextView tackCourierPhoneIcon;
	private TextView tackText;
	private Button tackAgainButton;
	/**
	 * Package-visible so the tap target hint in scheduleStatusCheck can point at it.
	 */
	Button tackAddressButton;
	private CircleImageView payCourierImage;
	private LinearLayout payCostView;
	private TextView payCostText;
	private LinearLayout paySafeView;
	TextView paySafeTitleText;
	CardView paySafeContentView;
	RadioButton safe1000Radio;
	RadioButton safe500Radio;
	RadioButton safe0Radio;
	private TextView safeProtocolText;
	private TextView safeDescriptionText;
	RadioButton aliPayRadio;
	RadioButton weChatPayRadio;
	RadioButton balancePayRadio;
	private TextView balanceMoneyText;
	Button toPayButton;
	private IconTextView payBackIcon;
	private IconTextView payMoreIcon;
	private View ordersView;
	/**
	 * Recreated on each showMyOrders call around the same ordersView content.
	 */
	PopupWindow ordersPopup;
	/**
	 * Replaced by a new adapter on each showCourierList call with a non-null order list.
	 */
	private AtSingleItemTypeAdapter<MyCourierListModel.OrdersBean> ordersAdapter;
	private RelativeLayout myOrdersLayout;
	private RecyclerView myOrdersRecyclerView;
	private IconTextView myOrdersCloseIcon;
	// Presenter of this view.
	MapContract.OrderPageView presenter;
	/**
	 * Taken from mapView in initMap. It is null until onActivityCreated has run initMap.
	 */
	AMap aMap;
	/**
	 * One-shot location client, so restartLocation and locateCurrent call startLocation again for
	 * each new fix. onDestroyView stops it, destroys it and sets it to null.
	 */
	AMapLocationClient locationClient;
	/**
	 * Reverse geocoder created in initMap. Queries go out from showNearbyPoint, and results arrive
	 * in onRegeocodeSearched.
	 */
	private GeocodeSearch geocodeSearch;
	// Address picker popups and their content.
	private View addressFromView;
	private View addressToView;
	/**
	 * Focusable full-screen popups created once in initPopups and reused each time. The
	 * close-address bus event and logout dismiss them.
	 */
	PopupWindow addressFromPopup;
	PopupWindow addressToPopup;
	private View flyView;
	/**
	 * Send details popup created in initFlyPopup. Its content fields are bound by bindFlyViews,
	 * and its dismissal can reset the fly mode.
	 */
	PopupWindow flyPopup;
	private ProgressBar estimatedLoadingBar;
	private TextView estimatedCostText;
	private TextView couponsText;
	private IconTextView flyTagAddIcon;
	private TextView kiloText;
	private IconTextView kiloSubIcon;
	private IconTextView kiloAddIcon;
	private RelativeLayout comLayout;
	private TextView expressCompanyText;
	private TextView notLimitedComText;
	// Content view for the marker info window displayed on the map
	View centerMarkerView;
	/**
	 * Avatar and text inside the center marker view. They are created with it in initCenterMarker,
	 * and showDialogText and setCenterMarkerText null-check them.
	 */
	private CircleImageView centerMarkerImage;
	private TextView centerMarkerText;
	
	// Tell the view pager how to populate the pages.
	private void initViewPager()
	{
		// Status is set to 0 before the adapter is attached, so the presenter and the pager agree
		// that the first page, item 0, is current.
		presenter.setStatus(0);
		// A limit of 4 with only four pages keeps every page attached, so none of the bound page
		// views is ever detached by the pager.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		// buildPageViews binds the fields of all four pages here. The order of its list defines
		// the status numbers 0 to 3.
		viewPager.setAdapter(new ViewListPagerAdapter(buildPageViews()));
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrollStateChanged(int state)
			{
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
			}
			
			@Override
			public void onPageSelected(int position)
			{
				// Every page change, including those made through setCurrentItem in switchToPage,
				// lands here and becomes the presenter's status. The status therefore follows the
				// visible page.
				presenter.setStatus(position);
			}
		});
	}
	
	private void initPopups()
	{
		// Both address views are inflated without a parent; the popups below give them full-screen
		// size.
		addressFromView =
			LayoutInflater.from(getActivity()).inflate(R.layout.view_home_address_from, null);
		addressToView =
			LayoutInflater.from(getActivity()).inflate(R.layout.view_home_address_to, null);
		addressFromPopup = new PopupWindow(addressFromView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		// A background drawable together with outside-touchable lets a touch outside the popup
		// dismiss it.
		addressFromPopup.setBackgroundDrawable(new ColorDrawable());
		addressFromPopup.setOutsideTouchable(true);
		addressFromPopup.setAnimationStyle(R.style.HomeAddressPopupWindowAnim);
		addressToPopup = new PopupWindow(addressToView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		addressToPopup.setBackgroundDrawable(new ColorDrawable());
		addressToPopup.setOutsideTouchable(true);
		addressToPopup.setAnimationStyle(R.style.HomeAddressPopupWindowAnim);
	}
	
	private void initFlyPopup()
	{
		flyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_fly, null);
		bindFlyViews(flyView);
		// Full width and content height. It is focusable, so the soft keyboard and back key go to
		// the popup while it shows.
		flyPopup = new PopupWindow(flyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		flyPopup.setBackgroundDrawable(new ColorDrawable());
		flyPopup.setOutsideTouchable(true);
		flyPopup.setAnimationStyle(R.style.HomeFlyPopupWindowAnim);
		// When the send popup closes, the expanded card collapses and the time panel hides. If a
		// reorder or modify session (fly mode 1 or 2) is open, the mode returns to 0 and the
		// presenter goes back to the order.
		flyPopup.setOnDismissListener(() ->
		{
			// The destination row is visible only in the expanded state, so this check keeps the
			// card from shrinking twice.
			if (normalToView.getVisibility() == View.VISIBLE)
			{
				animateNormalLayout(false);
				checkTimeView.setVisibility(View.INVISIBLE);
			}
			if (presenter.getFlyMode() != 0)
			{
				presenter.setFlyMode(0);
				presenter.returnToOrder();
			}
		});
	}
	
	/**
	 * Called from bindFlyViews once all the send popup fields are bound, because every listener
	 * here touches those fields.
	 */
	private void bindFlyClicks()
	{
		// Tapping the estimated cost opens the breakdown dialog built from the presenter's last
		// estimate.
		estimatedCostText.setOnClickListener(v -> showEstimatedCostDialog());
		
		// Fades the tag panel in; the save icon handler fades it out again.
		flyTagAddIcon.setOnClickListener(v -> ViewAnimator
			.animate(tagView)
			.alpha(0f, 1f)
			.onStart(() -> tagView.setVisibility(View.VISIBLE))
			.duration(240)
			.start());
		
		// throttleFirst drops any tap within 100 ms of the last accepted one. The subscription
		// ends when the view is destroyed.
		RxView.clicks(kiloSubIcon)
		      .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
		      .throttleFirst(100, TimeUnit.MILLISECONDS)
		      .observeOn(AndroidSchedulers.mainThread())
		      .subscribe(aVoid ->
		      {
			      VibrateUtil.vibrate(64L);
			      int weight = presenter.getWeight();
			      // Weight never drops below 1: at 1 a tip is shown and the value stays, otherwise
			      // it goes down by one, for example 3 becomes 2.
			      if (weight == 1)
			      {
				      showTip("不能再减少了哦");
			      }
			      else
			      {
				      weight--;
				      presenter.setWeight(weight);
			      }
		      });
		
		RxView.clicks(kiloAddIcon)
		      .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
		      .throttleFirst(100, TimeUnit.MILLISECONDS)
		      .observeOn(AndroidSchedulers.mainThread())
		      .subscribe(aVoid ->
		      {
			      VibrateUtil.vibrate(64L);
			      // No upper limit is applied when increasing.
			      int weight = presenter.getWeight() + 1;
			      presenter.setWeight(weight);
		      });
		
		comLayout.setOnClickListener(v ->
		{
			// The express company can only be changed for a new order (fly mode 0); in modes 1 and
			// 2 the row ignores taps.
			if (presenter.getFlyMode() == 0)
			{
				Bundle bundle = new Bundle();
				// The current company list goes to the company fragment under the same key that
				// names the fragment.
				bundle.putParcelableArrayList("send_courier_com_fragment", presenter.getExpressCompanies());
				Navigator.getInstance().openFragmentWith(getActivity(), "send_courier_com_fragment", bundle);
			}
		});
		
		timeRowLayout.setOnClickListener(v ->
		{
			// The time panel slides up from below by its own measured height to its resting
			// position.
			float height = checkTimeView.getMeasuredHeight();
			ViewAnimator
				.animate(checkTimeView)
				.translationY(height, 0f)
				.onStart(() -> checkTimeView.setVisibility(View.VISIBLE))
				.duration(240)
				.start();
			// The wheels are refilled each time the panel opens, so the choices match the time at
			// that moment and not the time the popup was built.
			updateTimePickers();
		});
		
		tagSaveIcon.setOnClickListener(v ->
		{
			// Maps the selected indexes back to labels and hands the presenter the list, for
			// example indexes 0 and 6 give the first and last label. With no selection the
			// presenter's tags are left as they were.
			if (takeWordsTagLayout.getSelectedList().size() > 0)
			{
				Observable.from(takeWordsTagLayout.getSelectedList())
				          .map(index -> tagLabels.get(index))
				          .toList()
				          .subscribe(tags -> presenter.setTags(tags), throwable -> AtLog.e(throwable.getMessage()));
			}
			ViewAnimator
				.animate(tagView)
				.alpha(1f, 0f)
				.onStop(() -> tagView.setVisibility(View.GONE))
				.duration(240)
				.start();
		});
		
		checkTimeOkText.setOnClickListener(v ->
		{
			// The choice is read before the panel slides away, while the wheels still hold the
			// user's positions.
			confirmTime();
			float height = checkTimeView.getMeasuredHeight();
			ViewAnimator
				.animate(checkTimeView)
				.translationY(0f, height)
				.onStop(() -> checkTimeView.setVisibility(View.INVISIBLE))
				.duration(240)
				.start();
		});
		
		checkTimeCancelText.setOnClickListener(v ->
		{
			// Cancel only hides the panel; the presenter keeps its previous time.
			float height = checkTimeView.getMeasuredHeight();
			ViewAnimator
				.animate(checkTimeView)
				.translationY(0f, height)
				.onStop(() -> checkTimeView.setVisibility(View.INVISIBLE))
				.duration(240)
				.start();
		});
		
		startButton.setOnClickListener(v ->
		{
			// The fly mode picks the request: 1 calls perfectOrder, 2 calls modifyOrder, and any
			// other value calls createOrder.
			if (presenter.getFlyMode() == 1)
			{
				presenter.perfectOrder();
			}
			else if (presenter.getFlyMode() == 2)
			{
				presenter.modifyOrder();
			}
			else
			{
				presenter.createOrder();
			}
		});
		
	}
	
	/**
	 * Fills the day, hour and tip pickers for the current time.
	 */
	final void updateTimePickers()
	{
		// Hour options depend on the clock. Numeric hours start two hours from now, moved one hour
		// later at :30 or after, and end at 18. Relative options ("2小时内", "1小时内", "30分钟内") appear
		// only in set time windows.
		List<String> dayOptions = new ArrayList<>();
		List<String> hourOptions = new ArrayList<>();
		List<String> fixedHourOptions =
			new ArrayList<>(Arrays.asList("10", "11", "12", "13", "14", "15", "16", "17", "18"));
		List<String> minuteOptions = new ArrayList<>(Arrays.asList("00", "30"));
		DecimalFormat decimalFormat = new DecimalFormat("00");
		// Current hour and minute come from AtDate as two-digit strings and are parsed to ints for
		// the range checks below.
		String hourStringNow = AtDate.getCustomDateTime("HH");
		String minuteStringNow = AtDate.getCustomDateTime("mm");
		int hourNow = Integer.valueOf(hourStringNow);
		int minuteNow = Integer.valueOf(minuteStringNow);
		
		// Before 8:00 only the fixed hours 10 to 18 with :00 and :30 are offered. hourOptions is
		// replaced by the fixed list, so choosing today later shows the same hours.
		if (hourNow < 8)
		{
			dayOptions.add("今天");
			dayOptions.add("明天");
			dayPicker.setData(dayOptions);
			hoursPicker.setData(fixedHourOptions);
			minutesPicker.setData(minuteOptions);
			hourOptions = fixedHourOptions;
		}
		else if (hourNow < 9)
		{
			dayOptions.add("今天");
			dayOptions.add("明天");
			hourOptions.add("2小时内");
			int hour = hourNow + 2;
			if (minuteNow >= 30)
			{
				hour += 1;
			}
			while (hour < 19)
			{
				hourOptions.add(decimalFormat.format((double) hour));
				hour += 1;
			}
			dayPicker.setData(dayOptions);
			hoursPicker.setData(hourOptions);
			minutesPicker.setData(Collections.singletonList("不加小费"));
		}
		else if (hourNow == 9 && minuteNow < 30)
		{
			dayOptions.add("今天");
			dayOptions.add("明天");
			hourOptions.add("2小时内");
			hourOptions.add("1小时内");
			int hour = hourNow + 2;
			while (hour < 19)
			{
				hourOptions.add(decimalFormat.format((double) hour));
				hour += 1;
			}
			dayPicker.setData(dayOptions);
			hoursPicker.setData(hourOptions);
			minutesPicker.setData(Collections.singletonList("不加小费"));
		}
		else if (hourNow >= 16 && (hourNow != 16 || minuteNow >= 30))
		{
			if (hourNow >= 17 && (hourNow != 17 || minuteNow >= 30))
			{
				// Covers 17:30 to 17:59.
				if (hourNow < 18)
				{
					dayOptions.add("今天");
					dayOptions.add("明天");
					hourOptions.add("30分钟内");
					dayPicker.setData(dayOptions);
					hoursPicker.setData(hourOptions);
					minutesPicker.setData(Collections.singletonList("4元小费"));
				}
				else
				{
					dayOptions.add("明天");
					dayPicker.setData(dayOptions);
					hoursPicker.setData(fixedHourOptions);
					minutesPicker.setData(minuteOptions);
				}
			}
			else
			{
				dayOptions.add("今天");
				dayOptions.add("明天");
				hourOptions.add("1小时内");
				hourOptions.add("30分钟内");
				dayPicker.setData(dayOptions);
				hoursPicker.setData(hourOptions);
				minutesPicker.setData(Collections.singletonList("2元小费"));
			}
		}
		else
		{
			dayOptions.add("今天");
			dayOptions.add("明天");
			hourOptions.add("2小时内");
			hourOptions.add("1小时内");
			hourOptions.add("30分钟内");
			int hour = hourNow + 2;
			if (minuteNow >= 30)
			{
				hour += 1;
			}
			while (hour < 19)
			{
				hourOptions.add(decimalFormat.format((double) hour));
				hour += 1;
			}
			dayPicker.setData(dayOptions);
			hoursPicker.setData(hourOptions);
			minutesPicker.setData(Collections.singletonList("不加小费"));
		}
		
		// All three wheels go back to their first item, matching the option lists just set.
		dayPicker.setSelectedItemPosition(0);
		hoursPicker.setSelectedItemPosition(0);
		minutesPicker.setSelectedItemPosition(0);
		// The lambdas below need an effectively final reference, because hourOptions may be reassigned
		// to fixedHourOptions in the before-8:00 branch.
		List<String> todayHourOptions = hourOptions;
		// Changing the day swaps the hour list: today's computed list or the fixed list for
		// tomorrow. The minute column is then rebuilt for the new first hour, as the hour listener
		// would do.
		dayPicker.setOnItemSelectedListener((picker, data, position) ->
		{
			String day = String.valueOf(data);
			String firstHour;
			if (day.equals("今天"))
			{
				hoursPicker.setData(todayHourOptions);
				firstHour = todayHourOptions.get(0);
			}
			else
			{
				hoursPicker.setData(fixedHourOptions);
				firstHour = fixedHourOptions.get(0);
			}
			if (firstHour.equals("2小时内"))
			{
				minutesPicker.setData(Collections.singletonList("不加小费"));
			}
			else if (firstHour.equals("1小时内"))
			{
				minutesPicker.setData(Collections.singletonList("2元小费"));
			}
			else if (firstHour.equals("30分钟内"))
			{
				minutesPicker.setData(Collections.singletonList("4元小费"));
			}
			else if (day.equals("今天") && Integer.valueOf(firstHour) == hourNow + 2 && minuteNow < 30)
			{
				// The first full hour is less than two hours away, so its ":00" is dropped.
				List<String> minutes = new ArrayList<>(minuteOptions);
				minutes.remove(0);
				minutesPicker.setData(minutes);
			}
			else
			{
				minutesPicker.setData(minuteOptions);
			}
			hoursPicker.setSelectedItemPosition(0);
			minutesPicker.setSelectedItemPosition(0);
		});
		// The minute column depends on the chosen hour. Each relative option has its own single
		// tip entry, and a numeric hour shows :00 and :30.
		hoursPicker.setOnItemSelectedListener((picker, data, position) ->
		{
			String chosenHour = String.valueOf(data);
			if (chosenHour.equals("2小时内"))
			{
				minutesPicker.setData(Collections.singletonList("不加小费"));
			}
			else if (chosenHour.equals("1小时内"))
			{
				minutesPicker.setData(Collections.singletonList("2元小费"));
			}
			else if (chosenHour.equals("30分钟内"))
			{
				minutesPicker.setData(Collections.singletonList("4元小费"));
			}
			else if (dayPicker.getData().get(dayPicker.getCurrentItemPosition()).equals("今天")
			         && Integer.valueOf(chosenHour) == hourNow + 2 && minuteNow < 30)
			{
				List<String> minutes = new ArrayList<>(minuteOptions);
				minutes.remove(0);
				minutesPicker.setData(minutes);
			}
			else
			{
				minutesPicker.setData(minuteOptions);
			}
			minutesPicker.setSelectedItemPosition(0);
		});
	}
	
	// Stores the chosen pick-up time and shows it.
	final void confirmTime()
	{
		// Starts from the current time and changes only the fields each case needs, so seconds and
		// milliseconds of now stay in the value.
		Calendar now = Calendar.getInstance();
		String day = String.valueOf(dayPicker.getData().get(dayPicker.getCurrentItemPosition()));
		String hour = String.valueOf(hoursPicker.getData().get(hoursPicker.getCurrentItemPosition()));
		String minute =
			String.valueOf(minutesPicker.getData().get(minutesPicker.getCurrentItemPosition()));
		
		// Relative options set the deadline to now plus the offset. The second setLabel argument
		// is 0, 2 or 4, the same number shown in the minute column for that choice.
		if (hour.equals("2小时内"))
		{
			now.add(Calendar.HOUR_OF_DAY, 2);
			presenter
				.setLabel(AtDate.getMillisTime("yyyy-MM-dd HH:mm", now.getTimeInMillis()),
				          0);
			showNote("2小时内");
		}
		else if (hour.equals("1小时内"))
		{
			now.add(Calendar.HOUR_OF_DAY, 1);
			presenter
				.setLabel(AtDate.getMillisTime("yyyy-MM-dd HH:mm", now.getTimeInMillis()),
				          2);
			showNote("1小时内");
		}
		else if (hour.equals("30分钟内"))
		{
			now.add(Calendar.MINUTE, 30);
			presenter
				.setLabel(AtDate.getMillisTime("yyyy-MM-dd HH:mm", now.getTimeInMillis()),
				          4);
			showNote("30分钟内");
		}
		else
		{
			// Numeric hours set the hour and minute directly; for example today, "16" and "30"
			// give today 16:30. For tomorrow, Calendar.add moves the day first and rolls over
			// month and year ends.
			if (day.equals("今天"))
			{
				now.set(Calendar.HOUR_OF_DAY, Integer.valueOf(hour));
				now.set(Calendar.MINUTE, Integer.valueOf(minute));
				presenter
					.setLabel(AtDate.getMillisTime("yyyy-MM-dd HH:mm", now.getTimeInMillis()),
					          0);
				showNote("今天" + AtDate.getMillisTime("HH:mm", now.getTimeInMillis()) + "前");
			}
			else
			{
				now.add(Calendar.DAY_OF_YEAR, 1);
				now.set(Calendar.HOUR_OF_DAY, Integer.valueOf(hour));
				now.set(Calendar.MINUTE, Integer.valueOf(minute));
				presenter
					.setLabel(AtDate.getMillisTime("yyyy-MM-dd HH:mm", now.getTimeInMillis()),
					          0);
				showNote("明天" + AtDate.getMillisTime("HH:mm", now.getTimeInMillis()) + "前");
			}
		}
	}
	
	private List<View> buildPageViews()
	{
		// The list order is the pager order and the status numbers: normal 0, waiting 1, tack 2,
		// pay 3. Each page is bound before it is added, so all fields are set once the pager is
		// created.
		List<View> pageViewsList = new ArrayList<>();
		View viewNormal =
			LayoutInflater.from(getActivity()).inflate(R.layout.view_home_normal, null);
		bindNormalViews(viewNormal);
		View viewWaiting =
			LayoutInflater.from(getActivity()).inflate(R.layout.view_home_waiting2, null);
		bindWaitingViews(viewWaiting);
		View viewTack =
			LayoutInflater.from(getActivity()).inflate(R.layout.view_home_tack, null);
		bindTackViews(viewTack);
		View viewPay = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_pay, null);
		bindPayViews(viewPay);
		pageViewsList.add(viewNormal);
		pageViewsList.add(viewWaiting);
		pageViewsList.add(viewTack);
		pageViewsList.add(viewPay);
		return pageViewsList;
	}
	
	// Every 12 seconds, pulses the logo while it is visible.
	private void startPollingTimer()
	{
		// Each 12 s tick pulses the logo only while it is visible; the card's expanded state hides
		// it. Ticks stop with the view.
		Observable.interval(12000, TimeUnit.MILLISECONDS)
		       .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
		       .filter(aLong -> logoImage.getVisibility() == View.VISIBLE)
		       .subscribeOn(Schedulers.io())
		       .observeOn(AndroidSchedulers.mainThread())
		       .subscribe(aLong ->
		       {
			       // Scales 1 to 1.1 and back over 3 s, well inside the 12 s period, so pulses do
			       // not overlap.
			       ViewAnimator.animate(logoImage).scale(1f, 1.1f, 1f).duration(3000).start();
		       });
	}
	
	private void bindNormalClicks()
	{
		// Like most handlers on this page, acts only on the normal page (status 0) and once the
		// app reports ready.
		userImageView.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 0 && AtApp.getInstance().isReady())
			{
				AtRxBus.getRxBus().post(new DrawerOpenClose(true));
			}
		});
		
		scanIcon.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 0 && AtApp.getInstance().isReady())
			{
				showNormalMenu();
			}
		});
		
		noticeText.setOnClickListener(v ->
		{
			if (presenter.getStatus() != 0 || !AtApp.getInstance().isReady())
			{
			}
		});
		
		normalFromView.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 0 && AtApp.getInstance().isReady())
			{
				AddressListModel.DatasBean fromAddress = presenter.getFromAddress();
				// Falls back to an empty city when there is no from address or it has no city
				// name.
				String cityName = fromAddress != null && !AtCheckNull.strIsNull(fromAddress.getAddressCityName())
					? fromAddress.getAddressCityName() : "";
				// The event carries the city, the current from-address text and the presenter's
				// map center. It is posted just before the from-address popup opens.
				AtRxBus.getRxBus()
				       .post(new HomeAddressFromPoi(cityName, addressFromText.getText().toString(),
				                                    new LatLonPoint(presenter.getCenter().latitude,
				                                                    presenter.getCenter().longitude)));
				showAddressFromPopup();
			}
		});
		
		myOrdersIcon.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 0 && AtApp.getInstance().isReady())
			{
				showMyOrders();
			}
		});
		
		myLocationIcon.setOnClickListener(v ->
		{
			// The location button needs only the normal page, not app readiness.
			if (presenter.getStatus() == 0)
			{
				locateCurrent();
			}
		});
		
		flyButton.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 0 && AtApp.getInstance().isReady())
			{
				// Asks for destination data on the bus and then opens the destination popup.
				AtRxBus.getRxBus().post(new HomeAddressToData());
				showAddressToPopup();
			}
		});
	}
	
	private void bindWaitingClicks()
	{
		waitingBackIcon.setOnClickListener(v ->
		{
			// Back only works while the waiting page is current.
			if (presenter.getStatus() == 1)
			{
				presenter.backFromWaiting();
			}
		});
		
		waitingMoreIcon.setOnClickListener(v -> showWaitingMenu());
	}
	
	private void bindTackClicks()
	{
		tackBackIcon.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 2)
			{
				// Leaving the tack page ends a reorder session (fly mode 1); a modify session
				// (mode 2) keeps its mode.
				if (presenter.getFlyMode() == 1)
				{
					presenter.setFlyMode(0);
				}
				presenter.returnToOrder();
			}
		});
		
		tackMoreIcon.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 2)
			{
				showTackMenu();
			}
		});
		
		tackMyLocationIcon.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 2)
			{
				locateCurrent();
			}
		});
		
		tackCourierView.setOnClickListener(v ->
		{
			// Opens the courier's page only when the order has a courier with a non-empty id.
			if (presenter.getStatus() == 2 && presenter.getOrderDetails().getOrderInfo().getCourier() != null
			    && !AtCheckNull.strIsNull(presenter.getOrderDetails().getOrderInfo().getCourier().getCourierId()))
			{
				Bundle bundle = new Bundle();
				bundle.putString("courierId", presenter.getOrderDetails().getOrderInfo().getCourier().getCourierId());
				Navigator.getInstance().openFragmentWith(getActivity(), "courier_home_fragment", bundle);
			}
		});
		
		tackCourierPhoneIcon.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 2)
			{
				presenter.callCourier();
			}
		});
		
		tackAgainButton.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 2)
			{
				// Starts a reorder: fly mode 1, back to the order page, then the same destination
				// request and popup as the normal page's send button. startButton will then call
				// perfectOrder.
				presenter.setFlyMode(1);
				presenter.returnToOrder();
				AtRxBus.getRxBus().post(new HomeAddressToData());
				showAddressToPopup();
			}
		});
		
		tackAddressButton.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 2)
			{
				presenter.editSendInfo();
			}
		});
	}
	
	private void bindPayClicks()
	{
		payBackIcon.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 3)
			{
				// Same back rule as the tack page: a reorder session ends, then the presenter
				// returns from the pay page.
				if (presenter.getFlyMode() == 1)
				{
					presenter.setFlyMode(0);
				}
				presenter.returnFromPay();
			}
		});
		
		payMoreIcon.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 3)
			{
				showPayMenu();
			}
		});
		
		payCourierImage.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 3)
			{
				Bundle bundle = new Bundle();
				bundle.putString("courierId", presenter.getOrderDetails().getOrderInfo().getCourier().getCourierId());
				Navigator.getInstance().openFragmentWith(getActivity(), "courier_home_fragment", bundle);
			}
		});
		
		payCostView.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 3)
			{
				Bundle bundle = new Bundle();
				bundle.putParcelable("payInfoBean", presenter.getOrderDetails().getOrderInfo().getPayInfo());
				Navigator.getInstance().openFragmentWith(getActivity(), "pay_order_cost_fragment", bundle);
			}
		});
		
		paySafeView.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 3)
			{
				// Toggles the insurance card by its current visibility.
				if (paySafeContentView.getVisibility() == View.GONE)
				{
					showSafeCard();
				}
				else
				{
					hideSafeCard();
				}
			}
		});
		
		// The three insurance radios act as one group by hand: checking one unchecks the other
		// two. Those nested setChecked(false) calls reach the other listeners, which act only on
		// isChecked, so they do nothing.
		safe0Radio.setOnCheckedChangeListener((buttonView, isChecked) ->
		{
			if (presenter.getStatus() == 3 && isChecked)
			{
				safe500Radio.setChecked(false);
				safe1000Radio.setChecked(false);
				hideSafeCard();
				// Insurance level 0 means no surcharge, and the button shows the plain pay label.
				presenter.setInsurance(0);
				paySafeTitleText.setText(getText(R.string.pay_view_safe_title));
				toPayButton.setText("支付");
			}
		});
		
		safe500Radio.setOnCheckedChangeListener((buttonView, isChecked) ->
		{
			if (presenter.getStatus() == 3 && isChecked)
			{
				safe0Radio.setChecked(false);
				safe1000Radio.setChecked(false);
				hideSafeCard();
				presenter.setInsurance(1);
				paySafeTitleText.setText(getText(R.string.pay_view_safe_title_500));
				OrderDetailsModel.OrderInfoBean.PayInfoBean payInfo =
					presenter.getOrderDetails().getOrderInfo().getPayInfo();
				// The button shows the trade amount plus 1. BigDecimal keeps the scale, so "12.50"
				// becomes "13.50".
				BigDecimal originalCost = new BigDecimal(payInfo.getTradeAmount());
				AtPhrase
					.from("支付{cost}元")
					.put("cost", originalCost.add(new BigDecimal(1)).toString())
					.into(toPayButton);
			}
		});
		
		safe1000Radio.setOnCheckedChangeListener((buttonView, isChecked) ->
		{
			if (presenter.getStatus() == 3 && isChecked)
			{
				safe0Radio.setChecked(false);
				safe500Radio.setChecked(false);
				hideSafeCard();
				presenter.setInsurance(2);
				paySafeTitleText.setText(getText(R.string.pay_view_safe_title_1000));
				OrderDetailsModel.OrderInfoBean.PayInfoBean payInfo =
					presenter.getOrderDetails().getOrderInfo().getPayInfo();
				// Level 2 adds 2 to the trade amount, for example "12.50" becomes "14.50".
				BigDecimal originalCost = new BigDecimal(payInfo.getTradeAmount());
				AtPhrase
					.from("支付{cost}元")
					.put("cost", originalCost.add(new BigDecimal(2)).toString())
					.into(toPayButton);
			}
		});
		
		safeProtocolText.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 3)
			{
				Bundle bundle = new Bundle();
				bundle.putParcelable("WebViewModel",
				                     new WebViewModel("保险协议",
				                                      "http://res.example/res/h5/insure/safe_service.html"));
				Navigator.getInstance().openActivityWith(getActivity(), WebViewActivity.class, bundle);
			}
		});
		
		safeDescriptionText.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 3)
			{
				Bundle bundle = new Bundle();
				bundle.putParcelable("WebViewModel",
				                     new WebViewModel("保险协议",
				                                      "http://res.example/res/h5/insure/insure_notice.html"));
				Navigator.getInstance().openActivityWith(getActivity(), WebViewActivity.class, bundle);
			}
		});
		
		// Pay type numbers are 1 for Alipay, 2 for WeChat Pay and 0 for balance; checking one
		// unchecks the other two as with the insurance radios.
		aliPayRadio.setOnCheckedChangeListener((buttonView, isChecked) ->
		{
			if (presenter.getStatus() == 3 && isChecked)
			{
				presenter.setPayType(1);
				weChatPayRadio.setChecked(false);
				balancePayRadio.setChecked(false);
			}
		});
		
		weChatPayRadio.setOnCheckedChangeListener((buttonView, isChecked) ->
		{
			if (presenter.getStatus() == 3 && isChecked)
			{
				presenter.setPayType(2);
				aliPayRadio.setChecked(false);
				balancePayRadio.setChecked(false);
			}
		});
		
		balancePayRadio.setOnCheckedChangeListener((buttonView, isChecked) ->
		{
			if (presenter.getStatus() == 3 && isChecked)
			{
				presenter.setPayType(0);
				aliPayRadio.setChecked(false);
				weChatPayRadio.setChecked(false);
			}
		});
		
		toPayButton.setOnClickListener(v ->
		{
			if (presenter.getStatus() == 3)
			{
				// The payment itself is left to the presenter, which has the pay type and
				// insurance level set above.
				presenter.pay();
			}
		});
	}
	
	// Fades the insurance options card in, checked as the presenter's insurance choice.
	final void showSafeCard()
	{
		// Fades in only when not already visible, so repeated calls do not restart the animation.
		if (paySafeContentView.getVisibility() != View.VISIBLE)
		{
			ViewAnimator
				.animate(paySafeContentView)
				.alpha(0f, 1f)
				.onStart(() ->
				{
					// Radio state and button label are restored from the presenter's stored level
					// as the fade starts. The card is made visible only after the radios are set,
					// so a radio listener's hideSafeCard call still finds it hidden.
					if (presenter.getInsurance() == 0)
					{
						safe0Radio.setChecked(true);
						safe500Radio.setChecked(false);
						safe1000Radio.setChecked(false);
						paySafeTitleText.setText(getText(R.string.pay_view_safe_title));
						toPayButton.setText("支付");
					}
					if (presenter.getInsurance() == 1)
					{
						safe500Radio.setChecked(true);
						safe0Radio.setChecked(false);
						safe1000Radio.setChecked(false);
						paySafeTitleText.setText(getText(R.string.pay_view_safe_title_500));
						OrderDetailsModel.OrderInfoBean.PayInfoBean payInfo =
							presenter.getOrderDetails().getOrderInfo().getPayInfo();
						BigDecimal originalCost = new BigDecimal(payInfo.getTradeAmount());
						AtPhrase
							.from("支付{cost}元")
							.put("cost", originalCost.add(new BigDecimal(1)).toString())
							.into(toPayButton);
					}
					if (presenter.getInsurance() == 2)
					{
						safe1000Radio.setChecked(true);
						safe0Radio.setChecked(false);
						safe500Radio.setChecked(false);
						paySafeTitleText.setText(getText(R.string.pay_view_safe_title_1000));
						OrderDetailsModel.OrderInfoBean.PayInfoBean payInfo =
							presenter.getOrderDetails().getOrderInfo().getPayInfo();
						BigDecimal originalCost = new BigDecimal(payInfo.getTradeAmount());
						AtPhrase
							.from("支付{cost}元")
							.put("cost", originalCost.add(new BigDecimal(2)).toString())
							.into(toPayButton);
					}
					paySafeContentView.setVisibility(View.VISIBLE);
				})
				.duration(240)
				.start();
		}
	}
	
	final void hideSafeCard()
	{
		// GONE, not INVISIBLE, is the hidden state that paySafeView's toggle and showSafeCard
		// check for.
		if (paySafeContentView.getVisibility() != View.GONE)
		{
			ViewAnimator
				.animate(paySafeContentView)
				.alpha(1f, 0f)
				.onStop(() -> paySafeContentView.setVisibility(View.GONE))
				.duration(240)
				.start();
		}
	}
	
	// Inflates the content of the "my orders" popup.
	private void inflateOrdersView()
	{
		// Inflated once and reused as the content of each new orders popup.
		ordersView =
			LayoutInflater.from(getActivity()).inflate(R.layout.view_home_orders, null);
		bindOrdersViews(ordersView);
	}
	
	// Shows the address "from view" popup after the from search bar is clicked.
	final void showAddressFromPopup()
	{
		if (addressFromPopup != null)
		{
			// Opens at the bottom of the window of the normal card; the null check covers calls
			// before initPopups.
			addressFromPopup.showAtLocation(normalLayoutView, Gravity.BOTTOM, 0, 0);
		}
	}
	
	private void resetFlyPopup()
	{
		if (flyPopup != null)
		{
			// Shows the send popup, then clears the presenter's send info, options and tags, and
			// redraws the tags. The same reset happens in every fly mode.
			flyPopup
				.showAtLocation(normalLayoutView, Gravity.BOTTOM, 0, 0);
			if (presenter.getFlyMode() == 1)
			{
				presenter.resetFlyInfo();
				presenter.resetFlyOptions();
				presenter.setTags(null);
				flyTagAdapter.notifyDataChanged();
			}
			else if (presenter.getFlyMode() == 2)
			{
				presenter.resetFlyInfo();
				presenter.resetFlyOptions();
				presenter.setTags(null);
				flyTagAdapter.notifyDataChanged();
			}
			else
			{
				presenter.resetFlyInfo();
				presenter.resetFlyOptions();
				presenter.setTags(null);
				flyTagAdapter.notifyDataChanged();
			}
		}
	}
	
	// Shows the user's orders in a popup above the "my orders" button.
	final void showMyOrders()
	{
		MyCourierListModel model = presenter.getMyOrders();
		// A missing model or an empty order list shows a tip instead of the popup.
		if (model == null || model.getOrders().size() == 0)
		{
			showTip("您的订单列表为空哦，赶快去寄件吧");
		}
		else
		{
			// Width is the screen minus 16 dp on each side. Height is a 40 dp header plus 96 dp
			// for each order, up to three rows: two orders give 232 dp, five orders 328 dp.
			int width = AtScreen.getScreenSize().widthPixels - AtScreen.dp2px(16) * 2;
			int height = AtScreen.dp2px(40);
			if (model.getOrders().size() <= 3)
			{
				height += AtScreen.dp2px(96) * model.getOrders().size();
			}
			else
			{
				height += AtScreen.dp2px(96) * 3;
			}
			// The list area gets the height without the 40 dp header.
			myOrdersLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height - AtScreen.dp2px(40)));
			ordersView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
			if (ordersPopup != null)
			{
				ordersPopup = null;
			}
			ordersPopup = new PopupWindow(ordersView, width, height, true);
			ordersPopup.setBackgroundDrawable(new ColorDrawable());
			ordersPopup.setOutsideTouchable(true);
			ordersPopup.setAnimationStyle(R.style.HomeOrdersPopupWindowAnim);
			// Measures with unspecified sizes so the content height is known before the popup is
			// placed.
			ordersView.measure(0, 0);
			ordersView.getMeasuredWidth();
			int measuredHeight = ordersView.getMeasuredHeight();
			int[] position = new int[2];
			myOrdersIcon.getLocationOnScreen(position);
			// Places the popup so its bottom edge lines up with the bottom of the orders icon: y =
			// icon top + icon height − popup height.
			ordersPopup.showAtLocation(myOrdersIcon, Gravity.NO_GRAVITY,
			                           position[0], position[1] + myOrdersIcon.getMeasuredHeight() - measuredHeight);
		}
	}
	
	// Shortly after, points the user to the button for completing the send information.
	private void scheduleStatusCheck()
	{
		// After a 128 ms delay, highlights the send info button. Tapping the highlighted target
		// calls editSendInfo, like the button itself. The timer ends with the view.
		Observable.timer(128, TimeUnit.MILLISECONDS)
		       .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
		       .observeOn(AndroidSchedulers.mainThread())
		       .subscribe(aLong ->
		       {
			       TapTargetView.showFor(getActivity(),
			                             TapTarget.forView(tackAddressButton, "Hello", "完善寄件信息可以免填纸质面单哦")
			                                      .cancelable(true)
			                                      .drawShadow(true)
			                                      .outerCircleColor(R.color.accent)
			                                      .targetRadius(80)
			                                      .tintTarget(false),
			                             new TapTargetView.Listener()
			                             {
				                             @Override
				                             public void onTargetClick(TapTargetView view)
				                             {
					                             super.onTargetClick(view);
					                             presenter.editSendInfo();
				                             }
			                             });
		       });
	}
	
	private void subscribeCloseAddressBus()
	{
		// The filter drops events that arrive before initPopups has created both address popups.
		AtRxBus
			.getRxBus()
			.toObservable(HomeCloseAddressPopup.class)
			.compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
			.filter(popup -> addressFromPopup != null && addressToPopup != null)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(popup ->
			{
				if (addressFromPopup.isShowing())
				{
					addressFromPopup.dismiss();
				}
				if (addressToPopup.isShowing())
				{
					addressToPopup.dismiss();
					// Closing the destination popup without the send popup open ends a reorder or
					// modify session, as the send popup's dismiss listener does.
					if (!flyPopup.isShowing() && presenter.getFlyMode() != 0)
					{
						presenter.setFlyMode(0);
						presenter.returnToOrder();
					}
				}
			});
	}
	
	final void subscribeLoginOutBus()
	{
		// Resets the screen on logout. If the stream fails, this method is called again so the bus
		// keeps being listened to.
		AtRxBus
			.getRxBus()
			.toObservable(LoginOutBus.class)
			.compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(loginOut ->
			   {
				   // Clears the avatar, closes every popup, returns to the normal page and locates
				   // the user before the presenter is told.
				   AtImageLoader.flyTo(R.mipmap.ic_image_empty, userImageView);
				   if (flyPopup != null && flyPopup.isShowing())
				   {
					   flyPopup.dismiss();
				   }
				   if (addressFromPopup != null && addressFromPopup.isShowing())
				   {
					   addressFromPopup.dismiss();
				   }
				   if (addressToPopup != null && addressToPopup.isShowing())
				   {
					   addressToPopup.dismiss();
				   }
				   if (ordersPopup != null && ordersPopup.isShowing())
				   {
					   ordersPopup.dismiss();
				   }
				   switchToPage(0);
				   locateCurrent();
				   presenter.onLoginOut();
			   },
			   throwable -> subscribeLoginOutBus());
	}
	
	// When the app comes back, looks for a copied express number and offers to track it.
	private void subscribeActivityLifecycleBus()
	{
		// Runs when the app returns to the foreground for a logged-in user. Events are throttled
		// to one per 200 ms, and only clipboard text of at least 8 digits passes on.
		AtRxBus
			.getRxBus()
			.toObservable(ActivityLifecycleBus.class)
			.compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
			.map(ActivityLifecycleBus::isFrontService)
			.filter(aBoolean ->
			{
				return aBoolean && AtApp.getInstance().isLoggedIn();
			})
			.throttleFirst(200, TimeUnit.MILLISECONDS)
			.flatMap(aBoolean -> createClipboardObservable())
			.filter(TextUtils::isDigitsOnly)
			.filter(s -> s.length() >= 8)
			.doOnNext(s ->
			{
				// The number is stored as history before the network lookup, so a given clipboard
				// text is offered at most once even if the lookup fails.
				AtSharePreference.getAtSharePreference().setString("clipboardHistory", s);
			})
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(s ->
			   {
				   // Asks the API which express company the number belongs to. A dialog is shown
				   // only if the first company returned has a non-empty id.
				   ApiClient.getInstance()
				            .identifyExpress(s)
				            .subscribeOn(Schedulers.io())
				            .filter(model -> model.getExpressCompanys() != null && model.getExpressCompanys().size() > 0)
				            .observeOn(AndroidSchedulers.mainThread())
				            .subscribe(model ->
				               {
					               String expressId = model.getExpressCompanys().get(0).getExpressId();
					               if (!AtCheckNull.strIsNull(expressId))
					               {
						               new AlertDialog.Builder(getActivity())
							               .setTitle("监测到以下快递单号")
							               .setMessage(s)
							               .setPositiveButton("查询物流", (dialog, which) ->
							               {
								               dialog.dismiss();
								               Bundle bundle = new Bundle();
								               bundle.putString("expressNo", s);
								               bundle.putString("expressId", expressId);
								               // The logistics page gets both the number and the
								               // matched company id.
								               Navigator.getInstance()
								                        .openFragmentWith(getActivity(), "logistics_details_fragment", bundle);
							               })
							               .setNegativeButton("我不需要", (dialog, which) -> dialog.dismiss())
							               .show();
					               }
				               },
				               throwable -> AtLog.e(throwable.getMessage()));
			   },
			   throwable -> AtLog.e(throwable.getMessage()));
	}
	
	// Emits the clipboard text when it is not empty and differs from the last handled one.
	final Observable<String> createClipboardObservable()
	{
		// Emits zero or one value: the text of the first clip item, only when it is non-empty and
		// differs from the stored history.
		return
			Observable.create(subscriber ->
			{
				ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				if (clipboard.hasPrimaryClip())
				{
					ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
					String history = AtSharePreference.getAtSharePreference().getString("clipboardHistory", "");
					CharSequence text = item.getText();
					if (text != null && !AtCheckNull.strIsNull(text.toString()) && !text.toString().equals(history))
					{
						subscriber.onNext(text.toString());
					}
				}
			});
	}
	
	private void bindFlyViews(View parentView)
	{
		estimatedLoadingBar = ButterKnife.findById(parentView, R.id.fly_estimated_loading);
		estimatedCostText = ButterKnife.findById(parentView, R.id.fly_estimated_cost);
		couponsText = ButterKnife.findById(parentView, R.id.fly_coupons);
		flyTagAddIcon = ButterKnife.findById(parentView, R.id.fly_tag_add);
		kiloText = ButterKnife.findById(parentView, R.id.fly_kilo);
		kiloSubIcon = ButterKnife.findById(parentView, R.id.fly_kilo_sub);
		kiloAddIcon = ButterKnife.findById(parentView, R.id.fly_kilo_add);
		comLayout = ButterKnife.findById(parentView, R.id.fly_com_r);
		expressCompanyText = ButterKnife.findById(parentView, R.id.fly_express_company);
		notLimitedComText = ButterKnife.findById(parentView, R.id.fly_not_limited_com);
		timeRowLayout = ButterKnife.findById(parentView, R.id.fly_time_r);
		notLimitedTimeText = ButterKnife.findById(parentView, R.id.fly_not_limited_time);
		tagView = ButterKnife.findById(parentView, R.id.fly_tag_view);
		tagSaveIcon = ButterKnife.findById(parentView, R.id.fly_tag_save);
		takeWordsTagLayout = ButterKnife.findById(parentView, R.id.fly_take_words_tag);
		checkTimeView = ButterKnife.findById(parentView, R.id.fly_check_time_view);
		checkTimeOkText = ButterKnife.findById(parentView, R.id.fly_check_time_ok);
		checkTimeCancelText = ButterKnife.findById(parentView, R.id.fly_check_time_cancel);
		dayPicker = ButterKnife.findById(parentView, R.id.fly_check_time_day);
		hoursPicker = ButterKnife.findById(parentView, R.id.fly_check_time_hours);
		minutesPicker = ButterKnife.findById(parentView, R.id.fly_check_time_minutes);
		startButton = ButterKnife.findById(parentView, R.id.fly_start);
		
		// The adapter is set only after takeWordsTagLayout is bound, because flyTagAdapter
		// inflates tags into that layout.
		takeWordsTagLayout.setAdapter(flyTagAdapter);
		
		bindFlyClicks();
	}
	
	private void bindTagAdapter(final TagFlowLayout tagLayout, List<String> strings)
	{
		// A new adapter replaces the old one on each call, so the previous tag selection is lost.
		// The evaluation dialog relies on this when the star count changes.
		tagLayout.setAdapter(new TagAdapter<String>(strings)
		{
			@Override
			public View getView(FlowLayout parent, int position, String s)
			{
				return createTagView(parent, position, s);
			}
			
			public View createTagView(FlowLayout parent, int position, String s)
			{
				TextView tagText =
					(TextView) LayoutInflater.from(getActivity())
					                         .inflate(R.layout.tag_text_light, tagLayout, false);
				tagText.setText(s);
				return tagText;
			}
		});
	}
	
	private void bindNormalViews(View parentView)
	{
		normalLayoutView = ButterKnife.findById(parentView, R.id.normal_layout_view);
		normalFromView = ButterKnife.findById(parentView, R.id.normal_from_view);
		normalToView = ButterKnife.findById(parentView, R.id.normal_to_view);
		userImageView = ButterKnife.findById(parentView, R.id.normal_user_image);
		normalTitleText = ButterKnife.findById(parentView, R.id.normal_title);
		logoImage = ButterKnife.findById(parentView, R.id.normal_logo);
		scanIcon = ButterKnife.findById(parentView, R.id.normal_scan);
		noticeText = ButterKnife.findById(parentView, R.id.normal_notice);
		addressFromText = ButterKnife.findById(parentView, R.id.normal_address_from);
		addressToText = ButterKnife.findById(parentView, R.id.normal_address_to);
		myOrdersIcon = ButterKnife.findById(parentView, R.id.normal_my_orders);
		myOrdersView = ButterKnife.findById(parentView, R.id.normal_my_orders_view);
		myLocationIcon = ButterKnife.findById(parentView, R.id.normal_my_location);
		flyButton = ButterKnife.findById(parentView, R.id.normal_fly);
		
		// The logo timer starts here, once per bound normal page.
		startPollingTimer();
		
		bindNormalClicks();
	}
	
	// False is collapse, true is expand.
	private void animateNormalLayout(final boolean expand)
	{
		// Animates 0 to 1000 and maps it to a 0..1 fraction. The target height is the measured
		// height ± 48 dp: with 200 px measured and 48 dp = 144 px, expanding goes to 344 px.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 1000);
		// The start height is captured once, so a call during a running animation starts from the
		// height at that moment.
		final int normalLayoutViewHeight = normalLayoutView.getMeasuredHeight();
		int finalHeight = expand ?
			normalLayoutViewHeight + AtScreen.dp2px(48f) :
			normalLayoutViewHeight - AtScreen.dp2px(48f);
		valueAnimator.addUpdateListener(animation ->
		{
			float fraction = ((Integer) animation.getAnimatedValue()) / 1000f;
			IntEvaluator evaluator = new IntEvaluator();
			normalLayoutView.getLayoutParams().height =
				evaluator.evaluate(fraction, normalLayoutViewHeight, finalHeight);
			normalLayoutView.requestLayout();
		});
		// The overshoot interpolator passes fractions above 1, so the height briefly goes past the
		// target before settling.
		valueAnimator.setInterpolator(new OvershootInterpolator());
		valueAnimator.setDuration(300);
		valueAnimator.addListener(new AnimatorListenerAdapter()
		{
			// The "to" address row is only shown while the card is expanded.
			@Override
			public void onAnimationStart(Animator animation)
			{
				if (expand)
				{
					normalToView.setVisibility(View.VISIBLE);
					// The title fades in as the logo fades out over 300 ms.
					ViewAnimator.animate(normalTitleText).alpha(0f, 1f).onStart(() -> normalTitleText.setVisibility(View.VISIBLE))
					            .andAnimate(logoImage).alpha(1f, 0f).onStop(() -> logoImage.setVisibility(View.INVISIBLE))
					            .duration(300).start();
				}
				else
				{
					ViewAnimator.animate(logoImage).alpha(0f, 1f).onStart(() -> logoImage.setVisibility(View.VISIBLE))
					            .andAnimate(normalTitleText).alpha(1f, 0f).onStop(() -> normalTitleText.setVisibility(View.INVISIBLE))
					            .duration(300).start();
				}
			}
			
			@Override
			public void onAnimationEnd(Animator animation)
			{
				if (!expand)
				{
					normalToView.setVisibility(View.GONE);
				}
			}
		});
		valueAnimator.setTarget(normalLayoutView);
		valueAnimator.start();
	}
	
	private void bindWaitingViews(View parentView)
	{
		waitingHoleView = ButterKnife.findById(parentView, R.id.waiting_hole_view);
		waitingToolbar = ButterKnife.findById(parentView, R.id.waiting_toolbar);
		waitingBackIcon = ButterKnife.findById(parentView, R.id.waiting_back);
		waitingMoreIcon = ButterKnife.findById(parentView, R.id.waiting_more);
		waitingMessageText = ButterKnife.findById(parentView, R.id.waiting_message);
		waitingLoadingView = ButterKnife.findById(parentView, R.id.waiting_loading);
		waitingLoadingImage = ButterKnife.findById(parentView, R.id.waiting_loading_image);
		waitingAdImage = ButterKnife.findById(parentView, R.id.waiting_ad);
		
		bindWaitingClicks();
	}
	
	// Fades a new marker in.
	private void animateMarker(Marker marker)
	{
		// Alpha 0 to 1 over 520 ms at a linear rate.
		Animation animation = new AlphaAnimation(0, 1);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(520);
		marker.setAnimation(animation);
		marker.startAnimation();
	}
	
	private void bindTackViews(View parentView)
	{
		tackBackIcon = ButterKnife.findById(parentView, R.id.tack_back);
		tackMoreIcon = ButterKnife.findById(parentView, R.id.tack_more);
		tackMyLocationIcon = ButterKnife.findById(parentView, R.id.tack_my_location);
		tackCourierView = ButterKnife.findById(parentView, R.id.tack_courier_view);
		tackCourierImage = ButterKnife.findById(parentView, R.id.tack_courier_image);
		tackCourierNameText = ButterKnife.findById(parentView, R.id.tack_courier_name);
		tackCourierScoreBar = ButterKnife.findById(parentView, R.id.tack_courier_score);
		tackCourierScoreNumText = ButterKnife.findById(parentView, R.id.tack_courier_score_num);
		tackCourierText = ButterKnife.findById(parentView, R.id.tack_courier_text);
		tackCourierPhoneIcon = ButterKnife.findById(parentView, R.id.tack_courier_phone);
		tackText = ButterKnife.findById(parentView, R.id.tack_text);
		tackAgainButton = ButterKnife.findById(parentView, R.id.tack_again);
		tackAddressButton = ButterKnife.findById(parentView, R.id.tack_address);
		
		bindTackClicks();
	}
	
	private void bindPayViews(View parentView)
	{
		payBackIcon = ButterKnife.findById(parentView, R.id.pay_back);
		payMoreIcon = ButterKnife.findById(parentView, R.id.pay_more);
		payCourierImage = ButterKnife.findById(parentView, R.id.pay_courier_image);
		payCostView = ButterKnife.findById(parentView, R.id.pay_cost_view);
		payCostText = ButterKnife.findById(parentView, R.id.pay_cost);
		paySafeView = ButterKnife.findById(parentView, R.id.pay_safe_view);
		paySafeTitleText = ButterKnife.findById(parentView, R.id.pay_safe_title);
		paySafeContentView = ButterKnife.findById(parentView, R.id.pay_safe_content_view);
		safe500Radio = ButterKnife.findById(parentView, R.id.pay_safe_500);
		safe1000Radio = ButterKnife.findById(parentView, R.id.pay_safe_1000);
		safe0Radio = ButterKnife.findById(parentView, R.id.pay_safe_0);
		safeProtocolText = ButterKnife.findById(parentView, R.id.pay_safe_protocol);
		safeDescriptionText = ButterKnife.findById(parentView, R.id.pay_safe_description);
		aliPayRadio = ButterKnife.findById(parentView, R.id.pay_ali_pay);
		weChatPayRadio = ButterKnife.findById(parentView, R.id.pay_we_chat_pay);
		balancePayRadio = ButterKnife.findById(parentView, R.id.pay_balance_pay);
		balanceMoneyText = ButterKnife.findById(parentView, R.id.pay_balance_money);
		toPayButton = ButterKnife.findById(parentView, R.id.pay_to_pay);
		
		bindPayClicks();
	}
	
	private void bindOrdersViews(View parentView)
	{
		myOrdersLayout = ButterKnife.findById(parentView, R.id.my_orders_view);
		myOrdersRecyclerView = ButterKnife.findById(parentView, R.id.my_orders_recycler_view);
		myOrdersCloseIcon = ButterKnife.findById(parentView, R.id.my_orders_close);
		
		// Dismissal relies on ordersPopup having been created by showMyOrders before the close
		// icon can be tapped.
		myOrdersCloseIcon.setOnClickListener(v -> ordersPopup.dismiss());
	}
	
	// Removes everything but letters, digits and CJK characters.
	private String stripSpecialChars(String checkString)
		throws PatternSyntaxException
	{
		// Keeps only ASCII letters, digits and CJK ideographs U+4E00 to U+9FA5; for example "快递
		// ok!" becomes "快递ok".
		Pattern pattern =
			Pattern.compile("[^a-zA-Z0-9\\u4e00-\\u9fa5]");
		java.util.regex.Matcher matcher = pattern.matcher(checkString);
		return matcher.replaceAll("").trim();
	}
	
	// Sets the information window view for the center pin.
	private void initCenterMarker()
	{
		// Inflated without a parent and reused as the info window of every marker through
		// getInfoWindow and getInfoContents.
		centerMarkerView = LayoutInflater
			.from(getActivity())
			.inflate(R.layout.view_home_center_marker, null);
		centerMarkerImage = ButterKnife.findById(centerMarkerView, R.id.center_marker_image);
		centerMarkerText = ButterKnife.findById(centerMarkerView, R.id.center_marker_text);
	}
	
	// Sets up the map, its listeners, the geocoder and the location client.
	private void initMap()
	{
		// The marker bitmap goes to the presenter before the map exists.
		presenter.showAvatar(BitmapFactory.decodeResource(
			getActivity().getResources(), R.mipmap.ic_map_marker));
		
		aMap = mapView.getMap();
		
		// Map type comes from a stored preference, default 1.
		int mapType = AtSharePreference.getAtSharePreference().getInt("debugging_mapType", 1);
		aMap.setMapType(mapType);
		aMap.getUiSettings().setMyLocationButtonEnabled(false);
		aMap.getUiSettings().setZoomControlsEnabled(false);
		aMap.getUiSettings().setTiltGesturesEnabled(false);
		aMap.getUiSettings().setRotateGesturesEnabled(false);
		aMap.getUiSettings().setZoomInByScreenCenter(true);
		aMap.getUiSettings().setGestureScaleByMapCenter(true);
		// Zoom is limited to 10 to 19; moveCameraToLatLng treats 10 as the zoomed-out limit.
		aMap.setMaxZoomLevel(19.0f);
		aMap.setMinZoomLevel(10.0f);
		aMap.setMyLocationStyle(createLocationStyle());
		// The presenter gets the map once it has loaded.
		aMap.setOnMapLoadedListener(() -> presenter.onMapLoaded(aMap));
		aMap.setMyLocationEnabled(true);
		// Camera moves end in onCameraChangeFinish, which hands the new position to the presenter.
		aMap.setOnCameraChangeListener(this);
		aMap.setInfoWindowAdapter(this);
		geocodeSearch = new GeocodeSearch(getActivity());
		geocodeSearch.setOnGeocodeSearchListener(this);
		initLocation();
		setGestureListener();
	}
	
	// Create a style for the location map marker.
	private MyLocationStyle createLocationStyle()
	{
		MyLocationStyle style = new MyLocationStyle();
		// Transparent stroke and fill hide the accuracy circle, so only the location icon shows.
		style.myLocationType(0);
		style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location));
		style.strokeColor(ContextCompat.getColor(getActivity(), R.color.color_transparent));
		style.radiusFillColor(ContextCompat.getColor(getActivity(), R.color.color_transparent));
		style.strokeWidth(2.0f);
		return style;
	}
	
	// Creates the location client and starts locating shortly after.
	private void initLocation()
	{
		locationClient = new AMapLocationClient(getActivity());
		locationClient.setLocationOption(createLocationOption());
		locationClient.setLocationListener(this);
		// Locating starts 300 ms after setup; the timer ends with the view.
		Observable.timer(300, TimeUnit.MILLISECONDS)
		       .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
		       .observeOn(AndroidSchedulers.mainThread())
		       .subscribe(aLong ->
		       {
			       locationClient.startLocation();
		       });
	}
	
	// One-shot, high accuracy location with address.
	private AMapLocationClientOption createLocationOption()
	{
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		option.setNeedAddress(true);
		// One fix per startLocation, so restartLocation and locateCurrent start it again for each
		// new fix.
		option.setOnceLocation(true);
		return option;
	}
	
	private void setGestureListener()
	{
		aMap.setAMapGestureListener(new AMapGestureListener()
		{
			@Override
			public void onDoubleTap(float x, float y)
			{
			}
			
			@Override
			public void onSingleTap(float x, float y)
			{
			}
			
			@Override
			public void onFling(float x, float y)
			{
			}
			
			@Override
			public void onScroll(float x, float y)
			{
				// Acts only on the normal page, once the center marker view exists and is fully
				// shown.
				if (presenter.getStatus() != 0 || centerMarkerView == null || !started)
				{
					return;
				}
				// Cleared before the fade-out starts so later scroll callbacks do not start it again.
				started = false;
				ViewAnimator.animate(centerMarkerView).onStop(() -> centerMarkerView.setVisibility(View.INVISIBLE))
				            .alpha(1f, 0f).duration(300).start();
			}
			
			@Override
			public void onLongPress(float x, float y)
			{
			}
			
			@Override
			public void onDown(float x, float y)
			{
			}
			
			@Override
			public void onUp(float x, float y)
			{
			}
			
			@Override
			public void onMapStable()
			{
				// Acts only when a fade-out has happened (started is false), so a stable map
				// without a prior scroll does not fade the marker in again.
				if (presenter.getStatus() != 0 || centerMarkerView == null || started)
				{
					return;
				}
				// started becomes true only when the fade-in ends.
				ViewAnimator.animate(centerMarkerView).onStart(() -> centerMarkerView.setVisibility(View.VISIBLE))
				            .onStop(() -> started = true).alpha(0f, 1f).scale(0f, 1f).duration(300).start();
			}
		});
	}
	
	// Add the marker to the map.
	@Override
	public Marker addMarker(MarkerOptions markerOptions)
	{
		// Every added marker fades in.
		Marker marker = aMap.addMarker(markerOptions);
		animateMarker(marker);
		return marker;
	}
	
	// Adds a marker and shows its info window; with fly set, the marker is pinned to the screen center.
	@Override
	public Marker addMarkerAnimated(MarkerOptions markerOptions, boolean fly)
	{
		// The screen point of the current camera target is taken before the marker is added, so it
		// can be pinned there.
		LatLng target = aMap.getCameraPosition().target;
		Point mapTargetPoint = aMap.getProjection().toScreenLocation(target);
		int xOffset = 0;                                   // Just keep the marker centered.
		// Raises the info window 4 dp above the marker.
		markerOptions.setInfoWindowOffset(xOffset, -AtScreen.dp2px(4f));
		Marker marker = aMap.addMarker(markerOptions);
		animateMarker(marker);
		marker.showInfoWindow();
		if (fly)
		{
			marker.setPositionByPixels(mapTargetPoint.x, mapTargetPoint.y);
		}
		else if (markerOptions.getPosition() == null)
		{
			marker.setPosition(target);
		}
		return marker;
	}
	
	@Override
	public void showLoadingDialog()
	{
		// Shows the loading message. hideLoadingDialog dismisses it.
		showLoading(LoadingMessages.LOADING_MESSAGE);
	}
	
	@Override
	public void showWeight(int index)
	{
		// Shows the weight with its unit, for example 3 becomes "3公斤".
		kiloText.setText(index + "公斤");
	}
	
	// Moves the camera to the given point at zoom 15; far jumps zoom out first and zoom back in on arrival.
	@Override
	public void moveCameraToLatLng(final LatLng destination, final float zoom)
	{
		// Compares the current center and the destination in screen pixels. Under half the screen
		// width, the camera simply animates to zoom 15.
		final LatLng target = aMap.getCameraPosition().target;
		Point targetPoint = aMap.getProjection().toScreenLocation(target);
		Point updatePoint = aMap.getProjection().toScreenLocation(destination);
		final int duration = 1110;
		int maxLength = AtScreen.getScreenSize().widthPixels / 2;
		float length = (float) Math.round(Math.sqrt(Math.pow(targetPoint.y - updatePoint.y, 2) +
		                                            Math.pow(targetPoint.x - updatePoint.x, 2)));
		if (length < maxLength)
		{
			aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(destination, 15f));
		}
		else
		{
			final float currentZoom = aMap.getCameraPosition().zoom;
			
			// At the minimum zoom the jump already covers a wide view, so it goes straight to zoom
			// 15 in 666 ms.
			if (currentZoom == 10f)
			{
				aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(destination, 15f),
				                   666, null);
			}
			else
			{
				if (currentZoom < 15f)
				{
					// Below zoom 15 the map first zooms out by 2, for example 12 to 10, and by 1
					// at 9. Each animated value is applied with zoomTo, and on stop the camera
					// flies to the destination at zoom 15 in 1110 × 3 / 5 = 666 ms.
					final float intermediateZoom =
						currentZoom == 9f ? currentZoom - 1 : currentZoom - 2;
					ViewAnimator
						.animate(mapView)
						.custom((view, value) -> aMap.animateCamera(CameraUpdateFactory.zoomTo(value)),
						                        currentZoom, intermediateZoom)
						.interpolator(new CycleInterpolator(true))
						.onStop(() -> aMap.animateCamera(
							CameraUpdateFactory.newLatLngZoom(destination, 15f), duration * 3 / 5, null))
						.duration(duration)
						.start();
				}
				else
				{
					// From zoom 15 the map zooms out to 12, and from higher zoom to 13, before the
					// same final 666 ms flight to zoom 15.
					final float intermediateZoom = currentZoom == 15f ? 12f : 13f;
					ViewAnimator
						.animate(mapView)
						.custom((view, value) -> aMap.animateCamera(CameraUpdateFactory.zoomTo(value)),
						                        currentZoom, intermediateZoom)
						.interpolator(new CycleInterpolator(true))
						.onStop(() -> aMap.animateCamera(
							CameraUpdateFactory.newLatLngZoom(destination, 15f), duration * 3 / 5, null))
						.duration(duration)
						.start();
				}
			}
		}
	}
	
	@Override
	public void removeMarker(Marker marker)
	{
		marker.remove();
	}
	
	@Override
	public void showNearbyPoint(LatLonPoint point, float radius)
	{
		// The radius is in metres, and coordinates use the map's own system. The result arrives in
		// onRegeocodeSearched.
		geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, radius, "autonavi"));
	}
	
	// Shows the user's avatar.
	@Override
	public void showUser(UserInfoModel.UserBean userBean)
	{
		if (userBean != null)
		{
			AtImageLoader.flyTo(userBean.getHeadPicture(), userImageView, R.mipmap.ic_image_empty);
		}
	}
	
	@Override
	public void showAddress(AddressListModel.DatasBean bean)
	{
		// The stored address has '|'-separated parts, and part 1 is shown, so at least two parts
		// are expected. The camera then moves to the address.
		String[] address = bean.getAddress().split("\\|");
		addressFromText.setText(address[1]);
		moveCameraToLatLng(new LatLng(bean.getLat(), bean.getLng()), 15f);
	}
	
	// Shows the complaint settlement result in a dialog box.
	@Override
	public void showComplaint(ComplaintResultModel.ComplaintsBean complaintsBean)
	{
		View contentView = LayoutInflater.from(getActivity())
		                                 .inflate(R.layout.dialog_complaint_results, null);
		IconTextView icon = ButterKnife.findById(contentView, R.id.icon);
		
		TextView title = ButterKnife.findById(contentView, R.id.title);
		TextView content = ButterKnife.findById(contentView, R.id.content);
		TextView time = ButterKnife.findById(contentView, R.id.time);
		TextView giving = ButterKnife.findById(contentView, R.id.giving);
		TagFlowLayout reasonTag = ButterKnife.findById(contentView, R.id.reason_tag);
		TextView reason = ButterKnife.findById(contentView, R.id.reason);
		
		// An unknown status leaves the layout's default icon and title.
		switch (complaintsBean.getStatusX())
		{
			case "SUCCESS":
				// Successful resolution.
				icon.setText(getString(R.string.complaint_results_valid_icon));
				title.setText(getString(R.string.complaint_results_valid_title));
				break;
			case "FAIL":
				// Invalid resolution.
				icon.setText(getString(R.string.complaint_results_invalid_icon));
				title.setText(getString(R.string.complaint_results_invalid_title));
				break;
			case "INIT":
				// In the process of resolution.
				icon.setText(getString(R.string.complaint_results_waiting_icon));
				title.setText(getString(R.string.complaint_results_waiting_title));
				break;
			default:
				break;
		}
		
		if (!AtCheckNull.strIsNull(complaintsBean.getReply()))
		{
			content.setVisibility(View.VISIBLE);
			content.setText(complaintsBean.getReply());
		}
		
		AtPhrase
			.from("投诉时间: {time}")
			.put("time",
			     AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", complaintsBean.getCreateTime()))
			.into(time);
		
		if (!AtCheckNull.strIsNull(complaintsBean.getLabels()))
		{
			List<String> labelList = new ArrayList<>();
			// Labels are comma-separated; one label without a comma is added as it is.
			if (!complaintsBean.getLabels().contains(","))
			{
				labelList.add(complaintsBean.getLabels());
			}
			else
			{
				Collections.addAll(labelList, complaintsBean.getLabels().split(","));
			}
			reasonTag.setVisibility(View.VISIBLE);
			
			reasonTag.setAdapter(new TagAdapter<String>(labelList)
			{
				@Override
				public View getView(FlowLayout parent, int position, String s)
				{
					return createTagView(parent, position, s);
				}
				
				public View createTagView(FlowLayout parent, int position, String s)
				{
					TextView tagText =
						(TextView) LayoutInflater.from(getActivity())
						                         .inflate(
							                         R.layout.tag_text_complaint,
							                         reasonTag, false);
					tagText.setText(s);
					return tagText;
				}
			});
		}
		
		if (!AtCheckNull.strIsNull(complaintsBean.getContent()))
		{
			reason.setVisibility(View.VISIBLE);
			reason.setText(complaintsBean.getContent());
		}
		
		new AlertDialog.Builder(getActivity()).setView(contentView).show();
	}
	
	@Override
	public void showEstimate(EstimatedCostModel model)
	{
		AtPhrase
			.from("{estimated_cost}元")
			.put("estimated_cost", model.getEstimate().getTotalPrice())
			.into(estimatedCostText);
		AtPhrase
			.from("优惠券抵扣{coupons}元")
			.put("coupons", model.getEstimate().getCoupon())
			.into(couponsText);
	}
	
	// Fills the "my orders" list.
	@Override
	public void showCourierList(MyCourierListModel courierListModel)
	{
		// A null order list leaves the current list as it is.
		if (courierListModel.getOrders() != null)
		{
			if (myOrdersRecyclerView != null)
			{
				// Old rows are removed before the new adapter is set.
				myOrdersRecyclerView.removeAllViews();
			}
			if (ordersAdapter != null)
			{
				ordersAdapter = null;
			}
			ordersAdapter =
				new AtSingleItemTypeAdapter<MyCourierListModel.OrdersBean>(getActivity(),
				                                                           courierListModel.getOrders(),
				                                                           R.layout.item_home_orders2)
				{
					@Override
					protected void bindViewHolder(AtViewHolder holder, MyCourierListModel.OrdersBean bean, int position)
					{
						bindOrderItem(holder, bean, position);
					}
					
					protected void bindOrderItem(AtViewHolder holder, MyCourierListModel.OrdersBean bean, int position)
					{
						CircleImageView logoImage = holder.findById(R.id.orders_logo);
						AtImageLoader.flyTo(bean.getExpressImg(), logoImage, R.mipmap.ic_image_empty);
						holder.setText(R.id.orders_title, bean.getTargetCityCH());
						holder.setText(R.id.orders_status, bean.getStatusCH());
						holder.setText(R.id.orders_content, bean.getDesc());
					}
				};
			ordersAdapter.setOnItemViewClickListener(new AtOnItemViewClickListener<MyCourierListModel.OrdersBean>()
			{
				@Override
				public void onItemClick(View v, MyCourierListModel.OrdersBean ordersBean, RecyclerView.ViewHolder holder, int position)
				{
					onItemViewClick(v, ordersBean, holder, position);
				}
				
				public void onItemViewClick(View v, MyCourierListModel.OrdersBean ordersBean, RecyclerView.ViewHolder holder, int position)
				{
					// Choosing an order closes the popup and loads that order's details with no
					// second argument.
					ordersPopup.dismiss();
					presenter.setOrderId(ordersBean.getOrderId());
					presenter.loadOrderDetails(ordersBean.getOrderId(), null);
				}
				
				@Override
				public boolean onItemLongClick(View v, MyCourierListModel.OrdersBean ordersBean, RecyclerView.ViewHolder holder, int position)
				{
					return onItemViewLongClick(v, ordersBean, holder, position);
				}
				
				public boolean onItemViewLongClick(View v, MyCourierListModel.OrdersBean bean, RecyclerView.ViewHolder holder, int position)
				{
					return false;
				}
			});
			myOrdersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			myOrdersRecyclerView.setAdapter(ordersAdapter);
		}
	}
	
	@Override
	public void showOrderDetails(OrderDetailsModel orderDetailsModel, boolean tack)
	{
		// The order status string picks the page: ASSIGN 1, PERFECT 2, PAY 3. The page switches
		// only when tack is true; otherwise only the content is updated. INFO, CLOSE and other
		// values change nothing.
		if (orderDetailsModel != null &&
		    !AtCheckNull.strIsNull(orderDetailsModel.getOrderInfo().getStatusX()))
		{
			switch (orderDetailsModel.getOrderInfo().getStatusX())
			{
				case "ASSIGN":
					if (tack)
					{
						switchToPage(1);
					}
					OrderDetailsModel.OrderInfoBean.ReceiveInfoBean receiveInfoBean
						= orderDetailsModel.getOrderInfo().getReceiveInfo();
					moveCameraToLatLng(new LatLng(receiveInfoBean.getLat(),
					                              receiveInfoBean.getLng()), 15f);
					// setPosition takes longitude first, the reverse of LatLng.
					presenter.setPosition(receiveInfoBean.getLng(), receiveInfoBean.getLat());
					setCenterMarkerText("您的寄件位置");
					break;
				case "PERFECT":
					if (tack)
					{
						switchToPage(2);
					}
					OrderDetailsModel.OrderInfoBean.CourierBean courierBean
						= orderDetailsModel.getOrderInfo().getCourier();
					OrderDetailsModel.OrderInfoBean.ReceiveInfoBean receiveInfo
						= orderDetailsModel.getOrderInfo().getReceiveInfo();
					// Old markers are cleared before the courier's marker is shown.
					presenter.removeMarkers();
					presenter.showCourier(courierBean.getCourierId(), courierBean.getLng(), courierBean.getLat());
					moveCameraToLatLng(new LatLng(receiveInfo.getLat(),
					                              receiveInfo.getLng()), 15f);
					presenter.setPosition(receiveInfo.getLng(), receiveInfo.getLat());
					setCenterMarkerText("在这里寄件");
					AtImageLoader.flyTo(courierBean.getHeadPicture(),
					                    tackCourierImage, R.mipmap.ic_image_empty);
					tackCourierNameText.setText(courierBean.getName());
					tackCourierScoreBar.setRating(courierBean.getScore());
					tackCourierScoreNumText.setText(String.valueOf(courierBean.getScore()));
					tackCourierText.setText(receiveInfo.getCompanyInfo());
					tackText.setText(receiveInfo.getPrompt());
					// "Y" means the send info is complete; otherwise the button asks for it and
					// the tap target hint is scheduled.
					if (receiveInfo.getInfoCompleteStatus().equals("Y"))
					{
						tackAddressButton.setText("编辑寄件信息");
					}
					else
					{
						tackAddressButton.setText("完善寄件信息");
						scheduleStatusCheck();
					}
					break;
				case "PAY":
					if (tack)
					{
						switchToPage(3);
					}
					OrderDetailsModel.OrderInfoBean.PayInfoBean payBean =
						orderDetailsModel.getOrderInfo().getPayInfo();
					// The pay info is posted on the bus for other listeners before the page is
					// filled.
					AtRxBus.getRxBus().post(payBean);
					// Alipay is the default. When the balance covers the trade amount, the balance
					// radio is shown and checked instead; for example trade 20.00 and balance
					// 15.50 hides it.
					presenter.setPayType(1);
					aliPayRadio.setChecked(true);
					weChatPayRadio.setChecked(false);
					balancePayRadio.setChecked(false);
					AtImageLoader.flyTo(payBean.getCourierHeadPicture(),
					                    payCourierImage, R.mipmap.ic_image_empty);
					payCostText.setText(payBean.getTradeAmount());
					double tradeAmount = Double.valueOf(payBean.getTradeAmount());
					double balance = Double.valueOf(payBean.getAccountAmount());
					if (balance < tradeAmount)
					{
						balanceMoneyText.setText("余额不足");
						balancePayRadio.setVisibility(View.INVISIBLE);
					}
					else
					{
						balanceMoneyText.setText(payBean.getAccountAmount());
						balancePayRadio.setVisibility(View.VISIBLE);
						balancePayRadio.setChecked(true);
					}
					// The button adds the surcharge of the stored insurance level, like the
					// insurance radios.
					if (presenter.getInsurance() == 1)
					{
						BigDecimal originalCost = new BigDecimal(payBean.getTradeAmount());
						AtPhrase
							.from("支付{cost}元")
							.put("cost", originalCost.add(new BigDecimal(1)).toString())
							.into(toPayButton);
					}
					else if (presenter.getInsurance() == 2)
					{
						BigDecimal originalCost = new BigDecimal(payBean.getTradeAmount());
						AtPhrase
							.from("支付{cost}元")
							.put("cost", originalCost.add(new BigDecimal(2)).toString())
							.into(toPayButton);
					}
					else
					{
						toPayButton.setText("支付");
					}
					
					presenter.removeMarkers();
					moveCameraToLatLng(new LatLng(payBean.getLat(), payBean.getLng()), 15f);
					presenter.setPosition(payBean.getLng(), payBean.getLat());
					// The center marker shows the cities as "from-to".
					setCenterMarkerText(AtPhrase
						                    .from("{from}-{to}")
						                    .put("from", payBean.getFromCity())
						                    .put("to", payBean.getToCity())
						                    .format()
						                    .toString());
					break;
				case "INFO":
				case "CLOSE":
				default:
					break;
			}
		}
	}
	
	@Override
	public void showTip(String tip)
	{
		AtToast.ts(tip);
	}
	
	// Shows the chosen express company and its note on the send popup.
	@Override
	public void showOrderInfo(String company, String orderNo)
	{
		// An empty company name falls back to a default label.
		if (AtCheckNull.strIsNull(company))
		{
			expressCompanyText.setText("快递公司");
		}
		else
		{
			expressCompanyText.setText(company);
		}
		notLimitedComText.setText(orderNo);
	}
	
	// Shows or hides the "my orders" button with a scale animation.
	@Override
	public void setMyOrdersVisible(boolean enabled)
	{
		if (enabled)
		{
			ViewAnimator
				.animate(myOrdersView)
				.scale(0f, 1f)
				.onStart(() -> myOrdersView.setVisibility(View.VISIBLE))
				.duration(300)
				.start();
		}
		else
		{
			ViewAnimator
				.animate(myOrdersView)
				.scale(1f, 0f)
				.onStop(() -> myOrdersView.setVisibility(View.INVISIBLE))
				.duration(300)
				.start();
		}
	}
	
	// Hides the loading dialog.
	@Override
	public void hideLoadingDialog()
	{
		dismissLoading();
	}
	
	// Switches the view pager to the page of the given order state.
	@Override
	public void switchToPage(int level)
	{
		// If the current page state is equal to the destination, do nothing.
		if (level != presenter.getStatus())
		{
			// Entering the waiting page plays its animation.
			if (presenter.getStatus() != 1 && level == 1)
			{
				viewPager.setCurrentItem(level);
				showWaitingAnimation();
			}
			// Leaving the waiting page waits for its animation to finish first.
			else if (presenter.getStatus() == 1 && level != 1)
			{
				// When the entry animation is still inside its 1500 ms window, the switch waits a
				// fixed 1500 ms from now. The status stays 1 until the page actually changes.
				if (isAnimating())
				{
					Observable.timer(1500, TimeUnit.MILLISECONDS)
					       .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
					       .observeOn(AndroidSchedulers.mainThread())
					       .subscribe(aLong ->
					       {
						       hideWaitingAnimation();
						       viewPager.setCurrentItem(level);
					       });
				}
				else
				{
					hideWaitingAnimation();
					viewPager.setCurrentItem(level);
				}
			}
			else
			{
				viewPager.setCurrentItem(level);
			}
		}
	}
	
	// Removes the info window from the map, and removes the marker.
	@Override
	public void removeInfoWindowMarker(Marker marker)
	{
		// The marker is removed only when its info window is showing; otherwise it stays on the
		// map.
		if (marker != null && marker.isInfoWindowShown())
		{
			marker.hideInfoWindow();
			marker.remove();
		}
	}
	
	// Expands the card, opens the send popup and shows the chosen destination city.
	@Override
	public void selectAddress(AddressListModel.DatasBean datasBean)
	{
		// Expands the card, then opens and resets the send popup, then shows the chosen city.
		animateNormalLayout(true);
		resetFlyPopup();
		addressToText.setText(datasBean.getAddressCityName());
	}
	
	// Shows the chosen pick-up time.
	@Override
	public void showNote(String note)
	{
		notLimitedTimeText.setText(note);
	}
	
	@Override
	public void showDialogText(String imageUrl, String markerText)
	{
		// The center marker views may not exist yet; the avatar is made visible before the image
		// loads.
		if (centerMarkerImage != null && centerMarkerText != null)
		{
			if (centerMarkerImage.getVisibility() != View.VISIBLE)
			{
				centerMarkerImage.setVisibility(View.VISIBLE);
			}
			AtImageLoader.flyTo(imageUrl, centerMarkerImage, R.mipmap.ic_image_empty);
			centerMarkerText.setText(markerText);
		}
	}
	
	@Override
	public void showAddressToPopup()
	{
		// Shows the destination address popup over the card.
		if (addressToPopup != null)
		{
			addressToPopup.showAtLocation(normalLayoutView, Gravity.BOTTOM, 0, 0);
		}
	}
	
	// After a successful complaint, offers to cancel the order.
	@Override
	public void offerOrderCancel(String orderId)
	{
		// The negative button cancels the order and the positive one keeps it.
		new AlertDialog.Builder(getActivity())
			.setTitle("是否取消订单")
			.setMessage("投诉成功了哦，我们将尽快核实您的投诉")
			.setNegativeButton("取消订单", (dialog, which) ->
			{
				dialog.dismiss();
				presenter.cancelOrder(orderId);
			})
			.setPositiveButton("继续寄件", (dialog, which) -> dialog.dismiss())
			.show();
	}
	
	@Override
	public void showEstimateLoading()
	{
		// The null checks cover calls before the send popup views are bound.
		if (estimatedLoadingBar != null
		    && estimatedCostText != null
		    && couponsText != null)
		{
			estimatedLoadingBar.setVisibility(View.VISIBLE);
			estimatedCostText.setVisibility(View.INVISIBLE);
			couponsText.setVisibility(View.INVISIBLE);
		}
	}
	
	// Shows the dialog for rating the courier of the given order.
	@Override
	public void showEvaluationDialog(String orderId)
	{
		if (UserSessionManager.getInstance().getConfigModel() == null
		    || UserSessionManager.getInstance().getConfigModel().getReviewLabels() == null)
		{
			showTip("获取数据失败，请稍后哦");
		}
		else
		{
			final List<ConfigModel.ReviewLabelsBean> reviewLabels = UserSessionManager.getInstance().getConfigModel().getReviewLabels();
			// One label group for each star count, from five stars down to one.
			if (reviewLabels != null && reviewLabels.size() == 5)
			{
				View dialogView =
					LayoutInflater.from(getActivity()).inflate(R.layout.dialog_evaluation, null);
				final SimpleRatingBar evaluationBar = ButterKnife.findById(dialogView, R.id.score_star);
				final TextView starMeaningText = ButterKnife.findById(dialogView, R.id.star_meaning);
				final TagFlowLayout tagLayout = ButterKnife.findById(dialogView, R.id.evaluation_tag);
				EditText contentEdit = ButterKnife.findById(dialogView, R.id.evaluation_content);
				
				// The dialog opens with the first group's labels, the five-star group.
				bindTagAdapter(tagLayout, reviewLabels.get(0).getLabels());
				
				evaluationBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener()
				{
					@Override
					public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean isByUser)
					{
						// The star count r uses group 5 − r, and 0 is treated as 1; for example 2
						// stars use group 3. The cast truncates, so 3.5 stars count as 3.
						switch ((int) rating)
						{
							case 0:
							case 1:
								starMeaningText.setText(getResources().getText(R.string.evaluation_star_1));
								bindTagAdapter(tagLayout, reviewLabels.get(4).getLabels());
								break;
							case 2:
								starMeaningText.setText(getResources().getText(R.string.evaluation_star_2));
								bindTagAdapter(tagLayout, reviewLabels.get(3).getLabels());
								break;
							case 3:
								starMeaningText.setText(getResources().getText(R.string.evaluation_star_3));
								bindTagAdapter(tagLayout, reviewLabels.get(2).getLabels());
								break;
							case 4:
								starMeaningText.setText(getResources().getText(R.string.evaluation_star_4));
								bindTagAdapter(tagLayout, reviewLabels.get(1).getLabels());
								break;
							case 5:
								starMeaningText.setText(getResources().getText(R.string.evaluation_star_5));
								bindTagAdapter(tagLayout, reviewLabels.get(0).getLabels());
								break;
							default:
								break;
						}
					}
				});
				
				new AlertDialog.Builder(getActivity())
					.setView(dialogView)
					.setPositiveButton("确定", (dialog, which) ->
					{
						StringBuilder builder = new StringBuilder();
						// Zero stars shows a tip and opens a new dialog. Otherwise the selected
						// labels of the matching group are joined with commas.
						switch ((int) evaluationBar.getRating())
						{
							case 0:
								showTip("评分不能为零颗星哦");
								showEvaluationDialog(orderId);
								return;
							case 1:
								for (Integer index : tagLayout.getSelectedList())
								{
									builder.append(reviewLabels.get(4).getLabels().get(index));
									builder.append(",");
								}
								break;
							case 2:
								for (Integer index : tagLayout.getSelectedList())
								{
									builder.append(reviewLabels.get(3).getLabels().get(index));
									builder.append(",");
								}
								break;
							case 3:
								for (Integer index : tagLayout.getSelectedList())
								{
									builder.append(reviewLabels.get(2).getLabels().get(index));
									builder.append(",");
								}
								break;
							case 4:
								for (Integer index : tagLayout.getSelectedList())
								{
									builder.append(reviewLabels.get(1).getLabels().get(index));
									builder.append(",");
								}
								break;
							case 5:
								for (Integer index : tagLayout.getSelectedList())
								{
									builder.append(reviewLabels.get(0).getLabels().get(index));
									builder.append(",");
								}
								break;
							default:
								break;
						}
						String labels;
						if (builder.length() > 0)
						{
							// Removes the trailing comma, for example "a,b," becomes "a,b"; with
							// no labels selected, null is sent.
							builder.deleteCharAt(builder.length() - 1);
							labels = builder.toString();
						}
						else
						{
							labels = null;
						}
						String content = contentEdit.getText().toString();
						// The full float rating is sent, not the truncated one used to pick the
						// group.
						presenter.evaluate(orderId, evaluationBar.getRating(), content, labels);
						dialog.dismiss();
					})
					.setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
					.show();
			}
		}
	}
	
	@Override
	public void hideEstimateLoading()
	{
		// Counterpart of showEstimateLoading: hides the loading bar and shows the estimate texts again.
		if (estimatedLoadingBar != null
		    && estimatedCostText != null
		    && couponsText != null)
		{
			estimatedLoadingBar.setVisibility(View.INVISIBLE);
			estimatedCostText.setVisibility(View.VISIBLE);
			couponsText.setVisibility(View.VISIBLE);
		}
	}
	
	// Shows a text without avatar on the center marker.
	public void setCenterMarkerText(String center)
	{
		// Hides the avatar so only the text shows.
		if (centerMarkerImage != null && centerMarkerText != null)
		{
			if (centerMarkerImage.getVisibility() == View.VISIBLE)
			{
				centerMarkerImage.setVisibility(View.GONE);
			}
			centerMarkerText.setText(center);
		}
	}
	
	// Closes the send popup.
	@Override
	public void dismissSendPopup()
	{
		// Uses flyPopup without a null check, so it needs initFlyPopup to have run.
		if (flyPopup.isShowing())
		{
			flyPopup.dismiss();
		}
	}
	
	@Override
	public void resetInsurance(){
		// Resets to no insurance. The radio setChecked calls re-enter their listeners, which act
		// only on the pay page.
		presenter.setInsurance(0);
		hideSafeCard();
		paySafeTitleText.setText(getText(R.string.pay_view_safe_title));
		toPayButton.setText("支付");
		safe0Radio.setChecked(true);
		safe500Radio.setChecked(false);
		safe1000Radio.setChecked(false);
	}
	
	// Contents of the view that this info window shows.
	@Override
	public View getInfoContents(Marker marker)
	{
		if (centerMarkerView == null)
		{
			// Built lazily in case the map asks before initCenterMarker has run; every marker gets
			// the same view.
			initCenterMarker();
		}
		return centerMarkerView;
	}
	
	// The view that this information window is showing.
	@Override
	public View getInfoWindow(Marker marker)
	{
		if (centerMarkerView == null)
		{
			initCenterMarker();
		}
		return centerMarkerView;
	}
	
	// Shows the complaint dialog with the reasons from the server configuration.
	@Override
	public void showComplaintDialog()
	{
		if (UserSessionManager.getInstance().getConfigModel() == null
		    || UserSessionManager.getInstance().getConfigModel().getComplaintReasons() == null)
		{
			showTip("数据错误，请稍后再试哦");
		}
		else
		{
			View contentView =
				LayoutInflater.from(getActivity()).inflate(R.layout.dialog_complaint2, null);
			LinearLayout tagList = ButterKnife.findById(contentView, R.id.complaint_tag_list);
			final EditText contentEdit = ButterKnife.findById(contentView, R.id.complaint_content);
			
			LinearLayout.LayoutParams params =
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, AtScreen.dp2px(8f), 0, 0);
			// The check boxes are passed to the presenter, which reads which ones are checked.
			List<CheckBox> checkBoxList = new ArrayList<>();
			// One check box per complaint reason of the server configuration.
			for (String reason : UserSessionManager.getInstance().getConfigModel().getComplaintReasons())
			{
				CheckBox checkBox = new CheckBox(getActivity());
				checkBox.setLayoutParams(params);
				checkBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
				checkBox.setTextSize(14f);
				checkBox.setText(reason);
				tagList.addView(checkBox);
				checkBoxList.add(checkBox);
			}
			
			new AlertDialog.Builder(getActivity())
				.setView(contentView)
				.setPositiveButton("确定", (dialog, which) ->
				{
					dialog.dismiss();
					presenter.complain(checkBoxList, contentEdit.getText().toString());
				})
				.setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
				.show();
		}
	}
	
	@Override
	public void onCameraChange(CameraPosition cameraPosition)
	{
	}
	
	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition)
	{
		// Only the end of a camera move is passed on; onCameraChange ignores intermediate
		// positions.
		presenter.moveCamera(cameraPosition);
	}
	
	@Override
	public void restartLocation()
	{
		// Starts a new one-shot fix if the client still exists.
		if (null != locationClient)
		{
			locationClient.startLocation();
		}
	}
	
	// 显示预估价格明细
	public void showEstimatedCostDialog()
	{
		if (presenter.getEstimatedCost().getEstimate() != null)
		{
			EstimatedCostModel.EstimateBean estimateBean =
				presenter.getEstimatedCost().getEstimate();
			View contentView =
				LayoutInflater.from(getActivity()).inflate(R.layout.dialog_estimated_cost, null);
			TextView money = ButterKnife.findById(contentView, R.id.money);
			TextView firstHeavyMoney = ButterKnife.findById(contentView, R.id.first_heavy_money);
			TextView continueHeavyMoney = ButterKnife.findById(contentView, R.id.continue_heavy_money);
			TextView tipMoney = ButterKnife.findById(contentView, R.id.tip_money);
			TextView couponsMoney = ButterKnife.findById(contentView, R.id.coupons_money);
			TextView details = ButterKnife.findById(contentView, R.id.details);
			
			details.setOnClickListener(v ->
			{
				AddressListModel.DatasBean fromAddress = presenter.getFromAddress();
				AddressListModel.DatasBean toAddress = presenter.getToAddress();
				// The rules page opens only when both addresses exist with non-zero area ids; the
				// ids are passed to the page through the key map.
				if (fromAddress != null && toAddress != null && fromAddress.getAreaId() != 0
				    && toAddress.getAreaId() != 0)
				{
					Bundle bundle = new Bundle();
					WebViewModel webViewModel = new WebViewModel("预估费用规则",
					                                             "http://res.example/res/h5/estimate/html/price_terms.html");
					Map<String, String> keyMap = new HashMap<>();
					keyMap.put("fromAreaId", String.valueOf(fromAddress.getAreaId()));
					keyMap.put("toAreaId", String.valueOf(toAddress.getAreaId()));
					webViewModel.setKeyMap(keyMap);
					bundle.putParcelable("WebViewModel", webViewModel);
					Navigator.getInstance().openActivityWith(getActivity(), WebViewActivity.class, bundle);
				}
			});
			
			money.setText(estimateBean.getTotalPrice());
			
			AtPhrase.from("{cost}元")
			        .put("cost", estimateBean.getBasicPrice())
			        .into(firstHeavyMoney);
			
			AtPhrase.from("{cost}元")
			        .put("cost", estimateBean.getIncreasePrice())
			        .into(continueHeavyMoney);
			
			AtPhrase.from("{cost}元")
			        .put("cost", estimateBean.getTip())
			        .into(tipMoney);
			
			AtPhrase.from("{cost}元")
			        .put("cost", estimateBean.getCoupon())
			        .into(couponsMoney);
			
			new AlertDialog.Builder(getActivity())
				.setTitle("费用明细")
				.setView(contentView)
				.setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
				.show();
		}
	}
	
	// Display the waiting animation.
	public void showWaitingAnimation()
	{
		// waitingAdImage being non-null means the waiting page has been bound.
		if (waitingAdImage != null)
		{
			animating = true;
			// The center marker hides while waiting and is shown again when hideWaitingAnimation
			// finishes.
			centerMarkerView.setVisibility(View.INVISIBLE);
			// First scale the background hole in.
			AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
			// Timeline: the hole scales in over 0 to 300 ms, the toolbar, banner, message and
			// loader start at 200 ms, and the spinner fades in at 500 ms and starts rotating at
			// 800 ms.
			animators.add(ViewAnimator
				              .animate(waitingHoleView)
				              .onStart(() -> waitingHoleView.setVisibility(View.VISIBLE))
				              .fadeIn()
				              .scale(2F, 1f)
				              .interpolator(interpolator)
				              .duration(300)
				              .start());
			// After a delay fade in the toolbar, the banner, the message and the loading view.
			Observable.timer(300 - 100, TimeUnit.MILLISECONDS)
			       .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
			       .observeOn(AndroidSchedulers.mainThread())
			       .subscribe(aLong ->
			       {
				       animators.add(ViewAnimator
					                     .animate(waitingToolbar)
					                     .onStart(() -> waitingToolbar.setVisibility(View.VISIBLE))
					                     .fadeIn()
					                     .dp()
					                     .translationY(-24f, 0f)
					                     .interpolator(interpolator)
					                     .duration(300)
					                     .start());
				       // The banner is shown only when the configuration has at least one pickup
				       // banner; the first one is used.
				       if (UserSessionManager.getInstance().getConfigModel() != null
				           && UserSessionManager.getInstance().getConfigModel().getBannerForPickup() != null
				           && UserSessionManager.getInstance().getConfigModel().getBannerForPickup().size() > 0)
				       {
					       final ConfigModel.BannerForPickupBean banner =
						       UserSessionManager.getInstance().getConfigModel().getBannerForPickup().get(0);
					       animators.add(ViewAnimator
						                     .animate(waitingAdImage)
						                     .onStart(() ->
						                     {
							                     waitingAdImage.setVisibility(View.VISIBLE);
							                     AtImageLoader.flyTo(banner.getImg(), waitingAdImage);
						                     })
						                     .onStop(() -> waitingAdImage.setOnClickListener(v ->
						                     {
							                     if (presenter.getStatus() == 1)
							                     {
								                     String bannerTitle = !AtCheckNull.strIsNull(banner.getName())
									                     ? banner.getName() : "";
								                     Bundle bundle = new Bundle();
								                     bundle.putParcelable("WebViewModel",
								                                          new WebViewModel(bannerTitle, banner.getForwardUrl()));
								                     Navigator.getInstance()
								                              .openActivityWith(getActivity(), WebViewActivity.class, bundle);
							                     }
						                     }))
						                     .fadeIn()
						                     .dp()
						                     .translationY(24f, 0f)
						                     .interpolator(interpolator)
						                     .duration(300)
						                     .start());
				       }
				       animators.add(ViewAnimator
					                     .animate(waitingMessageText)
					                     .onStart(() -> waitingMessageText.setVisibility(View.VISIBLE))
					                     .fadeIn()
					                     .interpolator(interpolator)
					                     .duration(300)
					                     .start());
				       animators.add(ViewAnimator
					                     .animate(waitingLoadingView)
					                     .onStart(() -> waitingLoadingView.setVisibility(View.VISIBLE))
					                     .fadeIn()
					                     .interpolator(interpolator)
					                     .duration(300)
					                     .start());
			       });
			// Then fade in the loading image and keep it spinning.
			Observable.timer(300 + 200, TimeUnit.MILLISECONDS)
			       .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
			       .observeOn(AndroidSchedulers.mainThread())
			       .subscribe(aLong ->
			       {
				       animators.add(ViewAnimator
					                     .animate(waitingLoadingImage)
					                     .onStart(() -> waitingLoadingImage.setVisibility(View.VISIBLE))
					                     .fadeIn()
					                     .scale(1.2f, 1f)
					                     .interpolator(interpolator)
					                     .duration(300)
					                     .start());
				       // The REVERSE repeat mode makes the image turn forward and back on each
				       // repeat.
				       animators.add(ViewAnimator
					                     .animate(waitingLoadingImage)
					                     .rotation(0f, 360f)
					                     .duration(1000)
					                     .repeatMode(ValueAnimator.REVERSE)
					                     .repeatCount(2147483631)
					                     .interpolator(interpolator)
					                     .startDelay(300)
					                     .start());
			       });
			// Marks the end of the entry window that switchToPage waits for before leaving the
			// waiting page.
			Observable.timer(1500, TimeUnit.MILLISECONDS)
			       .observeOn(AndroidSchedulers.mainThread())
			       .subscribe(aLong ->
			       {
				       animating = false;
			       });
		}
	}
	
	public boolean isAnimating()
	{
		return animating;
	}
	
	public void hideWaitingAnimation()
	{
		if (waitingAdImage != null)
		{
			AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
			// Fades all six waiting views together. At the end they become GONE, the center marker
			// shows again and animating is cleared.
			ViewAnimator fadeOut = ViewAnimator
				              .animate(waitingHoleView).fadeOut()
				              .andAnimate(waitingToolbar).fadeOut()
				              .andAnimate(waitingAdImage).fadeOut()
				              .andAnimate(waitingMessageText).fadeOut()
				              .andAnimate(waitingLoadingView).fadeOut()
				              .andAnimate(waitingLoadingImage).fadeOut()
				              .interpolator(interpolator)
				              .onStop(() ->
				              {
					              waitingHoleView.setVisibility(View.GONE);
					              waitingToolbar.setVisibility(View.GONE);
					              waitingAdImage.setVisibility(View.GONE);
					              waitingMessageText.setVisibility(View.GONE);
					              waitingLoadingView.setVisibility(View.GONE);
					              waitingLoadingImage.setVisibility(View.GONE);
					              centerMarkerView.setVisibility(View.VISIBLE);
					              animating = false;
				              })
				              .duration(300)
				              .start();
			animators.add(fadeOut);
			// Cancels every other stored animator. The list then keeps only this fade-out, so it
			// does not grow over repeated waiting cycles.
			Observable.from(animators)
			       .filter(animator -> animator != null && animator != fadeOut)
			       .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
			       .subscribeOn(Schedulers.io())
			       .observeOn(AndroidSchedulers.mainThread())
			       .doOnCompleted(() -> animators.retainAll(Collections.singletonList(fadeOut)))
			       .subscribe(ViewAnimator::cancel);
		}
	}
	
	public void showNormalMenu()
	{
		PopupMenu popup =
			new PopupMenu(getActivity(), scanIcon);
		popup.getMenuInflater().inflate(R.menu.menu_home_normal, popup.getMenu());
		popup.setOnMenuItemClickListener(item ->
		{
			switch (item.getItemId())
			{
				case R.id.scan:
					Navigator.getInstance().openActivity(getActivity(), ScanOrderActivity.class);
					break;
				case R.id.query:
					Navigator.getInstance().openFragment(getActivity(), "query_courier_fragment");
					break;
				default:
					break;
			}
			return true;
		});
		popup.show();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		// mapView.onCreate must come before getMap in initMap. The presenter must exist before
		// initMap and initViewPager call it, and initCenterMarker comes first so the info window
		// view is ready.
		mapView.onCreate(savedInstanceState);
		presenter = new HomePresenter(this, this);
		initCenterMarker();
		initMap();
		initViewPager();
		initPopups();
		initFlyPopup();
		inflateOrdersView();
		subscribeCloseAddressBus();
		subscribeActivityLifecycleBus();
		subscribeLoginOutBus();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_home, container, false);
		
		// Binds the annotated mapView and viewPager; the unbinder is released at the end of
		// onDestroyView.
		this.unbinder = ButterKnife.bind(this, rootView);
		
		initToolbarElevation();
		return rootView;
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		
		// Destroys the presenter first, then cancels the stored animators, destroys the map and
		// the location client, and unbinds the views last.
		this.presenter.destroy();
		Observable.from(animators)
		       .filter(animator -> animator != null)
		       .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
		       .subscribeOn(Schedulers.io())
		       .observeOn(AndroidSchedulers.mainThread())
		       .doOnCompleted(() ->
		       {
			       animators.clear();
		       })
		       .subscribe(ViewAnimator::cancel);
		
		// Clean up the map object.
		if (mapView != null)
		{
			mapView.onDestroy();
			mapView = null;
		}
		
		// Close the client.
		if (null != locationClient)
		{
			locationClient.stopLocation();
			locationClient.onDestroy();
			locationClient = null;
			locationClient = null;
		}
		unbinder.unbind();
	}
	
	// Positioning to get a callback function.
	@Override
	public void onLocationChanged(AMapLocation aMapLocation)
	{
		if (aMapLocation != null)
		{
			// A null location is ignored; any other fix goes to the presenter.
			presenter.showLocation(aMapLocation);
		}
	}
	
	@Override
	public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode)
	{
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		// The map needs the fragment's pause and resume forwarded to it.
		mapView.onPause();
	}
	
	// Keyword search result of POI.
	@Override
	public void onPoiItemSearched(PoiItem poiItem, int resultCode)
	{
	}
	
	// Uses the first POI found.
	@Override
	public void onPoiSearched(PoiResult result, int resultCode)
	{
		// Only a successful search with at least one POI is used.
		if (resultCode == AMapException.CODE_AMAP_SUCCESS)
		{
			if (result.getPois() != null && result.getPois().size() > 0)
			{
				presenter.showPoi(result.getPois().get(0));
			}
		}
	}
	
	// Reverse geocoding result for the map center.
	@Override
	public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode)
	{
		if (resultCode == AMapException.CODE_AMAP_SUCCESS)
		{
			if (regeocodeResult.getRegeocodeAddress() != null)
			{
				RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
				String title = "";
				String snippet = "";
				// Prefer the nearest POI, else the building and street number.
				if (regeocodeResult.getRegeocodeAddress().getPois() != null
				    && regeocodeResult.getRegeocodeAddress().getPois().size() > 0)
				{
					PoiItem poiItem = regeocodeResult.getRegeocodeAddress().getPois().get(0);
					title = poiItem.getTitle();
					snippet = poiItem.getSnippet();
				}
				else
				{
					title = address.getBuilding();
					StreetNumber streetNumber = address.getStreetNumber();
					snippet = streetNumber.getStreet() + streetNumber.getNumber();
				}
				// Builds a POI with a fixed id and no coordinates, takes the area code from the
				// address, and fills an empty city from the result.
				PoiItem item = new PoiItem("1102", null, title, snippet);
				item.setAdCode(address.getAdCode());
				if (AtCheckNull.strIsNull(item.getCityName()))
				{
					item.setCityName(regeocodeResult.getRegeocodeAddress().getCity() + "");
				}
				presenter.showPoi(item);
				// The from-address field shows the chosen title.
				addressFromText.setText(item.getTitle());
			}
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Resumes the map before the presenter refreshes.
		mapView.onResume();
		presenter.refresh();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Forwards the state only while mapView exists.
		if (mapView != null)
		{
			mapView.onSaveInstanceState(outState);
		}
	}
	
	public void showWaitingMenu()
	{
		PopupMenu popup =
			new PopupMenu(getActivity(), waitingMoreIcon);
		popup.getMenuInflater().inflate(R.menu.menu_home_waiting, popup.getMenu());
		popup.setOnMenuItemClickListener(item ->
		{
			switch (item.getItemId())
			{
				case R.id.customer:
				{
					Bundle bundle = new Bundle();
					bundle.putString("customerTitle", "示例快递客服");
					Navigator.getInstance().openActivityWith(getActivity(), QyCustomerActivity.class, bundle);
					break;
				}
				case R.id.cancel:
				{
					// The positive button keeps waiting; the negative one cancels with no reason.
					new AlertDialog.Builder(getActivity())
						.setTitle("确认取消？")
						.setMessage("已经找到多名快递员，订单正在分配中，是否确认取消？")
						.setPositiveButton("再等一会", (dialog, which) -> dialog.dismiss())
						.setNegativeButton("确认取消", (dialog, which) ->
						{
							presenter.cancelOrder(null);
							dialog.dismiss();
						})
						.show();
					break;
				}
				default:
					break;
			}
			return true;
		});
		popup.show();
	}
	
	public void showTackMenu()
	{
		PopupMenu popup =
			new PopupMenu(getActivity(), tackMoreIcon);
		popup.getMenuInflater().inflate(R.menu.menu_tack, popup.getMenu());
		popup.setOnMenuItemClickListener(item ->
		{
			switch (item.getItemId())
			{
				case R.id.customer:
				{
					Bundle bundle = new Bundle();
					bundle.putString("customerTitle", "示例快递客服");
					Navigator.getInstance().openActivityWith(getActivity(), QyCustomerActivity.class, bundle);
					break;
				}
				case R.id.complaint:
					presenter.checkComplaint();
					break;
				case R.id.cancel:
					showCancelDialog();
					break;
				default:
					break;
			}
			return true;
		});
		popup.show();
	}
	
	public void showPayMenu()
	{
		PopupMenu popup =
			new PopupMenu(getActivity(), payMoreIcon);
		popup.getMenuInflater().inflate(R.menu.menu_pay, popup.getMenu());
		popup.setOnMenuItemClickListener(item ->
		{
			switch (item.getItemId())
			{
				case R.id.courier:
					presenter.openCourier();
					break;
				case R.id.customer:
				{
					Bundle bundle = new Bundle();
					bundle.putString("customerTitle", "示例快递客服");
					Navigator.getInstance().openActivityWith(getActivity(), QyCustomerActivity.class, bundle);
					break;
				}
				case R.id.complaint:
					presenter.checkComplaint();
					break;
				default:
					break;
			}
			return true;
		});
		popup.show();
	}
	
	public void showCancelDialog()
	{
		if (UserSessionManager.getInstance().getConfigModel() == null
		    || UserSessionManager.getInstance().getConfigModel().getCloseOrderReasons() == null)
		{
			showTip("获取数据失败，请稍后哦");
		}
		else
		{
			final InputMethodManager imm = (InputMethodManager)
				getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			View dialogView =
				LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cancel_order, null);
			final RadioGroup reasonGroup = ButterKnife.findById(dialogView, R.id.reason_group);
			final EditText reasonEdit = ButterKnife.findById(dialogView, R.id.reason_edit);
			// The reason is limited to 100 characters.
			reasonEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
			reasonEdit.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
					// Strips disallowed characters as the user types, for example "abc!" becomes
					// "abc" with the cursor at the end. The setText call runs this watcher once
					// more, but the text is already clean, so it stops.
					String oldText = reasonEdit.getText().toString();
					String newText = stripSpecialChars(oldText);
					if (!oldText.equals(newText))
					{
						reasonEdit.setText(newText);
						reasonEdit.setSelection(newText.length());
					}
				}
				
				@Override
				public void afterTextChanged(Editable s)
				{
				}
			});
			RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, AtScreen.dp2px(8f));
			
			// One radio for each server reason. The RadioGroup gives each added button its own id,
			// which the OK handler later uses to find it.
			for (String reason : UserSessionManager.getInstance().getConfigModel()
			                                                      .getCloseOrderReasons())
			{
				RadioButton radioButton = new RadioButton(getActivity());
				radioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
				radioButton.setTextSize(14f);
				radioButton.setText(reason);
				reasonGroup.addView(radioButton, params);
			}
			
			// The "other" radio has a fixed id, so the listener and the OK handler can recognise
			// it.
			RadioButton radioButton = new RadioButton(getActivity());
			radioButton.setId(R.id.cancel_order_reason_other);
			radioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
			radioButton.setTextSize(14f);
			radioButton.setText("其它原因");
			reasonGroup.addView(radioButton);
			
			// The text field is only shown, focused and typed into for the "other reason" choice.
			reasonGroup.setOnCheckedChangeListener((group, checkedId) ->
			{
				// The text field is hidden and the keyboard closed for any other choice.
				if (group.getCheckedRadioButtonId() == R.id.cancel_order_reason_other)
				{
					if (reasonEdit.getVisibility() == View.GONE)
					{
						reasonEdit.setVisibility(View.VISIBLE);
					}
					if (!reasonEdit.isFocused())
					{
						reasonEdit.setFocusable(true);
						reasonEdit.setFocusableInTouchMode(true);
						reasonEdit.findFocus();
						reasonEdit.requestFocus();
						imm.showSoftInput(reasonEdit, InputMethodManager.SHOW_FORCED);
					}
				}
				else if (reasonEdit.getVisibility() == View.VISIBLE)
				{
					reasonEdit.setVisibility(View.GONE);
					reasonEdit.setFocusable(false);
					imm.hideSoftInputFromWindow(reasonEdit.getWindowToken(), 0);
				}
			});
			
			new AlertDialog.Builder(getActivity())
				.setView(dialogView)
				.setPositiveButton("确定", (dialog, which) ->
				{
					// Hides the keyboard before dismissing.
					imm.hideSoftInputFromWindow(reasonEdit.getWindowToken(), 0);
					dialog.dismiss();
					// View.NO_ID means no button is checked. The dialog is reopened, as it is for an empty
					// other reason.
					if (reasonGroup.getCheckedRadioButtonId() == View.NO_ID)
					{
						showTip("取消原因不能为空哦");
						showCancelDialog();
					}
					else if (reasonGroup.getCheckedRadioButtonId() == R.id.cancel_order_reason_other)
					{
						if (AtCheckNull.editTextIsNull(reasonEdit))
						{
							showTip("取消原因不能为空哦");
							showCancelDialog();
						}
						else
						{
							presenter.cancelOrder(reasonEdit.getText().toString());
						}
					}
					else
					{
						RadioButton checkedButton =
							dialogView.findViewById(reasonGroup.getCheckedRadioButtonId());
						// A server reason is sent as its own button text.
						presenter.cancelOrder(checkedButton.getText().toString());
					}
				})
				.setNegativeButton("取消", (dialog, which) ->
				{
					imm.hideSoftInputFromWindow(reasonEdit.getWindowToken(), 0);
					dialog.dismiss();
				})
				.show();
		}
	}
	
	// Moves to the last known location, or starts locating.
	public void locateCurrent()
	{
		// Moves to the last known location if the client has one. Otherwise it asks the presenter
		// to move when a fix arrives and starts locating; that fix reaches the presenter through
		// onLocationChanged.
		if (locationClient != null)
		{
			if (locationClient.getLastKnownLocation() != null)
			{
				AMapLocation aMapLocation = locationClient.getLastKnownLocation();
				moveCameraToLatLng(new LatLng(aMapLocation.getLatitude(),
				                              aMapLocation.getLongitude()), 15f);
			}
			else
			{
				presenter.setMoveToLocation(true);
				locationClient.startLocation();
			}
		}
	}
}
