package com.renvivan.starlightservice.http.store;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept in memory for as long as the process runs.
 */
public class MemoryCookieStore {

    private final List<Cookie> cookies = new ArrayList<>();

    /**
     * A cookie replaces the stored one of the same name, domain and path; an expired one (as a
     * server sends to delete a cookie) is only removed.
     */
    public synchronized void add(List<Cookie> list) {
        for (Cookie cookie : list) {
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
    }

    /**
     * The unexpired cookies that go with a request to url; expired ones are dropped on the way.
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Iterator<Cookie> it = cookies.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() <= System.currentTimeMillis()) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
