/*
 * Drives the order screens end to end under Robolectric against the local courier server. The
 * helpers `place` and `paid` create orders through `ApiClient` and move them through the server's
 * accept, price and trade steps. Each test then opens a screen by name, waits for its list or text
 * to fill and checks what the server stored or returned. The list helpers find a tab's
 * `RecyclerView` among the base fragment's child fragments, wait for an exact adapter count and
 * click rows after scrolling them into view. Server replies arrive asynchronously, so every check
 * of a loaded value goes through `waitFor` polling.
 */
package com.user.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.user.view.Screens.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.support.bus.AtRxBus;
import com.base.support.utils.AtDate;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.nuosheng.express.R;
import com.user.bus.MyCouriersHomeCheck;
import com.user.model.network.CourierComListModel;
import com.user.network.LocalServerRunner;
import com.user.network.TestSession;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;
import com.user.view.activity.ManagerFragmentActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.CourierServer;

/**
 * My orders, order details with review, cancelled order with complaint, courier profile, parcel
 * tracking, query history and the courier-company choice, opened through Navigator against the
 * server replacement.
 */
@RunWith(LocalServerRunner.class)
public class OrdersTest {

    /**
     * The one server the runner starts. Tests seed it directly (accept, price, complete) and read
     * stored order fields back from it.
     */
    private final CourierServer server = LocalServerRunner.server();

    /**
     * Builds an 11-digit number from "136" plus the last eight decimal digits of `nanoTime`,
     * zero-padded. For example, 1234567890123 % 100000000 = 67890123 gives "13667890123". Calls
     * made at different moments give different users on the shared server.
     */
    private static String freshMobile() {
        return "136" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /** An order as the home screen sends it (companies: comma-separated ids). */
    private static String place(String toMobile, String companies) {
        // Everything but the recipient mobile and the company ids is fixed. The order id comes
        // from the first emission, read while blocking. An empty companies string places an order
        // with no company listed.
        return ApiClient.getInstance().sendOrder("116.48,39.99", "10", "0", 1, "0", companies, "13600000000", "寄件人",
                "北京市朝阳区|望京SOHO|", 110105, "", 310101, "上海市黄浦区|人民广场|", "收件人", toMobile,
                "121.47,31.23", "文件").toBlocking().first().getOrderId();
    }

    /** Taken and priced by the courier, paid by Alipay: the order is in transit with a tracking number. */
    private String paid(String toMobile, String companies) {
        // The steps run in a fixed order, each building on the state the previous one left on the
        // server. The courier accepts, then prices the order at 12.50, then the app starts an
        // Alipay trade that the server then completes.
        String id = place(toMobile, companies);
        server.acceptOrder(id);
        server.requestPayment(id, "12.50");
        ApiClient.getInstance().initTradePayment(id, "-1", "ALIPAY", 0).toBlocking().first();
        server.completeTrade(id);
        return id;
    }

    /**
     * Waits until the latest dialog holds the given view. This stops an older dialog that is still
     * reported as latest from being returned before the wanted one shows.
     */
    private static Dialog dialogWith(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The dialog must be a support `AlertDialog`, otherwise the cast throws.
     */
    private static void confirm(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * The activity's first fragment hosts the tabs. Its child fragments are searched for an
     * instance of `cls`, and that fragment's list is returned. If none matches, the
     * `AssertionError` names the class, so a missing tab fails the test at once.
     */
    private static RecyclerView tab(Activity myOrders, Class<?> cls) {
        Fragment base = ((ManagerFragmentActivity) myOrders).getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : base.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError(cls);
    }

    /**
     * Waits for exactly `count` rows, not at least that many. A page that loads too much therefore
     * keeps waiting instead of passing.
     */
    private static RecyclerView.Adapter<?> loaded(RecyclerView list, int count) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list.getAdapter();
    }

    /**
     * Scrolling and then idling the main looper for 100 ms lays out the row first. Without that,
     * `findViewHolderForAdapterPosition` returns null for a row off screen and the click throws.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void myOrdersListSentAndReceivedPageByPage() throws Exception {
        String mobile = freshMobile();
        // Logs in as a second fresh number to send a parcel to `mobile`, then switches to `mobile`
        // so the same order shows as received.
        TestSession.login(freshMobile());
        paid(mobile, "");                                   // someone sends a parcel to this user
        TestSession.login(mobile);
        List<String> sent = new ArrayList<>();
        // Eleven sent orders, one more than the ten rows the first page shows below.
        for (int i = 0; i < 11; i++) {
            sent.add(place("13600000009", ""));
        }
        List<MyCouriersHomeCheck> checks = new ArrayList<>();
        // Subscribed before the screen opens so the event posted by the row click is captured.
        AtRxBus.getRxBus().toObservable(MyCouriersHomeCheck.class).subscribe(checks::add);

        Activity a = open("my_couriers_base_fragment", null);

        RecyclerView received = tab(a, MyCouriersReceiveFragment.class);
        loaded(received, 1);
        RecyclerView list = tab(a, MyCouriersFragment2.class);
        loaded(list, 10);
        // Scrolling to row 9, the last of the first page, makes the list fetch the next page.
        // Idling one second lets the eleventh row arrive.
        list.smoothScrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        loaded(list, 11);
        // a waiting order goes back to the home screen
        clickRow(list, 0);
        // Row 0 holds `sent.get(10)`, the last order placed, so the list runs newest first.
        assertEquals(sent.get(10), checks.get(0).getOrderId());
        assertTrue(a.isFinishing());
    }

    @Test
    public void orderDetailsShowCourierAndStoreTheReview() throws Exception {
        TestSession.login(freshMobile());
        String id = paid("13600000009", "3");
        // Waits until the session's config model is in place before the screens are opened.
        waitFor(() -> UserSessionManager.getInstance().getConfigModel() != null);
        RecyclerView list = tab(open("my_couriers_base_fragment", null), MyCouriersFragment2.class);
        loaded(list, 1);
        clickRow(list, 0);
        // The activity started by the row click.
        Activity a = next();
        waitFor(() -> text(a, R.id.name).equals("王师傅"));
        assertEquals("圆通速递", text(a, R.id.com));

        // An `ACTION_UP` at (1,1) on the rating bar opens the review dialog. The dialog is
        // recognised by its `star_meaning` view.
        a.findViewById(R.id.score_star).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        Dialog dialog = dialogWith(R.id.star_meaning);
        ((SimpleRatingBar) dialog.findViewById(R.id.score_star)).setRating(4);
        ((TagFlowLayout) dialog.findViewById(R.id.evaluation_tag)).getChildAt(0).performClick();
        ((EditText) dialog.findViewById(R.id.evaluation_content)).setText("很快");
        confirm(dialog);

        // The review text view becomes visible only after the server has replied.
        waitFor(() -> a.findViewById(R.id.evaluation).getVisibility() == View.VISIBLE);
        // Score 4 and the first tag's label are what the server stored, compared with a delta of
        // zero.
        assertEquals(4f, server.order(id).score, 0f);
        assertEquals("服务不错", server.order(id).reviewLabels);
        assertEquals("很快", text(a, R.id.evaluation));
    }

    @Test
    public void complaintOnCancelledOrderIsStoredThenShownAsResult() throws Exception {
        TestSession.login(freshMobile());
        String id = place("13600000009", "");
        server.acceptOrder(id);
        // The order is accepted first and then closed with a reason, which the detail screen shows
        // at 174.
        ApiClient.getInstance().closeOrder(id, "不想寄了").toBlocking().first();
        waitFor(() -> UserSessionManager.getInstance().getConfigModel() != null);
        RecyclerView list = tab(open("my_couriers_base_fragment", null), MyCouriersFragment2.class);
        loaded(list, 1);
        clickRow(list, 0);
        Activity a = next();
        waitFor(() -> text(a, R.id.reason).equals("不想寄了"));
        // The expected text is the prefix plus the server's `closeTime` formatted with the same
        // pattern the check uses.
        assertEquals("取消时间: " + AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", server.order(id).closeTime),
                text(a, R.id.cancel_time));

        // With no complaint yet, the menu item opens the form.
        shadowOf(a).clickMenuItem(R.id.complaint);
        Dialog form = dialogWith(R.id.complaint_tag_list);
        ((CheckBox) ((LinearLayout) form.findViewById(R.id.complaint_tag_list)).getChildAt(1)).setChecked(true);
        ((EditText) form.findViewById(R.id.complaint_content)).setText("等了很久");
        confirm(form);
        waitFor(() -> server.order(id).complaintStatus != null);
        assertEquals("上门不及时", server.order(id).complaintLabels);

        // With a complaint stored, the same menu item opens the result dialog instead. It shows
        // the waiting title and the typed reason.
        shadowOf(a).clickMenuItem(R.id.complaint);
        Dialog result = dialogWith(R.id.giving);
        assertEquals(a.getString(R.string.complaint_results_waiting_title),
                ((TextView) result.findViewById(R.id.title)).getText().toString());
        assertEquals("等了很久", ((TextView) result.findViewById(R.id.reason)).getText().toString());
    }

    @Test
    public void courierProfileShowsServerNumbers() throws Exception {
        TestSession.login(freshMobile());
        String id = paid("13600000009", "5");
        // The review is sent straight through the API with score 5. The profile's first review row
        // must then show its text.
        ApiClient.getInstance().submitReview(id, 5f, "准时上门", null).toBlocking().first();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", id);
        // The details screen is opened with the order id passed under `orderId` in the bundle.
        Activity details = open("courier_details_fragment", bundle);
        waitFor(() -> text(details, R.id.name).equals("赵师傅"));

        click(details, R.id.user_intro);
        Activity a = next();
        waitFor(() -> text(a, R.id.name).equals("赵师傅"));
        assertEquals("98%", text(a, R.id.rate));
        assertEquals("15分钟", text(a, R.id.ranking));
        // The order count is checked only as a lower bound of 10.
        assertTrue(Integer.parseInt(text(a, R.id.number)) >= 10);
        RecyclerView reviews = a.findViewById(R.id.recycler_view);
        assertTrue(reviews.getAdapter().getItemCount() >= 1);
        assertEquals("准时上门", ((TextView) reviews.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void trackingNumberIdentifiesCompanyAndShowsTimeline() throws Exception {
        TestSession.login(freshMobile());
        String expressNo = server.order(paid("13600000009", "3")).expressNo;
        Activity a = open("query_courier_fragment", null);
        ((EditText) a.findViewById(R.id.query_num)).setText(expressNo);
        waitFor(() -> text(a, R.id.courier_com_name).equals("圆通速递"));

        click(a, R.id.query_to);
        Activity details = next();
        waitFor(() -> text(details, R.id.name).equals("圆通速递"));
        assertEquals("快递单号:" + expressNo, text(details, R.id.odd));
        RecyclerView timeline = details.findViewById(R.id.recycler_view);
        // The completed trade leaves exactly one timeline entry, and its text must name the
        // courier's pickup.
        assertEquals(1, timeline.getAdapter().getItemCount());
        assertTrue(((TextView) timeline.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.connect))
                .getText().toString().contains("王师傅已揽件"));
    }

    @Test
    public void historyListsTrackedNumbers() throws Exception {
        TestSession.login(freshMobile());
        String expressNo = server.order(paid("13600000009", "3")).expressNo;
        // Two lookups through the API put entries in the query history. The second uses a number
        // that belongs to no placed order.
        ApiClient.getInstance().getLogisticsDetails(expressNo, "3").toBlocking().first();
        ApiClient.getInstance().getLogisticsDetails("2820260001", "1").toBlocking().first();

        Activity query = open("query_courier_fragment", null);
        shadowOf(query).clickMenuItem(R.id.history);
        RecyclerView list = next().findViewById(R.id.recycler_view);
        loaded(list, 2);
        // Row 0 is the later lookup (company code "1") and row 1 the earlier one (code "3"), so
        // history runs newest first.
        assertEquals("顺丰速运", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.title)).getText().toString());
        assertEquals("圆通速递", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void chosenCompaniesChangeTheNextEstimate() throws Exception {
        TestSession.login(freshMobile());
        List<CourierComListModel> chosen = new ArrayList<>();
        AtRxBus.getRxBus().toObservable(CourierComListModel.class).subscribe(chosen::add);
        Bundle bundle = new Bundle();
        // An empty preselection list is passed under the key that matches the screen name.
        bundle.putParcelableArrayList("send_courier_com_fragment", new ArrayList<CourierComListModel.CompanysBean>());
        Activity a = open("send_courier_com_fragment", bundle);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Five companies load, and with nothing preselected the all box starts checked.
        loaded(list, 5);
        assertTrue(((CheckBox) a.findViewById(R.id.all_check)).isChecked());

        // Starting from all checked, one row click unchecks the all box and leaves a single chosen
        // company, as the size check at 266 shows.
        clickRow(list, 1);
        assertFalse(((CheckBox) a.findViewById(R.id.all_check)).isChecked());
        // Submitting posts the choice on the bus and closes the screen.
        shadowOf(a).clickMenuItem(R.id.submit);
        assertTrue(a.isFinishing());
        assertEquals(1, chosen.get(0).getCompanys().size());
        String ids = chosen.get(0).getCompanys().get(0).getId();
        // The same route estimates a basic price of "10" with that company id and "18" with no
        // ids.
        assertEquals("10", ApiClient.getInstance().estimateCost(110105, 110105, null, 1, ids)
                .toBlocking().first().getEstimate().getBasicPrice());
        assertEquals("18", ApiClient.getInstance().estimateCost(110105, 110105, null, 1, "")
                .toBlocking().first().getEstimate().getBasicPrice());
    }

    @Test
    public void unknownNumberGetsTheScreensMessage() throws Exception {
        TestSession.login(freshMobile());
        Activity a = open("query_courier_fragment", null);
        ((EditText) a.findViewById(R.id.query_num)).setText("XX20261216");
        // Alternates looper idling and sleeping ten times, about half a second each. This gives
        // the identification call time to come back. `waitFor` is not used because the expected
        // outcome is that the default label stays.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals("快递公司", text(a, R.id.courier_com_name));

        click(a, R.id.query_to);
        waitFor(() -> "请先完善查询信息哦".equals(ShadowToast.getTextOfLatestToast()));
    }
}
