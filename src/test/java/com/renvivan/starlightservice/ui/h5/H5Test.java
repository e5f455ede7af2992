/*
 * Drives the web page screen under Robolectric. After logging in, it fetches the base info from
 * the service directly and opens the page with that info's introduce URL and name. It then checks
 * that the framework web view loaded the URL prefixed with the H5 host, with JavaScript and DOM
 * storage on, that the title bar shows the name, and that the bar's back arrow finishes the
 * screen. A second launch with the URL 0x0 must instead toast that the video player is not ready
 * and load nothing. The private helpers walk view trees depth first, finding each view by its type
 * rather than by an id.
 */
package com.renvivan.starlightservice.ui.h5;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.entity.BannerAndBaseInfoEntity;
import com.renvivan.starlightservice.http.HttpHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class H5Test extends AppTest {

    /** The framework web view the page is loaded into. */
    private static android.webkit.WebView system(View view) {
        // Depth-first search: the page's web field may be the framework WebView itself or a
        // container around it, so the first WebView met in child order wins; the result is null
        // when the subtree holds none.
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = system(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pageLoadsThroughSonicSessionAndLiveVideoUrlTriesThePlayer() {
        login();
        BannerAndBaseInfoEntity.DataBean info = HttpHolder.service.BannerAndBaseInfo(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), "{}")).blockingFirst().data;

        H5Activity page = start(H5Activity.class, new Intent().putExtra("url", info.base.introduceUrl).putExtra("title", info.base.name));
        // A null latest toast is taken to mean that no error was toasted while the page's Sonic
        // session was set up.
        assertNull("a Sonic session was made", ShadowToast.getTextOfLatestToast());
        android.webkit.WebView web = system(page.web);
        assertEquals("http://h5.service.example/" + info.base.introduceUrl, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        ViewGroup bar = page.findViewById(R.id.title_bar);
        assertEquals(info.base.name, title(bar));
        click(backArrow(bar));
        assertTrue(page.isFinishing());

        // The URL 0x0 is not treated as a page: the screen toasts that the video player is not
        // ready, and the web view's last loaded URL stays null.
        H5Activity live = start(H5Activity.class, new Intent().putExtra("url", "0x0").putExtra("title", "东门实时画面"));
        assertEquals("星光社区服务端:视频播放器没有准备好", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(system(live.web)).getLastLoadedUrl());
    }

    /**
     * Returns the text of the first TextView found depth first in the bar, or null if there is
     * none, so any TextView placed before the title in the bar would be read instead.
     */
    private static String title(ViewGroup bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            if (v instanceof TextView) return ((TextView) v).getText().toString();
            if (v instanceof ViewGroup) {
                String t = title((ViewGroup) v);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * The first ImageView found depth first is taken as the back arrow, so the bar's layout order
     * decides which image gets clicked.
     */
    private static View backArrow(ViewGroup bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            if (v instanceof android.widget.ImageView) return v;
            if (v instanceof ViewGroup) {
                View b = backArrow((ViewGroup) v);
                if (b != null) return b;
            }
        }
        return null;
    }
}
