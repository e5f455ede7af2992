// Stand-in for VasSonic's SonicRuntime (com.tencent.sonic.sdk), written from this app's callers: what the host
// app tells the engine; here, which urls a session may be made for.
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public abstract boolean isSonicUrl(String url);
}
