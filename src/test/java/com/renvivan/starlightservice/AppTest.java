package com.renvivan.starlightservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the API server stand-in once (unless -Dstarlight.api.url names one) and points the app's settings at it before any app class loads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final ApiServer server;

    static {
        try {
            server = System.getProperty("starlight.api.url") == null ? ApiServer.start() : null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (server != null) System.setProperty("starlight.api.url", server.baseUrl());
        System.setProperty("starlight.ping.host", "127.0.0.1");
    }

    /** Each test is a fresh start of the app's process: no session state held in memory. */
    @Before
    public void freshProcess() throws Exception {
        java.lang.reflect.Field holder = AppHolder.class.getDeclaredField("holder");
        holder.setAccessible(true);
        holder.set(null, null);
    }

    /** Logs in through the login screen with the seed user; gives the intent it opens MainActivity with. */
    protected static Intent login() {
        LoginActivity login = start(LoginActivity.class, null);
        ((android.widget.TextView) login.findViewById(R.id.et_username)).setText("admin");
        ((android.widget.TextView) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the paused main looper until the condition holds (answers from the server arrive on it). */
    protected static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A tap; then the main looper runs, as ButterKnife ignores a second tap until it has. */
    protected static void click(android.view.View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity opened last, checked to be of the given class. */
    protected static Intent opened(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity's fragment of the given class. */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
