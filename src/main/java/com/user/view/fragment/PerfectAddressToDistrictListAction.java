/*
 * Passes each raw List to access$4000 on the held PerfectAddressToFragment. Element types are not
 * checked here, so a wrong element surfaces only where the fragment reads it.
 */
package com.user.view.fragment;

import java.util.List;

final class PerfectAddressToDistrictListAction implements rx.b.b {
  private final PerfectAddressToFragment fragment;

  private PerfectAddressToDistrictListAction(PerfectAddressToFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(PerfectAddressToFragment fragment) {
    return new PerfectAddressToDistrictListAction(fragment);
  }

  @Override
  public void call(Object arg) {
    PerfectAddressToFragment.access$4000(fragment, (List) arg);
  }
}
