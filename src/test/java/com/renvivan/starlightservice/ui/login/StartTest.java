/*
 * Tests the start of the app: the splash screen's countdown and the login form's length check.
 * loginAfter checks that the splash started the login screen and is finishing, then launches that
 * intent. The tests cover the countdown running out, a tap skipping it, and a five-character
 * password being refused with a toast before any request is sent.
 */
package com.renvivan.starlightservice.ui.login;

import android.content.Intent;
import android.os.Looper;

import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.app.MyApplication;
import com.renvivan.starlightservice.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    /**
     * The intent the splash started is popped and then launched, so its views can be inspected.
     */
    private static LoginActivity loginAfter(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return start(LoginActivity.class, next);
    }

    @Test
    public void countdownEndsInBoundLoginScreen() {
        // MyApplication.app must be the running application object itself.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.app);
        SplashActivity splash = start(SplashActivity.class, null);
        // Nothing starts before the countdown ends; 15 seconds of main-looper time is expected to
        // cover the whole countdown.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        LoginActivity login = loginAfter(splash);
        assertNotNull(login.et_username);
        assertNotNull(login.et_password);
        assertSame(login.findViewById(R.id.btn_login), login.btn_login);
    }

    @Test
    public void tapSkipsCountdown() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Tapping the countdown view goes to login at once, without waiting.
        click(splash.findViewById(R.id.cdt));
        // the skipped countdown is over: a second tap before the screen goes starts it again
        click(splash.findViewById(R.id.cdt));
        // Even after the second tap, the login screen must be the next one started and the splash
        // must be finishing.
        loginAfter(splash);
    }

    @Test
    public void shortPasswordIsRefusedAndNothingSent() {
        LoginActivity login = start(LoginActivity.class, null);
        login.et_username.setText("admin");
        // Five characters is one short of the 6 to 18 range named in the toast, so the check
        // refuses the password before anything is sent.
        login.et_password.setText("12345");
        int sent = server.requestCount();
        click(login.btn_login);
        assertEquals("星光社区服务端:密码长度为6~18位", ShadowToast.getTextOfLatestToast());
        // The button stays clickable because no request was started.
        assertTrue(login.btn_login.isClickable());
        // After a second of idle time, no screen has opened and the request count is unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertEquals(sent, server.requestCount());
    }
}
