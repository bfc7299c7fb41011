/*
 * Sends each AddressFromToModel to access$3200 on the PerfectAddressFromFragment held since
 * creation. The cast lets null through and throws ClassCastException for other types.
 */
package com.user.view.fragment;

import com.user.model.network.AddressFromToModel;

final class PerfectAddressFromDataAction implements rx.b.b {
  private final PerfectAddressFromFragment fragment;

  private PerfectAddressFromDataAction(PerfectAddressFromFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(PerfectAddressFromFragment fragment) {
    return new PerfectAddressFromDataAction(fragment);
  }

  @Override
  public void call(Object arg) {
    PerfectAddressFromFragment.access$3200(fragment, (AddressFromToModel) arg);
  }
}
