/*
 * Finds the views of PeopleInfoActivity's layout by id and stores them in the activity's fields.
 * These cover the header, the tab strip and its pager, a day-range radio group, the people and car
 * charts and their lists. No listeners are attached, so unbind only clears the fields, and it can
 * succeed once.
 */
package com.renvivan.starlightservice.ui.people;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.widget.AutoHeightViewPager;
import com.github.mikephil.charting.charts.LineChart;

public class PeopleInfoActivity_ViewBinding implements Unbinder {
  private PeopleInfoActivity target;

  @UiThread
  public PeopleInfoActivity_ViewBinding(PeopleInfoActivity target) {
    // Uses the window's decor view, so the activity's content layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleInfoActivity_ViewBinding(PeopleInfoActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another type, throws with the quoted
    // field name in the message, and the fields after that one are left unset.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tab_people = Utils.findRequiredViewAsType(source, R.id.tab_people, "field 'tab_people'", TabLayout.class);
    // vp_people must be an AutoHeightViewPager in the layout, not a plain pager, or the type check
    // throws.
    target.vp_people = Utils.findRequiredViewAsType(source, R.id.vp_people, "field 'vp_people'", AutoHeightViewPager.class);
    target.rg_days = Utils.findRequiredViewAsType(source, R.id.rg_days, "field 'rg_days'", RadioGroup.class);
    // Both chart fields must be LineChart views from the com.github.mikephil.charting library.
    target.line_chart_people = Utils.findRequiredViewAsType(source, R.id.line_chart_people, "field 'line_chart_people'", LineChart.class);
    target.line_chart_car = Utils.findRequiredViewAsType(source, R.id.line_chart_car, "field 'line_chart_car'", LineChart.class);
    target.rv_people = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rv_people'", RecyclerView.class);
    target.rv_car = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rv_car'", RecyclerView.class);
    target.ll_people_chat = Utils.findRequiredViewAsType(source, R.id.ll_people_chat, "field 'll_people_chat'", LinearLayout.class);
    target.ll_people_list = Utils.findRequiredViewAsType(source, R.id.ll_people_list, "field 'll_people_list'", LinearLayout.class);
    target.iv_people_list_more = Utils.findRequiredViewAsType(source, R.id.iv_people_list_more, "field 'iv_people_list_more'", ImageView.class);
    target.iv_car_list_more = Utils.findRequiredViewAsType(source, R.id.iv_car_list_more, "field 'iv_car_list_more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleInfoActivity target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this has run, the activity's view fields are null, so any callback that arrives later
    // and touches them must check first.
    target.iv_head = null;
    target.tv_name = null;
    target.tv_info = null;
    target.tab_people = null;
    target.vp_people = null;
    target.rg_days = null;
    target.line_chart_people = null;
    target.line_chart_car = null;
    target.rv_people = null;
    target.rv_car = null;
    target.ll_people_chat = null;
    target.ll_people_list = null;
    target.iv_people_list_more = null;
    target.iv_car_list_more = null;
  }
}
