/*
 * Runs three paged searches, for cars, people and roomer addresses, and hands each result or error
 * to the view. Each search builds a new subscriber, stores it in its field and sends the request
 * through HttpHolder with a body that getBody makes from the page object. On an error whose
 * message contains "HTTP 404", the subscriber asks LoginHolder to log in again, then resends the
 * same request once with the subscriber held in the field. Every result passes through a small
 * private helper that calls the view only while mView is non-null.
 */
package com.renvivan.starlightservice.ui.manage;

import android.app.Activity;

import com.renvivan.starlightservice.base.BasePresenter;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.entity.CarListEntity;
import com.renvivan.starlightservice.entity.LoginEntity;
import com.renvivan.starlightservice.entity.PeopleListEntity;
import com.renvivan.starlightservice.entity.RoomerAddressListEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.utils.LoginHolder;

public class ManagePresenter extends BasePresenter<ManageContract.View> implements ManageContract.Presenter {

    /**
     * Each field holds the subscriber of the latest search of its kind. The re-login callback
     * reads the field when it fires, so the resend goes to whichever subscriber the most recent
     * search stored.
     */
    private BaseSubscriber<CarListEntity> carSubscriber;
    private BaseSubscriber<PeopleListEntity> peopleSubscriber;
    private BaseSubscriber<RoomerAddressListEntity> roomerSubscriber;

    public ManagePresenter(Activity activity, ManageContract.View view) {
        super(activity, view);
    }

    @Override
    public void searchCar(final ManageActivity.CarPage carPage) {
        carSubscriber = new BaseSubscriber<CarListEntity>() {
            @Override
            public void onNext(CarListEntity carListEntity) {
                super.onNext(carListEntity);
                // Success goes to the view through carList, which drops the result if mView is
                // null.
                carList(carListEntity);
            }

            @Override
            public void onError(Throwable e) {
                // The 404 test also needs a non-null message, so an exception with no message goes
                // straight to the else branch and reports errorMsg, which is read after
                // super.onError(e) has run.
                super.onError(e);
                // A message containing "HTTP 404" is treated as an expired session: log in again,
                // then resend the same page with the same subscriber, once. Any other error goes to
                // the view.
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            // The request body is built again from carPage at this moment, so the
                            // resend carries carPage's state after the re-login, not its state
                            // when the search began.
                            HttpHolder.getInstance().request(HttpHolder.service.carList(getBody(carPage))
                                    , carSubscriber);
                        }

                        // If re-login fails, its message reaches the view for this search.
                        @Override
                        public void onError(String s) {
                            error(s);
                        }
                    });
                } else error(errorMsg);
            }
        };
        // The first request goes out only after the field is set, because the retry path reads
        // carSubscriber from that field.
        HttpHolder.getInstance().request(HttpHolder.service.carList(getBody(carPage))
                , carSubscriber);
    }

    @Override
    public void searchPeople(final ManageActivity.PeoplePage peoplePage) {
        // This follows the same flow as searchCar: one re-login on an "HTTP 404" message, then the
        // people list is requested again with peopleSubscriber.
        peopleSubscriber = new BaseSubscriber<PeopleListEntity>() {
            @Override
            public void onNext(PeopleListEntity peopleListEntity) {
                super.onNext(peopleListEntity);
                peopleList(peopleListEntity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            HttpHolder.getInstance().request(HttpHolder.service.peopleList(getBody(peoplePage))
                                    , peopleSubscriber);
                        }

                        @Override
                        public void onError(String s) {
                            error(s);
                        }
                    });
                } else error(errorMsg);
            }
        };
        HttpHolder.getInstance().request(HttpHolder.service.peopleList(getBody(peoplePage))
                , peopleSubscriber);
    }

    @Override
    public void searchRoomer(final ManageActivity.RoomerPage roomerPage) {
        // This follows the same one-time re-login and resend as the other searches, here for
        // roomerAddress with roomerSubscriber.
        roomerSubscriber = new BaseSubscriber<RoomerAddressListEntity>() {
            @Override
            public void onNext(RoomerAddressListEntity roomerAddressListEntity) {
                super.onNext(roomerAddressListEntity);
                roomerList(roomerAddressListEntity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            HttpHolder.getInstance().request(HttpHolder.service.roomerAddress(getBody(roomerPage))
                                    , roomerSubscriber);
                        }

                        @Override
                        public void onError(String s) {
                            error(s);
                        }
                    });
                } else error(errorMsg);

            }
        };
        HttpHolder.getInstance().request(HttpHolder.service.roomerAddress(getBody(roomerPage))
                , roomerSubscriber);
    }

    /**
     * All three searches use this, and so does the re-login failure path. Nothing is shown when
     * mView is null.
     */
    private void error(String errorMsg) {
        if (mView != null) mView.error(errorMsg);
    }

    /**
     * This and the next two helpers pass results to the matching view method and, like error, skip
     * the call when mView is null.
     */
    private void carList(CarListEntity carListEntity) {
        if (mView != null) mView.carList(carListEntity);
    }

    private void peopleList(PeopleListEntity peopleListEntity) {
        if (mView != null) mView.peopleList(peopleListEntity);
    }

    private void roomerList(RoomerAddressListEntity roomerAddressListEntity) {
        if (mView != null) mView.roomerList(roomerAddressListEntity);
    }

}
