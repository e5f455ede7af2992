/*
 * Connects SetActivity to its layout. The constructor finds eight ItemView rows and one Button by
 * id and stores each in the activity's matching field. It also gives each of them a debouncing
 * click listener, and every listener calls the single method target.onViewClicked. The same views
 * are kept in this object's own fields so that unbind can later detach the listeners and clear the
 * activity's fields. unbind works once, after the constructor has finished.
 */
package com.renvivan.starlightservice.ui.manage.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.widget.ItemView;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private SetActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the seven item fields after it and
   * btnOkClickView do the same for their views.
   */
  private View item01ClickView;

  private View item02ClickView;

  private View item03ClickView;

  private View item04ClickView;

  private View item05ClickView;

  private View item06ClickView;

  private View item07ClickView;

  private View item08ClickView;

  private View btnOkClickView;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set.
   * Otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text only feeds that
    // exception's message. castView then fails the same way if the view found is not an ItemView.
    view = Utils.findRequiredView(source, R.id.item_01, "field 'item_01' and method 'onViewClicked'");
    target.item_01 = Utils.castView(view, R.id.item_01, "field 'item_01'", ItemView.class);
    item01ClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the UI thread has re-enabled
    // clicks after the previous one, so a quick double tap calls onViewClicked only once. All nine
    // views share that one handler, which has to tell them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_02, "field 'item_02' and method 'onViewClicked'");
    target.item_02 = Utils.castView(view, R.id.item_02, "field 'item_02'", ItemView.class);
    item02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_03, "field 'item_03' and method 'onViewClicked'");
    target.item_03 = Utils.castView(view, R.id.item_03, "field 'item_03'", ItemView.class);
    item03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_04, "field 'item_04' and method 'onViewClicked'");
    target.item_04 = Utils.castView(view, R.id.item_04, "field 'item_04'", ItemView.class);
    item04ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_05, "field 'item_05' and method 'onViewClicked'");
    target.item_05 = Utils.castView(view, R.id.item_05, "field 'item_05'", ItemView.class);
    item05ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_06, "field 'item_06' and method 'onViewClicked'");
    target.item_06 = Utils.castView(view, R.id.item_06, "field 'item_06'", ItemView.class);
    item06ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_07, "field 'item_07' and method 'onViewClicked'");
    target.item_07 = Utils.castView(view, R.id.item_07, "field 'item_07'", ItemView.class);
    item07ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_08, "field 'item_08' and method 'onViewClicked'");
    target.item_08 = Utils.castView(view, R.id.item_08, "field 'item_08'", ItemView.class);
    item08ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm button is bound the same way but cast to Button, so the layout's btn_ok must be
    // a Button or a subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these fields meets null rather than a
    // detached view.
    target.item_01 = null;
    target.item_02 = null;
    target.item_03 = null;
    target.item_04 = null;
    target.item_05 = null;
    target.item_06 = null;
    target.item_07 = null;
    target.item_08 = null;
    target.btn_ok = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable. These fields are non-null here, because the constructor either set all of them or
    // threw before unbind could be reached.
    item01ClickView.setOnClickListener(null);
    item01ClickView = null;
    item02ClickView.setOnClickListener(null);
    item02ClickView = null;
    item03ClickView.setOnClickListener(null);
    item03ClickView = null;
    item04ClickView.setOnClickListener(null);
    item04ClickView = null;
    item05ClickView.setOnClickListener(null);
    item05ClickView = null;
    item06ClickView.setOnClickListener(null);
    item06ClickView = null;
    item07ClickView.setOnClickListener(null);
    item07ClickView = null;
    item08ClickView.setOnClickListener(null);
    item08ClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
  }
}
