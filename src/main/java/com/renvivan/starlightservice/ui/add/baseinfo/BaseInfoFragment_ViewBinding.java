/*
 * Wires BaseInfoFragment to its layout: the constructor looks up each of the fifteen row views in
 * the root view, stores it into the fragment's ItemView field, and routes its clicks to
 * onViewClicked. Each view is also kept in a private field of this binding, so unbind can still
 * detach listeners after it has nulled the fragment's fields. The binding is meant to be cleared
 * once: after unbind, target is null and a second unbind throws.
 */
package com.renvivan.starlightservice.ui.add.baseinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.widget.ItemView;

/**
 * Implements ButterKnife's Unbinder so the fragment can release all its views through one unbind
 * call.
 */
public class BaseInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the bindings as already
     * cleared.
     */
    private BaseInfoFragment target;

    /**
     * Each holds the same view as one of the fragment's fields and is kept only so unbind can
     * remove its click listener; the numeric names are just identifiers.
     */
    private View view2131230924;
    private View view2131230931;
    private View view2131230923;
    private View view2131230932;
    private View view2131230900;
    private View view2131230937;
    private View view2131230935;
    private View view2131230940;
    private View view2131230944;
    private View view2131230934;
    private View view2131558673;
    private View view2131558675;
    private View view2131558676;
    private View view2131558677;
    private View view2131558678;

    /**
     * Must run on the main thread after the layout has been inflated into source; on return all
     * fifteen fragment fields are non-null and have click listeners.
     */
    @UiThread
    public BaseInfoFragment_ViewBinding(final BaseInfoFragment target, View source) {
        this.target = target;

        View view;
        // Throws, with a message naming the field and method, if the layout lacks this id, so a
        // renamed or removed row fails at bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.item_image, "field 'item_image' and method 'onViewClicked'");
        // Also throws if the found view is not an ItemView.
        target.item_image = Utils.castView(view, R.id.item_image, "field 'item_image'", ItemView.class);
        view2131230924 = view;
        // The debouncing listener ignores further clicks on any bound view until the main thread
        // has run the re-enable it posts after an accepted click. As a result, a quick double tap
        // does not open two pickers or start two uploads. Every listener calls the same
        // onViewClicked, which tells rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining rows repeat the same four steps. Their order differs from the field
        // declarations but has no effect, since each step uses only its own id.
        view = Utils.findRequiredView(source, R.id.item_name, "field 'item_name' and method 'onViewClicked'");
        target.item_name = Utils.castView(view, R.id.item_name, "field 'item_name'", ItemView.class);
        view2131230931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_nation, "field 'item_nation' and method 'onViewClicked'");
        target.item_nation = Utils.castView(view, R.id.item_nation, "field 'item_nation'", ItemView.class);
        view2131230932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_idCardNo, "field 'item_idCardNo' and method 'onViewClicked'");
        target.item_idCardNo = Utils.castView(view, R.id.item_idCardNo, "field 'item_idCardNo'", ItemView.class);
        view2131230923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The address row is bound like the others, so taps reach the AddressSelector case in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.item_addressId, "field 'item_addressId' and method 'onViewClicked'");
        target.item_addressId = Utils.castView(view, R.id.item_addressId, "field 'item_addressId'", ItemView.class);
        view2131558673 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_profession, "field 'item_profession' and method 'onViewClicked'");
        target.item_profession = Utils.castView(view, R.id.item_profession, "field 'item_profession'", ItemView.class);
        view2131230937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_livingMode, "field 'item_livingMode' and method 'onViewClicked'");
        target.item_livingMode = Utils.castView(view, R.id.item_livingMode, "field 'item_livingMode'", ItemView.class);
        view2131558675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_residenceLength, "field 'item_residenceLength' and method 'onViewClicked'");
        target.item_residenceLength = Utils.castView(view, R.id.item_residenceLength, "field 'item_residenceLength'", ItemView.class);
        view2131558676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_isOwner, "field 'item_isOwner' and method 'onViewClicked'");
        target.item_isOwner = Utils.castView(view, R.id.item_isOwner, "field 'item_isOwner'", ItemView.class);
        view2131558677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_temporaryReason, "field 'item_temporaryReason' and method 'onViewClicked'");
        target.item_temporaryReason = Utils.castView(view, R.id.item_temporaryReason, "field 'item_temporaryReason'", ItemView.class);
        view2131558678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_username, "field 'item_username' and method 'onViewClicked'");
        target.item_username = Utils.castView(view, R.id.item_username, "field 'item_username'", ItemView.class);
        view2131230944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_password, "field 'item_password' and method 'onViewClicked'");
        target.item_password = Utils.castView(view, R.id.item_password, "field 'item_password'", ItemView.class);
        view2131230934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_sex, "field 'item_sex' and method 'onViewClicked'");
        target.item_sex = Utils.castView(view, R.id.item_sex, "field 'item_sex'", ItemView.class);
        view2131230940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_birthday, "field 'item_birthday' and method 'onViewClicked'");
        target.item_birthday = Utils.castView(view, R.id.item_birthday, "field 'item_birthday'", ItemView.class);
        view2131230900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last row bound; after it every field that setInfo and onActivityResult read is set.
        view = Utils.findRequiredView(source, R.id.item_phone, "field 'item_phone' and method 'onViewClicked'");
        target.item_phone = Utils.castView(view, R.id.item_phone, "field 'item_phone'", ItemView.class);
        view2131230935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once, and subclasses that override it must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field so the assignments below can still
        // reach the fragment.
        BaseInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any second call hits the check above and throws.
        this.target = null;

        // Nulling the fragment's fields lets the views be released; setInfo or any handler that
        // touches these fields afterwards would throw NullPointerException.
        target.item_image = null;
        target.item_name = null;
        target.item_nation = null;
        target.item_idCardNo = null;
        target.item_addressId = null;
        target.item_profession = null;
        target.item_livingMode = null;
        target.item_residenceLength = null;
        target.item_isOwner = null;
        target.item_temporaryReason = null;
        target.item_username = null;
        target.item_password = null;
        target.item_sex = null;
        target.item_birthday = null;
        target.item_phone = null;

        // Listeners are removed through this binding's own view references, which is why they were
        // stored apart from the now-null fragment fields. Removing them stops a late click from
        // calling onViewClicked on a fragment whose fields are already null.
        view2131230924.setOnClickListener(null);
        view2131230924 = null;
        view2131230931.setOnClickListener(null);
        view2131230931 = null;
        view2131230932.setOnClickListener(null);
        view2131230932 = null;
        view2131230923.setOnClickListener(null);
        view2131230923 = null;
        view2131230937.setOnClickListener(null);
        view2131230937 = null;
        view2131230944.setOnClickListener(null);
        view2131230944 = null;
        view2131230934.setOnClickListener(null);
        view2131230934 = null;
        view2131230940.setOnClickListener(null);
        view2131230940 = null;
        view2131230900.setOnClickListener(null);
        view2131230900 = null;
        view2131230935.setOnClickListener(null);
        view2131230935 = null;
        view2131558673.setOnClickListener(null);
        view2131558673 = null;
        view2131558675.setOnClickListener(null);
        view2131558675 = null;
        view2131558676.setOnClickListener(null);
        view2131558676 = null;
        view2131558677.setOnClickListener(null);
        view2131558677 = null;
        view2131558678.setOnClickListener(null);
        view2131558678 = null;
    }
}
