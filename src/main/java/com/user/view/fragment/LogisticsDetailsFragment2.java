/*
 * Shows the tracking record of one parcel. It reads the tracking number and company id from a
 * bundle in the host activity's intent, fetches the details in the background, and fills a header
 * with logo, company name and number plus a list of tracking entries. A copy button puts the same
 * number on the clipboard and records it in preferences. When the view is destroyed it posts a
 * QueryLogisticsHistoryBus event.
 */
package com.user.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.support.adapter.AtSingleItemTypeAdapter;
import com.base.support.adapter.AtViewHolder;
import com.base.support.bus.AtRxBus;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtPhrase;
import com.base.support.utils.AtSharePreference;
import com.base.support.utils.AtToast;
import com.nuosheng.express.R;
import com.user.bus.QueryLogisticsHistoryBus;
import com.user.common.constant.LoadingMessages.LocationStrings;
import com.user.model.network.LogisticsDetailsModel;
import com.user.model.network.LogisticsDetailsModel.LogisticsBean.InfosBean;
import com.user.network.api.ApiClient;
import com.user.view.base.BaseFragment;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogisticsDetailsFragment2 extends BaseFragment {

	@BindView(R.id.recycler_view)
	RecyclerView                               recyclerView;
	@BindView(R.id.image)
	ImageView                                  image;
	@BindView(R.id.name)
	TextView                                   name;
	@BindView(R.id.odd)
	TextView                                   odd;
	private Unbinder                           unbinder;
	/**
	 * Both fields are set only by showInfos, so they stay null when a query returns no entries.
	 */
	private AtSingleItemTypeAdapter<InfosBean> adapter;
	private List<InfosBean>                    infos;


	/**
	 * 设置该页面的标题
	 */
	private void setPageTitle() {
		getActivity().setTitle("物流信息");
	}

	/**
	 * 通过网络请求获取指定物流信息
	 *
	 * @param expressNo 物流单号
	 * @param expressId 快递 id
	 */
	private void queryLogistics(String expressNo, String expressId) {
		// The loading indicator is dismissed in both the success and the error branch.
		showLoading(LocationStrings.LOADING_MESSAGE);
		ApiClient.getInstance()
				 .getLogisticsDetails(expressNo, expressId)
				 .compose(bindToLifecycle())
				 .subscribeOn(Schedulers.io())
				 .observeOn(AndroidSchedulers.mainThread())
				 .subscribe((LogisticsDetailsModel model) -> {
						 dismissLoading();
						 LogisticsDetailsModel.LogisticsBean logistics = model.getLogistics();
						 // A reply with no logistics object counts as a wrong number: a toast is
						 // shown and the host activity is finished.
						 if (logistics == null) {
							 AtToast.ts("查询失败,单号可能不正确哦");
							 getActivity().finish();
						 } else {
							 AtImageLoader.flyTo(logistics.getLogo(), image, R.mipmap.ic_image_empty);
							 name.setText(logistics.getCompanyName());
							 AtPhrase.from("快递单号:{num}").put("num", logistics.getExpressNo()).into(odd);
							 // When the entries are null or empty the list gets no adapter and
							 // only the header shows.
							 if (logistics.getInfos() != null && logistics.getInfos().size() > 0) {
								 showInfos(logistics.getInfos());
							 }
						 }
					 },
					 (Throwable e) -> {
						 dismissLoading();
						 AtToast.ts(e.getMessage());
					 });
	}

	/**
	 * 显示信息
	 *
	 * @param infos 信息列表
	 */
	private void showInfos(final List<InfosBean> infos) {
		this.infos = infos;
		adapter = new AtSingleItemTypeAdapter<InfosBean>(getActivity(), infos, R.layout.item_logistics_details) {
			@Override protected void bindViewHolder(AtViewHolder holder, InfosBean bean, int position) {
				holder.setText(R.id.connect, bean.getInfoX());
				// The entry time is formatted as month-day hour:minute.
				holder.setText(R.id.time, AtDate.getMillisTime("MM-dd HH:mm", bean.getInfoTime()));
				View view = holder.findById(R.id.type_new);
				// Only row 0 shows the type_new marker; the other rows use INVISIBLE rather than
				// GONE, so every row keeps the same layout.
				if (position == 0) {
					view.setVisibility(View.VISIBLE);
				} else {
					view.setVisibility(View.INVISIBLE);
				}
			}
		};
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(adapter);
	}

	/**
	 * 获取传递过来的Bundle，根据里面的数据加载信息
	 */
	private void loadFromIntent() {
		Intent intent = getActivity().getIntent();
		// copyClick reads the same bundle key; without the bundle nothing is queried and the page
		// stays empty.
		Bundle bundle = intent.getBundleExtra("logistics_details_fragment");
		if (bundle != null) {
			queryLogistics(bundle.getString("expressNo"), bundle.getString("expressId"));
		}
	}

	/**
	 * 复制物流单号
	 */
	@OnClick(R.id.copy)
	void copyClick() {
		Intent intent = getActivity().getIntent();
		Bundle bundle = intent.getBundleExtra("logistics_details_fragment");
		// A missing bundle or a null or empty number, as judged by AtCheckNull, skips the copy
		// entirely.
		if (bundle != null && !AtCheckNull.strIsNull(bundle.getString("expressNo"))) {
			final String text = bundle.getString("expressNo");
			ClipboardManager clipboard =
				(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("text label", text);
			clipboard.setPrimaryClip(clip);
			// The copied number is also saved in shared preferences under clipboardHistory.
			AtSharePreference.getAtSharePreference().setString("clipboardHistory", text);
			AtToast.ts("复制成功了哦");
		}
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This runs after onCreateView has bound the views, so the request callback can fill them.
		setPageTitle();
		loadFromIntent();
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_logistics_details, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override public void onDestroyView() {
		// The event is posted before the views are unbound.
		AtRxBus.getRxBus().post(new QueryLogisticsHistoryBus());
		super.onDestroyView();
		unbinder.unbind();
	}
}
