/*
 * Shows two child fragments, MyCouriersFragment2 and MyCouriersReceiveFragment, as swipeable pages
 * under a TabLayout. onCreateView binds the tab layout and pager, and onActivityCreated then sets
 * the activity title and builds the pager adapter, whose page titles label the tabs. The adapter
 * keeps the page fragments and their titles in two parallel lists.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nuosheng.express.R;
import com.user.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCouriersBaseFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private Unbinder unbinder;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setActivityTitle();
        this.setupTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final ViewGroup root = (ViewGroup)inflater.inflate(
                R.layout.fragment_my_couriers_base, container, false);
        this.unbinder = ButterKnife.bind(this, root);
        return root;
    }

    private void setActivityTitle() {
        getActivity().setTitle("我的快递");
    }

    private void setupTabs() {
        // With two pages, a limit of 2 keeps both pages alive while the other one is shown.
        viewpager.setOffscreenPageLimit(2);
        this.setupViewPager(viewpager);
        // Runs after setAdapter, so the tabs are built from the adapter's two page titles.
        tabLayout.setupWithViewPager(viewpager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Uses the child fragment manager because the pages live inside this fragment's view.
        final TabPagerAdapter adapter = new TabPagerAdapter(this.getChildFragmentManager());
        adapter.addFragment(new MyCouriersFragment2(), "寄出的");
        adapter.addFragment(new MyCouriersReceiveFragment(), "收到的");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    /**
     * fragments and titles are parallel lists: addFragment appends to both, so index i gives both
     * the page and its tab label, and getCount follows fragments.
     */
    private static class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(final int position) {
            return this.fragments.get(position);
        }

        void addFragment(final Fragment fragment, final String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return this.titles.get(position);
        }
    }
}
