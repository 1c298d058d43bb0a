/*
 * Fills the activity's toolbar, title and both menu icon fields from a source view. Each icon gets
 * a debounced listener that calls onClick with the tapped view, so the activity can branch on the
 * view's id. unbind clears the four fields and both listeners, and it throws if the binding was
 * already cleared.
 */
package net.alsalor.tuyensinh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

/**
 * Binds InfoSchoolHomeActivity's toolbar views and routes clicks on both toolbar icons to
 * target.onClick.
 */
public class InfoSchoolHomeActivity_ViewBinding implements Unbinder {
  private InfoSchoolHomeActivity target;

  private View imgMenuLeftView;
  private View imgMenuRightView;

  @UiThread
  public InfoSchoolHomeActivity_ViewBinding(InfoSchoolHomeActivity target) {
    // Using the decor view needs setContentView to have run first, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoSchoolHomeActivity_ViewBinding(final InfoSchoolHomeActivity target, View source) {
    this.target = target;

    View view;
    // The two icons need both a field and a listener, so each is found once, cast for the field,
    // and kept as a raw view for unbind.
    view = Utils.findRequiredView(source, R.id.imgMenuLeft, "field 'imgMenuLeft' and method 'onClick'");
    target.imgMenuLeft = Utils.castView(view, R.id.imgMenuLeft, "field 'imgMenuLeft'", ImageView.class);
    imgMenuLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgMenuRight, "field 'imgMenuRight' and method 'onClick'");
    target.imgMenuRight = Utils.castView(view, R.id.imgMenuRight, "field 'imgMenuRight'", ImageView.class);
    imgMenuRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup throws if its id is absent from the layout, so the constructor either
    // binds every field or stops at the first missing one.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoSchoolHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMenuLeft = null;
    target.tvTitle = null;
    target.imgMenuRight = null;
    target.toolbar = null;

    imgMenuLeftView.setOnClickListener(null);
    imgMenuLeftView = null;
    imgMenuRightView.setOnClickListener(null);
    imgMenuRightView = null;
  }
}
