/*
 * Butter Knife binding for SchoolDetailActivity. The constructor stores the toolbar, title, both
 * menu icons, the tab layout and the pager on the target, and attaches debounced click listeners
 * to the two icons. Both listeners pass the clicked view to onClick. unbind nulls the six fields,
 * removes both listeners and throws if called again.
 */
package net.alsalor.tuyensinh.view.school_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

/**
 * Binds SchoolDetailActivity's toolbar and tabs and routes the two toolbar icons to onClick.
 */
public class SchoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private SchoolDetailActivity target;

  /**
   * Keep the two listened views, so unbind removes the listeners from the same objects.
   */
  private View imgMenuLeftView;
  private View imgMenuRightView;

  @UiThread
  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
    // Uses the decor view as root, so setContentView must run first; onCreate calls
    // ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDetailActivity_ViewBinding(final SchoolDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws IllegalStateException naming the field and method if imgMenuLeft is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.imgMenuLeft, "field 'imgMenuLeft' and method 'onClick'");
    target.imgMenuLeft = Utils.castView(view, R.id.imgMenuLeft, "field 'imgMenuLeft'", ImageView.class);
    imgMenuLeftView = view;
    // Debouncing drops a click that comes before the listener is re-enabled on the main thread, so
    // a double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed through so onClick can switch on its id.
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
    // tabLayout and viewPager are plain fields with no listeners; onCreate connects them itself.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgMenuLeft = null;
    target.tvTitle = null;
    target.imgMenuRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops their references to target before the view fields are cleared.
    imgMenuLeftView.setOnClickListener(null);
    imgMenuLeftView = null;
    imgMenuRightView.setOnClickListener(null);
    imgMenuRightView = null;
  }
}
