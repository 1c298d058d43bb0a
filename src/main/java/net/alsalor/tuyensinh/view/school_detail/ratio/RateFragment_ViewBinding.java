/*
 * Fills RateFragment's revRate and tvNoData from the layout on construction and sets both to null
 * on unbind, which can run a single time per instance.
 */
package net.alsalor.tuyensinh.view.school_detail.ratio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

/**
 * Binds RateFragment's list and its no-data text.
 */
public class RateFragment_ViewBinding implements Unbinder {
  private RateFragment target;

  @UiThread
  public RateFragment_ViewBinding(RateFragment target, View source) {
    this.target = target;

    // Both lookups throw when the layout lacks the id or holds another view type, so the
    // constructor never leaves these fields null.
    target.revRate = Utils.findRequiredViewAsType(source, R.id.revRate, "field 'revRate'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the fields are cleared, so the check above
    // rejects a second unbind.
    this.target = null;

    target.revRate = null;
    target.tvNoData = null;
  }
}
