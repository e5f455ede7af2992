/*
 * Requests runtime permissions for an activity and reports each result through a listener.
 * startList checks every permission against the activity and asks only for those not yet granted,
 * always with request code 1. When onRequestPermissionsResult is called with that code, it pairs
 * each grant result with the permission at the same index and passes both to the listener.
 */
package com.renvivan.starlightservice.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class Permission extends AppCompatActivity {
    private Activity activity;
    private OnPermissionResultListener listener;

    public interface OnPermissionResultListener {
        void result(String permission, boolean isGrant);
    }

    /**
     * Each call returns a new object bound to the given activity and listener.
     */
    public static Permission getInstance(Activity activity, OnPermissionResultListener listener) {
        return new Permission(activity, listener);
    }

    private Permission(Activity activity, OnPermissionResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void start(String permission) {
        List<String> list = new ArrayList<>();
        list.add(permission);
        startList(list);
    }

    public void startList(List<String> permissions) {
        //保存申请的权限
        List<String> applyPermission = new ArrayList<>();
        for (String p : permissions) {
            //校验该权限是否授权
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                //未授权就加入这个列表中
                applyPermission.add(p);
            }
        }
        // If every permission is already granted, nothing is requested, so no result arrives for
        // the listener.
        if (!applyPermission.isEmpty()) {
            //权限申请
            String[] pms = applyPermission.toArray(new String[applyPermission.size()]);
            // The request is made on the stored activity, not on this object.
            ActivityCompat.requestPermissions(activity, pms, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array, as when the request is interrupted, is ignored.
        if (requestCode == 1 && grantResults.length > 0) {
            int i = 0;
            for (int g : grantResults) {
                if (listener != null) {
                    // For example, permissions {CAMERA, RECORD_AUDIO} with results {granted,
                    // denied} give result(CAMERA, true) and then result(RECORD_AUDIO, false).
                    listener.result(permissions[i], (g == PackageManager.PERMISSION_GRANTED));
                }
                i++;
            }
        }
    }
}
