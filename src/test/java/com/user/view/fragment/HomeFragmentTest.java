/*
 * Drives the home screen hosted by MainActivity through an order's stages, for a user logged in
 * with a fresh random number. Setup waits for the sender address and courier markers, and teardown
 * waits for the entry animation before destroying the activity. Helpers chain: chooseReceiver
 * posts a receiver on the bus and waits for the fly popup's estimate. placeOrder then starts the
 * order and reads its id from the server, and orderToPay delivers the accept and payment-request
 * pushes until the pager reaches page 3. Menus and toasts are read through Robolectric shadows and
 * reflection.
 */
package com.user.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.user.view.Screens.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.amap.api.services.core.Places;
import com.base.support.bus.AtRxBus;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.nuosheng.express.R;
import com.user.model.network.AddressListModel;
import com.user.model.network.NearbyCouriersModel;
import com.user.app.AtApp;
import com.user.network.LocalServerRunner;
import com.user.network.TestSession;
import com.user.network.api.ApiClient;
import com.user.network.config.GsonProvider;
import com.user.network.rx.RxBus;
import com.user.view.activity.MainActivity;
import com.user.view.activity.ScanOrderActivity;
import com.user.view.widget.CodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.CourierServer;

/**
 * The home screen and its order flow, hosted by MainActivity, against the server replacement. The
 * courier's side is played by the server's hooks; their push payload is handed to RxBus as the push
 * receiver does.
 */
@RunWith(LocalServerRunner.class)
public class HomeFragmentTest {

    /**
     * One server is shared by all tests; each test's data is kept apart by its own mobile number.
     */
    private final CourierServer server = LocalServerRunner.server();
    private String mobile;
    private HomeFragment home;
    private ActivityController<MainActivity> controller;

    /**
     * Polls up to 300 times with 20 ms sleeps, about 6 s, running at most 100 due main-looper
     * tasks per round, then asserts the condition so that a timeout fails the test.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Not Screens.waitFor: runs the main looper's due tasks a bounded number at a time, as an
        // animation that repeats for good (the spinner) keeps idle() and idleFor() busy forever.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            for (int k = 0; k < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); k++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    @Before
    public void openHome() throws Exception {
        // The low eight digits of nanoTime, zero padded, make an 11-digit number per test;
        // nanoTime 1234567890123 gives 13767890123.
        mobile = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        TestSession.login(mobile);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The last HomeFragment found is kept; the tests rely on there being one.
        for (android.support.v4.app.Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        // The screen is ready once the reverse-geocoded sender address is shown and a courier
        // marker is on the map.
        waitFor(() -> home.addressFromText.getText().length() > 0 && courierMarkers() > 0);
    }

    // Closing the screen, once the waiting page's entry is over, cancels its animations (the spinner repeats for good).
    @After
    public void closeHome() throws Exception {
        waitFor(() -> !home.animating);
        controller.pause().stop().destroy();
        waitFor(() -> home.animators.isEmpty());
    }

    /**
     * Counts only markers whose attached object is a courier record, skipping any other markers on
     * the map.
     */
    private int courierMarkers() {
        int n = 0;
        for (Marker marker : home.aMap.getMapScreenMarkers()) {
            n += marker.getObject() instanceof NearbyCouriersModel.DatasBean ? 1 : 0;
        }
        return n;
    }

    private TextView fly(int id) {
        // The fly popup holds the estimate, weight and start controls.
        return (TextView) home.flyPopup.getContentView().findViewById(id);
    }

    // The receiver as HomeAddressToFragment2 posts it when a saved address is tapped.
    private void chooseReceiver() throws Exception {
        AddressListModel.DatasBean to = new AddressListModel.DatasBean();
        to.setAddressType(1);
        to.setAreaId(310101);
        to.setAddressCityName("上海市黄浦区");
        to.setAddress("南京东路|外滩|1号");
        to.setName("收件人");
        to.setMobile("13911112222");
        to.setLat(31.2400);
        to.setLng(121.4900);
        // Posting on AtRxBus is the path the home screen listens on for a chosen receiver; the
        // wait ends once the popup shows an estimated cost.
        AtRxBus.getRxBus().post(to);
        waitFor(() -> home.flyPopup.isShowing() && fly(R.id.fly_estimated_cost).getText().length() > 0);
    }

    private String placeOrder() throws Exception {
        chooseReceiver();
        fly(R.id.fly_start).performClick();
        // Page 1 is the waiting page shown after the order is placed.
        waitFor(() -> home.viewPager.getCurrentItem() == 1);
        List<CourierServer.Order> orders = server.orders(mobile);
        // The user's newest order is taken as the last one in the server's list.
        return orders.get(orders.size() - 1).orderId;
    }

    private void deliverPush(String payload) {
        // The server hook returns the push as JSON, parsed here into the extras map that
        // handleNotification takes, with the ON_NOTIFICATION action.
        Map<String, String> extras = GsonProvider.getGson().fromJson(payload, Map.class);
        RxBus.getInstance().handleNotification(extras, "ON_NOTIFICATION");
    }

    private String orderToPay() throws Exception {
        String orderId = placeOrder();
        // The accept push moves the pager to page 2 (the courier), and the request for 12.50 moves
        // it to page 3 (payment).
        deliverPush(server.acceptOrder(orderId));
        waitFor(() -> home.viewPager.getCurrentItem() == 2);
        deliverPush(server.requestPayment(orderId, "12.50"));
        waitFor(() -> home.viewPager.getCurrentItem() == 3);
        return orderId;
    }

    // Opens the page's "more" menu and picks an item, as a tap on the menu row does.
    private void pickMenu(int moreId, int itemId) throws Exception {
        home.viewPager.findViewById(moreId).performClick();
        // The popup menu opens in its own window outside the activity's views, so the newest
        // window root is read from WindowManagerGlobal's mViews list by reflection.
        List<View> roots = ReflectionHelpers.getField(
                ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        ListView list = findList(roots.get(roots.size() - 1));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter's items are MenuItems, and each one matching the id is clicked.
            if (((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, i);
            }
        }
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void homeLocatesReverseGeocodesSenderAndShowsNearbyCouriers() {
        assertEquals(Places.fix.name, home.addressFromText.getText().toString());
        assertEquals(4, courierMarkers());
    }

    // A login on the open home screen subscribes to order pushes anew: a push is still handled once.
    @Test
    public void loginOnTheHomeScreenHandlesEachPushOnce() throws Exception {
        // The same accept push is delivered before and after the new login.
        String push = server.acceptOrder(placeOrder());
        int perPush = tipsShownFor(push); // one per home screen listening to pushes
        AtApp.getInstance().setLoggedIn(false);
        // The presenter's current push subscription is kept so the change made by login can be
        // seen.
        Object subscribed = ReflectionHelpers.getField(home.presenter, "pushOrderSubscription");
        AtApp.getInstance().requestLogin();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("flyLogin") != null);
        Dialog login = ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("flyLogin")).getDialog();
        ((TextView) login.findViewById(R.id.phone_edit)).setText(mobile);
        waitFor(() -> Integer.valueOf(1).equals(login.findViewById(R.id.phone_next).getTag()));
        // Noting the old code lets the wait below see the new one that the click requested.
        String used = server.smsCode(mobile);
        login.findViewById(R.id.phone_next).performClick();
        waitFor(() -> !used.equals(server.smsCode(mobile)));
        ((CodeView) login.findViewById(R.id.code_edit)).setText(server.smsCode(mobile));
        // Once the subscription has been replaced, delivering the push again must show as many
        // tips as before, not twice as many.
        waitFor(() -> ReflectionHelpers.getField(home.presenter, "pushOrderSubscription") != subscribed);
        assertEquals(perPush, tipsShownFor(push));
    }

    // Delivers the push and counts the tips it shows.
    private int tipsShownFor(String push) throws Exception {
        // Counting toasts before and after leaves out earlier tips with the same text in this
        // application.
        int before = shownToasts("您的订单被抢单啦");
        deliverPush(push);
        waitFor(() -> shownToasts("您的订单被抢单啦") > before);
        return shownToasts("您的订单被抢单啦") - before;
    }

    /**
     * Reads each shown toast's text from its shadow's text field by reflection and counts exact
     * matches.
     */
    private static int shownToasts(String text) {
        int shown = 0;
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            shown += text.equals(ReflectionHelpers.getField(Shadow.extract(toast), "text")) ? 1 : 0;
        }
        return shown;
    }

    // A tracking number copied elsewhere is offered when the app comes back to the foreground.
    @Test
    public void copiedTrackingNumberIsOfferedOnReturn() throws Exception {
        String orderId = placeOrder();
        // These server calls change only server state; no push reaches the screen, and the
        // completed trade gives the order an express number.
        server.acceptOrder(orderId);
        server.requestPayment(orderId, "12.50");
        ApiClient.getInstance().initTradePayment(orderId, "-1", "ALIPAY", 0).toBlocking().first();
        server.completeTrade(orderId);
        String expressNo = server.order(orderId).expressNo;
        ((ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, expressNo));
        // Pausing, stopping, restarting and resuming the activity plays the app leaving and
        // returning to the foreground.
        controller.pause().stop().restart().resume();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals(expressNo, ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirming starts logistics details with the order's expressId in the bundle under
        // logistics_details_fragment.
        assertEquals(server.order(orderId).expressId, details.getBundleExtra("logistics_details_fragment").getString("expressId"));
    }

    @Test
    public void receiverAndWeightGiveTheServersEstimate() throws Exception {
        chooseReceiver();
        // One tap on the kilo add button raises the estimate from 27.00元 to 32.00元, 5.00 more.
        assertEquals("27.00元", fly(R.id.fly_estimated_cost).getText().toString());
        fly(R.id.fly_kilo_add).performClick();
        waitFor(() -> "32.00元".equals(fly(R.id.fly_estimated_cost).getText().toString()));
    }

    @Test
    public void placedOrderIsStoredAndShowsTheWaitingPage() throws Exception {
        CourierServer.Order order = server.order(placeOrder());
        assertEquals("ASSIGN", order.status);
        assertEquals(Integer.valueOf(310101), order.to.areaId);
        // Splitting street|place|details on the bar leaves the place part at index 1.
        assertEquals(Places.fix.name, order.from.address.split("\\|")[1]);
    }

    @Test
    public void courierAcceptedPushShowsTheCourier() throws Exception {
        deliverPush(server.acceptOrder(placeOrder()));
        waitFor(() -> home.viewPager.getCurrentItem() == 2);
        assertEquals("张师傅", ((TextView) home.viewPager.findViewById(R.id.tack_courier_name)).getText().toString());
    }

    @Test
    public void balancePaymentLowersBalanceAndStoresTheReview() throws Exception {
        String orderId = orderToPay();
        // BigDecimal compareTo ignores scale, so the drop of 12.50 is checked exactly whatever
        // scale the server keeps.
        BigDecimal before = server.user(mobile).balance;
        home.toPayButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.score_star) != null);
        assertEquals(before.subtract(new BigDecimal("12.50")).compareTo(server.user(mobile).balance), 0);
        Dialog review = dialog();
        ((SimpleRatingBar) review.findViewById(R.id.score_star)).setRating(4f);
        ((EditText) review.findViewById(R.id.evaluation_content)).setText("准时上门");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.order(orderId).score != null);
        assertEquals(4f, server.order(orderId).score, 0f);
        assertEquals("准时上门", server.order(orderId).reviewContent);
    }

    @Test
    public void alipayPaymentStaysUnpaid() throws Exception {
        String orderId = orderToPay();
        home.aliPayRadio.performClick();
        home.toPayButton.performClick();
        // After the other payment channel is chosen, the cancellation toast appears and the order
        // keeps status PAY with paid still null.
        waitFor(() -> "您取消了支付哦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("PAY", server.order(orderId).status);
        assertNull(server.order(orderId).paid);
    }

    @Test
    public void complaintIsStored() throws Exception {
        String orderId = placeOrder();
        deliverPush(server.acceptOrder(orderId));
        waitFor(() -> home.viewPager.getCurrentItem() == 2);
        // The complaint entry is in the courier page's more menu.
        pickMenu(R.id.tack_more, R.id.complaint);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.complaint_content) != null);
        LinearLayout reasons = (LinearLayout) dialog().findViewById(R.id.complaint_tag_list);
        ((CheckBox) reasons.getChildAt(1)).setChecked(true);
        ((EditText) dialog().findViewById(R.id.complaint_content)).setText("迟到一小时");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.order(orderId).complaintStatus != null);
        // The checked second reason's label is what the server stores as the complaint labels.
        assertEquals(((CheckBox) reasons.getChildAt(1)).getText().toString(), server.order(orderId).complaintLabels);
        assertEquals("迟到一小时", server.order(orderId).complaintContent);
    }

    @Test
    public void qrScanSendsTheOrderToTheScannedCourier() throws Exception {
        pickMenu(R.id.normal_scan, R.id.scan);
        // The scan entry starts an activity, and ScanOrderActivity is built from that intent.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ScanOrderActivity scanner = Robolectric.buildActivity(ScanOrderActivity.class, scan).setup().get();
        // The camera is a device: its decoded text goes to the activity's result handler.
        scanner.handleResult(new Result("atxiaoge:C1:张师傅", null, null, BarcodeFormat.QR_CODE));
        // Confirming the scanned courier switches the presenter to fly mode 2; the order then
        // placed carries C1 from the scanned text.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> home.presenter.getFlyMode() == 2);
        chooseReceiver();
        fly(R.id.fly_start).performClick();
        waitFor(() -> !server.orders(mobile).isEmpty());
        CourierServer.Order order = server.orders(mobile).get(0);
        assertEquals("C1", order.qrcode);
        assertEquals("C1", order.courierId);
    }

    @Test
    public void cancelClosesTheOrder() throws Exception {
        String orderId = placeOrder();
        pickMenu(R.id.waiting_more, R.id.cancel);
        // In this dialog the negative button cancels the order.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A closed order sends the pager back to page 0.
        waitFor(() -> "CLOSE".equals(server.order(orderId).status) && home.viewPager.getCurrentItem() == 0);
    }
}
