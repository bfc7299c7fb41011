/*
 * Routes a Throwable to access$3400 on the held MyCouriersFragment2. Unlike
 * MyCouriersRefreshErrorAction it needs the fragment instance, so each fragment gets its own
 * object.
 */
package com.user.view.fragment;

final class MyCouriersListErrorAction implements rx.b.b {
  private final MyCouriersFragment2 fragment;

  private MyCouriersListErrorAction(MyCouriersFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(MyCouriersFragment2 fragment) {
    return new MyCouriersListErrorAction(fragment);
  }

  @Override
  public void call(Object arg) {
    MyCouriersFragment2.access$3400(fragment, (Throwable) arg);
  }
}
