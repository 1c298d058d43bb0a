/*
 * Binds TargetFragment's revTarget and tvNoData to views found under source, and clears both
 * fields again on unbind.
 */
package net.alsalor.tuyensinh.view.school_detail.target;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

/**
 * Binds TargetFragment's list and its no-data text.
 */
public class TargetFragment_ViewBinding implements Unbinder {
  private TargetFragment target;

  @UiThread
  public TargetFragment_ViewBinding(TargetFragment target, View source) {
    this.target = target;

    // Throws at construction if either id is absent from the layout or names a view of a different
    // type.
    target.revTarget = Utils.findRequiredViewAsType(source, R.id.revTarget, "field 'revTarget'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's reference first makes any later unbind fail the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.revTarget = null;
    target.tvNoData = null;
  }
}
