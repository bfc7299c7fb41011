/*
 * Shared stateless instance that sends every Throwable to the static
 * PerfectAddressToFragment.access$4100.
 */
package com.user.view.fragment;

final class PerfectAddressToSaveErrorAction implements rx.b.b {
  private static final PerfectAddressToSaveErrorAction instance = new PerfectAddressToSaveErrorAction();

  private PerfectAddressToSaveErrorAction() {
  }

  public static rx.b.b getInstance() {
    return instance;
  }

  @Override
  public void call(Object arg) {
    PerfectAddressToFragment.access$4100((Throwable) arg);
  }
}
