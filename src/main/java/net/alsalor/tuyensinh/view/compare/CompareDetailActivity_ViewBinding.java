/*
 * Butter Knife binding that fills CompareDetailActivity's view fields from a root view and later
 * clears them. The one-argument constructor uses the window's decor view as root, so it needs
 * setContentView to have run. unbind may be called only once; afterwards the target's fields are
 * null and the click listener is detached.
 */
package net.alsalor.tuyensinh.view.compare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

/**
 * Binds CompareDetailActivity's result list and toolbar, and wires the back icon to
 * target.onClick.
 */
public class CompareDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a second call.
   */
  private CompareDetailActivity target;

  /**
   * Holds the view that got the click listener, so unbind can remove the listener from that same
   * view.
   */
  private View imgMenuLeftView;

  @UiThread
  public CompareDetailActivity_ViewBinding(CompareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompareDetailActivity_ViewBinding(final CompareDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and the quoted field name appears in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lvListSchool_Compare, "field 'listView'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgMenuLeft, "field 'imgMenuLeft' and method 'onClick'");
    target.imgMenuLeft = Utils.castView(view, R.id.imgMenuLeft, "field 'imgMenuLeft'", ImageView.class);
    imgMenuLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it is re-enabled on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
    // imgMenuRight is bound as a field only and gets no listener.
    target.imgMenuRight = Utils.findRequiredViewAsType(source, R.id.imgMenuRight, "field 'imgMenuRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.imgMenuLeft = null;
    target.imgMenuRight = null;

    // Clearing the listener drops the anonymous listener's reference to target.
    imgMenuLeftView.setOnClickListener(null);
    imgMenuLeftView = null;
  }
}
