/*
 * Passes each Long emitted to this Action1 to HomeFragment.access$5000 along with the fragment and
 * an int index fixed at create. Instances made with different indexes therefore route the same
 * kind of emission with different index arguments.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeFragmentLongForwarder5000 implements Action1 {
  private final HomeFragment fragment;
  private final int index;

  private HomeFragmentLongForwarder5000(HomeFragment fragment, int index) {
    this.fragment = fragment;
    this.index = index;
  }

  public static Action1 create(HomeFragment fragment, int index) {
    return new HomeFragmentLongForwarder5000(fragment, index);
  }

  @Override
  public void call(Object value) {
    HomeFragment.access$5000(this.fragment, this.index, (Long)value);
  }
}
