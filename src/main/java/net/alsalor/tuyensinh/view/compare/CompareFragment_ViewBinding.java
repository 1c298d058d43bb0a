/*
 * Connects CompareFragment's annotated fields to the views in its inflated layout and routes
 * clicks on the four text views to the fragment's single onClick(View), which tells them apart by
 * view id. The constructor does every lookup at once and throws an exception naming the field when
 * a required view is missing. It keeps each clickable view so unbind can detach its listener
 * later. unbind clears all bound fields and listeners and may run only once per binding.
 */
package net.alsalor.tuyensinh.view.compare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.custom.CustomRangePointSeekbar;

public class CompareFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CompareFragment target;

  /**
   * Held only so unbind can remove the click listeners attached below.
   */
  private View txtShowTargetView;
  private View txtShowPointView;
  private View txtShowRateView;
  private View tvFacultyView;

  @UiThread
  public CompareFragment_ViewBinding(final CompareFragment target, View source) {
    this.target = target;

    View view;
    target.spnCity = Utils.findRequiredViewAsType(source, R.id.spnCity, "field 'spnCity'", Spinner.class);
    target.spYear = Utils.findRequiredViewAsType(source, R.id.spYear, "field 'spYear'", Spinner.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener; the description string names both in any error.
    view = Utils.findRequiredView(source, R.id.txtShowTarget, "field 'txtShowTarget' and method 'onClick'");
    target.txtShowTarget = Utils.castView(view, R.id.txtShowTarget, "field 'txtShowTarget'", TextView.class);
    txtShowTargetView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has already
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtShowPoint, "field 'txtShowPoint' and method 'onClick'");
    target.txtShowPoint = Utils.castView(view, R.id.txtShowPoint, "field 'txtShowPoint'", TextView.class);
    txtShowPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtShowRate, "field 'txtShowRate' and method 'onClick'");
    target.txtShowRate = Utils.castView(view, R.id.txtShowRate, "field 'txtShowRate'", TextView.class);
    txtShowRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFaculty, "field 'tvFaculty' and method 'onClick'");
    target.tvFaculty = Utils.castView(view, R.id.tvFaculty, "field 'tvFaculty'", TextView.class);
    tvFacultyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spTypeUniversity = Utils.findRequiredViewAsType(source, R.id.spTypeUniversity, "field 'spTypeUniversity'", Spinner.class);
    target.spForms = Utils.findRequiredViewAsType(source, R.id.spForms, "field 'spForms'", Spinner.class);
    target.vRangePoint = Utils.findRequiredViewAsType(source, R.id.vRangePoint, "field 'vRangePoint'", CustomRangePointSeekbar.class);
    target.tvLabelRange = Utils.findRequiredViewAsType(source, R.id.tvLabelRange, "field 'tvLabelRange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareFragment target = this.target;
    // Calling unbind a second time throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spnCity = null;
    target.spYear = null;
    target.txtShowTarget = null;
    target.txtShowPoint = null;
    target.txtShowRate = null;
    target.tvFaculty = null;
    target.spTypeUniversity = null;
    target.spForms = null;
    target.vRangePoint = null;
    target.tvLabelRange = null;

    // Clearing each listener drops its reference to the fragment, so these views no longer call
    // onClick after unbind.
    txtShowTargetView.setOnClickListener(null);
    txtShowTargetView = null;
    txtShowPointView.setOnClickListener(null);
    txtShowPointView = null;
    txtShowRateView.setOnClickListener(null);
    txtShowRateView = null;
    tvFacultyView.setOnClickListener(null);
    tvFacultyView = null;
  }
}
