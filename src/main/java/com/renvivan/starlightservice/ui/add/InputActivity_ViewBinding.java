/*
 * Binds InputActivity's text field and routes clicks on the btn view to onViewClicked, then undoes
 * both on unbind.
 */
package com.renvivan.starlightservice.ui.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;

public class InputActivity_ViewBinding implements Unbinder {
  private InputActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f090048;

  @UiThread
  public InputActivity_ViewBinding(InputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputActivity_ViewBinding(final InputActivity target, View source) {
    this.target = target;

    View view;
    target.et_input_content = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'et_input_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    view7f090048 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not submit and finish twice.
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
    InputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input_content = null;

    // Removing the listener also drops its captured reference to the activity.
    view7f090048.setOnClickListener(null);
    view7f090048 = null;
  }
}
