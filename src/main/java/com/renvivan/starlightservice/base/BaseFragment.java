package com.renvivan.starlightservice.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvivan.starlightservice.utils.ToastUtils;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Common setup for fragments: layout, view binding, presenter creation. The counterpart of
 * BaseActivity.
 */
public abstract class BaseFragment<T extends IPresenter> extends Fragment {

    /**
     * 当前上下文对象（宿主 Activity）
     */
    protected Activity mContext;

    /**
     * 根视图
     */
    protected View mView;

    protected T mPresenter;

    protected abstract int getLayout();

    /**
     * 获取presenter对象，子类没有可以重写返回null
     */
    protected abstract T getPresenter();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayout(), container, false);
        //绑定视图
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By now the root view sits in its container inside the activity, so init may look views up
        // in the activity (TitleBarInfilater does).
        mPresenter = getPresenter();
        init(savedInstanceState);
    }

    /**
     * 发送Toast消息
     *
     * @param text 消息内容
     */
    protected void sendToast(String text) {
        ToastUtils.send(mContext, text);
    }

    protected RequestBody getBody() {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
    }

    protected RequestBody getBody(Object ob) {
        return getBody("application/json; charset=utf-8", ob);
    }

    protected RequestBody getBody(String type, Object ob) {
        return RequestBody.create(MediaType.parse(type), new Gson().toJson(ob));
    }

}
