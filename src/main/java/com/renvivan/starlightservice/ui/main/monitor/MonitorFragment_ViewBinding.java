/*
 * Connects the search field, tab strip and pager of the monitor layout to the matching fields of
 * MonitorFragment, and clears them again through ButterKnife's Unbinder. findRequiredViewAsType
 * fails with an exception when an id is missing from the layout or has another view type.
 */
package com.renvivan.starlightservice.ui.main.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;

public class MonitorFragment_ViewBinding implements Unbinder {
  private MonitorFragment target;

  @UiThread
  public MonitorFragment_ViewBinding(MonitorFragment target, View source) {
    this.target = target;

    target.search_monitor = Utils.findRequiredViewAsType(source, R.id.search_monitor, "field 'search_monitor'", SearchView.class);
    target.tab_monitor = Utils.findRequiredViewAsType(source, R.id.tab_monitor, "field 'tab_monitor'", TabLayout.class);
    target.vp_monitor = Utils.findRequiredViewAsType(source, R.id.vp_monitor, "field 'vp_monitor'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_monitor = null;
    target.tab_monitor = null;
    target.vp_monitor = null;
  }
}
