/*
 * Runs a CountDownText countdown on launch and opens LoginActivity when the countdown finishes or
 * its DownClick callback fires. It then finishes itself, so back does not return here.
 */
package com.renvivan.starlightservice.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.ui.login.LoginActivity;
import com.renvivan.starlightservice.widget.CountDownText;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.cdt)
    CountDownText cdt;

    @Override
    public void init(Bundle savedInstanceState) {
        cdt.setListener(new CountDownText.OnClickCallBackListener() {
            @Override
            public void Click() {

            }

            @Override
            public void DownClick() {
                // downClick() runs on the widget before over() clears cdt, because the reference
                // is null afterwards.
                cdt.downClick();
                over();
            }

            @Override
            public void Finish() {
                over();
            }
        });
        // Starts the countdown, and both the DownClick and Finish callbacks lead to over().
        cdt.click();
    }

    /**
     * Opens the login screen, drops the view reference and finishes, which leaves the splash off
     * the back stack.
     */
    private void over() {
        startActivity(new Intent(mContext, LoginActivity.class));
        cdt = null;
        finish();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

}
