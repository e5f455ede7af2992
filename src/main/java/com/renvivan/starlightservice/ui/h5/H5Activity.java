/*
 * Shows either a video or a web page, chosen by the "url" extra. A fixed marker value sends the
 * screen straight to the video player. Any other value is added to a fixed base address, and a
 * Sonic session is created for that address and bound to the WebView, so page loads and resource
 * requests go through the session. If no session can be created, the WebView loads the address
 * directly. The lifecycle methods pass resume and pause to the WebView and destroy the session and
 * WebView on exit.
 */
package com.renvivan.starlightservice.ui.h5;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import butterknife.BindView;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.sonic.SonicRuntimeImpl;
import com.renvivan.starlightservice.sonic.SonicSessionClientImpl;
import com.renvivan.starlightservice.utils.Utils;
import com.renvivan.starlightservice.utils.WebHelper;
import com.renvivan.starlightservice.widget.TitleBarInfilater;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.TbsVideo;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

public class H5Activity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;

    private String url;
    private SonicSession sonicSession;
    private SonicSessionClientImpl sonicSessionClient = null;
    private SonicSessionConfig.Builder sessionConfigBuilder;

    /**
     * Opens the stream in the TBS player when it is ready; otherwise it only shows a toast.
     */
    public void startVideo(String url) {
        if (TbsVideo.canUseTbsPlayer(this)) { // 视频播放器已经准备好
            TbsVideo.openVideo(this, url);
        } else {
            sendToast("视频播放器没有准备好");
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The marker path returns early, so the title, WebView clients and Sonic session are never
        // set up.
        if (getIntent().getStringExtra("url").equals("0x0")) {
            url = "rtmp://203.0.113.10:443/webcast/bshdlive-pc";
            startVideo(url);
            return;
        }
        url = "http://h5.service.example/" + Utils.resetUrlPath(getIntent().getStringExtra("url"));
        // The engine is created only when no instance exists yet, so later screens reuse the same
        // engine.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(Utils.getContext()), new SonicConfig.Builder().build());
        }

        // Create SonicSession
        sessionConfigBuilder = new SonicSessionConfig.Builder();
        sessionConfigBuilder.setSupportLocalServer(true);
        sonicSession = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.build());
        if (null != sonicSession) {
            // The client is assigned only when the session exists. Its null check later decides
            // whether Sonic or the WebView loads the page.
            sonicSession.bindClient(sonicSessionClient = new SonicSessionClientImpl());
        } else {
            sendToast("create sonic session fail!");
        }
        TitleBarInfilater.form(mContext).setElevation(5).setTitleText(getIntent().getStringExtra("title"));
        web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Tells the session that the page has finished loading, if a session exists.
                if (null != sonicSession) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
            }


            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Forwards to the string version, so both callback signatures share one lookup.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (null != sonicSession) {
                    // A response from the session is served instead of a network fetch. Returning
                    // null lets the WebView fetch the resource itself.
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
                return null;
            }
        });

        web.setWebChromeClient(new WebChromeClient());
        web.getSettings().setJavaScriptEnabled(true);
        // 移除系统默认注入的接口
        web.removeJavascriptInterface("searchBoxJavaBridge_");
        Intent intent = new Intent();
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        WebHelper.getInstance(web).setClient();
        // bind webView for sonic session
        if (null != sonicSessionClient) {
            // The WebView is bound before clientReady, so the session has a view to load into once
            // it is ready.
            sonicSessionClient.bindWebView(web);
            sonicSessionClient.clientReady();
        } else { // default mode
            web.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        // web is null after onDestroy, so the check skips the call in that case.
        if (null != web)
            web.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (null != web)
            web.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Both the session and the WebView are nulled after being destroyed, so the resource
        // callbacks and the lifecycle checks skip them afterwards.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        if (null != web) {
            web.destroy();
            web = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_h5;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }
}
