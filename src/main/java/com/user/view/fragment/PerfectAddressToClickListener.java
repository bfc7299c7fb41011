/*
 * Click listener that passes the held PerfectAddressToFragment and the clicked view to
 * access$4300. PerfectAddressToSubmitClickListener has the same form but calls access$3300.
 */
package com.user.view.fragment;

import android.view.View;

final class PerfectAddressToClickListener implements View.OnClickListener {
  private final PerfectAddressToFragment fragment;

  private PerfectAddressToClickListener(PerfectAddressToFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(PerfectAddressToFragment fragment) {
    return new PerfectAddressToClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    PerfectAddressToFragment.access$4300(fragment, view);
  }
}
