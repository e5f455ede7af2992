/*
 * Binds AddActivity's tab strip and pager to the views with ids tab_add and vp_add, and clears
 * both fields again on unbind.
 */
package com.renvivan.starlightservice.ui.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;

public class AddActivity_ViewBinding implements Unbinder {
  private AddActivity target;

  @UiThread
  public AddActivity_ViewBinding(AddActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddActivity_ViewBinding(AddActivity target, View source) {
    this.target = target;

    target.tab_add = Utils.findRequiredViewAsType(source, R.id.tab_add, "field 'tab_add'", TabLayout.class);
    target.vp_add = Utils.findRequiredViewAsType(source, R.id.vp_add, "field 'vp_add'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_add = null;
    target.vp_add = null;
  }
}
