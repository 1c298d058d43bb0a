/*
 * Looks up each view the activity needs by id in a source view, stores it in the activity's
 * fields, and gives three of them debounced click listeners. Each listener calls onViewClicked
 * with the tapped view, so the activity can tell the three apart by id. The two-argument
 * constructor does the work, and the one-argument form passes the window's decor view as the
 * source. unbind reverses this by clearing the fields and detaching the listeners, and a second
 * call throws, so call it at most once per binding.
 */
package net.alsalor.tuyensinh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

/**
 * Binds FilterUniversityActivity's views and routes clicks on the back icon, the faculty field and
 * the search button to target.onViewClicked.
 */
public class FilterUniversityActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a repeated unbind is detected.
   */
  private FilterUniversityActivity target;

  /**
   * Kept only so unbind can detach the listeners, because the matching target fields are cleared
   * before that step.
   */
  private View imgMenuLeftView;
  private View tvFacultyView;
  private View btnSearchView;

  @UiThread
  public FilterUniversityActivity_ViewBinding(FilterUniversityActivity target) {
    // Searching the decor view needs the activity's content view to be set already, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterUniversityActivity_ViewBinding(final FilterUniversityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgMenuLeft, "field 'imgMenuLeft' and method 'onViewClicked'");
    target.imgMenuLeft = Utils.castView(view, R.id.imgMenuLeft, "field 'imgMenuLeft'", ImageView.class);
    imgMenuLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables its
    // shared flag, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; a view of another class raises an error
    // naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgMenuRight = Utils.findRequiredViewAsType(source, R.id.imgMenuRight, "field 'imgMenuRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvFaculty, "field 'tvFaculty' and method 'onViewClicked'");
    target.tvFaculty = Utils.castView(view, R.id.tvFaculty, "field 'tvFaculty'", TextView.class);
    tvFacultyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    target.cbNotifiedUniversity = Utils.findRequiredViewAsType(source, R.id.cbNotifiedUniversity, "field 'cbNotifiedUniversity'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field 'vTitle'", LinearLayout.class);
    target.spCity = Utils.findRequiredViewAsType(source, R.id.spCity, "field 'spCity'", Spinner.class);
    target.spTypeUniversity = Utils.findRequiredViewAsType(source, R.id.spTypeUniversity, "field 'spTypeUniversity'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterUniversityActivity target = this.target;
    // A null target means unbind already ran, and the check comes before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later use of these fields in the activity meets null.
    target.imgMenuLeft = null;
    target.tvTitle = null;
    target.imgMenuRight = null;
    target.tvFaculty = null;
    target.tvSubTitle = null;
    target.edSearch = null;
    target.cbNotifiedUniversity = null;
    target.btnSearch = null;
    target.imgFilter = null;
    target.vTitle = null;
    target.spCity = null;
    target.spTypeUniversity = null;

    // Detaching each listener drops the reference it captured to the target.
    imgMenuLeftView.setOnClickListener(null);
    imgMenuLeftView = null;
    tvFacultyView.setOnClickListener(null);
    tvFacultyView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
