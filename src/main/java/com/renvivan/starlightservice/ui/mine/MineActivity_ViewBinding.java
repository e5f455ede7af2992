/*
 * Fills MineActivity's three ItemView fields from the layout and clears them again in unbind. No
 * listeners are attached, so unbind only nulls fields and must be called once.
 */
package com.renvivan.starlightservice.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.widget.ItemView;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Uses the window's decor view, so the content layout must already be set for the lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(MineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ItemView; the
    // quoted text only appears in that message.
    target.item_userName = Utils.findRequiredViewAsType(source, R.id.item_userName, "field 'item_userName'", ItemView.class);
    target.item_sex = Utils.findRequiredViewAsType(source, R.id.item_sex, "field 'item_sex'", ItemView.class);
    target.item_birthDate = Utils.findRequiredViewAsType(source, R.id.item_birthDate, "field 'item_birthDate'", ItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // Guards against a second unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_userName = null;
    target.item_sex = null;
    target.item_birthDate = null;
  }
}
