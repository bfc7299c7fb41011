/*
 * Hands each value given to call, cast to ComplaintResultModel, to showComplaintResult on the
 * CourierDetailsFragment2 held since create.
 */
package com.user.view.fragment;

import com.user.model.network.ComplaintResultModel;

final class CourierDetailsComplaintConsumer implements rx.b.b {
  private final CourierDetailsFragment2 fragment;

  private CourierDetailsComplaintConsumer(CourierDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(CourierDetailsFragment2 fragment) {
    return new CourierDetailsComplaintConsumer(fragment);
  }

  @Override
  public void call(Object complaint) {
      // A value of another type throws ClassCastException before the fragment is reached.
      fragment.showComplaintResult((ComplaintResultModel) complaint);
  }
}
