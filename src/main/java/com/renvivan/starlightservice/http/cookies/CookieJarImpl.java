package com.renvivan.starlightservice.http.cookies;

import com.renvivan.starlightservice.http.store.MemoryCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Hands the cookies of every response to the store and sends the matching ones with every request,
 * so the session cookie set at login goes with the later requests.
 */
public class CookieJarImpl implements CookieJar {

    private final MemoryCookieStore store;

    public CookieJarImpl(MemoryCookieStore store) {
        this.store = store;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        store.add(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return store.get(url);
    }
}
