/*
 * A view click listener that passes the fragment, the banner captured by create and the clicked
 * view to HomeFragment.onBannerClick.
 */
package com.user.view.fragment;

import android.view.View;

import com.user.model.network.ConfigModel;

final class HomeBannerClickListener implements View.OnClickListener {
  private final HomeFragment fragment;

  /**
   * Bound at creation, so each banner view needs a listener made with its own banner.
   */
  private final ConfigModel.BannerForPickupBean banner;

  private HomeBannerClickListener(HomeFragment fragment, ConfigModel.BannerForPickupBean banner) {
    this.fragment = fragment;
    this.banner = banner;
  }

  public static View.OnClickListener create(HomeFragment fragment, ConfigModel.BannerForPickupBean banner) {
    return new HomeBannerClickListener(fragment, banner);
  }

  @Override public void onClick(View view) {
    HomeFragment.onBannerClick(fragment, banner, view);
  }
}
