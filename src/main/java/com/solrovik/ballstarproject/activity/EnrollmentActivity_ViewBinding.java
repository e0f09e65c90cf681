/*
 * Binds the enrollment screen's views for Butter Knife. The constructor looks up the list, title
 * text, refresh layout and loading layout by id and stores them in the activity's fields, and
 * routes clicks on the back arrow through a debouncing listener to onButtClick. unbind clears the
 * same fields, detaches the click listener and refuses a second call.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;
import com.helin.loadinglayout.LoadingLayout;

public class EnrollmentActivity_ViewBinding<T extends EnrollmentActivity> implements Unbinder {
	protected T target;

	/**
	 * Holds the back-arrow view so unbind can detach its listener.
	 */
	private View view2131298047;

	@UiThread
	public EnrollmentActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// A required lookup fails with an exception if the id is missing from the layout or has
		// another view type.
		target.enrollment_recy = Utils.findRequiredViewAsType(source, R.id.enrollment_recy, "field 'enrollment_recy'", RecyclerView.class);
		target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
		target.textual_swip = Utils.findRequiredViewAsType(source, R.id.textual_swip, "field 'textual_swip'", SwipeRefreshLayout.class);
		target.enollment_load = Utils.findRequiredViewAsType(source, R.id.enollment_load, "field 'enollment_load'", LoadingLayout.class);
		view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
		view2131298047 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onButtClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A cleared target marks a second unbind, which is rejected.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.enrollment_recy = null;
		target.addschedule_text = null;
		target.textual_swip = null;
		target.enollment_load = null;

		// Detaching the listener lets the view stop holding the activity.
		view2131298047.setOnClickListener(null);
		view2131298047 = null;

		this.target = null;
	}
}
