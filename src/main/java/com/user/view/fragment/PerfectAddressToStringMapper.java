/*
 * Shared stateless mapper that returns whatever the static PerfectAddressToFragment.access$3000
 * yields for the String argument.
 */
package com.user.view.fragment;

final class PerfectAddressToStringMapper implements rx.b.e {
  private static final PerfectAddressToStringMapper instance = new PerfectAddressToStringMapper();

  private PerfectAddressToStringMapper() {
  }

  public static rx.b.e getInstance() {
    return instance;
  }

  @Override
  public Object call(Object arg) {
    return PerfectAddressToFragment.access$3000((java.lang.String) arg);
  }
}
