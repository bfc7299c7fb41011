/*
 * Shows one courier's profile and reviews, loaded by the courier id found in the hosting
 * activity's intent. onCreateView inflates the layout and binds the views, onActivityCreated sets
 * the title and starts the request, and onDestroyView unbinds. The request is composed with
 * bindToLifecycle, runs on the io scheduler and delivers on the main thread. A successful response
 * fills the header views through showCourier and, when reviews exist, builds the list through
 * showReviews.
 */
package com.user.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.support.adapter.AtSingleItemTypeAdapter;
import com.base.support.adapter.AtViewHolder;
import com.base.support.imageloader.AtImageLoader;
import com.base.support.utils.AtCheckNull;
import com.base.support.utils.AtDate;
import com.base.support.utils.AtPhrase;
import com.base.support.utils.AtToast;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.nuosheng.express.R;
import com.user.common.constant.LoadingMessages.LocationStrings;
import com.user.model.network.CourierHomeModel;
import com.user.network.api.ApiClient;
import com.user.view.base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 快递员详情
 */

public class CourierHomeFragment2 extends BaseFragment {

	@BindView(R.id.image)
	CircleImageView image;
	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.com)
	TextView company;
	@BindView(R.id.score)
	SimpleRatingBar score;
	@BindView(R.id.score_num)
	TextView scoreNum;
	@BindView(R.id.rate)
	TextView rate;
	@BindView(R.id.number)
	TextView number;
	@BindView(R.id.ranking)
	TextView ranking;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	private Unbinder unbinder;

	private List<CourierHomeModel.ReviewsBean> reviews;
	/**
	 * A new adapter is built on each showReviews call over the list that was passed in.
	 */
	private AtSingleItemTypeAdapter<CourierHomeModel.ReviewsBean> reviewsAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_courier_home, container, false);
		// The Unbinder is kept so onDestroyView can null the bound fields.
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupTitle();
		init();
		loadCourier();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	private void setupTitle() {
		getActivity().setTitle("快递员");
	}

	/**
	 * 初始化
	 */
	private void init() {
	}

	/**
	 * 加载快递员
	 */
	private void loadCourier() {
		// With no bundle under "courier_home_fragment" nothing is requested and the views stay
		// empty; a bundle whose courierId AtCheckNull reports as missing closes the activity
		// instead.
		Bundle bundle = getActivity().getIntent().getBundleExtra("courier_home_fragment");
		if (bundle != null) {
			String courierId = bundle.getString("courierId", null);
			if (AtCheckNull.strIsNull(courierId)) {
				getActivity().finish();
			} else {
				showLoading(LocationStrings.LOADING_MESSAGE);
				// bindToLifecycle ties the subscription to the fragment's lifecycle; the network
				// call runs on io and both callbacks run on the main thread, where views may be
				// touched.
				ApiClient.getInstance().getCourier(courierId)
						.compose(bindToLifecycle())
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(model -> {
							dismissLoading();
							showCourier(model.getCourier());
							// Reviews are shown only for a non-null, non-empty list, so an empty
							// list leaves the RecyclerView with no adapter at all.
							if (model.getCourier().getReviews() != null && model.getCourier().getReviews().size() > 0) {
								showReviews(model.getCourier().getReviews());
							}
						}, throwable -> {
							// Both paths dismiss the loading indicator; on failure only the
							// throwable's message is toasted.
							dismissLoading();
							AtToast.ts(throwable.getMessage());
						});
			}
		}
	}

	/**
	 * 显示快递员
	 */
	private void showCourier(CourierHomeModel.CourierBean courierBean) {
		AtImageLoader.flyTo(courierBean.getHeadPicture(), image, R.mipmap.ic_image_empty);
		name.setText(courierBean.getName());
		// The company text is cleared rather than filled from the model.
		company.setText("");
		// A score of exactly 0 is treated as unrated and shown as five stars with the text "5.0";
		// any other score goes unchanged to both the bar and the text.
		if (courierBean.getScore() == 0) {
			score.setRating(5);
			scoreNum.setText(String.valueOf(5.0));

		} else {
			score.setRating(courierBean.getScore());
			scoreNum.setText(String.valueOf(courierBean.getScore()));
		}
		{
			// The receive rate gets a percent suffix, e.g. 98 becomes "98%".
			AtPhrase.from("{rate}%")
					.put("rate", courierBean.getReceiveRate())
					.into(rate);
		}
		number.setText(String.valueOf(courierBean.getReceiveCount()));
		{
			// The average duration is written with a minutes suffix into the view bound as
			// ranking, e.g. 30 becomes "30分钟".
			AtPhrase.from("{time}分钟")
					.put("time", courierBean.getAvgDuration())
					.into(ranking);
		}
	}

	/**
	 * 显示评论列表
	 */
	private void showReviews(List<CourierHomeModel.ReviewsBean> reviews) {
		this.reviews = reviews;
		// Each row sets its star rating, its create time formatted with the pattern yyyy-MM-dd
		// HH:mm:ss, and the review content.
		reviewsAdapter = new AtSingleItemTypeAdapter<CourierHomeModel.ReviewsBean>(getActivity(), reviews, R.layout.item_courier_home_evaluation) {
			@Override
			protected void bindViewHolder(AtViewHolder holder, CourierHomeModel.ReviewsBean reviewsBean, int position) {
				SimpleRatingBar score = holder.findById(R.id.score);
				score.setRating(reviewsBean.getScore());
				holder.setText(R.id.time, AtDate.getMillisTime("yyyy-MM-dd HH:mm:ss", reviewsBean.getCreateTime()));
				holder.setText(R.id.content, reviewsBean.getContent());
			}
		};
		// LinearLayoutManager defaults to a vertical list.
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(reviewsAdapter);
	}
}
