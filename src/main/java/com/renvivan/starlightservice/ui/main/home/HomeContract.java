/*
 * Declares the calls between the home screen's presenter and its view.
 */
package com.renvivan.starlightservice.ui.main.home;

import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.base.IView;
import com.renvivan.starlightservice.entity.BannerAndBaseInfoEntity;
import com.renvivan.starlightservice.entity.ListRoomerCarEntity;
import com.renvivan.starlightservice.entity.RoomerCarDeviceEntity;

interface HomeContract {

    interface Presenter extends IPresenter {

        /**
         * The only method the presenter adds to IPresenter.
         */
        void creat();
    }

    interface View extends IView {
        /**
         * Each of the three data calls takes one response entity.
         */
        void bannerAndBaseInfo(BannerAndBaseInfoEntity bannerAndBaseInfoEntity);

        void listRoomerCar(ListRoomerCarEntity listRoomerCarEntity);

        void roomerCarDevice(RoomerCarDeviceEntity roomerCarDeviceEntity);

        /**
         * Failures reach the view as a plain string rather than an exception.
         */
        void error(String error);
    }
}
