/*
 * Defines both sides of the in/out record screen: the presenter fetches one page of people or
 * vehicle records for each Body, and the view receives either that page or an error message.
 */
package com.renvivan.starlightservice.ui.iorecord;

import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.base.IView;
import com.renvivan.starlightservice.entity.CarPageEntity;
import com.renvivan.starlightservice.entity.PeoplePageEntity;

interface IORecordContract {
    interface View extends IView {
        void error(String msg);

        void carPage(CarPageEntity carPageEntity);

        void peoplePage(PeoplePageEntity peoplePageEntity);
    }

    interface Presenter extends IPresenter {
        void carPage(IORecordActivity.Body body);

        void peoplePage(IORecordActivity.Body body);
    }
}
