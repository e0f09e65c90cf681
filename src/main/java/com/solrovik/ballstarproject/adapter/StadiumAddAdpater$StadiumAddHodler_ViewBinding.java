/*
 * Sets StadiumAddHodler's two text views, layout and delete image from a row view by id, and nulls
 * them on unbind, following ButterKnife's Unbinder contract. Each lookup checks both that the view
 * is present and its type. A layout missing one of the ids, or holding a different view class,
 * therefore fails when the holder is created rather than later at bind time.
 */
package com.solrovik.ballstarproject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class StadiumAddAdpater$StadiumAddHodler_ViewBinding<T extends StadiumAddAdpater.StadiumAddHodler> implements Unbinder {
  protected T target;

  @UiThread
  public StadiumAddAdpater$StadiumAddHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.stadium_tycdz = Utils.findRequiredViewAsType(source, R.id.stadium_tycdz, "field 'stadium_tycdz'", TextView.class);
    target.stadium_tycmc = Utils.findRequiredViewAsType(source, R.id.stadium_tycmc, "field 'stadium_tycmc'", TextView.class);
    target.stadium_tyc_linear = Utils.findRequiredViewAsType(source, R.id.stadium_tyc_linear, "field 'stadium_tyc_linear'", LinearLayout.class);
    target.btn_tyc_delete = Utils.findRequiredViewAsType(source, R.id.btn_tyc_delete, "field 'btn_tyc_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind may run only once. After it, target is null and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stadium_tycdz = null;
    target.stadium_tycmc = null;
    target.stadium_tyc_linear = null;
    target.btn_tyc_delete = null;

    this.target = null;
  }
}
