/*
 * Stateless singleton that passes each Throwable to the static
 * PerfectAddressToFragment.access$5200, with no fragment attached.
 */
package com.user.view.fragment;

final class PerfectAddressToLoadErrorAction implements rx.b.b {
  private static final PerfectAddressToLoadErrorAction instance = new PerfectAddressToLoadErrorAction();

  private PerfectAddressToLoadErrorAction() {
  }

  public static rx.b.b getInstance() {
    return instance;
  }

  @Override
  public void call(Object arg) {
    PerfectAddressToFragment.access$5200((Throwable) arg);
  }
}
