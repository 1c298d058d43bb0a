/*
 * Fills the dialog fragment's list and search fields from a source view and attaches a TextWatcher
 * that calls onAfterTextChanged after each edit. It also gives the close button a debounced
 * listener that calls onViewClicked. There is no one-argument constructor, so the caller must pass
 * the fragment's inflated view. unbind removes the watcher and the listener, clears the fields,
 * and throws if repeated.
 */
package net.alsalor.tuyensinh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.alsalor.tuyensinh.R;

/**
 * Binds ListDialogFragment (raw type, the class is generic): the list, the search field, whose
 * text changes go to target.onAfterTextChanged, and the close button.
 */
public class ListDialogFragment_ViewBinding implements Unbinder {
  private ListDialogFragment target;

  private View etSearchView;
  /**
   * Kept so unbind can remove this exact watcher, since removeTextChangedListener needs the same
   * instance.
   */
  private TextWatcher etSearchTextWatcher;
  private View btnCloseView;

  @UiThread
  public ListDialogFragment_ViewBinding(final ListDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rvFaculty = Utils.findRequiredViewAsType(source, R.id.rvFaculty, "field 'rvFaculty'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onAfterTextChanged'");
    target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", EditText.class);
    etSearchView = view;
    // Only afterTextChanged forwards to the target, and it fires after each change is applied, so
    // the target can read the current text from its field.
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFaculty = null;
    target.etSearch = null;

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    // The watcher is removed just above before this reference is dropped; without that it would
    // keep calling onAfterTextChanged on a fragment whose fields are null.
    etSearchTextWatcher = null;
    etSearchView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
