/*
 * Binds OtherFragment's seven ItemView rows from the inflated layout and routes their clicks to
 * onViewClicked. For each row, the constructor finds the required view, casts it into the fragment
 * field, keeps its own reference and installs a debouncing click listener. unbind reverses this by
 * clearing the fragment fields and detaching every listener, and it may run only once.
 */
package com.renvivan.starlightservice.ui.add.otherinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.widget.ItemView;

public class OtherFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already cleared.
     */
    private OtherFragment target;

    /**
     * Separate references to each bound view, kept so unbind can detach the listeners after the
     * fragment's fields are nulled.
     */
    private View view2131230933;
    private View view2131230946;
    private View view2131230936;
    private View view2131230921;
    private View view2131230915;
    private View view2131230917;
    private View view2131230930;

    /**
     * Runs on the UI thread with the fragment's inflated root. findRequiredView throws if any of
     * the seven ids is missing from the layout, and castView throws if a view is not an ItemView.
     */
    @UiThread
    public OtherFragment_ViewBinding(final OtherFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.item_nationality, "field 'item_nationality' and method 'onViewClicked'");
        target.item_nationality = Utils.castView(view, R.id.item_nationality, "field 'item_nationality'", ItemView.class);
        view2131230933 = view;
        // DebouncingOnClickListener ignores a click that follows too soon after another, so a
        // double tap does not open two pickers or start InputActivity twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each remaining row repeats the same find, cast, store and listen steps. Every listener
        // forwards the clicked view so onViewClicked can switch on its id.
        view = Utils.findRequiredView(source, R.id.item_politicalLandscape, "field 'item_politicalLandscape' and method 'onViewClicked'");
        target.item_politicalLandscape = Utils.castView(view, R.id.item_politicalLandscape, "field 'item_politicalLandscape'", ItemView.class);
        view2131230936 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_educationLevel, "field 'item_educationLevel' and method 'onViewClicked'");
        target.item_educationLevel = Utils.castView(view, R.id.item_educationLevel, "field 'item_educationLevel'", ItemView.class);
        view2131230915 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_maritalStatus, "field 'item_maritalStatus' and method 'onViewClicked'");
        target.item_maritalStatus = Utils.castView(view, R.id.item_maritalStatus, "field 'item_maritalStatus'", ItemView.class);
        view2131230930 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_huji, "field 'item_huji' and method 'onViewClicked'");
        target.item_huji = Utils.castView(view, R.id.item_huji, "field 'item_huji'", ItemView.class);
        view2131230921 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_xxdz, "field 'item_xxdz' and method 'onViewClicked'");
        target.item_xxdz = Utils.castView(view, R.id.item_xxdz, "field 'item_xxdz'", ItemView.class);
        view2131230946 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_gzdw, "field 'item_gzdw' and method 'onViewClicked'");
        target.item_gzdw = Utils.castView(view, R.id.item_gzdw, "field 'item_gzdw'", ItemView.class);
        view2131230917 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        OtherFragment target = this.target;
        // Guards against a second call, which would otherwise reach the already-nulled view
        // references below and throw a NullPointerException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the fragment reference first lets the fragment be collected and makes any
        // repeat call hit the guard above.
        this.target = null;

        // From here on the fragment's row fields are null, so setInfo or onActivityResult called
        // after unbind would fail.
        target.item_nationality = null;
        target.item_politicalLandscape = null;
        target.item_educationLevel = null;
        target.item_maritalStatus = null;
        target.item_huji = null;
        target.item_xxdz = null;
        target.item_gzdw = null;

        // Detaching listeners stops clicks on views still on screen from reaching a fragment whose
        // fields are gone. It also releases the fragment that each anonymous listener holds.
        view2131230933.setOnClickListener(null);
        view2131230933 = null;
        view2131230936.setOnClickListener(null);
        view2131230936 = null;
        view2131230915.setOnClickListener(null);
        view2131230915 = null;
        view2131230930.setOnClickListener(null);
        view2131230930 = null;
        view2131230921.setOnClickListener(null);
        view2131230921 = null;
        view2131230946.setOnClickListener(null);
        view2131230946 = null;
        view2131230917.setOnClickListener(null);
        view2131230917 = null;
    }
}
