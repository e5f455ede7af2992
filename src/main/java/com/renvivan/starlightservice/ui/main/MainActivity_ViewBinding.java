/*
 * Connects MainActivity to its layout. The constructor finds the pager, the five radio buttons and
 * the floating button under a root view, checks each against its field type, and sends floating
 * button clicks to onViewClicked. unbind reverses this by clearing each field and removing the
 * click listener, and it can run only once per binding.
 */
package com.renvivan.starlightservice.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View fabView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A view that is absent or of another type makes the lookup fail with the field name given in
    // the message.
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", NoScrollViewPager.class);
    target.rb_info = Utils.findRequiredViewAsType(source, R.id.rb_info, "field 'rb_info'", RadioButton.class);
    target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    target.rb_monitor = Utils.findRequiredViewAsType(source, R.id.rb_monitor, "field 'rb_monitor'", RadioButton.class);
    target.rb_manage = Utils.findRequiredViewAsType(source, R.id.rb_manage, "field 'rb_manage'", RadioButton.class);
    target.rb_user = Utils.findRequiredViewAsType(source, R.id.rb_user, "field 'rb_user'", RadioButton.class);
    // The floating button is looked up once and kept both as the typed field and as a plain view
    // that unbind uses.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // Clicks pass through ButterKnife's debouncing listener, which filters rapid repeats before
    // onViewClicked runs.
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
    MainActivity target = this.target;
    // A second call throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_content = null;
    target.rb_info = null;
    target.rb_home = null;
    target.rb_monitor = null;
    target.rb_manage = null;
    target.rb_user = null;
    target.fab = null;

    // Removing the listener drops its reference to the old activity.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
