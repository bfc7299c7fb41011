/*
 * Click listener that passes the held PerfectAddressToFragment and the clicked view to access$3300
 * on each click. The fragment stays reachable for as long as this listener is referenced.
 */
package com.user.view.fragment;

import android.view.View;

final class PerfectAddressToSubmitClickListener implements View.OnClickListener {
  private final PerfectAddressToFragment fragment;

  private PerfectAddressToSubmitClickListener(PerfectAddressToFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(PerfectAddressToFragment fragment) {
    return new PerfectAddressToSubmitClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    PerfectAddressToFragment.access$3300(fragment, view);
  }
}
