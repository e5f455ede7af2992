/*
 * Builds one shared Retrofit client for HttpService and runs its Flowable calls off the main
 * thread. The first getInstance() call configures OkHttp with a connect timeout of
 * HttpConfig.DEFAULT_TIMEOUT seconds and a cookie jar, then publishes the generated HttpService in
 * the static service field. That field stays null until getInstance() has run once. request()
 * subscribes a call on the IO scheduler and delivers its results on the Android main thread. The
 * two inner interceptors keep cookies in SharedPreferences through SPUtils: one saves response
 * Set-Cookie headers, the other adds them back as Cookie headers.
 */
package com.renvivan.starlightservice.http;

import android.util.Log;

import com.renvivan.starlightservice.http.cookies.CookieJarImpl;
import com.renvivan.starlightservice.http.store.MemoryCookieStore;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.reactivestreams.Subscriber;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpHolder {
    /**
     * Lazily created single instance, read and written only by getInstance().
     */
    private static HttpHolder holder;
    /**
     * Assigned as a side effect of the constructor, so getInstance() must be called before this is
     * used.
     */
    public static HttpService service;

    private HttpHolder(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(HttpConfig.DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Cookie handling for every call made through service goes through this jar and its
        // MemoryCookieStore.
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));

        // Gson turns response bodies into the entity types, and the RxJava2 adapter lets the
        // interface methods return Flowable.
        service=new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(HttpConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(HttpService.class);
    }

    public static HttpHolder getInstance(){
        if (holder==null){
            synchronized (HttpHolder.class){
                // Checked again inside the lock, so two threads that both saw null still create
                // only one holder.
                if (holder==null){
                    holder=new HttpHolder();
                }
            }
        }

        return holder;
    }

    /**
     * Nothing is sent until this subscribes, and each call to request subscribes again and so
     * issues a new HTTP request.
     */
    public void request(Flowable flowable, Subscriber subscriber){
        // The call runs on the IO pool and is cancelled there, while its callbacks reach the
        // subscriber on the main thread. safeSubscribe routes exceptions thrown by the
        // subscriber's own callbacks instead of letting them escape.
        flowable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(subscriber);
    }

    /**
     * This Interceptor saves all received Cookies to the app's SharedPreferences.
     */
    public class ReceivedCookiesInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The request goes out first, and cookies are read from the response it returns.
            Response originalResponse = chain.proceed(chain.request());

            // A response without Set-Cookie leaves the stored set untouched.
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                HashSet<String> cookies = new HashSet<>();

                for (String header : originalResponse.headers("Set-Cookie")) {
                    cookies.add(header);
                }

                // Replaces the whole stored set, keeping each full header string, attributes
                // included. For example, a response with two Set-Cookie headers stores exactly
                // those two, and any cookies saved from earlier responses are dropped.
                SPUtils.getInstance().put("cookies", cookies);
            }

            return originalResponse;
        }
    }
    /**
     * This Interceptor adds all the saved Cookies to the request.
     */
    public class AddCookiesInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request.Builder builder = chain.request().newBuilder();

            // Falls back to an empty set, so with nothing saved the request passes through
            // unchanged.
            HashSet<String> preferences = (HashSet<String>) SPUtils.getInstance().getStringSet("cookies", new HashSet<String>());

            for (String cookie : preferences) {
                // Adds one Cookie header per stored string, in HashSet iteration order, which is
                // not defined.
                builder.addHeader("Cookie", cookie);
                Log.v("OkHttp", "Adding Cookie header");
            }

            return chain.proceed(builder.build());
        }
    }
}
