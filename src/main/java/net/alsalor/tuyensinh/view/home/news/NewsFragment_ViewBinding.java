/*
 * Wires NewsFragment's four view fields to views found by id in the inflated layout, and clears
 * them on unbind. The constructor fails if a required view is missing or has the wrong type.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package net.alsalor.tuyensinh.view.home.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lvListNew, "field 'listView'", ListView.class);
    target.vRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vRefreshLayout, "field 'vRefreshLayout'", SwipeRefreshLayout.class);
    target.vLoadMore = Utils.findRequiredViewAsType(source, R.id.vLoadMore, "field 'vLoadMore'", LinearLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the null check.
    this.target = null;

    target.listView = null;
    target.vRefreshLayout = null;
    target.vLoadMore = null;
    target.tvResult = null;
  }
}
