/*
 * Loads the home screen's data: creat sends three independent requests, each with a body from
 * getBody, and forwards each reply or failure to the view through a private helper. Each helper
 * skips the call when mView is null, so no view callback runs then. Replies can return in any
 * order, and one request failing does not stop the other two.
 */
package com.renvivan.starlightservice.ui.main.home;

import android.app.Activity;

import com.renvivan.starlightservice.base.BasePresenter;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.entity.BannerAndBaseInfoEntity;
import com.renvivan.starlightservice.entity.ListRoomerCarEntity;
import com.renvivan.starlightservice.entity.RoomerCarDeviceEntity;
import com.renvivan.starlightservice.http.HttpHolder;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    private String TAG = "HomePresenter";

    public HomePresenter(Activity act, HomeContract.View view) {
        super(act, view);

    }

    /**
     * Called on each refresh; every call builds new subscribers, so all three requests run again
     * in full.
     */
    @Override
    public void creat() {

        //############################ 获取banner + 社区简介内容 ###########################//
        BaseSubscriber<BannerAndBaseInfoEntity> subscriber0 = new BaseSubscriber<BannerAndBaseInfoEntity>() {
            @Override
            public void onNext(BannerAndBaseInfoEntity entity) {
                // super.onNext runs first, so the base subscriber's handling comes before the view
                // update.
                super.onNext(entity);
                bannerAndBaseInfo(entity);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Passes the base subscriber's errorMsg to the view rather than the Throwable
                // itself.
                error(errorMsg);
            }
        };
        HttpHolder.getInstance().request(HttpHolder.service.BannerAndBaseInfo(getBody()), subscriber0);

        //############################ 今日进出 ###########################//
        BaseSubscriber<RoomerCarDeviceEntity> subscriber1 = new BaseSubscriber<RoomerCarDeviceEntity>() {
            @Override
            public void onNext(RoomerCarDeviceEntity entity) {
                super.onNext(entity);
                roomerCarDevice(entity);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                error(errorMsg);
            }
        };
        HttpHolder.getInstance().request(HttpHolder.service.RoomerCarDevice(getBody()), subscriber1);

        //############################ 进出记录 ###########################//
        BaseSubscriber<ListRoomerCarEntity> subscriber2 = new BaseSubscriber<ListRoomerCarEntity>() {
            @Override
            public void onNext(ListRoomerCarEntity entity) {
                super.onNext(entity);
                listRoomerCar(entity);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                error(errorMsg);
            }
        };
        HttpHolder.getInstance().request(HttpHolder.service.ListRoomerCar(getBody()), subscriber2);

    }

    private void error(String msg) {
        if (mView != null) {
            mView.error(msg);
        }
    }

    private void bannerAndBaseInfo(BannerAndBaseInfoEntity entity) {
        if (mView != null) {
            mView.bannerAndBaseInfo(entity);
        }
    }

    private void roomerCarDevice(RoomerCarDeviceEntity entity) {
        if (mView != null) {
            mView.roomerCarDevice(entity);
        }
    }

    private void listRoomerCar(ListRoomerCarEntity entity) {
        if (mView != null) {
            mView.listRoomerCar(entity);
        }
    }

}
