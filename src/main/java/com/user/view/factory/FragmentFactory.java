package com.user.view.factory;

import com.user.view.fragment.AboutUsFragment;
import com.user.view.fragment.AddBankCardFragment2;
import com.user.view.fragment.AddressDetailsFragment2;
import com.user.view.fragment.AddressFragment2;
import com.user.view.fragment.AddressToDetailsFragment2;
import com.user.view.fragment.AddressToFragment2;
import com.user.view.fragment.BalanceDetailsFragment2;
import com.user.view.fragment.BankCardFragment2;
import com.user.view.fragment.CertificationFragment;
import com.user.view.fragment.CouponsFragment2;
import com.user.view.fragment.CourierCancelFragment2;
import com.user.view.fragment.CourierDetailsFragment2;
import com.user.view.fragment.CourierHomeFragment2;
import com.user.view.fragment.DebuggingFragment;
import com.user.view.fragment.FeedbackFragment;
import com.user.view.fragment.LogisticsDetailsFragment2;
import com.user.view.fragment.MessageFragment2;
import com.user.view.fragment.MessageListFragment2;
import com.user.view.fragment.MessageSystemFragment2;
import com.user.view.fragment.MyCouriersBaseFragment;
import com.user.view.fragment.MyWalletFragment2;
import com.user.view.fragment.PayOrderCostFragment2;
import com.user.view.fragment.PerfectAddressFromFragment;
import com.user.view.fragment.PerfectAddressToFragment;
import com.user.view.fragment.PromoteFragment2;
import com.user.view.fragment.QueryCourierFragment2;
import com.user.view.fragment.QueryHistoryFragment2;
import com.user.view.fragment.SearchAddressFragment2;
import com.user.view.fragment.SendCourierComFragment2;
import com.user.view.fragment.UserInfoFragment;
import com.user.view.fragment.WithDrawDetailsFragment2;
import com.user.view.fragment.WithDrawFragment2;
import com.user.view.fragment.SettingsFragment;

/**
 * Process-wide singleton that builds a new fragment for a string tag. It holds no state of its
 * own, so the single instance only serves as a shared entry point.
 */
public class FragmentFactory {
    /**
     * Must stay volatile. Without it, a thread reading outside the lock could see a reference to a
     * FragmentFactory whose construction other threads cannot yet see as finished.
     */
    private static volatile FragmentFactory instance;

    /**
     * Lazy and thread-safe through double-checked locking. After the first call, no lock is taken.
     */
    public static FragmentFactory getInstance() {
        if (instance == null) {
            synchronized (FragmentFactory.class) {
                // Checked again under the lock because two threads can both pass the outer null
                // check. Only the first one into the lock may construct.
                if (instance == null) {
                    instance = new FragmentFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to get the factory.
     */
    private FragmentFactory() {
    }

    /**
     * Returns a new fragment on every call; nothing is cached, so two calls with the same tag give
     * two separate objects. Tags must match a case exactly, letter case included. An unknown tag
     * returns null, so callers must check before casting. A null tag throws NullPointerException,
     * because a switch on a String calls hashCode first. The result is typed Object, so callers
     * must cast it to the fragment type they expect.
     */
    public Object createFragment(String tag) {
        Object object = null;
        switch (tag) {
            case "settings_fragment":
                object = new SettingsFragment();
                break;
            case "user_info_fragment":
                object = new UserInfoFragment();
                break;
            case "certification_fragment":
                object = new CertificationFragment();
                break;
            case "my_wallet_fragment":
                object = new MyWalletFragment2();
                break;
            case "balance_details_fragment":
                object = new BalanceDetailsFragment2();
                break;
            case "with_draw_fragment":
                object = new WithDrawFragment2();
                break;
            case "with_draw_details_fragment":
                object = new WithDrawDetailsFragment2();
                break;
            case "bank_card_fragment":
                object = new BankCardFragment2();
                break;
            case "add_bank_card_fragment":
                object = new AddBankCardFragment2();
                break;
            case "coupons_fragment":
                object = new CouponsFragment2();
                break;
            case "feedback_fragment":
                object = new FeedbackFragment();
                break;
            case "debugging_fragment":
                object = new DebuggingFragment();
                break;
            case "about_us_fragment":
                object = new AboutUsFragment();
                break;
            case "message_fragment":
                object = new MessageFragment2();
                break;
            case "message_list_fragment":
                object = new MessageListFragment2();
                break;
            case "message_system_fragment":
                object = new MessageSystemFragment2();
                break;
            case "promote_fragment":
                object = new PromoteFragment2();
                break;
            case "query_courier_fragment":
                object = new QueryCourierFragment2();
                break;
            case "query_history_fragment":
                object = new QueryHistoryFragment2();
                break;
            case "logistics_details_fragment":
                object = new LogisticsDetailsFragment2();
                break;
            case "my_couriers_base_fragment":
                object = new MyCouriersBaseFragment();
                break;
            case "address_fragment":
                object = new AddressFragment2();
                break;
            case "address_details_fragment":
                object = new AddressDetailsFragment2();
                break;
            case "address_to_fragment":
                object = new AddressToFragment2();
                break;
            case "address_to_details_fragment":
                object = new AddressToDetailsFragment2();
                break;
            // The two "prefect_address" tags are spelled this way, and callers must pass them with
            // that exact spelling.
            case "prefect_address_from_fragment":
                object = new PerfectAddressFromFragment();
                break;
            case "prefect_address_to_fragment":
                object = new PerfectAddressToFragment();
                break;
            case "search_address_fragment":
                object = new SearchAddressFragment2();
                break;
            case "courier_details_fragment":
                object = new CourierDetailsFragment2();
                break;
            case "courier_cancel_fragment":
                object = new CourierCancelFragment2();
                break;
            case "courier_home_fragment":
                object = new CourierHomeFragment2();
                break;
            case "send_courier_com_fragment":
                object = new SendCourierComFragment2();
                break;
            case "pay_order_cost_fragment":
                object = new PayOrderCostFragment2();
                break;
        }
        return object;
    }
}
