/*
 * Binds item_head to UserFragment and routes clicks on four views (avatar item, logout, settings
 * and clear cache) to its onViewClicked, each through ButterKnife's DebouncingOnClickListener,
 * which filters rapid repeat clicks. The four views are kept in fields so that unbind can detach
 * their listeners. unbind also clears item_head, and a second call throws IllegalStateException.
 */
package com.renvivan.starlightservice.ui.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.widget.ItemView;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  private View itemHeadView;

  private View logoutView;

  private View mineView;

  private View clearCacheView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // item_head is both a bound field and a click source, so it is looked up once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.item_head, "field 'item_head' and method 'onViewClicked'");
    target.item_head = Utils.castView(view, R.id.item_head, "field 'item_head'", ItemView.class);
    itemHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining three views have no fields in the fragment; they only need click listeners.
    logoutView = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    logoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    mineView = Utils.findRequiredView(source, R.id.setting_item_mine, "method 'onViewClicked'");
    mineView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    clearCacheView = Utils.findRequiredView(source, R.id.item_clear_cache, "method 'onViewClicked'");
    clearCacheView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_head = null;

    // Removing each listener drops its reference to the fragment, so the views no longer call into
    // it after unbinding.
    itemHeadView.setOnClickListener(null);
    itemHeadView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
  }
}
