/*
 * Base presenter that keeps the activity and view passed to its constructor. It offers the same
 * JSON RequestBody helpers as BaseActivity, so subclasses can build request bodies.
 */
package com.renvivan.starlightservice.base;

import android.app.Activity;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BasePresenter<T extends IView> implements IPresenter {

    protected T mView;

    protected Activity mContext;

    public BasePresenter(Activity context, T view) {
        this.mContext = context;
        this.mView = view;
    }

    protected RequestBody getBody() {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
    }


    protected RequestBody getBody(Object ob) {
        return getBody("application/json; charset=utf-8", ob);
    }

    protected RequestBody getBody(String type, Object ob) {
        // The object is serialized with a new Gson and sent with the given media type string.
        return RequestBody.create(MediaType.parse(type), new Gson().toJson(ob));
    }


}
