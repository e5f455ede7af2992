/*
 * Pairs the manage screen's view and presenter: the presenter takes one of the activity's page
 * request objects per search, and the view receives either the matching list entity or an error
 * message.
 */
package com.renvivan.starlightservice.ui.manage;

import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.base.IView;
import com.renvivan.starlightservice.entity.CarListEntity;
import com.renvivan.starlightservice.entity.PeopleListEntity;
import com.renvivan.starlightservice.entity.RoomerAddressListEntity;

public class ManageContract {
    interface View extends IView {
        void error(String msg);

        void carList(CarListEntity entity);

        void peopleList(PeopleListEntity entity);

        void roomerList(RoomerAddressListEntity entity);
    }

    interface Presenter extends IPresenter {
        void searchPeople(ManageActivity.PeoplePage page);

        void searchCar(ManageActivity.CarPage page);

        void searchRoomer(ManageActivity.RoomerPage page);
    }
}
