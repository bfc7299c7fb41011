/*
 * A stateless Func1 that maps a CityModel.ProvinceBean to its getName value; an input of any other
 * type fails the cast.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

import rx.functions.Func1;

final class ProvinceNameExtractor implements Func1 {
  private static final ProvinceNameExtractor instance = new ProvinceNameExtractor();

  private ProvinceNameExtractor() {}

  public static Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object value) {
    return ((CityModel.ProvinceBean) value).getName();
  }
}
