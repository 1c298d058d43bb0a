/*
 * Binds the views of a SettingFragment layout to the fragment's fields and wires their click and
 * checked-change events to its handlers, then undoes all of it in unbind. The constructor looks up
 * each view in source by resource id, casts it to the field's type and assigns it on the target.
 * Views that get a listener are also kept in private fields, so unbind can detach those listeners
 * later. Both methods are marked to run on the UI thread, and unbind may be called only once per
 * binding.
 */
package net.alsalor.tuyensinh.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.alsalor.tuyensinh.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View view2131296434;

  private View view2131296581;

  private View view2131296295;

  private View view2131296627;

  private View view2131296438;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field and method in that failure.
    view = Utils.findRequiredView(source, R.id.imgAvata_setting, "field 'imgAvataSetting' and method 'onViewClicked'");
    target.imgAvataSetting = Utils.castView(view, R.id.imgAvata_setting, "field 'imgAvataSetting'", CircleImageView.class);
    view2131296434 = view;
    // A debouncing listener drops rapid repeat clicks. All five click bindings share
    // onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNameSetting = Utils.findRequiredViewAsType(source, R.id.txtName_setting, "field 'txtNameSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.swReceiverNotify, "field 'swReceiverNotify' and method 'onCheckReceiveNotify'");
    target.swReceiverNotify = Utils.castView(view, R.id.swReceiverNotify, "field 'swReceiverNotify'", Switch.class);
    view2131296581 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckReceiveNotify(p1);
      }
    });
    target.edtFullName = Utils.findRequiredViewAsType(source, R.id.edtFullName, "field 'edtFullName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSaveChange, "field 'btnSaveChange' and method 'onViewClicked'");
    target.btnSaveChange = Utils.castView(view, R.id.btnSaveChange, "field 'btnSaveChange'", Button.class);
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber' and method 'onViewClicked'");
    target.tvPhoneNumber = Utils.castView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vPassword = Utils.findRequiredViewAsType(source, R.id.vPassword, "field 'vPassword'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // This view has no field on the fragment; it is kept here only so its click listener can be
    // cleared in unbind.
    view = Utils.findRequiredView(source, R.id.imgChangePassword, "method 'onViewClicked'");
    view2131296438 = view;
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
    SettingFragment target = this.target;
    // A second unbind call ends up here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after unbind.
    target.imgAvataSetting = null;
    target.txtNameSetting = null;
    target.swReceiverNotify = null;
    target.edtFullName = null;
    target.btnSaveChange = null;
    target.tvPhoneNumber = null;
    target.vPassword = null;
    target.etEmail = null;

    // The anonymous listeners capture target, so they are detached to stop the views from keeping
    // the fragment reachable.
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    ((CompoundButton) view2131296581).setOnCheckedChangeListener(null);
    view2131296581 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
  }
}
