/*
 * Passes each list given to call to onPositionLoaded, together with the position fixed at create.
 */
package com.user.view.fragment;

import java.util.List;

final class HomeAddressPositionConsumer implements rx.b.b {
  private final HomeAddressFromFragment2 fragment;

  /**
   * The position is fixed per instance: an instance created with 3 sends every list it receives to
   * onPositionLoaded(3, list).
   */
  private final int position;

  private HomeAddressPositionConsumer(HomeAddressFromFragment2 fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  public static rx.b.b create(HomeAddressFromFragment2 fragment, int position) {
    return new HomeAddressPositionConsumer(fragment, position);
  }

  @Override
  public void call(Object list) {
    fragment.onPositionLoaded(position, (List) list);
  }
}
