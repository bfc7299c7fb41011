/*
 * Creates CertificationFragment's ButterKnife binding by constructing
 * CertificationFragment_ViewBinding from the target, finder and source.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CertificationFragment_ViewBinder implements ViewBinder<CertificationFragment> {
  @Override
  public Unbinder bind(Finder finder, CertificationFragment target, Object source) {
    return new CertificationFragment_ViewBinding<>(target, finder, source);
  }
}
