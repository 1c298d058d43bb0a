/*
 * Finds the email field and the send button in a source view, stores the field in the activity,
 * and gives the button a debounced listener that calls onSendClicked with no arguments. unbind
 * clears the field and the listener, and it throws if called twice.
 */
package net.alsalor.tuyensinh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

/**
 * Binds ForgetPasswordActivity's email field and wires the send button to target.onSendClicked.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View btnSendView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmailForgetPassword, "field 'edtEmail'", EditText.class);
    // The button is wired but not stored on the activity, so btnSendView is the only reference
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'onSendClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
