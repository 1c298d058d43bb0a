/*
 * Copies the list and no-data views from the inflated layout into PointFragment's fields, and
 * unbind sets them back to null. A binding unbinds only once, because a second call throws.
 */
package net.alsalor.tuyensinh.view.school_detail.point_ref;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

/**
 * Binds PointFragment's list and its no-data text.
 */
public class PointFragment_ViewBinding implements Unbinder {
  private PointFragment target;

  @UiThread
  public PointFragment_ViewBinding(PointFragment target, View source) {
    this.target = target;

    // The lookup is required: a missing id, or a view of another type, makes construction throw
    // rather than leave the field null.
    target.revPoint = Utils.findRequiredViewAsType(source, R.id.revPoint, "field 'revPoint'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revPoint = null;
    target.tvNoData = null;
  }
}
