// Stand-in for VasSonic's SonicSession (com.tencent.sonic.sdk), written from this app's callers. A plain
// stand-in: it keeps no cache and fetches nothing itself; once its client is ready it hands the client its url.
package com.tencent.sonic.sdk;

import android.os.Bundle;

public class SonicSession {
    private final String url;
    private SonicSessionClient client;
    private boolean urlHanded;

    SonicSession(String url) {
        this.url = url;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (this.client != null) {
            return false;
        }
        this.client = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    /** Hands the url to the client, once. */
    boolean onClientReady() {
        if (client == null || urlHanded) {
            return false;
        }
        urlHanded = true;
        client.loadUrl(url, new Bundle());
        return true;
    }

    public void destroy() {
        client = null;
    }
}
