/*
 * Attaches the five view fields of ListSchoolFragment to views found under a root view, and clears
 * them again. The constructor looks up each one by its id and expected type, and fails rather than
 * leaving a field null if a view is missing or has another type. unbind nulls every field and
 * forgets the target, so a second call throws.
 */
package net.alsalor.tuyensinh.view.home.schools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

public class ListSchoolFragment_ViewBinding implements Unbinder {
  private ListSchoolFragment target;

  @UiThread
  public ListSchoolFragment_ViewBinding(ListSchoolFragment target, View source) {
    this.target = target;

    target.lvUniversity = Utils.findRequiredViewAsType(source, R.id.lvUniversity, "field 'lvUniversity'", ListView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.vLoadMore = Utils.findRequiredViewAsType(source, R.id.vLoadMore, "field 'vLoadMore'", LinearLayout.class);
    target.vRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vRefreshLayout, "field 'vRefreshLayout'", SwipeRefreshLayout.class);
    target.vRoot = Utils.findRequiredViewAsType(source, R.id.vRoot, "field 'vRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListSchoolFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUniversity = null;
    target.tvResult = null;
    target.vLoadMore = null;
    target.vRefreshLayout = null;
    target.vRoot = null;
  }
}
