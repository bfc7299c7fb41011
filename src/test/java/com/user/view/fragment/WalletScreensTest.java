/*
 * Opens each wallet screen by name against the local server, often seeding the server's `User`
 * record first. It then checks what the screens show or what they wrote back. Shared helpers read
 * the screen's `RecyclerView` and its row count. Balances are compared as text formatted by
 * `AmountFormatter`, or as `BigDecimal` through `compareTo`. The image picker is faked as in the
 * profile test, with a file set before the pick and the built picker's result fed back.
 */
package com.user.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.user.view.Screens.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.base.support.bus.AtRxBus;
import com.google.gson.Gson;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nuosheng.express.R;
import com.user.app.AtApp;
import com.user.bus.CouponCheckBus;
import com.user.model.local.CityModel;
import com.user.model.network.OrderDetailsModel;
import com.user.network.LocalServerRunner;
import com.user.network.TestSession;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;
import com.user.util.helper.AmountFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import server.CourierServer;

/**
 * The wallet screens opened through Navigator → ManagerFragmentActivity against the server replacement.
 */
@RunWith(LocalServerRunner.class)
public class WalletScreensTest {

    /**
     * Used for the cache directory where photos are written and for delivering the push.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final CourierServer server = LocalServerRunner.server();

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /**
     * Returns 0 while the list has no adapter, so `waitFor` checks can poll before the first load.
     */
    private static int rows(Activity activity) {
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void walletShowsServerBalanceAndHistoryPages() {
        TestSession.login("13700000001");
        CourierServer.User user = server.user("13700000001");
        user.balance = new BigDecimal("234.5");
        // Twelve records, more than the ten rows of the first page, with creation times one
        // millisecond apart.
        for (int i = 0; i < 12; i++) {
            CourierServer.Record record = new CourierServer.Record();
            record.title = "收入" + i;
            record.amount = "+" + i + ".00";
            record.createTime = 1500000000000L + i;
            user.records.add(record);
        }

        FragmentActivity wallet = open("my_wallet_fragment", null);
        // Formatted with the app's own `AmountFormatter` so the text compares equal to what the
        // screen shows.
        String expected = String.valueOf(AmountFormatter.getInstance().format(user.balance));
        waitFor(() -> text(wallet, R.id.balance_money).equals(expected));

        shadowOf(wallet).clickMenuItem(R.id.details);
        FragmentActivity details = next();
        waitFor(() -> rows(details) == 10);
        // Scrolling to row 9 makes the list fetch the next page until all 12 records show.
        list(details).smoothScrollToPosition(9);
        waitFor(() -> rows(details) == user.records.size());
    }

    @Test
    public void addBankCardFromServerBankListThenDeleteIt() {
        TestSession.login("13700000002");
        // Saves a city tree into the local database, which the form loads together with the
        // server's bank list.
        AtApp.getInstance().getLiteOrm().save(new Gson().fromJson("{id:520,citys:["
                + "{id:11,name:'北京',citys:[{id:110100,name:'北京市'}]},{id:44,name:'广东',citys:[{id:440100,name:'广州'}]}]}",
                CityModel.class));
        FragmentActivity add = open("add_bank_card_fragment", null);
        AddBankCardFragment2 form = fragment(add);
        waitFor(() -> form.bankList != null && form.cityModel != null);

        click(add, R.id.bank_type_edit);
        dialog().getListView().performItemClick(null, 0, 0);
        assertEquals("中国工商银行", text(add, R.id.bank_type_edit));
        // The city picker is opened and confirmed, idling after each step. The first city of the
        // first province (id 110100) then fills the field.
        click(add, R.id.bank_city_edit);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(add, R.id.switch_ok);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("北京市", text(add, R.id.bank_city_edit));

        // The screen rejects this number with a toast. The number at 597, which differs only in
        // the last digit, is accepted.
        type(add, R.id.bank_num_edit, "6222020200112233445");
        click(add, R.id.add_bank_card);
        assertEquals("银行卡号不正确哦", ShadowToast.getTextOfLatestToast());
        type(add, R.id.bank_num_edit, "6222020200112233446");
        click(add, R.id.add_bank_card);
        // Taken by reference, so the later checks see the server's changes to this list.
        List<CourierServer.Card> cards = server.user("13700000002").cards;
        waitFor(add::isFinishing);
        // The server stores only the last four digits of the card number.
        assertEquals("3446", cards.get(0).bankNumber);
        assertEquals(110100, cards.get(0).openCityId);

        Bundle bundle = new Bundle();
        // The card is read back through the API and handed to the card screen as a parcelable.
        bundle.putParcelable("bank_card_fragment", ApiClient.getInstance().getBankCardList().toBlocking().first().getDatas().get(0));
        FragmentActivity card = open("bank_card_fragment", bundle);
        assertTrue(text(card, R.id.bank_text).endsWith("3446"));
        shadowOf(card).clickMenuItem(R.id.del);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(card::isFinishing);
        assertTrue(cards.isEmpty());
    }

    @Test
    public void withdrawLowersBalanceRefusesUnderMinimumAndIsListed() {
        String mobile = "13700000003";
        TestSession.login(mobile);
        // Identity is approved, the balance set to 500 and a card added. The session's user info
        // is then refreshed, all before the wallet opens.
        server.approveIdentity(mobile);
        server.user(mobile).balance = new BigDecimal("500");
        ApiClient.getInstance().addBankCard("6222020200112233446", "1", 110100).toBlocking().first();
        UserSessionManager.getInstance().updateUserInfo(ApiClient.getInstance().getUserInfo().toBlocking().first().getUser(), "user_state_info");

        FragmentActivity wallet = open("my_wallet_fragment", null);
        MyWalletFragment2 walletScreen = fragment(wallet);
        waitFor(() -> walletScreen.wallet != null && walletScreen.user != null);
        click(wallet, R.id.balance_withdraw);
        FragmentActivity withdraw = next();
        waitFor(() -> text(withdraw, R.id.bank_name).equals("中国工商银行"));

        // 99 is under the minimum and stays on the screen with a toast. The 120 withdrawal goes
        // through, leaving 500 - 120 = 380.
        type(withdraw, R.id.withdraw_money, "99");
        click(withdraw, R.id.withdraw);
        assertEquals("最低提现100元哦", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.withdraw_money, "120");
        click(withdraw, R.id.withdraw);
        waitFor(withdraw::isFinishing);
        // `compareTo` ignores scale, so 380 and 380.00 count as equal.
        assertEquals(0, new BigDecimal("380").compareTo(server.user(mobile).balance));
        String expected = String.valueOf(AmountFormatter.getInstance().format(server.user(mobile).balance));
        // The wallet behind the closed withdraw screen refreshes to the new balance.
        waitFor(() -> text(wallet, R.id.balance_money).equals(expected));

        shadowOf(withdraw).clickMenuItem(R.id.details);
        FragmentActivity history = next();
        waitFor(() -> rows(history) == 1);
        // The history row shows the amount string exactly as the server stored it.
        assertEquals(server.user(mobile).withdrawals.get(0).amount, text(history, R.id.money));
    }

    @Test
    public void exchangeCouponCodeAndSeeItListed() {
        TestSession.login("13700000004");
        FragmentActivity coupons = open("coupons_fragment", new Bundle());
        CouponsFragment2 list = fragment(coupons);
        waitFor(() -> list.couponList != null);
        shadowOf(coupons).clickMenuItem(R.id.exchanges);
        ((EditText) dialog().findViewById(R.id.edit_text)).setText("NEW10");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(coupons) == 1);
        assertEquals("新人优惠券", text(coupons, R.id.title));
        assertEquals(1, server.user("13700000004").coupons.size());
        click(coupons, R.id.check_overdue);
        // With no unusable coupons, that page shows its empty state and not its loading message.
        assertFalse(next().findViewById(R.id.message).isShown()); // no unusable coupons: the empty page, not loading
    }

    // The coupon push opens the user's coupons; the unusable ones show on their own page.
    @Test
    public void couponPushOpensTheCouponsAndTheUnusableOnesShow() {
        TestSession.login("13700000009");
        // Two coupons, one valid until a day from now and one that expired a day ago. Each is
        // named by which side of now its end falls.
        for (long validTo : new long[]{System.currentTimeMillis() + 86400000L, System.currentTimeMillis() - 86400000L}) {
            CourierServer.Coupon coupon = new CourierServer.Coupon();
            coupon.id = "Q" + validTo;
            coupon.amount = "5";
            coupon.minUseAmount = "0";
            coupon.name = validTo > System.currentTimeMillis() ? "可用券" : "过期券";
            coupon.validTo = validTo;
            server.user("13700000009").coupons.add(coupon);
        }
        Bundle push = new Bundle();
        push.putString(JPushInterface.EXTRA_EXTRA, "{\"xgFlag\":97}");
        // Delivers the extra as an opened notification. The activity it starts is the coupon list.
        JPushInterface.deliver(app, JPushInterface.ACTION_NOTIFICATION_OPENED, push);
        FragmentActivity coupons = next();
        waitFor(() -> rows(coupons) == 1);
        assertEquals("可用券", text(coupons, R.id.title));
        click(coupons, R.id.check_overdue);
        FragmentActivity unusable = next();
        // The unusable page lists exactly the expired coupon.
        assertEquals(1, rows(unusable));
        assertEquals("过期券", text(unusable, R.id.title));
        assertFalse(unusable.findViewById(R.id.message).isShown()); // the loading page is gone
    }

    @Test
    public void couponChosenForOrderChangesServerAmount() {
        String mobile = "13700000005";
        TestSession.login(mobile);
        // The coupon is exchanged before the order, so it is available when the coupon list opens
        // at 708.
        ApiClient.getInstance().exchangeCoupon("NEW10").toBlocking().first();
        String orderId = ApiClient.getInstance().sendOrder("116.40,39.90", "10", "4", 2, "0", "1", mobile, "张三",
                "东城区|天安门", 110101, null, 310101, "黄浦区|外滩", "李四", "13800000000", "121.49,31.24", "文件")
                .toBlocking().first().getOrderId();
        server.acceptOrder(orderId);
        server.requestPayment(orderId, "14.00");
        OrderDetailsModel.OrderInfoBean.PayInfoBean payInfo =
                ApiClient.getInstance().getOrderDetails(orderId, "-1").toBlocking().first().getOrderInfo().getPayInfo();
        Bundle bundle = new Bundle();
        bundle.putParcelable("payInfoBean", payInfo);
        FragmentActivity cost = open("pay_order_cost_fragment", bundle);
        assertEquals("¥14.00", text(cost, R.id.cost));

        List<CouponCheckBus> chosen = new ArrayList<>();
        // Subscribed before the coupon list opens so the choice posted by the row click is
        // captured.
        AtRxBus.getRxBus().toObservable(CouponCheckBus.class).subscribe(chosen::add);
        click(cost, R.id.coupon_cost);
        FragmentActivity coupons = next();
        waitFor(() -> rows(coupons) == 1);
        list(coupons).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, chosen.size());
        // Asking for the order details with the chosen coupon id lowers the trade amount from
        // 14.00 to 4.00.
        assertEquals("4.00", ApiClient.getInstance().getOrderDetails(orderId, chosen.get(0).getCouponId())
                .toBlocking().first().getOrderInfo().getPayInfo().getTradeAmount());
    }

    @Test
    public void identityCheckUploadsTwoImagesAndStoresNameAndNumber() throws Exception {
        String mobile = "13700000006";
        TestSession.login(mobile);
        Bundle bundle = new Bundle();
        bundle.putParcelable("certification_fragment", ApiClient.getInstance().getUserInfo().toBlocking().first().getUser());
        FragmentActivity screen = open("certification_fragment", bundle);
        CertificationFragment form = fragment(screen);
        type(screen, R.id.edit_name, "张三");
        type(screen, R.id.edit_card, "110101199003074514");
        // Counted before the picks, so exactly two new uploads can be checked at 746.
        int uploads = server.uploads.size();

        int[] icons = {R.id.icon_position, R.id.icon_handheld};
        // Each pass writes a 40x30 PNG to the cache, sets it as the picker's file, clicks the icon
        // and feeds the built picker's result back to the screen. `slot` is a final copy of `i`
        // for the lambda.
        for (int i = 0; i < 2; i++) {
            File photo = new File(app.getCacheDir(), "id" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageGridActivity.chosenFile = photo;
            click(screen, icons[i]);
            Intent pick = nextIntent();
            Activity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
            shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            int slot = i;
            waitFor(() -> form.selectedImages[slot] != null);
        }
        click(screen, R.id.submit);
        waitFor(screen::isFinishing);

        CourierServer.User user = server.user(mobile);
        assertEquals(uploads + 2, server.uploads.size());
        assertEquals("张三", user.name);
        assertEquals("110101199003074514", user.cardId);
        // After submitting, the server's auth status reads "AUTH_ING" and both image paths point
        // under "/upload/".
        assertEquals("AUTH_ING", user.authStatus);
        assertTrue(user.cardImg.contains("/upload/") && user.cardBodyImg.contains("/upload/"));
    }
}
