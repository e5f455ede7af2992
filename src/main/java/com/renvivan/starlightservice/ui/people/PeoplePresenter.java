/*
 * Loads people and vehicle data for a PeopleContract.View over HTTP. creatPeople wraps a roomer id
 * into one request body and sends five requests with it. creatCar does the same with a car number
 * and sends three requests. Each request has its own subscriber, kept in a field: onNext forwards
 * the result to the view, and onError treats an HTTP 404 as an expired login, calls
 * LoginHolder.reLogin, and on success sends the same request again with the same subscriber. The
 * forwarding methods at the end drop any result that arrives while mView is null.
 */
package com.renvivan.starlightservice.ui.people;

import android.app.Activity;

import com.renvivan.starlightservice.base.BasePresenter;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.entity.CarEntity;
import com.renvivan.starlightservice.entity.CarIOEntity;
import com.renvivan.starlightservice.entity.CarSingleEntity;
import com.renvivan.starlightservice.entity.LoginEntity;
import com.renvivan.starlightservice.entity.PeopleEntity;
import com.renvivan.starlightservice.entity.PeopleIOEntity;
import com.renvivan.starlightservice.entity.PeopleSingleEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.utils.LoginHolder;

import okhttp3.RequestBody;

public class PeoplePresenter extends BasePresenter<PeopleContract.View> implements PeopleContract.Presenter {


    /**
     * Subscribers are stored in fields rather than locals so that the nested reLogin callback can
     * resend with them; an anonymous subscriber cannot be named from inside its own body. Because
     * a new creatPeople or creatCar call replaces these fields, a resend that is still pending
     * from an earlier call goes out with the newer subscriber.
     */
    private BaseSubscriber<PeopleEntity> peopleEntitySubscriber;
    private BaseSubscriber<PeopleIOEntity> peopleIOEntitySubscriber;
    private BaseSubscriber<PeopleSingleEntity> peopleSingleEntitySubscriber;
    private BaseSubscriber<CarIOEntity> carIOEntitySubscriber;
    private BaseSubscriber<CarSingleEntity> carSingleEntitySubscriber;
    private BaseSubscriber<CarEntity> carEntitySubscriber;
    /**
     * These two back creatCar's second and third requests, but their results reach the same view
     * callbacks, carSingle and carIO, that creatPeople's subscribers use.
     */
    private BaseSubscriber<CarSingleEntity> carSingle2EntitySubscriber;
    private BaseSubscriber<CarIOEntity> carIO2EntitySubscriber;

    public PeoplePresenter(Activity mContext, PeopleContract.View mView) {
        super(mContext, mView);
    }


    @Override
    public void creatPeople(String roomerId) {

        // The body is built once and shared by all five requests and by every resend, so each of
        // them carries the same roomerId.
        RequestBody body = getBody(new RequestPeople(roomerId));
        peopleEntitySubscriber = new BaseSubscriber<PeopleEntity>() {
            @Override
            public void onNext(PeopleEntity o) {
                // super.onNext runs first, so BaseSubscriber's own handling finishes before the
                // view is updated.
                super.onNext(o);
                peopleInfo(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An HTTP 404 is handled as an expired login: reLogin runs, and on success the
                // same request is sent again, once, with the same subscriber.
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    // retried is set before reLogin, so if the resent request fails with 404
                    // again, this subscriber skips the relogin path and takes the else branch.
                    // Every subscriber below follows the same rule.
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            HttpHolder.getInstance().request(HttpHolder.service.peopleInfo(body), peopleEntitySubscriber);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            // A failed relogin is passed to the view as an error and is not
                            // attempted again.
                            error(errorMsg);
                        }
                    });
                } else {
                    // Any other failure, or a second 404, reaches the view as the text in
                    // errorMsg.
                    error(errorMsg);
                }

            }
        };
        // The five requests are issued one after another. Nothing here orders their responses, so
        // the view has to accept its callbacks in any sequence.
        HttpHolder.getInstance().request(HttpHolder.service.peopleInfo(body), peopleEntitySubscriber);

        peopleIOEntitySubscriber = new BaseSubscriber<PeopleIOEntity>() {
            @Override
            public void onNext(PeopleIOEntity o) {
                super.onNext(o);
                peopleIO(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            HttpHolder.getInstance().request(HttpHolder.service.peopleIO(body), peopleIOEntitySubscriber);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            error(errorMsg);
                        }
                    });
                } else {
                    // Unlike the other handlers, a failure of this request that is not a 404 is
                    // not reported as an error. Instead, the view's peopleInfo receives a
                    // PeopleEntity built from "00". A failed relogin on this request still goes to
                    // error.
                    peopleInfo(new PeopleEntity("00"));
                }
            }
        };
        HttpHolder.getInstance().request(HttpHolder.service.peopleIO(body), peopleIOEntitySubscriber);


        peopleSingleEntitySubscriber = new BaseSubscriber<PeopleSingleEntity>() {
            @Override
            public void onNext(PeopleSingleEntity o) {
                super.onNext(o);
                peopleSingle(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            HttpHolder.getInstance().request(HttpHolder.service.peopleSingle(body), peopleSingleEntitySubscriber);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            error(errorMsg);
                        }
                    });
                } else {
                    error(errorMsg);
                }
            }
        };
        // The person lookup is resent, on a 404, with the same shared body as the others.
        HttpHolder.getInstance().request(HttpHolder.service.peopleSingle(body), peopleSingleEntitySubscriber);

        carIOEntitySubscriber = new BaseSubscriber<CarIOEntity>() {
            @Override
            public void onNext(CarIOEntity o) {
                super.onNext(o);
                carIO(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            HttpHolder.getInstance().request(HttpHolder.service.carIO(body), carIOEntitySubscriber);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            error(errorMsg);
                        }
                    });
                } else {
                    error(errorMsg);
                }
            }
        };
        // This car request is keyed by the roomer id in body, not by a car number, because it
        // reuses creatPeople's body.
        HttpHolder.getInstance().request(HttpHolder.service.carIO(body), carIOEntitySubscriber);

        carSingleEntitySubscriber = new BaseSubscriber<CarSingleEntity>() {
            @Override
            public void onNext(CarSingleEntity o) {
                super.onNext(o);
                carSingle(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            HttpHolder.getInstance().request(HttpHolder.service.carSingle(body), carSingleEntitySubscriber);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            error(errorMsg);
                        }
                    });
                } else {
                    error(errorMsg);
                }
            }
        };
        HttpHolder.getInstance().request(HttpHolder.service.carSingle(body), carSingleEntitySubscriber);

    }

    @Override
    public void creatCar(String carNumber) {
        // The car number is wrapped in RequestCar. Like creatPeople's body, it is reused by all
        // three requests and by their resends.
        RequestBody body = getBody(new RequestCar(carNumber));

        carEntitySubscriber = new BaseSubscriber<CarEntity>() {
            @Override
            public void onNext(CarEntity o) {
                super.onNext(o);
                carInfo(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            HttpHolder.getInstance().request(HttpHolder.service.carInfo(body), carEntitySubscriber);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            error(errorMsg);
                        }
                    });
                } else {
                    error(errorMsg);
                }
            }
        };
        // These three requests are also sent one after another, with no ordering between their
        // responses.
        HttpHolder.getInstance().request(HttpHolder.service.carInfo(body), carEntitySubscriber);

        carSingle2EntitySubscriber = new BaseSubscriber<CarSingleEntity>() {
            @Override
            public void onNext(CarSingleEntity o) {
                super.onNext(o);
                // This subscriber reports through the same carSingle callback as creatPeople's
                // carSingle request, so the view sees the same entity type from either source.
                carSingle(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            HttpHolder.getInstance().request(HttpHolder.service.carSingle2(body), carSingle2EntitySubscriber);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            error(errorMsg);
                        }
                    });
                } else {
                    error(errorMsg);
                }
            }
        };
        // The resend in this subscriber targets carSingle2 again, so a retry never switches
        // endpoints.
        HttpHolder.getInstance().request(HttpHolder.service.carSingle2(body), carSingle2EntitySubscriber);

        carIO2EntitySubscriber = new BaseSubscriber<CarIOEntity>() {
            @Override
            public void onNext(CarIOEntity o) {
                super.onNext(o);
                // This subscriber reports through carIO, the same callback that creatPeople's
                // carIO request uses.
                carIO(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            HttpHolder.getInstance().request(HttpHolder.service.carIO2(body), carIO2EntitySubscriber);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            error(errorMsg);
                        }
                    });
                } else {
                    error(errorMsg);
                }
            }
        };
        HttpHolder.getInstance().request(HttpHolder.service.carIO2(body), carIO2EntitySubscriber);

    }

    /**
     * Each forwarding method checks mView before use, so a response or relogin result that arrives
     * while mView is null is dropped without notice.
     */
    private void peopleInfo(PeopleEntity entity) {
        if (mView != null)
            mView.peopleInfo(entity);
    }

    private void peopleIO(PeopleIOEntity entity) {
        if (mView != null)
            mView.peopleIO(entity);
    }

    private void peopleSingle(PeopleSingleEntity entity) {
        if (mView != null)
            mView.peopleSingle(entity);
    }

    /**
     * carIO and carInfo are public, so code outside this class can also push entities to the view
     * through them, with the same null check.
     */
    public void carIO(CarIOEntity entity) {
        if (mView != null)
            mView.carIO(entity);
    }

    private void carSingle(CarSingleEntity entity) {
        if (mView != null)
            mView.carSingle(entity);
    }

    public void carInfo(CarEntity entity){
        if (mView!=null)
            mView.carInfo(entity);
    }

    /**
     * Collects every non-404 failure and every relogin failure from all eight subscribers.
     */
    private void error(String str) {
        if (mView != null)
            mView.error(str);
    }

    /**
     * Holds the roomer id that getBody turns into the single body shared by all five creatPeople
     * requests.
     */
    class RequestPeople {
        String roomerId;

        public RequestPeople(String roomerId) {
            this.roomerId = roomerId;
        }
    }

    /**
     * Holds the car number that getBody turns into the single body shared by all three creatCar
     * requests.
     */
    class RequestCar {
        String carNumber;

        public RequestCar(String carNumber) {
            this.carNumber = carNumber;
        }
    }
}
