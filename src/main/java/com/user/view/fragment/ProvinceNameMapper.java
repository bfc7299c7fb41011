/*
 * Stateless Rx mapping function that turns each ProvinceBean into its name string. A null bean
 * throws NullPointerException on getName.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel.ProvinceBean;

import rx.functions.Func1;

final class ProvinceNameMapper implements Func1<ProvinceBean, String> {
  private static final ProvinceNameMapper instance = new ProvinceNameMapper();

  private ProvinceNameMapper() {}

  public static Func1<ProvinceBean, String> getInstance() {
    return instance;
  }

  @Override
  public String call(ProvinceBean arg) {
    return arg.getName();
  }
}
