/*
 * Tests the main screen after login. It waits for the address tree to load and checks that each
 * level begins with a 全部 entry. It then clicks every bottom tab button and checks that the pager
 * follows and that exactly one button is checked. Finally, it checks that the floating button
 * opens the residents manage screen and that leaving takes two back presses.
 */
package com.renvivan.starlightservice.ui.main;

import android.content.Intent;

import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.entity.AddressEntity;
import com.renvivan.starlightservice.ui.manage.ManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {

    @Test
    public void mainScreenLoadsTreeSwitchesTabsOpensResidentsAndLeavesOnDoubleBack() {
        MainActivity main = start(MainActivity.class, login());
        // The address tree arrives after the screen starts, so the test waits until the holder has
        // it.
        idleUntil(() -> AppHolder.getInstance().getAddressEntity() != null);
        AddressEntity tree = AppHolder.getInstance().getAddressEntity();
        // The top level, a community's children and two levels deeper each begin with a 全部 entry,
        // and the deepest level checked also holds further entries after it.
        assertEquals("全部", tree.data.get(0).tree_name);
        AddressEntity.DataBean community = tree.data.get(1);
        assertEquals("全部", community.list.get(0).tree_name);
        assertEquals("全部", community.list.get(1).list.get(0).tree_name);
        assertEquals("全部", community.list.get(1).list.get(1).list.get(0).tree_name);
        assertTrue(community.list.get(1).list.get(1).list.size() > 1);

        assertEquals(0, main.vp_content.getCurrentItem());
        android.widget.RadioButton[] buttons = {main.rb_home, main.rb_monitor, main.rb_info, main.rb_manage, main.rb_user};
        // Buttons are clicked from last to first, so each click moves the pager away from the page
        // it was on, and the first check, at index 4, cannot pass on the default page 0.
        for (int i = buttons.length - 1; i >= 0; i--) {
            buttons[i].performClick();
            assertEquals(i, main.vp_content.getCurrentItem());
            for (int j = 0; j < buttons.length; j++) assertEquals(i == j, buttons[j].isChecked());
        }

        // The floating button opens the manage screen with the type 居民, the residents.
        click(main.fab);
        Intent residents = shadowOf(main).getNextStartedActivity();
        assertEquals(ManageActivity.class.getName(), residents.getComponent().getClassName());
        assertEquals("居民", residents.getStringExtra("type"));

        // The first back press only toasts an 'again to exit' prompt and keeps the screen open;
        // the second press finishes it.
        main.onBackPressed();
        assertEquals("星光社区服务端:再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
