/*
 * Single-field text entry screen. The "type" extra names the field in the title, and the button
 * returns that type plus the typed text as RESULT_OK extras before closing.
 */
package com.renvivan.starlightservice.ui.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.widget.TitleBarInfilater;
import com.blankj.utilcode.util.KeyboardUtils;

public class InputActivity extends BaseActivity {
    @BindView(R.id.et_input_content)
    EditText et_input_content;

    String type;

    @OnClick(R.id.btn)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn: {
                String content = et_input_content.getText().toString();
                // Empty text sets no result, so the caller gets the default cancelled result and
                // AddActivity ignores it.
                if(content != null && content.length() > 0) {
                    Intent data = new Intent();
                    data.putExtra("type", type);
                    data.putExtra("content", content);
                    setResult(Activity.RESULT_OK, data);
                }
                // The keyboard is hidden before finish so it does not remain over the previous
                // screen.
                KeyboardUtils.hideSoftInput(mContext);
                finish();
                break;
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // type is echoed back with the result so the caller can tell which field was entered.
        type = getIntent().getStringExtra("type");
        TitleBarInfilater.form(mContext)
                .setTitleText("请输入" + type);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_input;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }
}
