/*
 * Connects ManageActivity's four view fields to views found under a root view and routes
 * tv_selector clicks to onViewClicked through a debouncing listener. unbind clears those fields
 * and the listener, and can run only once per binding.
 */
package com.renvivan.starlightservice.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManageActivity_ViewBinding implements Unbinder {
  private ManageActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view2131231160;

  @UiThread
  public ManageActivity_ViewBinding(ManageActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageActivity_ViewBinding(final ManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.search_manage = Utils.findRequiredViewAsType(source, R.id.search_manage, "field 'search_manage'", SearchView.class);
    target.rv_manage = Utils.findRequiredViewAsType(source, R.id.rv_manage, "field 'rv_manage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_selector, "field 'tv_selector' and method 'onViewClicked'");
    target.tv_selector = Utils.castView(view, R.id.tv_selector, "field 'tv_selector'", TextView.class);
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_manage = null;
    target.rv_manage = null;
    target.tv_selector = null;
    target.refresh_layout = null;

    view2131231160.setOnClickListener(null);
    view2131231160 = null;
  }
}
