/*
 * Butter Knife binding for HomeActivity. The constructor looks up each view by id, stores it on
 * the target, and attaches listeners to tvSubTitle, both menu icons, imgFilter and the search
 * field, keeping each listened view in a field of its own. unbind reverses this in one pass: it
 * clears the target's fields, detaches every listener and afterwards refuses a second call. The
 * one-argument constructor binds against the decor view, so setContentView must already have run.
 */
package net.alsalor.tuyensinh.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

/**
 * Binds HomeActivity's drawer, toolbar and container; toolbar clicks go to target.onClick, and the
 * search field reports text changes to afterTextChange and its editor action to searchOnline.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are gone.
   */
  private HomeActivity target;

  /**
   * Each *View field keeps the view a listener was put on, so unbind can remove that exact
   * listener.
   */
  private View tvSubTitleView;
  private View imgMenuLeftView;
  private View imgMenuRightView;
  private View edSearchView;
  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher edSearchTextWatcher;
  private View imgFilterView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView throws IllegalStateException when the id is absent from the layout, and the
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tvSubTitle, "field 'tvSubTitle' and method 'onClick'");
    // castView checks the type of the view already found, so a wrong widget type fails here with
    // the expected class named.
    target.tvSubTitle = Utils.castView(view, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    tvSubTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All the clickable views share target.onClick(View). The view passed in lets onClick tell
        // them apart by id.
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.imgMenuLeft, "field 'imgMenuLeft' and method 'onClick'");
    target.imgMenuLeft = Utils.castView(view, R.id.imgMenuLeft, "field 'imgMenuLeft'", ImageView.class);
    imgMenuLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMenuRight, "field 'imgMenuRight' and method 'onClick'");
    target.imgMenuRight = Utils.castView(view, R.id.imgMenuRight, "field 'imgMenuRight'", ImageView.class);
    imgMenuRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edSearch gets two callbacks: an editor-action listener and a text watcher.
    view = Utils.findRequiredView(source, R.id.edSearch, "field 'edSearch', method 'searchOnline', and method 'afterTextChange'");
    target.edSearch = Utils.castView(view, R.id.edSearch, "field 'edSearch'", EditText.class);
    edSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The boolean from searchOnline becomes the editor-action result; true tells the framework
        // the action was handled.
        return target.searchOnline();
      }
    });
    // Only afterTextChanged forwards anything. The other two callbacks are required by TextWatcher
    // and left empty.
    edSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Runs after each text change; the Editable is not passed to afterTextChange.
        target.afterTextChange();
      }
    };
    ((TextView) view).addTextChangedListener(edSearchTextWatcher);
    // vTitle is bound as a field only, with no listener.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field 'vTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgFilter, "field 'imgFilter' and method 'onClick'");
    target.imgFilter = Utils.castView(view, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    imgFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing fragmentContainer id still throws here, after the earlier listeners have already
    // been attached.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy of target keeps it reachable while its fields are nulled, even though
    // this.target is already null.
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.toolbar = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.imgMenuLeft = null;
    target.imgMenuRight = null;
    target.edSearch = null;
    target.vTitle = null;
    target.imgFilter = null;
    target.fragmentContainer = null;

    tvSubTitleView.setOnClickListener(null);
    tvSubTitleView = null;
    imgMenuLeftView.setOnClickListener(null);
    imgMenuLeftView = null;
    imgMenuRightView.setOnClickListener(null);
    imgMenuRightView = null;
    ((TextView) edSearchView).setOnEditorActionListener(null);
    ((TextView) edSearchView).removeTextChangedListener(edSearchTextWatcher);
    // Both edSearch listeners are removed before the references are dropped, since
    // removeTextChangedListener needs this same watcher object.
    edSearchTextWatcher = null;
    edSearchView = null;
    imgFilterView.setOnClickListener(null);
    imgFilterView = null;
  }
}
