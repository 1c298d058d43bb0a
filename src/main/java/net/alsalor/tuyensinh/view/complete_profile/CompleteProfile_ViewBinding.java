/*
 * Connects imgBack on a CompleteProfile to its onViewClicked method through a debouncing click
 * listener. unbind detaches that listener and drops both references.
 */
package net.alsalor.tuyensinh.view.complete_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

public class CompleteProfile_ViewBinding implements Unbinder {
  private CompleteProfile target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View view2131296436;

  @UiThread
  public CompleteProfile_ViewBinding(CompleteProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteProfile_ViewBinding(final CompleteProfile target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296436.setOnClickListener(null);
    view2131296436 = null;
  }
}
