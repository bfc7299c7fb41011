/*
 * One shared stateless mapper that turns a CityModel.ProvinceBean.CityBean into its name. An
 * argument of another type fails the cast, and a null argument fails at getName.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

final class CityNameMapper2 implements rx.b.e {
  private static final CityNameMapper2 instance = new CityNameMapper2();

  private CityNameMapper2() {
  }

  public static rx.b.e getInstance() {
    return instance;
  }

  @Override
  public Object call(Object arg) {
    return ((CityModel.ProvinceBean.CityBean) arg).getName();
  }
}
