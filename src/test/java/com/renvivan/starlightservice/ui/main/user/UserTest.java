/*
 * Walks through the user tab: the shown account, the avatar loading, changing the avatar, clearing
 * the cache, opening the profile and logging out. For the new avatar it compares the uploaded
 * bytes with the picked file and checks the stored path, also through a fresh login.
 */
package com.renvivan.starlightservice.ui.main.user;


import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.Forms;
import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.main.MainActivity;
import com.renvivan.starlightservice.ui.mine.MineActivity;
import com.renvivan.starlightservice.widget.ItemView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserTest extends AppTest {

    @Test
    public void userTabShowsUserChangesAvatarClearsCacheOpensInfoAndLogsOut() throws Exception {
        MainActivity main = start(MainActivity.class, login());
        UserFragment user = fragment(main, UserFragment.class);
        main.findViewById(R.id.rb_user).performClick();
        // The header's first text joins the community name and the account name on two lines.
        assertEquals("星光花园\nadmin", user.item_head.textView01.getText().toString());
        assertEquals(android.view.View.VISIBLE, user.item_head.imageView.getVisibility());
        UserFragment u = user;
        idleUntil(() -> u.item_head.imageView.getDrawable() != null);

        click(user.item_head);
        File picked = Forms.pickPicture(main);
        // The upload is asynchronous; its success toast marks the point after which the new path
        // is read from the login data.
        idleUntil(() -> "星光社区服务端:修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = AppHolder.getInstance().getLoginEntity().data.headPicture;
        // The stored avatar path is relative and starts with "upload/".
        assertTrue(url, url.startsWith("upload/"));
        // The server must hold exactly the picked file's bytes under that path.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), server.uploaded(url));
        assertEquals(url, HttpHolder.service.login("admin", "E10ADC3949BA59ABBE56E057F20F883E").blockingFirst().data.headPicture);

        click(main.findViewById(R.id.item_clear_cache));
        idleUntil(() -> "星光社区服务端:清除完成".equals(ShadowToast.getTextOfLatestToast()));

        click(main.findViewById(R.id.setting_item_mine));
        MineActivity mine = start(MineActivity.class, opened(main, MineActivity.class));
        assertEquals("admin", ((ItemView) mine.findViewById(R.id.item_userName)).textView02.getText().toString());
        assertEquals("男", ((ItemView) mine.findViewById(R.id.item_sex)).textView02.getText().toString());
        assertEquals("1980-04-12", ((ItemView) mine.findViewById(R.id.item_birthDate)).textView02.getText().toString());

        // Logging out must finish the main screen and also the profile screen started on top of
        // it.
        click(main.findViewById(R.id.btn_logout));
        assertTrue(main.isFinishing());
        assertTrue(mine.isFinishing());
    }
}
