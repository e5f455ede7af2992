package com.renvivan.starlightservice.sonic;

import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;
import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * The app's Sonic client: loads what the session hands it into the bound web view.
 */
public class SonicSessionClientImpl extends SonicSessionClient {

    private WebView webView;

    /**
     * Must come before clientReady, which makes the session hand over its url.
     */
    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        webView.loadUrl(url);
    }
}
