package com.renvivan.starlightservice.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.renvivan.starlightservice.http.HttpConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Keeps one WebSocket to the API server open from onCreate to onDestroy (PlayerActivity runs it
 * while the live view is open). The address is the API base url with ws in place of http.
 */
public class WebSocketService extends Service {

    private static final String TAG = "WebSocketService";

    private WebSocket webSocket;

    @Override
    public void onCreate() {
        super.onCreate();
        Request request = new Request.Builder()
                .url(HttpConfig.BASE_URL.replaceFirst("^http", "ws") + "websocket")
                .build();
        webSocket = new OkHttpClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                Log.d(TAG, text);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.w(TAG, "websocket failed", t);
            }
        });
    }

    @Override
    public void onDestroy() {
        webSocket.close(1000, null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
