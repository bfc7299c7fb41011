/*
 * Plays a staged entry animation of a waiting page each time the background is tapped. With
 * animDuration at 300 ms, the hole view starts at once, the loading image after 200 ms, and the
 * toolbar, ad, message and loading indicator after 500 ms. The two delayed steps are timers held
 * in timers. Every ViewAnimator started is kept in animators, so onDestroy can drop the timers
 * first and then cancel all animations. The ad image is the first pickup banner from the session's
 * ConfigModel.
 */
package com.user.view.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.support.imageloader.AtImageLoader;
import com.github.florent37.viewanimator.ViewAnimator;
import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.user.model.network.ConfigModel;
import com.user.network.config.UserSessionManager;
import com.user.view.widget.HomeRoundHoleView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class Test2Activity extends AppCompatActivity {

    @BindView(R.id.waiting_hole_view)
    HomeRoundHoleView waitingHoleView;
    @BindView(R.id.waiting_back)
    IconTextView waitingBack;
    @BindView(R.id.waiting_more)
    IconTextView waitingMore;
    @BindView(R.id.waiting_toolbar)
    RelativeLayout waitingToolbar;
    @BindView(R.id.waiting_loading)
    AVLoadingIndicatorView waitingLoading;
    @BindView(R.id.waiting_loading_image)
    ImageView waitingLoadingImage;
    @BindView(R.id.waiting_ad)
    ImageView waitingAd;
    @BindView(R.id.waiting_message)
    TextView waitingMessage;
    @BindView(R.id.background)
    FrameLayout background;

    private Interpolator interpolator;

    /**
     * Each tap adds seven animators here (two come from animateLoadingImage); entries are removed
     * only in onDestroy.
     */
    List<ViewAnimator> animators = new ArrayList<>();
    // The home screen's waiting page times its entry in steps of 300 ms as well.
    long animDuration = 300L;
    /**
     * Stays null when the config or its pickup banner list is missing or empty; it is loaded into
     * waitingAd when that view's animation starts.
     */
    String imageUrl;
    // The entry timers, dropped in onDestroy before the animator list goes.
    private final CompositeSubscription timers = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_home_waiting2);
        ButterKnife.bind(this);
        ConfigModel config = UserSessionManager.getInstance().getConfigModel();
        if (config != null && config.getBannerForPickup() != null && config.getBannerForPickup().size() > 0)
            imageUrl = config.getBannerForPickup().get(0).getImg();

        // Every tap schedules a new sequence; an earlier one still running is not stopped first.
        background.setOnClickListener(view -> {
            animateHoleView();
            timers.add(Observable.timer(animDuration - 100L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> animateLoadingImage()));
            timers.add(Observable.timer(animDuration + 200L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        animateToolbar();
                        animateAd();
                        animateMessage();
                        animateLoading();
                    }));
        });
    }

    /**
     * The hole view becomes visible at start and fades in while shrinking from twice its size to
     * normal.
     */
    final void animateHoleView() {
        ViewAnimator animator = ViewAnimator.animate(waitingHoleView)
                .onStart(() -> waitingHoleView.setVisibility(View.VISIBLE))
                .fadeIn()
                .scale(2F, 1F)
                .interpolator(interpolator)
                .duration(animDuration)
                .start();
        animators.add(animator);
    }

    final void animateToolbar() {
        // Moves the toolbar from 24 dp above its place down to it while fading in.
        ViewAnimator animator = ViewAnimator.animate(waitingToolbar)
                .onStart(() -> waitingToolbar.setVisibility(View.VISIBLE))
                .fadeIn()
                .dp()
                .translationY(-24F, 0F)
                .interpolator(interpolator)
                .duration(animDuration)
                .start();
        animators.add(animator);
    }

    final void animateAd() {
        ViewAnimator animator = ViewAnimator.animate(waitingAd)
                .onStart(() -> {
                    waitingAd.setVisibility(View.VISIBLE);
                    AtImageLoader.flyTo(imageUrl, waitingAd);
                })
                .fadeIn()
                .dp()
                .translationY(24F, 0F)
                .interpolator(interpolator)
                .duration(animDuration)
                .start();
        animators.add(animator);
    }

    final void animateMessage() {
        ViewAnimator animator = ViewAnimator.animate(waitingMessage)
                .onStart(() -> waitingMessage.setVisibility(View.VISIBLE))
                .fadeIn()
                .interpolator(interpolator)
                .duration(animDuration)
                .start();
        animators.add(animator);
    }

    final void animateLoading() {
        ViewAnimator animator = ViewAnimator.animate(waitingLoading)
                .onStart(() -> waitingLoading.setVisibility(View.VISIBLE))
                .fadeIn()
                .interpolator(interpolator)
                .duration(animDuration)
                .start();
        animators.add(animator);
    }

    final void animateLoadingImage() {
        ViewAnimator animator = ViewAnimator.animate(waitingLoadingImage)
                .onStart(() -> waitingLoadingImage.setVisibility(View.VISIBLE))
                .fadeIn()
                .scale(1.2F, 1F)
                .interpolator(interpolator)
                .duration(animDuration)
                .start();
        animators.add(animator);


        // Starts after the 300 ms entry and turns a full circle each second, reversing direction
        // on every repeat. The repeat count is near the int maximum, so in practice it spins until
        // cancelled.
        ViewAnimator rotateAnimator = ViewAnimator.animate(waitingLoadingImage).rotation(0, 360)
                .duration(1000L)
                .repeatMode(ValueAnimator.REVERSE)
                .repeatCount(Integer.MAX_VALUE - 16)
                .interpolator(interpolator)
                .startDelay(animDuration)
                .start();
        animators.add(rotateAnimator);
    }

    @Override
    protected void onDestroy() {
        // Pending timers are dropped first, so no delayed step can start an animation on a
        // destroyed screen.
        timers.unsubscribe();
        // Cancellation is delivered on the main thread after this method returns. The list is
        // cleared and released only after every non-null animator has been cancelled.
        Observable.from(animators)
                .filter(animator -> animator != null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    animators.clear();
                    animators = null;
                })
                .subscribe(ViewAnimator::cancel);
        super.onDestroy();
    }
}
