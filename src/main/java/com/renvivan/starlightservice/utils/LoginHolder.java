/*
 * Logs in again with the user name and password stored in AppHolder's current login entity. A
 * successful response is stored back into AppHolder and passed to the optional listener. A
 * rejected code or a request error shows a toast and reports the message to the listener. One
 * instance is created lazily.
 */
package com.renvivan.starlightservice.utils;

import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.entity.LoginEntity;
import com.renvivan.starlightservice.http.HttpHolder;

public class LoginHolder {
    private static LoginHolder holder;

    private LoginHolder() {
    }

    /**
     * Callback for reLogin, where onError receives the same message that was shown in the toast.
     */
    public interface OnLoginListener {
        void onSuccess(LoginEntity entity);

        void onError(String msg);
    }

    public static LoginHolder getInstance() {
        if (holder == null) {
            synchronized (LoginHolder.class) {
                if (holder == null) {
                    holder = new LoginHolder();
                }
            }
        }
        return holder;
    }

    public void reLogin(OnLoginListener listener) {
        BaseSubscriber subscriber = new BaseSubscriber<LoginEntity>() {
            @Override
            public void onNext(LoginEntity s) {
                super.onNext(s);
                // Only the code "00" counts as success, so any other code, for example "01", goes
                // to the error branch.
                if (s.code.equals("00")) {
                    // The new entity replaces the stored one, so later reLogin calls use its
                    // credentials.
                    AppHolder.getInstance().setLoginEntity(s);
                    if (listener != null) {
                        listener.onSuccess(s);
                    }
                } else {
                    // A rejected login shows a toast and reaches the listener as a failure.
                    ToastUtils.send(Utils.getContext(), "账号或密码错误");
                    if (listener != null) {
                        listener.onError("账号或密码错误");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // errorMsg comes from BaseSubscriber and is read after super.onError(e) has run.
                ToastUtils.send(Utils.getContext(), errorMsg);
                if (listener != null) {
                    listener.onError(errorMsg);
                }
            }
        };
        // Requires a prior login. AppHolder must already hold an entity with data, or this line
        // throws a NullPointerException before any request is sent.
        LoginEntity.DataBean entity = AppHolder.getInstance().getLoginEntity().data;
        HttpHolder.getInstance().request(HttpHolder.service.login(entity.userName, entity.userPassword), subscriber);
    }
}
