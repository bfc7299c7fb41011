/*
 * A stateless Func1 that maps a CityModel.ProvinceBean.CityBean to its getName value; an input of
 * any other type fails the cast.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

import rx.functions.Func1;

final class CityNameSelector implements Func1 {
  private static final CityNameSelector instance = new CityNameSelector();

  private CityNameSelector() {}

  public static Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object value) {
    return ((CityModel.ProvinceBean.CityBean) value).getName();
  }
}
