/*
 * Connects InformationFragment's three @BindView fields to views in the inflated layout, and
 * clears them again. Each lookup is required and fails if its id is missing.
 */
package com.renvivan.starlightservice.ui.main.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;

public class InformationFragment_ViewBinding implements Unbinder {
    private InformationFragment target;

    @UiThread
    public InformationFragment_ViewBinding(InformationFragment target, View source) {
        this.target = target;

        target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
        target.tv_shequsousuo = Utils.findRequiredViewAsType(source, R.id.tv_shequsousuo, "field 'tv_shequsousuo'", TextView.class);
        target.rv_query = Utils.findRequiredViewAsType(source, R.id.rv_query, "field 'rv_query'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationFragment target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding on to views after unbinding.
        target.appbar_layout = null;
        target.tv_shequsousuo = null;
        target.rv_query = null;
    }
}
