/*
 * Tests the login screen. The first test logs in through the inherited helper and checks that the
 * main screen comes next, that a cookie and the admin user are kept, that no request target
 * carries the password, and that the cookie and user are read back after a simulated new process.
 * The second test types a wrong password and checks that the button is disabled while the request
 * runs and re-enabled afterwards with an error toast. It also checks that no user is stored and
 * that both fields are prefilled on the next launch.
 */
package com.renvivan.starlightservice.ui.login;

import android.content.Intent;

import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void rightUserOpensMainAndKeepsSession() throws Exception {
        Intent main = login();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNotNull(AppHolder.getInstance().getCookie());
        assertEquals("admin", AppHolder.getInstance().getLoginEntity().data.userName);
        // Every recorded request target is checked, so the password is never sent as a query
        // parameter named password.
        for (String target : server.targets()) assertFalse(target, target.contains("password="));
        // a new process reads the user back from storage
        AppHolder.getInstance().setCookie("other");
        freshProcess();
        // The cookie set just before the restart is still there after it, so setCookie must
        // persist the value rather than only hold it in memory.
        assertEquals("other", AppHolder.getInstance().getCookie());
        assertEquals("admin", AppHolder.getInstance().getLoginEntity().data.userName);
    }

    @Test
    public void wrongPasswordToastsReenablesAndIsPrefilledNextTime() {
        LoginActivity login = start(LoginActivity.class, null);
        assertEquals("", login.et_username.getText().toString());
        login.et_username.setText("admin");
        login.et_password.setText("wrong-password");
        login.btn_login.performClick();
        // The button is unclickable straight after the tap and becomes clickable again only once
        // the failed request completes.
        assertFalse(login.btn_login.isClickable());
        idleUntil(() -> login.btn_login.isClickable());
        assertEquals("星光社区服务端:账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHolder.getInstance().getLoginEntity() == null);

        // Both fields are prefilled even though the login failed, so what the user entered is
        // stored whatever the result.
        LoginActivity again = start(LoginActivity.class, null);
        assertEquals("admin", again.et_username.getText().toString());
        assertEquals("wrong-password", again.et_password.getText().toString());
    }
}
