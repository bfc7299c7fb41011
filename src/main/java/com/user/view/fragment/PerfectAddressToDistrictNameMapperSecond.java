/*
 * Behaves exactly like PerfectAddressToDistrictNameMapper, returning a DistrictBean's name from
 * one shared instance. A non-DistrictBean argument throws ClassCastException, and null throws
 * NullPointerException.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

final class PerfectAddressToDistrictNameMapperSecond implements rx.b.e {
  private static final PerfectAddressToDistrictNameMapperSecond instance = new PerfectAddressToDistrictNameMapperSecond();

  private PerfectAddressToDistrictNameMapperSecond() {
  }

  public static rx.b.e getInstance() {
    return instance;
  }

  @Override
  public Object call(Object arg) {
    return ((CityModel.ProvinceBean.CityBean.DistrictBean) arg).getName();
  }
}
