/*
 * Maps each String to the result of AtCheckNum.isNumeric, sharing one stateless instance across
 * every stream that needs that check.
 */
package com.user.view.fragment;

import com.base.support.utils.AtCheckNum;

import rx.functions.Func1;

final class NumericCheckMapper implements Func1 {
  private static final NumericCheckMapper INSTANCE = new NumericCheckMapper();

  private NumericCheckMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return AtCheckNum.isNumeric((String)value);
  }
}
