/*
 * Stateless Rx mapping function that turns each CityBean into its name string; a null bean throws
 * NullPointerException on getName.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel.ProvinceBean.CityBean;

import rx.functions.Func1;

final class CityNameMapper implements Func1<CityBean, String> {
  private static final CityNameMapper instance = new CityNameMapper();

  private CityNameMapper() {}

  public static Func1<CityBean, String> getInstance() {
    return instance;
  }

  @Override
  public String call(CityBean arg) {
    return arg.getName();
  }
}
