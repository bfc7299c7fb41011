/*
 * One shared stateless mapper from a CityModel.ProvinceBean.CityBean.DistrictBean to its name. A
 * null argument throws NullPointerException at getName.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

final class PerfectAddressToDistrictNameMapper implements rx.b.e {
  private static final PerfectAddressToDistrictNameMapper instance = new PerfectAddressToDistrictNameMapper();

  private PerfectAddressToDistrictNameMapper() {
  }

  public static rx.b.e getInstance() {
    return instance;
  }

  @Override
  public Object call(Object arg) {
    return ((CityModel.ProvinceBean.CityBean.DistrictBean) arg).getName();
  }
}
