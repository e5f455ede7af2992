/*
 * Opens BuildingActivity for building "11" and compares the screen with the answer that
 * HttpHolder.service gives for the same addressId: the totals header, one tab per unit, every
 * floor row with its rooms and resident names, and the seven rows of the info dialog. It also taps
 * a resident to check that PeopleInfoActivity is started with the resident's type and id. It then
 * opens building "13", where a unit with no rooms must get no tab.
 */
package com.renvivan.starlightservice.ui.building;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.entity.BuildingEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.people.PeopleInfoActivity;
import com.renvivan.starlightservice.widget.ItemView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;

public class BuildingTest extends AppTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The laid-out page (floor list) of the unit shown (no frames are drawn here, so a smooth scroll does not move). */
    private static RecyclerView page(BuildingActivity building, int unit) {
        // A one-element array lets the lambda hand out the page it found.
        RecyclerView[] page = new RecyclerView[1];
        idleUntil(() -> {
            // The pager keeps neighbouring pages as children, so the page is picked by its
            // position: the page for unit n sits at left n × width, for example 360dp for unit 1
            // at a width of 360dp.
            for (int i = 0; i < building.vp_building.getChildCount(); i++) {
                RecyclerView rv = (RecyclerView) building.vp_building.getChildAt(i);
                if (rv.getLeft() == unit * building.vp_building.getWidth() && rv.getChildCount() > 0) page[0] = rv;
            }
            // Both the pager's current item and a page with rows laid out are required, since a
            // tab switch and the layout of its list can finish on different passes.
            return building.vp_building.getCurrentItem() == unit && page[0] != null;
        });
        return page[0];
    }

    /** Each floor row against the server's floor: title, counts, rooms and the residents' names. */
    private static void showsUnit(RecyclerView page, BuildingEntity.UnitInfoBean unit) {
        // One adapter item per floor; the rows are then compared with child views by index.
        assertEquals(unit.floor.size(), page.getAdapter().getItemCount());
        for (int f = 0; f < unit.floor.size(); f++) {
            BuildingEntity.UnitInfoBean.FloorBean floor = unit.floor.get(f);
            // Child f equals row f only because every row is laid out, which the tall screen set
            // on the test gives.
            View row = page.getChildAt(f);
            assertEquals(floor.floorNo + "层", text(row, R.id.tv_floor_number));
            assertEquals("户数" + floor.houseCount + "  人数" + floor.roomerCount, text(row, R.id.tv_floor_info));
            RecyclerView rooms = row.findViewById(R.id.rv_room_list);
            // Rooms and residents are counted by child views, so every one of them must be laid
            // out too.
            assertEquals(floor.house.size(), rooms.getChildCount());
            for (int h = 0; h < floor.house.size(); h++) {
                assertEquals(floor.house.get(h).houseName, text(rooms.getChildAt(h), R.id.tv_room_number));
                RecyclerView people = rooms.getChildAt(h).findViewById(R.id.rv_people_list);
                assertEquals(floor.house.get(h).roomerInfo.size(), people.getChildCount());
                for (int p = 0; p < people.getChildCount(); p++) {
                    assertEquals(floor.house.get(h).roomerInfo.get(p).name, text(people.getChildAt(p), R.id.tv_people_name));
                }
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void totalsUnitTabsFloorsRoomsResidentsAndInfoDialog() {
        // Only the logged-in session is needed here; the intent that login() returns is not used.
        login();
        BuildingEntity expected = HttpHolder.service.buildingInfo(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), "{\"addressId\":\"11\"}")).blockingFirst();
        // The later tab checks assume exactly two units in the seed building.
        assertEquals(2, expected.unitInfo.size());
        BuildingActivity building = start(BuildingActivity.class, new Intent().putExtra("addressId", "11"));
        // The tabs appear only after the server's answer arrives on the main looper.
        idleUntil(() -> building.tab_building.getTabCount() > 0);

        assertEquals("星光花园1栋", building.tv_floor_name.getText().toString());
        assertEquals(expected.roomCount + "", building.tv_all_room_number.getText().toString());
        assertEquals(expected.unitCount + "", building.tv_all_unit_number.getText().toString());
        assertEquals(expected.roomerCount + "", building.tv_all_roomer_number.getText().toString());
        assertEquals(2, building.tab_building.getTabCount());
        assertEquals("1单元", building.tab_building.getTabAt(0).getText().toString());
        assertEquals("2单元", building.tab_building.getTabAt(1).getText().toString());

        RecyclerView first = page(building, 0);
        showsUnit(first, expected.unitInfo.get(0));
        // The first resident of the first room on the first floor.
        View resident = ((RecyclerView) ((RecyclerView) first.getChildAt(0).findViewById(R.id.rv_room_list))
                .getChildAt(0).findViewById(R.id.rv_people_list)).getChildAt(0);
        assertEquals("张伟", text(resident, R.id.tv_people_name));
        click(resident);
        // The tap must start PeopleInfoActivity with type "居民" and the resident's id "R01".
        Intent info = opened(building, PeopleInfoActivity.class);
        assertEquals("居民", info.getStringExtra("type"));
        assertEquals("R01", info.getStringExtra("id"));

        // Selecting tab 1 only moves the pager; page() waits until unit 1's page is current and
        // laid out.
        building.tab_building.getTabAt(1).select();
        showsUnit(page(building, 1), expected.unitInfo.get(1));

        click(building.findViewById(R.id.btn_floor_info));
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] items = {R.id.item_building_01, R.id.item_building_02, R.id.item_building_03, R.id.item_building_04,
                R.id.item_building_05, R.id.item_building_06, R.id.item_building_07};
        // Items 3 and 4 are expected to show "-", and the other five show the totals from the
        // server's answer.
        String[] values = {expected.roomCount + "", expected.unitCount + "", "-", "-", expected.roomerCount + "",
                expected.minorCount + "", expected.improtentCount + ""};
        for (int i = 0; i < items.length; i++) {
            assertEquals(values[i], ((ItemView) dialog.findViewById(items[i])).textView02.getText().toString());
        }
        // Fixes the seed data itself, so the comparisons above cannot pass merely because the
        // screen and the server agree on empty or zero values.
        assertEquals("12 2 11 2 3", expected.roomCount + " " + expected.unitCount + " " + expected.roomerCount
                + " " + expected.minorCount + " " + expected.improtentCount);

        // 3栋: its 1单元 has no rooms yet, so the only tab is 2单元's
        BuildingActivity third = start(BuildingActivity.class, new Intent().putExtra("addressId", "13"));
        // For building "13", only one tab may appear, titled "2单元".
        idleUntil(() -> third.tab_building.getTabCount() > 0);
        assertEquals(1, third.tab_building.getTabCount());
        assertEquals("2单元", third.tab_building.getTabAt(0).getText().toString());
    }
}
