/*
 * Tests the alert screen's three tabs against lists fetched straight from the service. For each
 * starting tab, from 2 down to 0, it opens the screen at that position and checks the selected
 * page and tab and the three titles. It then checks the list on that page: its item count must
 * equal the matching server list, and its first row must show the expected name. People and car
 * rows are clicked and must open the info screen with a type and an id, while device rows are only
 * checked for their text. The page helper finds the laid-out list by its adapter class rather than
 * by child index.
 */
package com.renvivan.starlightservice.ui.main.early;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.entity.ListPersonCarAndDeviceEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.people.PeopleInfoActivity;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EarlyTest extends AppTest {

    /** The laid-out page whose list has the adapter type given. */
    private static RecyclerView page(EarlyActivity early, Class<?> adapter) {
        // A one-element array lets the lambda store the match; if several pager children have the
        // asked adapter and rows, the last one in child order is kept.
        RecyclerView[] found = new RecyclerView[1];
        idleUntil(() -> {
            for (int i = 0; i < early.vp_early.getChildCount(); i++) {
                // Each pager child is cast to RecyclerView, so every page must be one.
                RecyclerView page = (RecyclerView) early.vp_early.getChildAt(i);
                // A child count above zero means rows are laid out, which lets name read them.
                if (adapter.isInstance(page.getAdapter()) && page.getChildCount() > 0) found[0] = page;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String name(RecyclerView page, int row) {
        return ((TextView) page.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void opensOnTheAskedTabWithTheThreeAlertLists() {
        login();
        ListPersonCarAndDeviceEntity.DataBean data = HttpHolder.service.ListPersonCarAndDevice(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), "{}")).blockingFirst().data;
        // All three lists must be non-empty, so each tab has a first row to check.
        assertTrue(data.importantPerson.size() > 0 && data.importantCar.size() > 0 && data.device.aaData.size() > 0);
        // The tab titles expected, in order, are key person alerts, key vehicle alerts and device
        // fault alerts.
        String[] titles = {"重点人员提醒", "重点车辆提醒", "设备异常提醒"};
        // Going from tab 2 downwards means the first two launches ask for tabs other than 0, which
        // shows that the position extra is honoured.
        for (int tab = 2; tab >= 0; tab--) {
            EarlyActivity early = start(EarlyActivity.class, new Intent().putExtra("position", tab));
            idleUntil(() -> early.vp_early.getAdapter() != null);
            assertEquals(tab, early.vp_early.getCurrentItem());
            assertEquals(tab, early.tab_early.getSelectedTabPosition());
            assertEquals(3, early.tab_early.getTabCount());
            for (int i = 0; i < 3; i++) assertEquals(titles[i], early.tab_early.getTabAt(i).getText().toString());
            if (tab == 0) {
                RecyclerView people = page(early, EarlyActivity.PeopleAdapter.class);
                assertEquals(data.importantPerson.size(), people.getAdapter().getItemCount());
                assertEquals(data.importantPerson.get(0).roomerName, name(people, 0));
                click(people.getChildAt(0));
                Intent info = opened(early, PeopleInfoActivity.class);
                assertEquals("居民", info.getStringExtra("type"));
                // A resident row passes the roomer id, whereas a car row passes its plate as the
                // id.
                assertEquals(data.importantPerson.get(0).roomerId, info.getStringExtra("id"));
            } else if (tab == 1) {
                RecyclerView cars = page(early, EarlyActivity.CarAdapter.class);
                assertEquals(data.importantCar.size(), cars.getAdapter().getItemCount());
                // Car rows show the pass plate in the name field.
                assertEquals(data.importantCar.get(0).passPlate, name(cars, 0));
                click(cars.getChildAt(0));
                Intent info = opened(early, PeopleInfoActivity.class);
                assertEquals("车辆", info.getStringExtra("type"));
                assertEquals(data.importantCar.get(0).passPlate, info.getStringExtra("id"));
            } else {
                RecyclerView devices = page(early, EarlyActivity.DeviceAdapter.class);
                assertEquals(data.device.aaData.size(), devices.getAdapter().getItemCount());
                // Device rows show the type name as the name, and their info text contains the
                // device name; these rows are not clicked.
                assertEquals(data.device.aaData.get(0).typeName, name(devices, 0));
                View info = devices.getChildAt(0).findViewById(R.id.tv_info);
                assertTrue(((TextView) info).getText().toString().contains(data.device.aaData.get(0).deviceName));
            }
        }
    }
}
