/*
 * Base for the app's screens, built around a fixed onCreate sequence. It sets the layout from
 * getLayout, enables left-edge swipe-back, binds views with ButterKnife, obtains the presenter and
 * registers the activity with ActivityManager. It then locks portrait, styles the status bar and
 * calls init last. onDestroy removes the activity from ActivityManager, and there are helpers for
 * toasts and JSON request bodies.
 */
package com.renvivan.starlightservice.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.renvivan.starlightservice.app.ActivityManager;
import com.renvivan.starlightservice.utils.ToastUtils;
import com.renvivan.starlightservice.utils.UIUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseActivity<T extends IPresenter> extends SwipeBackActivity {

    /**
     * 当前上下文对象
     */
    protected Activity mContext;

    public abstract int getLayout();

    public abstract void init(Bundle savedInstanceState);

    /**
     * 获取presenter对象，子类没有可以重写返回null
     *
     * @return presenter对象
     */
    protected abstract T getPresenter();

    protected T mPresenter;

    protected SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind below, or bind has no views to
        // find.
        setContentView(getLayout());
        //软键盘状态
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //设置侧滑返回
        setSwipeBackEnable(true);
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        mSwipeBackLayout.setEdgeSize(40);
        //绑定视图
        ButterKnife.bind(this);
        mContext = this;
        // Subclasses without a presenter return null, so mPresenter may be null.
        mPresenter = getPresenter();
        ActivityManager.getInstance().addActivity(this);
        //设置屏幕方向为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //设置状态栏
        UIUtils.setStatusBar(getWindow(), UIUtils.WHITE);

        // Called last, so subclasses see bound views, mContext and mPresenter already set.
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().finishActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard every time the screen returns to the foreground.
        KeyboardUtils.hideSoftInput(mContext);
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
        // A body containing the empty JSON object "{}".
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
    }

    protected RequestBody getBody(Object ob) {
        return getBody("application/json; charset=utf-8", ob);
    }

    protected RequestBody getBody(String type, Object ob) {
        // Serializes ob with a fresh Gson on each call and sends it as the given media type.
        return RequestBody.create(MediaType.parse(type), new Gson().toJson(ob));
    }

}
