/*
 * Butter Knife binding that looks up FavoriteFragment's two views inside the given root view and
 * nulls them on unbind. It attaches no listeners.
 */
package net.alsalor.tuyensinh.view.home.favourite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

/**
 * Binds FavoriteFragment's list of liked news and its no-result text.
 */
public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  /**
   * There is no one-argument constructor here, so the caller must pass the inflated fragment root
   * as source.
   */
  @UiThread
  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lvListNewLike, "field 'listView'", ListView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvResult = null;
  }
}
