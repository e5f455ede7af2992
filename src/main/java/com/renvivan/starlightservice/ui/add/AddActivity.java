/*
 * Screen for creating a resident record or, when started with an "edit" extra holding an id,
 * loading and updating an existing one. In edit mode it first fetches the record, copies its
 * fields into two Info objects and hands them to the two tab fragments as JSON. In add mode it
 * builds empty fragments at once. Either way the fragment list must be filled before the ViewPager
 * adapter is set, because the adapter reads that list. The title bar's right button collects both
 * fragments' Info, sends it to addPeople or updatePeople, and closes the screen on a "00" code.
 */
package com.renvivan.starlightservice.ui.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.entity.AddEntity;
import com.renvivan.starlightservice.entity.LoginEntity;
import com.renvivan.starlightservice.entity.People2Entity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.add.baseinfo.BaseInfoFragment;
import com.renvivan.starlightservice.ui.add.otherinfo.OtherFragment;
import com.renvivan.starlightservice.utils.LoadingUtil;
import com.renvivan.starlightservice.utils.LoginHolder;
import com.renvivan.starlightservice.widget.TitleBarInfilater;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The two tab fragments are kept in fields so the submit handler can read them at click time and
 * onActivityResult can forward picker results to them.
 */
public class AddActivity extends BaseActivity {
    @BindView(R.id.tab_add)
    TabLayout tab_add;

    @BindView(R.id.vp_add)
    ViewPager vp_add;

    /**
     * Filled by add() or edit() with exactly two fragments, and the list order is the tab order:
     * position 0 is base info, 1 is other info.
     */
    private List<Fragment> fragments;
    /**
     * Indexed by pager position in getPageTitle, so its length must match the fragment count of
     * two.
     */
    private String[] TAB_TITLE = {"基本信息", "其它信息"};

    /**
     * Shared by the submit handler and its relogin retry, so the resend reports to the same
     * callbacks and sees the same retry flag.
     */
    private BaseSubscriber<AddEntity> addSubscriber;

    private BaseInfoFragment baseInfoFragment;
    private OtherFragment otherFragment;

    /**
     * A non-null value selects edit mode; the id is sent both to fetch the record and as the first
     * argument of updatePeople.
     */
    private String id;

    private BaseSubscriber<People2Entity> subscriber;
    /**
     * Set in onNext before edit() runs, because edit() reads entity.data.
     */
    private People2Entity entity;

    @Override
    public void init(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        id = getIntent().getStringExtra("edit");
        if (id != null) {
            // The loading indicator appears only in edit mode, since the pager cannot be built
            // until the record arrives.
            LoadingUtil.getInstance().show(mContext);
            subscriber = new BaseSubscriber<People2Entity>() {
                @Override
                public void onNext(People2Entity people2Entity) {
                    super.onNext(people2Entity);
                    // Order matters here: entity must be stored before edit() reads it, and edit()
                    // must fill fragments before the adapter below is asked for getCount.
                    entity = people2Entity;
                    edit();
                    // getItem returns the instances stored in fragments rather than new ones, so
                    // baseInfoFragment and otherFragment refer to the objects the pager was given.
                    vp_add.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            return fragments.get(position);
                        }

                        @Override
                        public int getCount() {
                            return fragments.size();
                        }

                        @Nullable
                        @Override
                        public CharSequence getPageTitle(int position) {
                            return TAB_TITLE[position];
                        }
                    });
                    // Links the tab strip to the pager; the tab labels come from getPageTitle.
                    tab_add.setupWithViewPager(vp_add);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A message containing "HTTP 404" is handled by logging in again and resending
                    // the same request to this same subscriber, once. Any other error only reaches
                    // the base handler.
                    if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                        retried = true;
                        LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                            @Override
                            public void onSuccess(LoginEntity loginEntity) {
                                // The resend rebuilds the same request for id and passes the same
                                // subscriber. Its retried flag is now true, so a second 404 falls
                                // through without another login.
                                HttpHolder.getInstance().request(HttpHolder.service.peopleInfo2(getBody(new Bean(id))), subscriber);
                            }

                            @Override
                            public void onError(String e) {

                            }
                        });
                    }
                }
            };
            // First fetch of the record; the pager and tabs are built only inside onNext.
            HttpHolder.getInstance().request(HttpHolder.service.peopleInfo2(getBody(new Bean(id))), subscriber);
        } else {
            // Add mode builds blank fragments synchronously, so the pager can be set up right
            // away.
            add();
            vp_add.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return TAB_TITLE[position];
                }
            });
            tab_add.setupWithViewPager(vp_add);
        }
    }

    /**
     * Creates blank fragments and wires the submit button to addPeople; unlike edit(), nothing is
     * pre-filled.
     */
    private void add() {
        baseInfoFragment = new BaseInfoFragment();
        otherFragment = new OtherFragment();
        fragments.add(baseInfoFragment);
        fragments.add(otherFragment);
        // Sets up the title bar whose right text view acts as the single submit button for both
        // tabs.
        TitleBarInfilater.form(mContext, TitleBarInfilater.IMAGE, TitleBarInfilater.TEXT)
                .setRightViewText("提交")
                .setTitleText("添加居民")
                .setElevation(5)
                .setRightViewClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Info is read at click time, so it holds whatever the user has entered by
                        // then. Both objects must report non-empty, or no request is sent and a
                        // toast is shown instead.
                        BaseInfoFragment.Info info1 = baseInfoFragment.getInfo();
                        OtherFragment.Info info2 = otherFragment.getInfo();
                        if(!info1.isEmpty() && !info2.isEmpty()) {
                            LoadingUtil.getInstance().show(mContext);
                            // Disabling the button blocks a second submission while the request is
                            // in flight. Every outcome path below, success, failure code, relogin
                            // result or a non-404 error, turns it back on.
                            v.setClickable(false);
                            addSubscriber = new BaseSubscriber<AddEntity>() {
                                @Override
                                public void onNext(AddEntity addEntity) {
                                    super.onNext(addEntity);
                                    // Only code "00" counts as success. Any other code is shown to
                                    // the user, and the screen stays open for another try.
                                    if(addEntity.code.equals("00")) {
                                        sendToast("添加成功");
                                        finish();
                                    } else {
                                        sendToast("添加失败,错误代码" + addEntity.code);
                                    }
                                    v.setClickable(true);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // Same one-time relogin on "HTTP 404" as the record fetch. The
                                    // retry resends the info1 and info2 captured at the first
                                    // click, not a fresh read from the fragments.
                                    if(!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                                        retried = true;
                                        LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                                            @Override
                                            public void onSuccess(LoginEntity loginEntity) {
                                                v.setClickable(true);
                                                HttpHolder.getInstance().request(HttpHolder.service.addPeople(info1.image, info1.name, info1.sex, info1.nation, info1.birthday, info1.phone, info1.idCardNo, info1.addressId, info1.profession, info1.livingMode, info1.residenceLength, info1.isOwner, info1.temporaryReason, info1.username, info1.password, info2.nationality, info2.politicalLandscape, info2.educationLevel, info2.maritalStatus, info2.hjProvinve, info2.hjCity, info2.hjCountry, info2.registeredResidence, info2.organization), addSubscriber);
                                            }

                                            @Override
                                            public void onError(String e) {
                                                v.setClickable(true);
                                            }
                                        });
                                    } else {
                                        v.setClickable(true);
                                    }
                                }
                            };
                            // Fields are passed by position: base-info fields first, then
                            // other-info fields. A change to either Info class means changing this
                            // call and its copy in the retry.
                            HttpHolder.getInstance().request(HttpHolder.service.addPeople(info1.image, info1.name, info1.sex, info1.nation, info1.birthday, info1.phone, info1.idCardNo, info1.addressId, info1.profession, info1.livingMode, info1.residenceLength, info1.isOwner, info1.temporaryReason, info1.username, info1.password, info2.nationality, info2.politicalLandscape, info2.educationLevel, info2.maritalStatus, info2.hjProvinve, info2.hjCity, info2.hjCountry, info2.registeredResidence, info2.organization), addSubscriber);
                        } else {
                            sendToast("有用户数据未填写完全");
                        }
                    }
                });

    }

    /**
     * Edit counterpart of add(). The submit flow is the same but calls updatePeople with id first,
     * and the fragments are pre-filled from entity.
     */
    private void edit() {
        TitleBarInfilater.form(mContext, TitleBarInfilater.IMAGE, TitleBarInfilater.TEXT)
                .setRightViewText("提交")
                .setTitleText("编辑居民")
                .setElevation(5)
                .setRightViewClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // baseInfoFragment and otherFragment are assigned further down in edit().
                        // Reading them here at click time, not when the listener is registered, is
                        // what makes that order work.
                        BaseInfoFragment.Info info1 = baseInfoFragment.getInfo();
                        OtherFragment.Info info2 = otherFragment.getInfo();
                        if(!info1.isEmpty() && !info2.isEmpty()) {
                            LoadingUtil.getInstance().show(mContext);
                            v.setClickable(false);
                            addSubscriber = new BaseSubscriber<AddEntity>() {
                                @Override
                                public void onNext(AddEntity addEntity) {
                                    super.onNext(addEntity);
                                    if(addEntity.code.equals("00")) {
                                        sendToast("修改成功");
                                        finish();
                                    } else {
                                        sendToast("修改失败,错误代码" + addEntity.code);
                                    }
                                    v.setClickable(true);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    if(!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                                        retried = true;
                                        LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                                            @Override
                                            public void onSuccess(LoginEntity loginEntity) {
                                                v.setClickable(true);
                                                HttpHolder.getInstance().request(HttpHolder.service.updatePeople(id, info1.image, info1.name, info1.sex, info1.nation, info1.birthday, info1.phone, info1.idCardNo, info1.addressId, info1.profession, info1.livingMode, info1.residenceLength, info1.isOwner, info1.temporaryReason, info1.username, info1.password, info2.nationality, info2.politicalLandscape, info2.educationLevel, info2.maritalStatus, info2.hjProvinve, info2.hjCity, info2.hjCountry, info2.registeredResidence, info2.organization), addSubscriber);
                                            }

                                            @Override
                                            public void onError(String e) {
                                                v.setClickable(true);
                                            }
                                        });
                                    } else {
                                        v.setClickable(true);
                                    }
                                }
                            };
                            // Same positional field list as addPeople, with the record id added in
                            // front.
                            HttpHolder.getInstance().request(HttpHolder.service.updatePeople(id, info1.image, info1.name, info1.sex, info1.nation, info1.birthday, info1.phone, info1.idCardNo, info1.addressId, info1.profession, info1.livingMode, info1.residenceLength, info1.isOwner, info1.temporaryReason, info1.username, info1.password, info2.nationality, info2.politicalLandscape, info2.educationLevel, info2.maritalStatus, info2.hjProvinve, info2.hjCity, info2.hjCountry, info2.registeredResidence, info2.organization), addSubscriber);
                        } else {
                            sendToast("有用户数据未编辑完全");
                        }
                    }
                });
        // Copies the fetched fields that the base-info tab displays, including addressName, which
        // is not part of the submit request.
        BaseInfoFragment.Info info1 = new BaseInfoFragment.Info();
        info1.image = entity.data.image;
        info1.name = entity.data.name;
        info1.sex = entity.data.sex;
        info1.nation = entity.data.nation;
        info1.birthday = entity.data.birthday;
        info1.phone = entity.data.phone;
        info1.idCardNo = entity.data.idCardNo;
        info1.addressId = entity.data.addressId;
        info1.profession = entity.data.profession;
        info1.livingMode = entity.data.livingMode;
        info1.residenceLength = entity.data.residenceLength;
        info1.isOwner = entity.data.isOwner;
        info1.temporaryReason = entity.data.temporaryReason;
        info1.addressName = entity.data.addressName;

        // Other-info fields are copied one to one from the record.
        OtherFragment.Info info2 = new OtherFragment.Info();
        info2.nationality = entity.data.nationality;
        info2.politicalLandscape = entity.data.politicalLandscape;
        info2.educationLevel = entity.data.educationLevel;
        info2.maritalStatus = entity.data.maritalStatus;
        info2.hjProvinve = entity.data.hjProvinve;
        info2.hjCity = entity.data.hjCity;
        info2.hjCountry = entity.data.hjCountry;
        info2.registeredResidence = entity.data.registeredResidence;
        info2.organization = entity.data.organization;

        // Each Info reaches its fragment as a Gson JSON string through newInstance.
        baseInfoFragment = BaseInfoFragment.newInstance(new Gson().toJson(info1));
        otherFragment = OtherFragment.newInstance(new Gson().toJson(info2));
        fragments.add(baseInfoFragment);
        fragments.add(otherFragment);
    }

    /**
     * Routes results by request code: 1 goes to the base-info tab and 2 to the other-info tab. The
     * "type" and "content" extras are the ones InputActivity sets with RESULT_OK. An empty input
     * returns no RESULT_OK, so it is ignored here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: {
                if(resultCode == Activity.RESULT_OK) {
                    baseInfoFragment.onActivityResult(data.getStringExtra("type"), data.getStringExtra("content"));
                }
                break;
            }
            case 2: {
                if(resultCode == Activity.RESULT_OK) {
                    otherFragment.onActivityResult(data.getStringExtra("type"), data.getStringExtra("content"));
                }
                break;
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add;
    }

    /**
     * No presenter; requests are made directly from this activity.
     */
    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    /**
     * Holds the record id that getBody wraps for the peopleInfo2 request.
     */
    class Bean {
        public Bean(String roomerId) {
            this.roomerId = roomerId;
        }

        public String roomerId;
    }
}
