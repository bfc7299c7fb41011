/*
 * Butter Knife ViewBinder for QueryCourierFragment. bind returns a new QueryCourierFragmentBinding
 * built from target, finder and source, as the Unbinder.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class QueryCourierFragment_ViewBinder
    implements ViewBinder<QueryCourierFragment> {
  @Override public Unbinder bind(Finder finder, QueryCourierFragment target, Object source) {
    return new QueryCourierFragmentBinding<>(target, finder, source);
  }
}
