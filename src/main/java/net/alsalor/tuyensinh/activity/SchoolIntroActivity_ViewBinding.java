/*
 * Binds the activity's toolbar, title, menu icons, address text, web view, logo image and search
 * field from a source view. Only the left icon gets a listener, a debounced one that calls the
 * no-argument onClick. unbind clears the eight fields and removes that listener, and a second
 * unbind throws IllegalStateException.
 */
package net.alsalor.tuyensinh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

/**
 * Binds SchoolIntroActivity's views and wires the back icon to target.onClick.
 */
public class SchoolIntroActivity_ViewBinding implements Unbinder {
  private SchoolIntroActivity target;

  private View imgMenuLeftView;

  @UiThread
  public SchoolIntroActivity_ViewBinding(SchoolIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolIntroActivity_ViewBinding(final SchoolIntroActivity target, View source) {
    this.target = target;

    View view;
    // The left icon needs both a field and a listener, so the view is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.imgMenuLeft, "field 'imgMenuLeft' and method 'onClick'");
    target.imgMenuLeft = Utils.castView(view, R.id.imgMenuLeft, "field 'imgMenuLeft'", ImageView.class);
    imgMenuLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgMenuRight = Utils.findRequiredViewAsType(source, R.id.imgMenuRight, "field 'imgMenuRight'", ImageView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.wvInfo = Utils.findRequiredViewAsType(source, R.id.wvInfo, "field 'wvInfo'", WebView.class);
    // The field imgLogo is read from the layout id imgAvaInfo, and because the names differ,
    // renaming either one must keep this pairing.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgAvaInfo, "field 'imgLogo'", ImageView.class);
    // edSearch and toolbar are required views, so they must exist in the layout, or construction
    // throws with the field named in the message.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check.
    this.target = null;

    target.imgMenuLeft = null;
    target.tvTitle = null;
    target.imgMenuRight = null;
    target.txtAddress = null;
    target.wvInfo = null;
    target.imgLogo = null;
    target.edSearch = null;
    target.toolbar = null;

    imgMenuLeftView.setOnClickListener(null);
    imgMenuLeftView = null;
  }
}
