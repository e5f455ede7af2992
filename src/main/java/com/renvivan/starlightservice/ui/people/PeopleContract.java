/*
 * Pairs the presenter and view interfaces for the people and car information screen. The presenter
 * starts loads keyed either by a roomer id or by a car number. The view receives each result
 * entity, or an error text.
 */
package com.renvivan.starlightservice.ui.people;

import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.base.IView;
import com.renvivan.starlightservice.entity.CarEntity;
import com.renvivan.starlightservice.entity.CarIOEntity;
import com.renvivan.starlightservice.entity.CarSingleEntity;
import com.renvivan.starlightservice.entity.PeopleEntity;
import com.renvivan.starlightservice.entity.PeopleIOEntity;
import com.renvivan.starlightservice.entity.PeopleSingleEntity;

public class PeopleContract {

    interface Presenter extends IPresenter {

        void creatPeople(String roomerId);

        void creatCar(String carNumber);
    }

    /**
     * In PeoplePresenter, both creatPeople and creatCar feed carIO and carSingle, so the view must
     * accept these from either load, and in any order.
     */
    interface View extends IView {

        void peopleInfo(PeopleEntity entity);

        void peopleIO(PeopleIOEntity entity);

        void peopleSingle(PeopleSingleEntity entity);

        void carIO(CarIOEntity entity);

        void carSingle(CarSingleEntity entity);

        void carInfo(CarEntity entity);

        /**
         * Receives only a message string, so the view cannot tell which request or relogin failed.
         */
        void error(String str);
    }
}
