/*
 * Exercises the address list, form, region picker and place search screens, each opened by
 * fragment tag through Screens.open, against the local CourierServer. Each test logs in with its
 * own mobile number through TestSession. It drives the views with the Screens helpers (click,
 * type, text, next) and checks both what a screen lists and what the server stored. Helpers seed
 * addresses and orders through ApiClient calls blocked with toBlocking().first(), so the records
 * exist before any screen opens. completeSenderForm leaves the receiver form it opens for the
 * caller to take with next().
 */
package com.user.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.user.view.Screens.*;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.base.support.bus.AtRxBus;
import com.nuosheng.express.R;
import com.user.model.network.AddressListModel;
import com.user.network.api.ApiClient;
import com.user.network.LocalServerRunner;
import com.user.network.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.CourierServer;

/**
 * The address screens opened as the program opens them (Navigator → ManagerFragmentActivity),
 * against the server replacement.
 */
@RunWith(LocalServerRunner.class)
public class AddressScreensTest {

    /** Lets running loads (the cached user's prefill, a location fix) land before typing. */
    private static void settle() throws InterruptedException {
        // Ten rounds of draining the main looper with a 20 ms sleep after each, about 200 ms in
        // all, give background work time to post its results to the main thread.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The returned server record's addresses list is what the tests poll to see what a screen
     * saved.
     */
    private static CourierServer.User login(String mobile) {
        TestSession.login(mobile);
        return LocalServerRunner.server().user(mobile);
    }

    private static void saveSenderAddress(String mobile) {
        // Stores one FROM address for the logged-in user with the given number as its contact
        // phone, area 330105 and a street|place|details address, blocking until the reply.
        ApiClient.getInstance().addExpressAddress(mobile, "李四", "120.16329", "30.27134", "体育场路|武林广场|1号楼", 330105,
                "FROM").toBlocking().first();
    }

    private static String itemText(RecyclerView recycler, int position, int id) {
        // Reads a TextView inside the recycler's child at a layout position, so position 0 is the
        // first view on screen.
        return ((TextView) recycler.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void addSenderAddressIsListedFromServer() throws InterruptedException {
        String mobile = "13900005001";
        CourierServer.User user = login(mobile);
        AppCompatActivity list = open("address_fragment", null);
        click(list, R.id.fab_add);
        // next() returns the activity the click started, here the address form.
        AppCompatActivity form = next();
        // the location fix and the nearest place fill the base address
        waitFor(() -> !text(form, R.id.person_base_edit).isEmpty());
        // Typing only after settle keeps late prefill from landing over the typed text.
        settle();
        type(form, R.id.person_name_edit, "张三");
        type(form, R.id.person_phone_edit, mobile);
        type(form, R.id.person_details_edit, "3号楼");
        click(form, R.id.submit);
        // The server keeps street|place|details: the typed details fill the third part, the first
        // two come from the location.
        waitFor(() -> user.addresses.size() == 1);
        assertEquals("体育场路|武林广场|3号楼", user.addresses.get(0).address);
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        waitFor(() -> recycler.getChildCount() == 1);
        // The list title shows only the middle, place part of the stored address.
        assertEquals("武林广场", itemText(recycler, 0, R.id.title));
    }

    @Test
    public void editSenderAddress() throws InterruptedException {
        String mobile = "13900005002";
        CourierServer.User user = login(mobile);
        // The saved contact phone differs from the login number, so the form can be checked for
        // keeping it.
        saveSenderAddress("13800005002");
        AppCompatActivity list = open("address_fragment", null);
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        waitFor(() -> recycler.getChildCount() == 1);
        // Tapping a listed address opens it in the form, prefilled from the stored record.
        recycler.getChildAt(0).performClick();
        AppCompatActivity form = next();
        settle();
        assertEquals("1号楼", text(form, R.id.person_details_edit));
        assertEquals("13800005002", text(form, R.id.person_phone_edit)); // the user's own phone does not replace it
        type(form, R.id.person_phone_edit, mobile);
        type(form, R.id.person_details_edit, "2号楼");
        click(form, R.id.submit);
        waitFor(() -> user.addresses.get(0).address.endsWith("2号楼"));
        // The details line joins the first and third parts without the place: 体育场路 plus 2号楼 gives
        // 体育场路2号楼.
        waitFor(() -> recycler.getChildCount() == 1 && itemText(recycler, 0, R.id.details).equals("体育场路2号楼"));
    }

    @Test
    public void deleteSenderAddress() throws InterruptedException {
        String mobile = "13900005003";
        CourierServer.User user = login(mobile);
        saveSenderAddress(mobile);
        AppCompatActivity list = open("address_fragment", null);
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        waitFor(() -> recycler.getChildCount() == 1);
        // A long press asks for confirmation, and the dialog's positive button deletes.
        recycler.getChildAt(0).performLongClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> user.addresses.isEmpty());
        // Both the server's list and the screen's adapter must end up empty.
        waitFor(() -> recycler.getAdapter().getItemCount() == 0);
    }

    @Test
    public void addReceiverAddressThroughRegionWheelsAndPickItForHome() throws InterruptedException {
        String mobile = "13900005004";
        CourierServer.User user = login(mobile);
        List<AddressListModel.DatasBean> picked = new ArrayList<>();
        // Collects every DatasBean posted on the bus, the way a tapped receiver is handed on.
        AtRxBus.getRxBus().toObservable(AddressListModel.DatasBean.class).subscribe(picked::add);
        AppCompatActivity list = open("address_to_fragment", null);
        settle();
        click(list, R.id.fab_add);
        AppCompatActivity form = next();
        AddressToDetailsFragment2 details = fragment(form);
        // The province wheel fills with three entries; picking index 2 loads six districts, and
        // district index 2 then gives 浙江省杭州市西湖区, saved below as area 330106.
        waitFor(() -> details.provincePicker.getData().size() == 3);
        click(form, R.id.main_edit);
        details.provincePicker.setSelectedItemPosition(2);
        waitFor(() -> details.districtPicker.getData().size() == 6);
        details.districtPicker.setSelectedItemPosition(2);
        // The popup's OK button writes the chosen region into main_edit.
        details.popupWindow.getContentView().findViewById(R.id.switch_ok).performClick();
        assertEquals("浙江省杭州市西湖区", text(form, R.id.main_edit));
        type(form, R.id.name_edit, "赵六");
        type(form, R.id.phone_edit, "13700000001");
        type(form, R.id.details_edit, "断桥残雪");
        click(form, R.id.submit);
        waitFor(() -> user.addresses.size() == 1);
        assertEquals(Integer.valueOf(330106), user.addresses.get(0).areaId);
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        waitFor(() -> recycler.getChildCount() == 1);
        // The receiver list shows the region name followed by the details text.
        assertEquals("浙江省杭州市西湖区断桥残雪", itemText(recycler, 0, R.id.address));
        // Tapping a receiver posts it on the bus with address type 1 and finishes the list.
        recycler.getChildAt(0).performClick();
        assertEquals("赵六", picked.get(0).getName());
        assertEquals(1, picked.get(0).getAddressType());
        assertTrue(list.isFinishing());
    }

    @Test
    public void searchAddressByKeywordIntoTheForm() throws InterruptedException {
        String mobile = "13900005005";
        CourierServer.User user = login(mobile);
        AppCompatActivity form = open("address_details_fragment", new Bundle());
        waitFor(() -> !text(form, R.id.person_base_edit).isEmpty());
        settle();
        // Tapping the base address opens the place search screen, which lists places before any
        // query is typed.
        click(form, R.id.person_base_edit);
        AppCompatActivity search = next();
        RecyclerView recycler = search.findViewById(R.id.recycler_view);
        waitFor(() -> recycler.getChildCount() > 0);
        Toolbar toolbar = search.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("西湖", false);
        waitFor(() -> recycler.getChildCount() == 1 && itemText(recycler, 0, R.id.title).equals("西湖文化广场"));
        recycler.getChildAt(0).performClick();
        waitFor(() -> text(form, R.id.person_base_edit).equals("西湖文化广场"));
        type(form, R.id.person_name_edit, "张三");
        type(form, R.id.person_phone_edit, mobile);
        type(form, R.id.person_details_edit, "5号");
        click(form, R.id.submit);
        waitFor(() -> user.addresses.size() == 1);
        // The picked place supplies the street and place parts and area 330105; only 5号 comes from
        // typing.
        assertEquals("中山北路|西湖文化广场|5号", user.addresses.get(0).address);
        assertEquals(Integer.valueOf(330105), user.addresses.get(0).areaId);
    }

    // The order as the home screen places it (a sender point, a receiver in 330106), with its sender form
    // completed; the receiver form it opens comes next.
    private static AppCompatActivity completeSenderForm(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        AppCompatActivity from = open("prefect_address_from_fragment", bundle);
        // main_edit is prefilled with the place part of the order's sender address 体育场路|武林广场|,
        // that is 武林广场.
        waitFor(() -> text(from, R.id.main_edit).equals("武林广场"));
        type(from, R.id.name_edit, "王五");
        type(from, R.id.details_edit, "8号楼");
        // Submitting returns at once; callers take the receiver form with next().
        click(from, R.id.submit);
        return from;
    }

    private static String placeOrder(String mobile, String toAddress, String toName, String toMobile) {
        // Places an order through the API with sender area 330105 and receiver area 330106 and
        // returns the server's order id; receiver address, name and phone may be null.
        return ApiClient.getInstance().sendOrder("120.16329,30.27134", "8", "0", 1, "0", "", mobile, "",
                "体育场路|武林广场|", 330105, "", 330106, toAddress, toName, toMobile, "", "文件")
                .toBlocking().first().getOrderId();
    }

    @Test
    public void completeOrderSenderAndReceiverDetails() throws InterruptedException {
        String mobile = "13900005006";
        login(mobile);
        // The receiver address ||断桥残雪 has empty street and place parts and only a details part.
        String orderId = placeOrder(mobile, "||断桥残雪", "赵六", "13700000001");
        AppCompatActivity from = completeSenderForm(orderId);
        AppCompatActivity to = next();
        // The receiver form shows area 330106 as the region 浙江省杭州市西湖区.
        waitFor(() -> text(to, R.id.main_edit).equals("浙江省杭州市西湖区"));
        type(to, R.id.name_edit, "孙七");
        type(to, R.id.details_edit, "黄龙体育中心");
        click(to, R.id.submit);
        CourierServer.Order order = LocalServerRunner.server().order(orderId);
        // Both done flags and the new name are set only once each form's submission reaches the
        // server, so they are awaited together.
        waitFor(() -> order.fromDone && order.toDone && "孙七".equals(order.to.name));
        assertEquals("王五", order.from.name);
        assertEquals("体育场路|武林广场|8号楼", order.from.address);
        // The new details replace the third part, while the empty first two parts stay empty.
        assertEquals("||黄龙体育中心", order.to.address);
        assertEquals(Integer.valueOf(330106), order.to.areaId);
        waitFor(() -> to.isFinishing() && from.isFinishing());
    }

    // A receiver picked by area only opens with empty name and phone to fill in.
    @Test
    public void areaOnlyReceiverFormOpensEmpty() {
        String mobile = "13900005008";
        login(mobile);
        // Null receiver fields give an order that has only the receiver area.
        completeSenderForm(placeOrder(mobile, null, null, null));
        AppCompatActivity to = next();
        waitFor(() -> text(to, R.id.main_edit).equals("浙江省杭州市西湖区"));
        assertEquals("", text(to, R.id.name_edit));
        assertEquals("", text(to, R.id.phone_edit));
    }

    @Test
    public void formWithEmptyNameIsRefused() throws InterruptedException {
        String mobile = "13900005007";
        CourierServer.User user = login(mobile);
        AppCompatActivity form = open("address_details_fragment", new Bundle());
        waitFor(() -> !text(form, R.id.person_base_edit).isEmpty());
        settle();
        // Typing an empty string clears any name prefilled from the cached user.
        type(form, R.id.person_name_edit, "");
        type(form, R.id.person_phone_edit, mobile);
        type(form, R.id.person_details_edit, "3号楼");
        click(form, R.id.submit);
        // The toast is read right after the click, with no wait.
        assertEquals("请先完善信息哦", ShadowToast.getTextOfLatestToast());
        // Settling again gives any request that was sent time to arrive, so an empty list shows
        // that nothing was saved.
        settle();
        assertTrue(user.addresses.isEmpty());
    }
}
