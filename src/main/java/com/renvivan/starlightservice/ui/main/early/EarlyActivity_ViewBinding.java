/*
 * Copies the tab strip and pager of EarlyActivity into its fields by view id, and clears both
 * fields again on unbind.
 */
package com.renvivan.starlightservice.ui.main.early;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;

public class EarlyActivity_ViewBinding implements Unbinder {
  private EarlyActivity target;

  @UiThread
  public EarlyActivity_ViewBinding(EarlyActivity target) {
    // With no root view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarlyActivity_ViewBinding(EarlyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted field name appears in that message.
    target.tab_early = Utils.findRequiredViewAsType(source, R.id.tab_early, "field 'tab_early'", TabLayout.class);
    target.vp_early = Utils.findRequiredViewAsType(source, R.id.vp_early, "field 'vp_early'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarlyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_early = null;
    target.vp_early = null;
  }
}
