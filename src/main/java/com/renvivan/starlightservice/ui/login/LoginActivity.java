/*
 * Signs the user in. A click on the login button checks the password length and stores the typed
 * username and password through SPUtils. It then disables the button, shows a loading view, and
 * sends the username plus an uppercase MD5 hex of the password through HttpHolder. A reply with
 * code "00" stores the session id and the whole reply in AppHolder, then replaces this screen with
 * MainActivity. Any other code, or a request error, makes the button clickable again, and init
 * refills both fields from the saved values.
 */
package com.renvivan.starlightservice.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.entity.LoginEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.main.MainActivity;
import com.renvivan.starlightservice.utils.LoadingUtil;
import com.renvivan.starlightservice.utils.SPUtils;
import com.blankj.utilcode.util.EncryptUtils;

/**
 * Description：登录界面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_login)
    Button btn_login;

    /**
     * Runs only the login case; the switch ignores any other view id passed in.
     */
    @OnClick(R.id.btn_login)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                final String username = et_username.getText().toString();
                final String password = et_password.getText().toString();

                //判断密码是否合法
                int len = password.length();
                // Only the password is checked: 5 characters is rejected, 6 and 18 pass, 19 is
                // rejected; the username goes out as typed, even when empty.
                if (len < 6 || len > 18) {
                    sendToast("密码长度为6~18位");
                    return;
                }

                //保存账号密码
                SPUtils.getInstance().put("username", username);
                // Saved before the request is sent, so the values are kept even when the login
                // then fails; init reads them back under the same two keys.
                SPUtils.getInstance().put("password", password);

                //防止多次重复点击
                btn_login.setClickable(false);

                //显示加载界面
                LoadingUtil.getInstance().show(mContext);

                //发起登录请求
                BaseSubscriber<LoginEntity> subscriber = new BaseSubscriber<LoginEntity>() {
                    @Override
                    public void onNext(LoginEntity entity) {
                        super.onNext(entity);
                        //解析Tocken、保存相关状态、跳转主界面
                        if (entity.code.equals("00")) {
                            // A "00" reply must carry code and ResultMap, since both are
                            // dereferenced without checks.
                            AppHolder.getInstance().setCookie(entity.ResultMap.JSESSIONID);//保存Tocken
                            AppHolder.getInstance().setLoginEntity(entity);//保存用户信息

                            startActivity(new Intent(mContext, MainActivity.class));
                            // Finishing removes the login screen, so pressing back in MainActivity
                            // does not return here.
                            finish();
                        } else {
                            sendToast("账号或密码错误");
                            // The button was disabled before the request, so this is what lets the
                            // user retry after a rejected login.
                            btn_login.setClickable(true);
                        }
                    }

                    //接口请求错误，开启按钮点击
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        btn_login.setClickable(true);
                    }
                };
                // The password is hashed with MD5 and the hex text uppercased, giving 32
                // characters whatever the password's length.
                HttpHolder.getInstance().request(
                        HttpHolder.service.login(username, EncryptUtils.encryptMD5ToString(password).toUpperCase()),
                        subscriber);
                break;

            default:
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //初始化：获取上次保存的账号密码
        String username = SPUtils.getInstance().getString("username");
        String password = SPUtils.getInstance().getString("password");

        // Each field is filled only when its stored string differs from the literal compared here.
        if (!username.equals("0x0"))
            et_username.setText(username);
        if (!password.equals("0x0"))
            et_password.setText(password);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }
}
