package com.renvivan.starlightservice.sonic;

import android.content.Context;
import android.webkit.URLUtil;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * The app's Sonic runtime: sessions are made for http and https pages.
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }

    @Override
    public boolean isSonicUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
