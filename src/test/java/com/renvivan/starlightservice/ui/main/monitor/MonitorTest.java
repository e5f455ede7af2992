/*
 * Checks the monitor tab end to end: group tabs, name search, playing a camera and a group page.
 * It reads the camera groups straight from the service and compares tab titles and row counts with
 * them. It filters the all-cameras page by a query, taps a matching camera and follows the intent
 * into the player screen. That screen starts a socket service whose creation must send exactly one
 * request to the test server, and tearing the player down must stop it. Selecting the first
 * group's tab must show a page holding only that group's cameras.
 */
package com.renvivan.starlightservice.ui.main.monitor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.entity.CameraEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.service.WebSocketService;
import com.renvivan.starlightservice.ui.main.MainActivity;
import com.renvivan.starlightservice.ui.player.PlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MonitorTest extends AppTest {

    /**
     * Fetches the camera groups with an empty JSON body; it is called again later so publish
     * states can be reread after a tap.
     */
    private static List<CameraEntity.DataBean> groups() {
        return HttpHolder.service.camera(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}"))
                .blockingFirst().data;
    }

    /** A tall screen, so every camera row of a page is laid out at once. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void tabsPerGroupSearchFiltersAndTapPlaysWithWebSocket() {
        MainActivity main = start(MainActivity.class, login());
        main.findViewById(R.id.rb_monitor).performClick();
        MonitorFragment monitor = fragment(main, MonitorFragment.class);
        MonitorFragment m = monitor;
        idleUntil(() -> m.tab_monitor.getTabCount() > 0);

        List<CameraEntity.DataBean> groups = groups();
        List<CameraEntity.DataBean.ListCameraBean> cameras = new ArrayList<>();
        // The tab layout holds one "全部" (all) tab ahead of one tab per group, so three groups give
        // four tabs.
        assertEquals(groups.size() + 1, m.tab_monitor.getTabCount());
        assertEquals("全部", m.tab_monitor.getTabAt(0).getText().toString());
        for (int i = 0; i < groups.size(); i++) {
            assertEquals(groups.get(i).groupName, m.tab_monitor.getTabAt(i + 1).getText().toString());
            cameras.addAll(groups.get(i).listCamera);
        }
        // a second read of the answer's groups gives the same single "全部" group
        CameraEntity answer = HttpHolder.service.camera(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}")).blockingFirst();
        answer.getData();
        assertEquals(groups.size() + 1, answer.getData().size());
        assertEquals(0, m.vp_monitor.getCurrentItem());
        // Page 0 is the all-cameras page; its adapter must hold every group's cameras added
        // together.
        RecyclerView all = (RecyclerView) m.vp_monitor.getChildAt(0);
        assertEquals(cameras.size(), all.getAdapter().getItemCount());

        int matching = 0;
        for (CameraEntity.DataBean.ListCameraBean c : cameras) if (c.deviceName.contains("门禁")) matching++;
        // The query must match some cameras but not all of them, otherwise the filter check would
        // prove nothing.
        assertTrue(matching > 0 && matching < cameras.size());
        m.search_monitor.setQuery("门禁", false);
        List<View> shown = new ArrayList<>();
        int expected = matching;
        // Filtered rows are counted by visibility. The wait ends only once layout has settled and
        // exactly the matching number of rows is visible.
        idleUntil(() -> {
            shown.clear();
            for (int i = 0; i < all.getChildCount(); i++) {
                if (all.getChildAt(i).getVisibility() == View.VISIBLE) shown.add(all.getChildAt(i));
            }
            return !all.isLayoutRequested() && shown.size() == expected;
        });
        for (View row : shown) {
            String shownName = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
            assertTrue(shownName.contains("门禁"));
            for (CameraEntity.DataBean.ListCameraBean c : cameras) {
                if (c.deviceName.equals(shownName)) {
                    // Status "1" is shown as online (在线); any other value is shown as offline
                    // (离线).
                    assertEquals(c.STATUS.equals("1") ? "在线" : "离线", ((TextView) row.findViewById(R.id.tv_online)).getText().toString());
                }
            }
        }

        String name = ((TextView) shown.get(0).findViewById(R.id.tv_name)).getText().toString();
        CameraEntity.DataBean.ListCameraBean camera = null;
        for (CameraEntity.DataBean.ListCameraBean c : cameras) if (c.deviceName.equals(name)) camera = c;
        // The camera starts with publishStatus "0". After the tap, the loop below rereads the
        // groups and expects "1" for the same deviceId.
        assertEquals("0", camera.publishStatus);
        click(shown.get(0));
        Intent[] next = new Intent[1];
        // The activity start may be posted, so the test idles for it. The intent is kept in a
        // one-element array because the lambda can only capture effectively final locals.
        idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(PlayerActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(name, next[0].getStringExtra("name"));
        assertEquals(camera.deviceId, next[0].getStringExtra("deviceId"));
        for (CameraEntity.DataBean g : groups()) {
            for (CameraEntity.DataBean.ListCameraBean c : g.listCamera) {
                if (c.deviceId.equals(camera.deviceId)) assertEquals("1", c.publishStatus);
            }
        }

        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, next[0]).setup();
        // The player's title view is found by its "title" tag rather than by an id.
        assertEquals(name, ((TextView) player.get().getWindow().getDecorView().findViewWithTag("title")).getText().toString());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WebSocketService.class.getName(), service.getComponent().getClassName());
        // The request count is taken before the service is created, so the wait below detects
        // exactly one new request from it.
        int sent = server.requestCount();
        ServiceController<WebSocketService> socket = Robolectric.buildService(WebSocketService.class, service).create();
        idleUntil(() -> server.requestCount() == sent + 1);
        // Pausing, stopping and destroying the player must stop the socket service it started.
        player.pause().stop().destroy();
        assertEquals(WebSocketService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        socket.destroy();

        // Tab 1 is the first group, so selecting it moves the pager to page 1.
        m.tab_monitor.getTabAt(1).select();
        assertEquals(1, m.vp_monitor.getCurrentItem());
        idleUntil(() -> {
            for (int i = 0; i < m.vp_monitor.getChildCount(); i++) {
                View page = m.vp_monitor.getChildAt(i);
                // The pager can hold neighbouring pages. Page 1 is the child whose left edge sits
                // one pager width from the origin and which has been laid out with a width.
                if (page.getLeft() == m.vp_monitor.getWidth() && page.getWidth() > 0) {
                    return ((RecyclerView) page).getAdapter().getItemCount() == groups.get(0).listCamera.size();
                }
            }
            return false;
        });
    }
}
