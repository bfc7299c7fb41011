/*
 * A viewanimator stop callback that passes the fragment and the banner captured by create to
 * HomeFragment.onBannerAnimationStop.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;
import com.user.model.network.ConfigModel;

final class HomeBannerAnimationStopListener implements AnimationListener.Stop {
  private final HomeFragment fragment;

  /**
   * The banner is fixed per listener, so a different banner needs its own listener built by
   * create.
   */
  private final ConfigModel.BannerForPickupBean banner;

  private HomeBannerAnimationStopListener(HomeFragment fragment,
      ConfigModel.BannerForPickupBean banner) {
    this.fragment = fragment;
    this.banner = banner;
  }

  public static AnimationListener.Stop create(HomeFragment fragment, ConfigModel.BannerForPickupBean banner) {
    return new HomeBannerAnimationStopListener(fragment, banner);
  }

  @Override public void onStop() {
    HomeFragment.onBannerAnimationStop(fragment, banner);
  }
}
