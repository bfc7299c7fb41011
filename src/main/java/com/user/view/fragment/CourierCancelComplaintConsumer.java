/*
 * Hands each value given to call, cast to ComplaintResultModel, to showComplaintResult on the
 * CourierCancelFragment2 held since create.
 */
package com.user.view.fragment;

import com.user.model.network.ComplaintResultModel;

final class CourierCancelComplaintConsumer implements rx.b.b {
  private final CourierCancelFragment2 fragment;

  private CourierCancelComplaintConsumer(CourierCancelFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(CourierCancelFragment2 fragment) {
    return new CourierCancelComplaintConsumer(fragment);
  }

  @Override
  public void call(Object complaint) {
      // A null value reaches the fragment as null, and a value of the wrong type throws here.
      fragment.showComplaintResult((ComplaintResultModel) complaint);
  }
}
