/*
 * Maps each ActivityLifecycleBus event to the result of its isFrontService through one shared
 * Func1, since the mapper holds no state of its own.
 */
package com.user.view.fragment;

import com.user.bus.ActivityLifecycleBus;

import rx.functions.Func1;

final class FrontServiceQuery implements Func1 {
  private static final FrontServiceQuery INSTANCE = new FrontServiceQuery();

  private FrontServiceQuery() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return ((ActivityLifecycleBus)value).isFrontService();
  }
}
