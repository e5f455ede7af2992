/*
 * Shows the logged-in user's name, sex and birth date in three ItemView rows of the activity_mine
 * layout, reading the values from the login entity held by AppHolder.
 */
package com.renvivan.starlightservice.ui.mine;

import android.os.Bundle;

import butterknife.BindView;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.widget.ItemView;
import com.renvivan.starlightservice.widget.TitleBarInfilater;

public class MineActivity extends BaseActivity {


    @BindView(R.id.item_userName)
    ItemView item_userName;
    @BindView(R.id.item_sex)
    ItemView item_sex;
    @BindView(R.id.item_birthDate)
    ItemView item_birthDate;

    @Override
    public void init(Bundle savedInstanceState) {
        TitleBarInfilater.form(mContext).setTitleText("用户信息");
        // Assumes getLoginEntity() and its data are non-null by the time this screen opens; if
        // either is null, init throws here. Each value is written into the row's textView02.
        item_userName.textView02.setText(AppHolder.getInstance().getLoginEntity().data.userName);
        item_sex.textView02.setText(AppHolder.getInstance().getLoginEntity().data.sex);
        item_birthDate.textView02.setText(AppHolder.getInstance().getLoginEntity().data.birthDate);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mine;
    }

    /**
     * No presenter is supplied, because this screen only reads login data that is already stored.
     */
    @Override
    protected IPresenter getPresenter() {
        return null;
    }
}
