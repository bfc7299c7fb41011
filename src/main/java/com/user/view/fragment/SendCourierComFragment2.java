/*
 * Shows the courier companies fetched from the API as a checkable list and returns the user's
 * pick. Checked rows are kept in checkedItems by list position. The all-check box is kept checked
 * exactly when that map is empty, and checking it clears every single choice. Choices passed in
 * the starting intent are restored after the list loads. The submit menu item posts the checked
 * companies on the Rx bus and closes the activity.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.adapter.AtOnItemViewClickListener;
import com.base.support.adapter.AtSingleItemTypeAdapter;
import com.base.support.adapter.AtViewHolder;
import com.base.support.bus.AtRxBus;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtToast;
import com.nuosheng.express.R;
import com.user.common.constant.LoadingMessages.LocationStrings;
import com.user.model.network.CourierComListModel;
import com.user.network.api.ApiClient;
import com.user.view.base.BaseFragment;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendCourierComFragment2 extends BaseFragment {

    private Unbinder unbinder;

    @BindView(R.id.all_check)
    CheckBox allCheck;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    AtSingleItemTypeAdapter<CourierComListModel.CompanysBean> adapter;
    private ArrayList<CourierComListModel.CompanysBean> companies;

    /**
     * Keys are positions in companies, and only true values are stored, since unchecking deletes
     * the key. The map is recreated in each showCompanies call, so earlier choices do not carry
     * over.
     */
    SparseBooleanArray checkedItems;

    private void setPageTitle() {
        getActivity().setTitle("快递公司");
    }

    /**
     * 显示公司
     *
     * @param companies
     */
    private void showCompanies(ArrayList<CourierComListModel.CompanysBean> companies) {
        this.companies = companies;
        checkedItems = new SparseBooleanArray();

        adapter = new AtSingleItemTypeAdapter<CourierComListModel.CompanysBean>(getActivity(), companies, R.layout.item_send_courier_com) {
            @Override
            protected void bindViewHolder(AtViewHolder holder, CourierComListModel.CompanysBean item, int position) {
                bindCompany(holder, item, position);
            }

            /**
             * 绑定数据
             * @param holder
             * @param item
             * @param position
             */
            protected void bindCompany(AtViewHolder holder, CourierComListModel.CompanysBean item, int position) {
                ImageView image = holder.findById(R.id.image);
                TextView name = holder.findById(R.id.name);
                CheckBox check = holder.findById(R.id.check);

                AtImageLoader.flyTo(item.getLogo(), image, R.mipmap.ic_image_empty);
                name.setText(item.getName());
                // The tag is set before setChecked below, which can fire the new listener; that
                // listener reads this tag, so it writes to this row's position even when the
                // holder was recycled from another row.
                check.setTag(position);
                // 记录选中状态并更新全选
                check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    int index = (Integer) buttonView.getTag();
                    if (isChecked) {
                        checkedItems.put(index, true);
                    } else {
                        checkedItems.delete(index);
                    }
                    updateAllCheck();
                });
                // Restores the row's stored state; the change listener set above fires and writes
                // the same value back.
                check.setChecked(checkedItems.get(position, false));
            }

        };

        adapter.setOnItemViewClickListener(new AtOnItemViewClickListener<CourierComListModel.CompanysBean>() {
            @Override
            public void onItemClick(View view, CourierComListModel.CompanysBean item, RecyclerView.ViewHolder holder, int position) {
                CheckBox checkBox = ButterKnife.findById(view, R.id.check);
                // Toggles the box, whose change listener then updates checkedItems and the
                // all-check box.
                checkBox.setChecked(!checkedItems.get(position, false));
            }

            @Override
            public boolean onItemLongClick(View view, CourierComListModel.CompanysBean item, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Must follow setting the adapter, since it fills checkedItems and notifies this adapter.
        restoreSelection();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageTitle();
        setupListeners();
        loadCompanies();
    }

    private void setupListeners() {
        setHasOptionsMenu(true);

        // 选中全选时清空单独的选择
        allCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking, or any change before the list loads, does nothing; checking clears every
            // single choice and rebinds the rows, which unchecks their boxes.
            if (isChecked && checkedItems != null && adapter != null) {
                checkedItems.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadCompanies() {
        showLoading(LocationStrings.LOADING_MESSAGE);
        // doOnNext hides the loading indicator before the filter, so an empty or null company list
        // ends with nothing shown and no message. The request is bound to the fragment lifecycle.
        ApiClient.getInstance().getCourierComList()
                .compose(this.<CourierComListModel>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((CourierComListModel model) -> dismissLoading())
                .filter((CourierComListModel model) -> model.getCompanys() != null && model.getCompanys().size() > 0)
                .subscribe((CourierComListModel model) -> {
                    dismissLoading();
                    showCompanies(model.getCompanys());
                }, (Throwable throwable) -> {
                    dismissLoading();
                    AtToast.ts(throwable.getMessage());
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_send_courier_com, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.submit:
                // With no loaded list, submit is consumed without posting or closing.
                if (companies == null || companies.size() == 0) {
                    return true;
                }

                handled = true;

                ArrayList<CourierComListModel.CompanysBean> selectedCompanies = new ArrayList<>();

                // SparseBooleanArray keeps its keys sorted, so selected companies come out in list
                // order: positions 4 and 1 checked give company 1, then company 4.
                for (int i = 0; i < checkedItems.size(); i++) {
                    boolean checked = checkedItems.valueAt(i);
                    if (checked) {
                        int index = checkedItems.keyAt(i);
                        CourierComListModel.CompanysBean company = companies.get(index);
                        selectedCompanies.add(company);
                    }
                }

                CourierComListModel companyList = new CourierComListModel();
                companyList.setCompanys(selectedCompanies);
                AtRxBus.getRxBus().post(companyList);

                getActivity().finish();
                break;
        }

        // Only submit is handled here; any other item goes to the superclass.
        return handled ? handled : super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_send_courier_com2, container, false);
        unbinder = ButterKnife.bind(this, view);
        initToolbarElevation();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 恢复选择
     */
    private void restoreSelection() {
        // The same key names both the bundle extra and the list inside it. Ids are compared with
        // equals, and every position whose id matches is checked.
        Bundle bundle = getActivity().getIntent().getBundleExtra("send_courier_com_fragment");
        if (bundle != null) {
            ArrayList<CourierComListModel.CompanysBean> selectedCompanies = bundle.getParcelableArrayList("send_courier_com_fragment");

            if (selectedCompanies != null && selectedCompanies.size() > 0) {
                for (CourierComListModel.CompanysBean selectedCompany : selectedCompanies) {
                    for (int i = 0; i < companies.size(); i++) {
                        if (selectedCompany.getId().equals(companies.get(i).getId())) {
                            checkedItems.put(i, true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // Runs even when nothing was restored, so the all-check box then starts checked.
            updateAllCheck();
        }
    }

    /**
     * 更新全选
     */
    final void updateAllCheck() {
        // A missing or empty map counts as all selected: "all" here means that no single company
        // was picked.
        boolean isAllSelected = checkedItems == null || checkedItems.size() == 0;
        allCheck.setChecked(isAllSelected);
    }
}
