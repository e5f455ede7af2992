/*
 * Connects BuildingActivity to its layout. The constructor finds each required view by id under
 * the source view and assigns it to the matching activity field. It also wires the floor-info
 * button to onViewClicked through a debouncing listener. unbind undoes this by clearing those
 * fields and removing the listener, and a second call throws.
 */
package com.renvivan.starlightservice.ui.building;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;

public class BuildingActivity_ViewBinding implements Unbinder {
  private BuildingActivity target;

  /**
   * Kept so unbind can remove the click listener it sets.
   */
  private View view7f080060;

  @UiThread
  public BuildingActivity_ViewBinding(BuildingActivity target) {
    // Uses the window's decor view as the source, so the whole content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingActivity_ViewBinding(final BuildingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.tab_building = Utils.findRequiredViewAsType(source, R.id.tab_building, "field 'tab_building'", TabLayout.class);
    target.vp_building = Utils.findRequiredViewAsType(source, R.id.vp_building, "field 'vp_building'", ViewPager.class);
    target.tv_floor_name = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'tv_floor_name'", TextView.class);
    target.tv_all_room_number = Utils.findRequiredViewAsType(source, R.id.tv_all_room_number, "field 'tv_all_room_number'", TextView.class);
    target.tv_all_unit_number = Utils.findRequiredViewAsType(source, R.id.tv_all_unit_number, "field 'tv_all_unit_number'", TextView.class);
    target.tv_all_roomer_number = Utils.findRequiredViewAsType(source, R.id.tv_all_roomer_number, "field 'tv_all_roomer_number'", TextView.class);
    view7f080060 = Utils.findRequiredView(source, R.id.btn_floor_info, "method 'onViewClicked'");
    // The debouncing listener drops a click that arrives right after one already handled, so rapid
    // taps call onViewClicked once.
    view7f080060.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingActivity target = this.target;
    // target is null only after a previous unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_building = null;
    target.vp_building = null;
    target.tv_floor_name = null;
    target.tv_all_room_number = null;
    target.tv_all_unit_number = null;
    target.tv_all_roomer_number = null;

    view7f080060.setOnClickListener(null);
    view7f080060 = null;
  }
}
