/*
 * Butter Knife binding that stores AccountLoginActivity's title, the two input fields, the
 * checkbox and both menu icons on the target. It attaches a debounced click listener to four
 * views, and each listener passes the clicked view to onViewClicked. Three of those four views are
 * listened to but never stored on the target. unbind nulls the fields, detaches the four listeners
 * and rejects a second call.
 */
package net.alsalor.tuyensinh.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

/**
 * Binds AccountLoginActivity's views and routes clicks on the back icon and the create-account,
 * forgot-password and login texts to target.onViewClicked.
 */
public class AccountLoginActivity_ViewBinding implements Unbinder {
  private AccountLoginActivity target;

  /**
   * These fields hold the views that got listeners, so unbind can detach them; the target keeps no
   * reference to the three text views.
   */
  private View imgMenuLeftView;
  private View txtCreatAcountView;
  private View txtForgetPasswordView;
  private View txtLoginView;

  @UiThread
  public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
    // Uses the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtUser = Utils.findRequiredViewAsType(source, R.id.edtUser, "field 'edtUser'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    // Each lookup throws IllegalStateException with the quoted field name when the id is missing
    // or the view has another type.
    target.chkSave = Utils.findRequiredViewAsType(source, R.id.chkSave, "field 'chkSave'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.imgMenuLeft, "field 'imgMenuLeft' and method 'onViewClicked'");
    target.imgMenuLeft = Utils.castView(view, R.id.imgMenuLeft, "field 'imgMenuLeft'", ImageView.class);
    imgMenuLeftView = view;
    // Debouncing drops a click that arrives before the previous click's re-enable has run on the
    // main thread, so a double tap on a button sends one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgMenuRight is bound as a field only, with no listener.
    target.imgMenuRight = Utils.findRequiredViewAsType(source, R.id.imgMenuRight, "field 'imgMenuRight'", ImageView.class);
    // The error text names only the method, because this view is not stored on the target.
    view = Utils.findRequiredView(source, R.id.txtCreatAcount, "method 'onViewClicked'");
    txtCreatAcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtForgetPassword, "method 'onViewClicked'");
    txtForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtLogin, "method 'onViewClicked'");
    txtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLoginActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtUser = null;
    target.edtPassword = null;
    target.chkSave = null;
    target.imgMenuLeft = null;
    target.imgMenuRight = null;

    // Removing each listener drops its reference to target, and nulling each field means this
    // binding holds no views afterwards.
    imgMenuLeftView.setOnClickListener(null);
    imgMenuLeftView = null;
    txtCreatAcountView.setOnClickListener(null);
    txtCreatAcountView = null;
    txtForgetPasswordView.setOnClickListener(null);
    txtForgetPasswordView = null;
    txtLoginView.setOnClickListener(null);
    txtLoginView = null;
  }
}
