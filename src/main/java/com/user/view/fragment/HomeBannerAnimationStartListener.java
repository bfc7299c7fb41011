/*
 * A viewanimator start callback that passes the fragment and the banner captured by create to
 * HomeFragment.onBannerAnimationStart.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;
import com.user.model.network.ConfigModel;

final class HomeBannerAnimationStartListener implements AnimationListener.Start {
  private final HomeFragment fragment;

  /**
   * The banner is fixed per listener, so animating a different banner needs a new listener from
   * create.
   */
  private final ConfigModel.BannerForPickupBean banner;

  private HomeBannerAnimationStartListener(HomeFragment fragment,
      ConfigModel.BannerForPickupBean banner) {
    this.fragment = fragment;
    this.banner = banner;
  }

  public static AnimationListener.Start create(HomeFragment fragment, ConfigModel.BannerForPickupBean banner) {
    return new HomeBannerAnimationStartListener(fragment, banner);
  }

  @Override public void onStart() {
    HomeFragment.onBannerAnimationStart(fragment, banner);
  }
}
