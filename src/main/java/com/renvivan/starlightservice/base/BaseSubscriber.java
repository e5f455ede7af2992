package com.renvivan.starlightservice.base;

import android.util.Log;

import com.renvivan.starlightservice.utils.LoadingUtil;
import com.google.gson.JsonParseException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Subscriber for HttpHolder requests: asks for every item, hides the loading dialog when an answer
 * or an error arrives, and turns an error into a readable errorMsg (callers show it themselves).
 */
public class BaseSubscriber<T> implements Subscriber<T> {

    /**
     * 错误信息，onError 中填写
     */
    protected String errorMsg;

    /**
     * Set when a re-login after an HTTP 404 resends the request to this subscriber, so that happens
     * once at most.
     */
    protected boolean retried;

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        LoadingUtil.getInstance().hide();
    }

    @Override
    public void onError(Throwable e) {
        LoadingUtil.getInstance().hide();
        Log.e("BaseSubscriber", String.valueOf(e.getMessage()), e);
        if (e instanceof HttpException) {
            // Keeps the status line, e.g. "服务器错误:HTTP 500 Server Error".
            errorMsg = "服务器错误:" + e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = "网络连接超时";
        } else if (e instanceof JsonParseException) {
            errorMsg = "数据解析错误";
        } else if (e instanceof IOException) {
            errorMsg = "网络连接失败";
        } else {
            errorMsg = "请求失败";
        }
    }

    @Override
    public void onComplete() {
    }
}
