/*
 * Maps a string tag to a newly built screen fragment through one process-wide factory. getInstance
 * lazily creates that single factory with double-checked locking, and createFragment switches on
 * the exact tag text, building a fresh fragment on every call. Unknown tags yield null, and the
 * result is typed as Object, so callers must cast it and check it for null.
 */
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

public class FragmentFactory {
    /**
     * Volatile so that a thread reading a non-null value without taking the lock sees a fully
     * constructed factory. It stays null until the first getInstance call.
     */
    private static volatile FragmentFactory instance;

    /**
     * The outer check skips locking once the factory exists. The inner check, made inside the
     * lock, stops two threads that both saw null from each building a factory, so every caller
     * gets the same object.
     */
    public static FragmentFactory getInstance() {
        if (instance == null) {
            synchronized (FragmentFactory.class) {
                if (instance == null) {
                    instance = new FragmentFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to obtain the factory.
     */
    private FragmentFactory() {
    }

    /**
     * Returns a new fragment on every call, even for the same tag, so two calls with
     * settings_fragment give two distinct objects. Thirty-three tags are recognised, and matching
     * is exact and case-sensitive: Settings_fragment, or a tag with a trailing space, matches no
     * case and the method returns null. A null tag throws NullPointerException, because a switch
     * on a String calls hashCode on it.
     */
    public Object createFragment(String tag) {
        // Stays null when no case matches, since the switch has no default branch.
        Object fragment = null;
        // Every case ends in break, so exactly one constructor runs for a matched tag.
        switch (tag) {
            case "settings_fragment":
                fragment = new SettingsFragment();
                break;
            case "user_info_fragment":
                fragment = new UserInfoFragment();
                break;
            case "certification_fragment":
                fragment = new CertificationFragment();
                break;
            case "my_wallet_fragment":
                fragment = new MyWalletFragment2();
                break;
            case "balance_details_fragment":
                fragment = new BalanceDetailsFragment2();
                break;
            case "with_draw_fragment":
                fragment = new WithDrawFragment2();
                break;
            case "with_draw_details_fragment":
                fragment = new WithDrawDetailsFragment2();
                break;
            case "bank_card_fragment":
                fragment = new BankCardFragment2();
                break;
            case "add_bank_card_fragment":
                fragment = new AddBankCardFragment2();
                break;
            case "coupons_fragment":
                fragment = new CouponsFragment2();
                break;
            case "feedback_fragment":
                fragment = new FeedbackFragment();
                break;
            case "debugging_fragment":
                fragment = new DebuggingFragment();
                break;
            case "about_us_fragment":
                fragment = new AboutUsFragment();
                break;
            case "message_fragment":
                fragment = new MessageFragment2();
                break;
            case "message_list_fragment":
                fragment = new MessageListFragment2();
                break;
            case "message_system_fragment":
                fragment = new MessageSystemFragment2();
                break;
            case "promote_fragment":
                fragment = new PromoteFragment2();
                break;
            case "query_courier_fragment":
                fragment = new QueryCourierFragment2();
                break;
            case "query_history_fragment":
                fragment = new QueryHistoryFragment2();
                break;
            case "logistics_details_fragment":
                fragment = new LogisticsDetailsFragment2();
                break;
            case "my_couriers_base_fragment":
                fragment = new MyCouriersBaseFragment();
                break;
            case "address_fragment":
                fragment = new AddressFragment2();
                break;
            case "address_details_fragment":
                fragment = new AddressDetailsFragment2();
                break;
            case "address_to_fragment":
                fragment = new AddressToFragment2();
                break;
            case "address_to_details_fragment":
                fragment = new AddressToDetailsFragment2();
                break;
            // Tags are matched as written, so callers must pass prefect_address_from_fragment and
            // prefect_address_to_fragment with this spelling to get the two address fragments
            // below.
            case "prefect_address_from_fragment":
                fragment = new PerfectAddressFromFragment();
                break;
            case "prefect_address_to_fragment":
                fragment = new PerfectAddressToFragment();
                break;
            case "search_address_fragment":
                fragment = new SearchAddressFragment2();
                break;
            case "courier_details_fragment":
                fragment = new CourierDetailsFragment2();
                break;
            case "courier_cancel_fragment":
                fragment = new CourierCancelFragment2();
                break;
            case "courier_home_fragment":
                fragment = new CourierHomeFragment2();
                break;
            case "send_courier_com_fragment":
                fragment = new SendCourierComFragment2();
                break;
            case "pay_order_cost_fragment":
                fragment = new PayOrderCostFragment2();
                break;
        }
        // Null for an unmatched tag; otherwise the fragment built by the matching case.
        return fragment;
    }
}
