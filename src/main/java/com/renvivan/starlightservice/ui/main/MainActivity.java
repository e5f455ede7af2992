/*
 * Hosts the main screen: five fragments in a pager, a tab chosen by five radio buttons, and a
 * floating button that opens ManageActivity. init colors the floating button, requests the address
 * tree, and caches it in AppHolder after putting a "全部" (all) entry at the front of each level. It
 * then builds the pager and attaches the radio listeners. Choosing a radio unchecks the others,
 * jumps the pager without animation, and shows the floating button only on the home tab. Back must
 * be pressed twice within two seconds to leave.
 */
package com.renvivan.starlightservice.ui.main;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.entity.AddressEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.main.home.HomeFragment;
import com.renvivan.starlightservice.ui.main.information.InformationFragment;
import com.renvivan.starlightservice.ui.main.manage.ManageFragment;
import com.renvivan.starlightservice.ui.main.monitor.MonitorFragment;
import com.renvivan.starlightservice.ui.main.user.UserFragment;
import com.renvivan.starlightservice.ui.manage.ManageActivity;
import com.renvivan.starlightservice.utils.UIUtils;
import com.renvivan.starlightservice.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：APP主界面
 */
public class MainActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * The page shown is set only from onCheckedChanged, by index.
     */
    @BindView(R.id.vp_content)
    NoScrollViewPager vp_content;//Fragment容器(ViewPager实现)
    private List<Fragment> fragments;

    @BindView(R.id.rb_info)
    RadioButton rb_info;//资讯
    @BindView(R.id.rb_home)
    RadioButton rb_home;//首页
    @BindView(R.id.rb_monitor)
    RadioButton rb_monitor;//监控
    @BindView(R.id.rb_manage)
    RadioButton rb_manage;//管理
    @BindView(R.id.rb_user)
    RadioButton rb_user;//用户

    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Opens ManageActivity with the type extra set to "居民" (resident).
     */
    @OnClick(R.id.fab)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.fab:
                Intent intent = new Intent(mContext, ManageActivity.class);
                intent.putExtra("type", "居民");
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f65434")));//设置按钮颜色

        //加载地址信息
        BaseSubscriber<AddressEntity> subscriber = new BaseSubscriber<AddressEntity>() {
            @Override
            public void onNext(AddressEntity entity) {
                super.onNext(entity);
                // entity.data must be non-null; the top-level "全部" is added only after this loop
                // ends, so the loop never visits it.
                for (AddressEntity.DataBean bean : entity.data) {
                    // A node whose list is null is skipped whole, so it also gets no "全部" child.
                    if (bean == null || bean.list == null)
                        continue;

                    for (AddressEntity.DataBean.ListBeanXX beanX : bean.list) {
                        if (beanX == null || beanX.list == null)
                            continue;

                        for (AddressEntity.DataBean.ListBeanXX.ListBeanX beanY : beanX.list) {
                            if (beanY == null || beanY.list == null)
                                continue;

                            // Example: districts [A, B] under a city become [全部, A, B]; the city
                            // list and then the province list get the same front entry once their
                            // inner loops finish.
                            beanY.list.add(0, new AddressEntity.DataBean.ListBeanXX.ListBeanX.ListBean("全部"));
                        }
                        beanX.list.add(0, new AddressEntity.DataBean.ListBeanXX.ListBeanX("全部"));
                    }
                    bean.list.add(0, new AddressEntity.DataBean.ListBeanXX("全部"));
                }
                entity.data.add(0, new AddressEntity.DataBean("全部"));
                // The edited tree replaces whatever AppHolder held before.
                AppHolder.getInstance().setAddressEntity(entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        HttpHolder.getInstance().request(
                HttpHolder.service.address(getBody()), subscriber);

        initPage();//初始化ViewPager
        initRadio();//初始化RadioButton
    }

    private void initPage() {
        // Order sets the index used in onCheckedChanged: home 0, monitor 1, information 2, manage
        // 3, user 4. With five pages and an offscreen limit of 4, every page stays loaded once
        // created.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MonitorFragment());
        fragments.add(new InformationFragment());
        fragments.add(new ManageFragment());
        fragments.add(new UserFragment());

        //预加载为4页
        vp_content.setOffscreenPageLimit(4);

        //适配fragments
        vp_content.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances held in the list rather than creating new ones.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    private void initRadio() {
        // A radio's checked state set before these calls triggers no page change.
        rb_home.setOnCheckedChangeListener(this);
        rb_monitor.setOnCheckedChangeListener(this);
        rb_info.setOnCheckedChangeListener(this);
        rb_manage.setOnCheckedChangeListener(this);
        rb_user.setOnCheckedChangeListener(this);
    }

    /**
     * Keeps the radios exclusive by hand: each setChecked(false) below calls back here with
     * isChecked false, which the outer test ignores, so there is no recursion.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            //限制只有一个RadioButton处于选中状态
            int id = buttonView.getId();
            // Each test skips the radio just chosen, so only the others are cleared.
            if (id != R.id.rb_home) {
                if (rb_home.isChecked()) {
                    rb_home.setChecked(false);
                }
            }
            if (id != R.id.rb_monitor) {
                if (rb_monitor.isChecked()) {
                    rb_monitor.setChecked(false);
                }
            }
            if (id != R.id.rb_info) {
                if (rb_info.isChecked()) {
                    rb_info.setChecked(false);
                }
            }
            if (id != R.id.rb_manage) {
                if (rb_manage.isChecked()) {
                    rb_manage.setChecked(false);
                }
            }
            if (id != R.id.rb_user) {
                if (rb_user.isChecked()) {
                    rb_user.setChecked(false);
                }
            }
            //切换Fragment
            switch (id) {
                case R.id.rb_home:
                    // false jumps without the scroll animation; the index matches the fragment
                    // list order.
                    vp_content.setCurrentItem(0, false);
                    UIUtils.setStatusBar(getWindow(), UIUtils.WHITE);
                    // The floating button is shown only on the home tab; every other case hides
                    // it.
                    fab.show();
                    break;

                case R.id.rb_monitor:
                    vp_content.setCurrentItem(1, false);
                    UIUtils.setStatusBar(getWindow(), UIUtils.WHITE);
                    fab.hide();
                    break;

                case R.id.rb_info:
                    vp_content.setCurrentItem(2, false);
                    UIUtils.setStatusBar(getWindow(), UIUtils.WHITE);
                    fab.hide();
                    break;

                case R.id.rb_manage:
                    vp_content.setCurrentItem(3, false);
                    UIUtils.setStatusBar(getWindow(), UIUtils.WHITE);
                    fab.hide();
                    break;

                case R.id.rb_user:
                    vp_content.setCurrentItem(4, false);
                    UIUtils.setStatusBar(getWindow(), UIUtils.WHITE);
                    fab.hide();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    long exitTime = 0;

    //按一次退出应用
    @Override
    public void onBackPressed() {
        // Example: a press at t shows the toast; another at t+1500 ms leaves, while one at t+2500
        // ms shows the toast again and resets the timer.
        if (System.currentTimeMillis() - exitTime > 2000) {
            sendToast("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }
}
