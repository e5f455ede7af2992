/*
 * Sends the activity's people and vehicle page requests through HttpHolder and passes each result
 * back to the view. Each call builds a new subscriber and stores it in a field so the re-login
 * callback can resend with it. The subscriber forwards a page from onNext and a failure from
 * onError. Results reach the view only through the private helpers, which skip the call when mView
 * is null.
 */
package com.renvivan.starlightservice.ui.iorecord;

import android.app.Activity;

import com.renvivan.starlightservice.base.BasePresenter;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.entity.CarPageEntity;
import com.renvivan.starlightservice.entity.LoginEntity;
import com.renvivan.starlightservice.entity.PeoplePageEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.utils.LoginHolder;

public class IORecordPresenter extends BasePresenter<IORecordContract.View> implements IORecordContract.Presenter {

    public IORecordPresenter(Activity activity, IORecordContract.View baseView) {
        super(activity, baseView);
    }

    /**
     * Reassigned on every peoplePage call; the re-login success callback reads it to resend the
     * request.
     */
    private BaseSubscriber<PeoplePageEntity> peopleSubscriber;

    @Override
    public void peoplePage(final IORecordActivity.Body body) {
        peopleSubscriber = new BaseSubscriber<PeoplePageEntity>() {
            @Override
            public void onNext(PeoplePageEntity peoplePageEntity) {
                super.onNext(peoplePageEntity);
                peoplePage(peoplePageEntity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A 404 message triggers one re-login and then resends the same Body. A failed
                // re-login reports its message to the view.
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    // Set before re-login so a 404 on the resent request goes to the error branch
                    // instead of starting another re-login.
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            HttpHolder.getInstance().request(HttpHolder.service.peoplePage(getBody(body)), peopleSubscriber);
                        }

                        @Override
                        public void onError(String msg) {
                            error(msg);
                        }
                    });
                } else {
                    // Any other failure, or a second 404, reports the subscriber's errorMsg to the
                    // view.
                    error(this.errorMsg);
                }
            }
        };
        HttpHolder.getInstance().request(HttpHolder.service.peoplePage(getBody(body)), peopleSubscriber);
    }

    private BaseSubscriber<CarPageEntity> carSubscriber;

    @Override
    public void carPage(final IORecordActivity.Body body) {
        carSubscriber = new BaseSubscriber<CarPageEntity>() {
            @Override
            public void onNext(CarPageEntity carPageEntity) {
                super.onNext(carPageEntity);
                carPage(carPageEntity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same single re-login and resend as the people request, using carSubscriber and
                // the car endpoint.
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            HttpHolder.getInstance().request(HttpHolder.service.carPage(getBody(body)), carSubscriber);
                        }

                        @Override
                        public void onError(String msg) {
                            error(msg);
                        }
                    });
                } else {
                    error(this.errorMsg);
                }
            }
        };
        HttpHolder.getInstance().request(HttpHolder.service.carPage(getBody(body)), carSubscriber);
    }

    /**
     * When mView is null the page is dropped instead of delivered.
     */
    private void carPage(CarPageEntity carPageEntity) {
        if (mView != null) {
            mView.carPage(carPageEntity);
        }
    }

    private void peoplePage(PeoplePageEntity peoplePageEntity) {
        if (mView != null) {
            mView.peoplePage(peoplePageEntity);
        }
    }

    private void error(String msg) {
        if (mView != null) {
            mView.error(msg);
        }
    }
}
