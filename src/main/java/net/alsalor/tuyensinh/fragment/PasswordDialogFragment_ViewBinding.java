/*
 * Binds PasswordDialogFragment's three password fields and its save button to views in a given
 * root, acting as ButterKnife's Unbinder. The constructor looks up each required view by id,
 * failing if one is missing or of the wrong type. It then wires the button through a debouncing
 * listener to onChangePasswordClicked. unbind reverses this a single time, clearing the fields and
 * the listener.
 */
package net.alsalor.tuyensinh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

public class PasswordDialogFragment_ViewBinding implements Unbinder {
  private PasswordDialogFragment target;

  /**
   * The button is kept so unbind can detach its click listener.
   */
  private View btnSaveChange;

  @UiThread
  public PasswordDialogFragment_ViewBinding(final PasswordDialogFragment target, View source) {
    this.target = target;

    target.edOldPassword = Utils.findRequiredViewAsType(source, R.id.edOldPassword, "field 'edOldPassword'", EditText.class);
    target.edNewPassword = Utils.findRequiredViewAsType(source, R.id.edNewPassword, "field 'edNewPassword'", EditText.class);
    target.edReNewPassword = Utils.findRequiredViewAsType(source, R.id.edReNewPassword, "field 'edReNewPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSaveChange, "method 'onChangePasswordClicked'");
    btnSaveChange = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs the
    // password check once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordDialogFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edOldPassword = null;
    target.edNewPassword = null;
    target.edReNewPassword = null;

    btnSaveChange.setOnClickListener(null);
    btnSaveChange = null;
  }
}
