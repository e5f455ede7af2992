package com.renvivan.starlightservice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvivan.starlightservice.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's launcher: starts MyApplication and SplashActivity in Robolectric as Android would and prints the
 * screen it reaches; given a user name and password, logs in through LoginActivity and prints the home tab.
 * The API base URL comes from -Dstarlight.api.url (else the server stand-in is started in this process).
 */
public class Launcher extends AppTest {
    public static void main(String[] args) {
        if (args.length == 2) {
            System.setProperty("launcher.user", args[0]);
            System.setProperty("launcher.password", args[1]);
        }
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        Activity screen = start(SplashActivity.class, null);
        screen = next(screen);
        String user = System.getProperty("launcher.user");
        if (user != null) {
            ((TextView) screen.findViewById(R.id.et_username)).setText(user);
            ((TextView) screen.findViewById(R.id.et_password)).setText(System.getProperty("launcher.password"));
            click(screen.findViewById(R.id.btn_login));
            screen = next(screen);
            long end = System.currentTimeMillis() + 3000;
            idleUntil(() -> System.currentTimeMillis() > end);
        }
        report(screen);
    }

    /** Waits until the screen starts the next one and starts it; else stays, telling the last toast. */
    private static Activity next(Activity screen) {
        Intent[] intent = new Intent[1];
        long end = System.currentTimeMillis() + 8000;
        idleUntil(() -> (intent[0] = shadowOf(screen).getNextStartedActivity()) != null
                || System.currentTimeMillis() > end);
        if (intent[0] == null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            return screen;
        }
        try {
            return start(Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class), intent[0]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void report(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        texts(screen.getWindow().getDecorView());
    }

    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
