/*
 * Binds ManageFragment's three count TextViews and sends clicks on the three rows to
 * onViewClicked. The row views are kept in fields so that unbind can remove the listeners. unbind
 * must be called only once, because it throws if the bindings are already gone.
 */
package com.renvivan.starlightservice.ui.main.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;

public class ManageFragment_ViewBinding implements Unbinder {
    private ManageFragment target;
    /**
     * Holds the rl_people row so unbind can detach its listener.
     */
    private View view2131231028;
    /**
     * Holds the rl_car row so unbind can detach its listener.
     */
    private View view2131231027;
    /**
     * Holds the rl_ruzhu row so unbind can detach its listener.
     */
    private View view2131231029;

    @UiThread
    public ManageFragment_ViewBinding(final ManageFragment target, View source) {
        this.target = target;

        target.tv_all_car_number = Utils.findRequiredViewAsType(source, R.id.tv_all_car_number, "field 'tv_all_car_number'", TextView.class);
        target.tv_all_people_number = Utils.findRequiredViewAsType(source, R.id.tv_all_people_number, "field 'tv_all_people_number'", TextView.class);
        target.tv_all_ruzhu_number = Utils.findRequiredViewAsType(source, R.id.tv_all_ruzhu_number, "field 'tv_all_ruzhu_number'", TextView.class);
        view2131231028 = Utils.findRequiredView(source, R.id.rl_people, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks. This keeps a double tap from
        // opening ManageActivity twice.
        view2131231028.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three rows go to the same handler. onViewClicked tells them apart by the
                // view id.
                target.onViewClicked(p0);
            }
        });
        view2131231027 = Utils.findRequiredView(source, R.id.rl_car, "method 'onViewClicked'");
        view2131231027.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231029 = Utils.findRequiredView(source, R.id.rl_ruzhu, "method 'onViewClicked'");
        view2131231029.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageFragment target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_all_car_number = null;
        target.tv_all_people_number = null;
        target.tv_all_ruzhu_number = null;

        // Removing the listeners breaks the link from each row back to the fragment. Nulling the
        // fields then releases the views themselves.
        view2131231028.setOnClickListener(null);
        view2131231028 = null;
        view2131231027.setOnClickListener(null);
        view2131231027 = null;
        view2131231029.setOnClickListener(null);
        view2131231029 = null;
    }
}
