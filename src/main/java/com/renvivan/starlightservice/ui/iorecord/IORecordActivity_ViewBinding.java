/*
 * Attaches the activity's annotated fields to views found by id under a root view. It also routes
 * clicks on the start-time, end-time and reset labels to onViewClicked. unbind reverses this by
 * nulling the fields and removing the click listeners, and it may run only once per binding.
 */
package com.renvivan.starlightservice.ui.iorecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;

public class IORecordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private IORecordActivity target;

    /**
     * Kept so unbind can remove the click listeners set here.
     */
    private View tvStartTimeView;
    private View tvOverTimeView;
    private View tvResetView;

    @UiThread
    public IORecordActivity_ViewBinding(IORecordActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IORecordActivity_ViewBinding(final IORecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type.
        target.search_record = Utils.findRequiredViewAsType(source, R.id.search_record, "field 'search_record'", SearchView.class);
        target.rv_io_record = Utils.findRequiredViewAsType(source, R.id.rv_io_record, "field 'rv_io_record'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onViewClicked'");
        target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        tvStartTimeView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
        // pickers or reset twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_over_time, "field 'tv_over_time' and method 'onViewClicked'");
        target.tv_over_time = Utils.castView(view, R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
        tvOverTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onViewClicked'");
        target.tv_reset = Utils.castView(view, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IORecordActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.search_record = null;
        target.rv_io_record = null;
        target.tv_start_time = null;
        target.tv_over_time = null;
        target.tv_reset = null;

        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvOverTimeView.setOnClickListener(null);
        tvOverTimeView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
    }
}
