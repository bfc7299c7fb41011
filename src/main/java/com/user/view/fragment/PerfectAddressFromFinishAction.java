/*
 * Delivers each PerfectAddressFinish event to access$3000 on the held PerfectAddressFromFragment.
 * The fragment stays reachable for as long as this action is referenced.
 */
package com.user.view.fragment;

import com.user.bus.PerfectAddressFinish;

final class PerfectAddressFromFinishAction implements rx.b.b {
  private final PerfectAddressFromFragment fragment;

  private PerfectAddressFromFinishAction(PerfectAddressFromFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(PerfectAddressFromFragment fragment) {
    return new PerfectAddressFromFinishAction(fragment);
  }

  @Override
  public void call(Object arg) {
    PerfectAddressFromFragment.access$3000(fragment, (PerfectAddressFinish) arg);
  }
}
