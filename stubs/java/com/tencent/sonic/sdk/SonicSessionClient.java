// Stand-in for VasSonic's SonicSessionClient (com.tencent.sonic.sdk), written from this app's callers: the web
// view's side of a session. The app's subclass loads what the session hands it.
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {
    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    /** The web view is bound: the session hands over its url. */
    public boolean clientReady() {
        return session != null && session.onClientReady();
    }

    /**
     * A resource the web view asks for; the stand-in's session holds none, so this is null and the web view
     * fetches it itself.
     */
    public Object requestResource(String url) {
        return null;
    }

    /** The stand-in's session keeps no cache to fill when a page finishes. */
    public void pageFinish(String url) {
    }

    public abstract void loadUrl(String url, Bundle extraData);
}
