/*
 * Argument-free rx.b.a callback that, when invoked, passes the list captured at create to
 * appendItems on the HomeAddressFromFragment2.
 */
package com.user.view.fragment;

import java.util.List;

final class HomeAddressSaveAction implements rx.b.a {
  private final HomeAddressFromFragment2 fragment;

  /**
   * The list is kept by reference, not copied, so any edits made before call runs are included.
   */
  private final List list;

  private HomeAddressSaveAction(HomeAddressFromFragment2 fragment, List list) {
    this.fragment = fragment;
    this.list = list;
  }

  public static rx.b.a create(HomeAddressFromFragment2 fragment, List list) {
    return new HomeAddressSaveAction(fragment, list);
  }

  @Override
  public void call() {
      fragment.appendItems(list);
  }
}
