package com.renvivan.starlightservice.utils;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Page settings for a web view. The WebViewClient and WebChromeClient the screen set stay as they are.
 */
public class WebHelper {

    private final WebView webView;

    private WebHelper(WebView webView) {
        this.webView = webView;
    }

    public static WebHelper getInstance(WebView webView) {
        return new WebHelper(webView);
    }

    /**
     * Turns on DOM storage and the database, and lays the page out on a wide viewport zoomed out to fit.
     */
    public void setClient() {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
