/*
 * Butter Knife binding that stores RegisterActivity's four input fields and phone-number text on
 * the target. It sends clicks on the phone number and on tvRegister to onViewClicked, which
 * receives the clicked view. tvRegister is listened to but not stored on the target. unbind clears
 * everything once and throws on a second call.
 */
package net.alsalor.tuyensinh.view.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

/**
 * Binds RegisterActivity's form fields and routes clicks on the phone number and the register
 * button to target.onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Keep the views that got listeners, so unbind can detach them.
   */
  private View tvPhoneNumberView;
  private View tvRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The layout ids differ from the field names; the quoted name in any lookup error is the Java
    // field name.
    target.edtUser = Utils.findRequiredViewAsType(source, R.id.edtUser_re, "field 'edtUser'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail_re, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword_re, "field 'edtPassword'", EditText.class);
    target.edtRePassword = Utils.findRequiredViewAsType(source, R.id.edt_re_password, "field 'edtRePassword'", EditText.class);
    // tvPhoneNumber is both stored on the target and given a click listener.
    view = Utils.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber' and method 'onViewClicked'");
    target.tvPhoneNumber = Utils.castView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    tvPhoneNumberView = view;
    // The debounced listener ignores repeat clicks until it is re-enabled on the main thread, so a
    // double tap on register sends one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRegister only gets a listener, so the error text mentions just the method.
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUser = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.edtRePassword = null;
    target.tvPhoneNumber = null;

    // Removing the listeners drops their references to target.
    tvPhoneNumberView.setOnClickListener(null);
    tvPhoneNumberView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
