/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each view by id in
 * source, casts it to the field's type, stores it in the fragment and routes six views' clicks to
 * onViewClicked. The clickable views are also kept here so unbind can detach their listeners
 * later. unbind clears the fragment's fields and may run only once per binding.
 */
package com.renvivan.starlightservice.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private HomeFragment target;

  /**
   * The six click targets, each kept only so unbind can remove its listener.
   */
  private View view2131230955;

  private View view2131230949;

  private View view2131230827;

  private View view2131230824;

  private View view2131230822;

  private View view2131230823;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Temporary holder reused for each clickable view in turn.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.line_chart_people = Utils.findRequiredViewAsType(source, R.id.line_chart_people, "field 'line_chart_people'", LineChart.class);
    target.line_chart_car = Utils.findRequiredViewAsType(source, R.id.line_chart_car, "field 'line_chart_car'", LineChart.class);
    target.rv_people = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rv_people'", RecyclerView.class);
    target.rv_car = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rv_car'", RecyclerView.class);
    target.iv_introduce_image = Utils.findRequiredViewAsType(source, R.id.iv_introduce_image, "field 'iv_introduce_image'", ImageView.class);
    target.tv_introduce_title = Utils.findRequiredViewAsType(source, R.id.tv_introduce_title, "field 'tv_introduce_title'", TextView.class);
    target.tv_introduce_content = Utils.findRequiredViewAsType(source, R.id.tv_introduce_content, "field 'tv_introduce_content'", TextView.class);
    // The three count buttons are both fields and click targets, so each is found once, cast into
    // its field and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_today_people, "field 'btn_today_people' and method 'onViewClicked'");
    target.btn_today_people = Utils.castView(view, R.id.btn_today_people, "field 'btn_today_people'", Button.class);
    view2131230824 = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_today_car, "field 'btn_today_car' and method 'onViewClicked'");
    target.btn_today_car = Utils.castView(view, R.id.btn_today_car, "field 'btn_today_car'", Button.class);
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_today_offline, "field 'btn_today_offline' and method 'onViewClicked'");
    target.btn_today_offline = Utils.castView(view, R.id.btn_today_offline, "field 'btn_today_offline'", Button.class);
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // These three views are only click targets and get no field in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_people_list_more, "method 'onViewClicked'");
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_list_more, "method 'onViewClicked'");
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onViewClicked'");
    view2131230827 = view;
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
    HomeFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds the old views.
    target.banner = null;
    target.line_chart_people = null;
    target.line_chart_car = null;
    target.rv_people = null;
    target.rv_car = null;
    target.iv_introduce_image = null;
    target.tv_introduce_title = null;
    target.tv_introduce_content = null;
    target.btn_today_people = null;
    target.btn_today_car = null;
    target.btn_today_offline = null;
    target.refresh_layout = null;

    // Listeners are removed before the references are dropped, since each listener holds target.
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
