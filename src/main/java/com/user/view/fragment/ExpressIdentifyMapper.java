/*
 * A stateless Func1 that casts an ExpressIdentifyModel and returns HomeFragment.toIdentifyResult
 * of it, and every getInstance call returns the same static instance.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class ExpressIdentifyMapper implements Func1 {
  private static final ExpressIdentifyMapper instance = new ExpressIdentifyMapper();

  private ExpressIdentifyMapper() {}

  public static Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object value) {
    return HomeFragment.toIdentifyResult((com.user.model.network.ExpressIdentifyModel) value);
  }
}
