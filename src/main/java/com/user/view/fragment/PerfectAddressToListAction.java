/*
 * Passes each List to access$4900 on the held PerfectAddressToFragment.
 * PerfectAddressToDistrictListAction, by contrast, sends its List to access$4000.
 */
package com.user.view.fragment;

import java.util.List;

final class PerfectAddressToListAction implements rx.b.b {
  private final PerfectAddressToFragment fragment;

  private PerfectAddressToListAction(PerfectAddressToFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(PerfectAddressToFragment fragment) {
    return new PerfectAddressToListAction(fragment);
  }

  @Override
  public void call(Object arg) {
    PerfectAddressToFragment.access$4900(fragment, (List) arg);
  }
}
