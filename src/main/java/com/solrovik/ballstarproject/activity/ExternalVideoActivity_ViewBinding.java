/*
 * Binds the external-link screen's views for Butter Knife. The constructor stores the title text
 * and both edit fields in the activity, and routes clicks on the save button and the back arrow
 * through debouncing listeners to the same onButtClick. unbind clears those fields, detaches both
 * listeners and rejects a second call.
 */
package com.solrovik.ballstarproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class ExternalVideoActivity_ViewBinding<T extends ExternalVideoActivity> implements Unbinder {
	protected T target;

	/**
	 * Each clickable view is kept in its own field so unbind can remove its listener.
	 */
	private View view2131296857;

	private View view2131298047;

	@UiThread
	public ExternalVideoActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.addschedule_text = Utils.findRequiredViewAsType(source, R.id.addschedule_text, "field 'addschedule_text'", TextView.class);
		view = Utils.findRequiredView(source, R.id.external_save, "method 'onButtClick'");
		view2131296857 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onButtClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.title_back, "method 'onButtClick'");
		view2131298047 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onButtClick(p0);
			}
		});
		// The argument order fixes the list indexes: the title field is 0 and the link field is 1,
		// which FBDynamicLJ relies on.
		target.lj_list = Utils.listOf(
				Utils.findRequiredViewAsType(source, R.id.external_data_edit, "field 'lj_list'", EditText.class),
				Utils.findRequiredViewAsType(source, R.id.wb_external_edit, "field 'lj_list'", EditText.class));
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Calling unbind a second time throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.addschedule_text = null;
		target.lj_list = null;

		// Both listeners are removed so neither view keeps a reference to the activity.
		view2131296857.setOnClickListener(null);
		view2131296857 = null;
		view2131298047.setOnClickListener(null);
		view2131298047 = null;

		this.target = null;
	}
}
