/*
 * Maps each CityModel.ProvinceBean.CityBean in an Rx stream to the result of its getName, using
 * one shared instance because the mapper holds no state.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

import rx.functions.Func1;

final class CityNameExtractor2 implements Func1 {
  private static final CityNameExtractor2 INSTANCE = new CityNameExtractor2();

  private CityNameExtractor2() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    // A null value throws NullPointerException here instead of mapping to null.
    return ((CityModel.ProvinceBean.CityBean)value).getName();
  }
}
