/*
 * Fills and empties the five annotated fields of a DetailsCollectionHodler. The constructor,
 * reached through ButterKnife.bind, resolves each id against the row and stores the typed view.
 * unbind nulls those fields and its own target, so a second call throws.
 */
package com.solrovik.ballstarproject.viewhodle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrovik.ballstarproject.R;

public class DetailsCollectionHodler_ViewBinding<T extends DetailsCollectionHodler> implements Unbinder {
  protected T target;

  @UiThread
  public DetailsCollectionHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if colle_image is absent or is not an ImageView, naming the field from the quoted
    // text.
    target.colleImage = Utils.findRequiredViewAsType(source, R.id.colle_image, "field 'colleImage'", ImageView.class);
    target.colleTitle = Utils.findRequiredViewAsType(source, R.id.colle_title, "field 'colleTitle'", TextView.class);
    target.colleData = Utils.findRequiredViewAsType(source, R.id.colle_data, "field 'colleData'", TextView.class);
    target.colleTime = Utils.findRequiredViewAsType(source, R.id.colle_time, "field 'colleTime'", TextView.class);
    target.collection_rela = Utils.findRequiredViewAsType(source, R.id.collection_rela, "field 'collection_rela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.colleImage = null;
    target.colleTitle = null;
    target.colleData = null;
    target.colleTime = null;
    target.collection_rela = null;

    // Once null, target marks this binding as spent, and unbind cannot be repeated.
    this.target = null;
  }
}
