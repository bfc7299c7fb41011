/*
 * Assigns the nine view fields of CourierHomeFragment2 from its inflated layout and nulls them
 * again on unbind, with no click listeners bound. Each lookup fails when its id is missing or the
 * view has another type. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.user.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import com.nuosheng.express.R;

public class CourierHomeFragment2_ViewBinding implements Unbinder {
	private CourierHomeFragment2 target;

	public CourierHomeFragment2_ViewBinding(CourierHomeFragment2 target, View source) {
		this.target = target;

		target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
		target.name = Utils.findRequiredViewAsType(source, com.nuosheng.express.R.id.name, "field 'name'", TextView.class);
		// The company field is filled from R.id.com; the error description names 'com'.
		target.company = Utils.findRequiredViewAsType(source, com.nuosheng.express.R.id.com, "field 'com'", TextView.class);
		target.score = Utils.findRequiredViewAsType(source, com.nuosheng.express.R.id.score, "field 'score'", SimpleRatingBar.class);
		target.scoreNum = Utils.findRequiredViewAsType(source, com.nuosheng.express.R.id.score_num, "field 'scoreNum'", TextView.class);
		target.rate = Utils.findRequiredViewAsType(source, com.nuosheng.express.R.id.rate, "field 'rate'", TextView.class);
		target.number = Utils.findRequiredViewAsType(source, com.nuosheng.express.R.id.number, "field 'number'", TextView.class);
		target.ranking = Utils.findRequiredViewAsType(source, com.nuosheng.express.R.id.ranking, "field 'ranking'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, com.nuosheng.express.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		CourierHomeFragment2 target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is nulled before the fields are cleared, so a repeated unbind is caught by the
		// guard above.
		this.target = null;

		target.image = null;
		target.name = null;
		target.company = null;
		target.score = null;
		target.scoreNum = null;
		target.rate = null;
		target.number = null;
		target.ranking = null;
		target.recyclerView = null;
	}
}
