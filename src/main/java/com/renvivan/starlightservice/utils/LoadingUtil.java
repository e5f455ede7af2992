/*
 * Shows and hides a shared, cancelable loading dialog with an animated indicator through one
 * lazily created instance, so a show in one place can be ended by a hide in another.
 */
package com.renvivan.starlightservice.utils;

import android.app.Activity;
import android.app.Dialog;

import com.renvivan.starlightservice.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingUtil {
    private static LoadingUtil util;

    private Dialog dialog;

    private LoadingUtil() {
    }

    /**
     * Double-checked locking creates the single instance only once.
     */
    public static LoadingUtil getInstance() {
        if (util == null) {
            synchronized (LoadingUtil.class) {
                if (util == null) {
                    util = new LoadingUtil();
                }
            }
        }
        return util;
    }

    /**
     * Each call builds a new dialog on the given activity and keeps only that one in dialog, and
     * hide acts on that latest dialog.
     */
    public void show(Activity activity) {
        if (dialog != null) {
            dialog = null;
        }
        dialog = new Dialog(activity, R.style.DialogBackground);
        dialog.setContentView(R.layout.layout_loading);

        dialog.setCancelable(true);
        AVLoadingIndicatorView view = dialog.findViewById(R.id.avi);
        if (view != null) {
            view.smoothToShow();
        }
        dialog.show();
    }

    /**
     * With no dialog it does nothing, and after dismissing it clears dialog, so a second hide does
     * nothing as well.
     */
    public void hide() {
        if (dialog != null) {
            AVLoadingIndicatorView view = dialog.findViewById(R.id.avi);
            if (view != null) {
                view.smoothToHide();
            }
            dialog.dismiss();
            dialog = null;
        }
    }
}
