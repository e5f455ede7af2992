package com.renvivan.starlightservice.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in the app's SharedPreferences.
 */
public class SPUtils {

    private static SPUtils spUtils;

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        if (spUtils == null) {
            synchronized (SPUtils.class) {
                if (spUtils == null) {
                    spUtils = new SPUtils();
                }
            }
        }
        return spUtils;
    }

    /**
     * Taken from the running application on each call.
     */
    private SharedPreferences sp() {
        return Utils.getContext().getSharedPreferences("starlightservice", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * "0x0" when nothing is stored under key.
     */
    public String getString(String key) {
        return getString(key, "0x0");
    }
}
