/*
 * Shows short toasts prefixed with a fixed app label and reuses one static Toast, so a new message
 * replaces the visible one.
 */
package com.renvivan.starlightservice.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;

    public static void send(Context context, String message) {
        if (toast == null) {
            // The first caller's context creates the shared toast.
            toast = Toast.makeText(context, "星光社区服务端:" + message, Toast.LENGTH_SHORT);
        } else {
            toast.setText("星光社区服务端:" + message);
        }
        toast.show();
    }
}
