/*
 * Binds LoginDialogFragment's views from a content view and sends its clicks to the fragment. The
 * constructor looks up each required view by id, casts it and stores it in the fragment's fields.
 * The seven clickable views also get a debouncing listener that calls onClick, and they are kept
 * here so unbind can detach it. unbind sets the fragment's fields and listeners to null and may
 * run only once per binding.
 */
package com.user.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.nuosheng.express.R;
import com.user.view.widget.CodeView;

public class LoginDialogFragment_ViewBinding implements Unbinder {
	/**
	 * unbind sets this to null, so a second unbind finds null and throws.
	 */
	private LoginDialogFragment target;

	/**
	 * These are kept only to remove click listeners in unbind; provisionsTitleView has no matching
	 * field in the fragment.
	 */
	private View phoneCloseView;
	private View codeBackView;
	private View codeCloseView;
	private View codeAgainView;
	private View loadingBackView;
	private View loadingCloseView;
	private View provisionsTitleView;

	public LoginDialogFragment_ViewBinding(final LoginDialogFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with this description when the layout lacks the id, naming the
		// field and method that need it.
		view = Utils.findRequiredView(source, R.id.phone_close, "field 'phoneClose' and method 'onClick'");
		target.phoneClose = Utils.castView(view, R.id.phone_close, "field 'phoneClose'", IconTextView.class);
		phoneCloseView = view;
		// DebouncingOnClickListener drops repeat clicks that come too close together, then calls
		// onClick, which switches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Views without click handlers are found and cast in a single call.
		target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
		target.phoneNext = Utils.findRequiredViewAsType(source, R.id.phone_next, "field 'phoneNext'", Button.class);
		target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.code_back, "field 'codeBack' and method 'onClick'");
		target.codeBack = Utils.castView(view, R.id.code_back, "field 'codeBack'", IconTextView.class);
		codeBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.code_close, "field 'codeClose' and method 'onClick'");
		target.codeClose = Utils.castView(view, R.id.code_close, "field 'codeClose'", IconTextView.class);
		codeCloseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", CodeView.class);
		target.codePhone = Utils.findRequiredViewAsType(source, R.id.code_phone, "field 'codePhone'", TextView.class);
		view = Utils.findRequiredView(source, R.id.code_again, "field 'codeAgain' and method 'onClick'");
		target.codeAgain = Utils.castView(view, R.id.code_again, "field 'codeAgain'", TextView.class);
		codeAgainView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.loading_back, "field 'loadingBack' and method 'onClick'");
		target.loadingBack = Utils.castView(view, R.id.loading_back, "field 'loadingBack'", IconTextView.class);
		loadingBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.loading_close, "field 'loadingClose' and method 'onClick'");
		target.loadingClose = Utils.castView(view, R.id.loading_close, "field 'loadingClose'", IconTextView.class);
		loadingCloseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
		// Only a listener is bound for this view, so the fragment reaches it only through its id
		// in onClick.
		view = Utils.findRequiredView(source, R.id.provisions_title, "method 'onClick'");
		provisionsTitleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override public void unbind() {
		LoginDialogFragment target = this.target;
		// A second call throws instead of quietly repeating.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Because these fields are set to null, the fragment's animation callbacks check its views
		// for null.
		target.phoneClose = null;
		target.phoneEdit = null;
		target.phoneNext = null;
		target.phoneView = null;
		target.codeBack = null;
		target.codeClose = null;
		target.codeEdit = null;
		target.codePhone = null;
		target.codeAgain = null;
		target.codeView = null;
		target.loadingBack = null;
		target.loadingClose = null;
		target.loadingView = null;

		// The listeners are removed so the views no longer hold a reference to the fragment.
		phoneCloseView.setOnClickListener(null);
		phoneCloseView = null;
		codeBackView.setOnClickListener(null);
		codeBackView = null;
		codeCloseView.setOnClickListener(null);
		codeCloseView = null;
		codeAgainView.setOnClickListener(null);
		codeAgainView = null;
		loadingBackView.setOnClickListener(null);
		loadingBackView = null;
		loadingCloseView.setOnClickListener(null);
		loadingCloseView = null;
		provisionsTitleView.setOnClickListener(null);
		provisionsTitleView = null;
	}
}
