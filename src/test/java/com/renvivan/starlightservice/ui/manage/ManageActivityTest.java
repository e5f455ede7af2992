/*
 * Drives the list screen for its three kinds (vehicles, residents and move-ins) against the test
 * server. Helpers open a screen and wait until its first page of ten rows is bound and laid out,
 * scroll until paging has loaded every record, and run a search that waits for a given row count.
 * The test checks row order against direct service calls and paging up to the total. It also
 * checks that pull-to-refresh resets to one page, which screen and extra each row and the add
 * button open, recovery from a refused page load, and the address filter dialog.
 */
package com.renvivan.starlightservice.ui.manage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.Forms;
import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.entity.CarListEntity;
import com.renvivan.starlightservice.entity.PeopleListEntity;
import com.renvivan.starlightservice.entity.RoomerAddressListEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.add.AddActivity;
import com.renvivan.starlightservice.ui.main.MainActivity;
import com.renvivan.starlightservice.ui.manage.set.SetActivity;
import com.renvivan.starlightservice.ui.people.PeopleInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ManageActivityTest extends AppTest {

    private static ManageActivity open(String type) {
        ManageActivity m = start(ManageActivity.class, new Intent().putExtra("type", type));
        // Ten rows is one page, the same size each direct request here asks for with count "10".
        idleUntil(() -> rows(m) == 10 && laidOut(m));
        return m;
    }

    /** The rows on screen show the adapter's current data. */
    private static boolean laidOut(ManageActivity m) {
        // Rows on screen are read only once children exist and no adapter update or layout is
        // still pending.
        return m.rv_manage.getChildCount() > 0 && !m.rv_manage.hasPendingAdapterUpdates() && !m.rv_manage.isLayoutRequested();
    }

    private static int rows(ManageActivity m) {
        return m.rv_manage.getAdapter().getItemCount();
    }

    /** Scrolls to the end until every record is shown. */
    private static void scrollToAll(ManageActivity m, int total) {
        // Each scroll to the last loaded row must bring the next page. Waiting for the count to
        // grow before looping keeps the loop from scrolling again on the same page.
        while (rows(m) < total) {
            int shown = rows(m);
            m.rv_manage.scrollToPosition(shown - 1);
            idleUntil(() -> rows(m) > shown);
        }
        assertEquals(total, rows(m));
    }

    private static void search(ManageActivity m, String text, int found) {
        m.search_manage.setQuery(text, true);
        idleUntil(() -> rows(m) == found && laidOut(m));
    }

    private static String name(ManageActivity m, int row) {
        return ((TextView) m.rv_manage.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    private static View addButton(Activity a) {
        // The add button has no id; it is the second child of the title bar's first child.
        return ((ViewGroup) ((ViewGroup) a.findViewById(R.id.title_bar)).getChildAt(0)).getChildAt(1);
    }

    private static RequestBody body(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    @Test
    public void listsSearchRefreshPageFilterAndOpenTheirEditScreens() {
        start(MainActivity.class, login());
        // The list screens are opened only after the main screen has loaded the address data into
        // AppHolder.
        idleUntil(() -> AppHolder.getInstance().getAddressEntity() != null);

        CarListEntity allCars = HttpHolder.service.carList(body("{\"start\":\"0\",\"count\":\"10\"}")).blockingFirst();
        ManageActivity cars = open("车辆");
        assertEquals(allCars.aaData.get(0).carNumber, name(cars, 0));
        scrollToAll(cars, allCars.iTotalRecords);
        search(cars, "京A", 2);
        assertEquals("京A6M789", name(cars, 0));
        search(cars, "刘洋", 1);
        assertEquals("粤B88888", name(cars, 0));
        // Tapping a vehicle row opens the details screen, keyed by plate number.
        click(cars.rv_manage.getChildAt(0));
        Intent details = opened(cars, PeopleInfoActivity.class);
        assertEquals("车辆", details.getStringExtra("type"));
        assertEquals("粤B88888", details.getStringExtra("id"));

        PeopleListEntity allPeople = HttpHolder.service.peopleList(body("{\"start\":\"0\",\"count\":\"10\"}")).blockingFirst();
        String newest = allPeople.aaData.get(0).name;
        ManageActivity people = open("居民");
        assertEquals(newest, name(people, 0));
        scrollToAll(people, allPeople.iTotalRecords);
        people.rv_manage.scrollToPosition(0); // a pull starts at the top of the list
        idleUntil(() -> people.rv_manage.getChildAt(0) != null && newest.equals(name(people, 0)));
        people.refresh_layout.autoRefresh();
        // A refresh drops the loaded pages and keeps only the first ten rows.
        idleUntil(() -> rows(people) == 10 && !people.refresh_layout.isRefreshing());
        search(people, "张", 2);
        click(addButton(people));
        assertNull(opened(people, AddActivity.class).getStringExtra("edit"));
        click(people.rv_manage.getChildAt(1));
        // Editing a resident passes the row's id in "edit"; the add button passed none.
        assertEquals("R01", opened(people, AddActivity.class).getStringExtra("edit"));

        RoomerAddressListEntity allHomes = HttpHolder.service.roomerAddress(body("{\"start\":\"0\",\"count\":\"10\"}")).blockingFirst();
        ManageActivity homes = open("入住");
        assertEquals(View.VISIBLE, homes.tv_selector.getVisibility());
        // a next page whose re-login is refused is asked for again when the last row is bound again
        String password = AppHolder.getInstance().getLoginEntity().data.userPassword;
        AppHolder.getInstance().getLoginEntity().data.userPassword = "STALE";
        server.forgetSessions();
        // Row 9 is the last of the first ten rows, the one whose binding asks for the next page.
        homes.rv_manage.scrollToPosition(9);
        idleUntil(() -> "星光社区服务端:账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        AppHolder.getInstance().getLoginEntity().data.userPassword = password;
        homes.rv_manage.getAdapter().notifyItemChanged(9);
        // Once the retry succeeds, paging continues until every record is present.
        idleUntil(() -> rows(homes) == allHomes.iTotalRecords);
        click(homes.tv_selector);
        // 星光花园 → 1栋 → 1单元 → 101
        Forms.choose(ShadowDialog.getLatestDialog(), new int[]{R.id.rv_01, R.id.rv_02, R.id.rv_03, R.id.rv_04}, new int[]{1, 1, 1, 1});
        // The chosen address narrows the list to its three move-ins.
        idleUntil(() -> rows(homes) == 3 && laidOut(homes));
        assertEquals("张子涵", name(homes, 0));
        click(homes.rv_manage.getChildAt(0));
        // The edit screen receives the whole row as JSON, so the test parses it back to check its
        // fields.
        RoomerAddressListEntity.AaDataBean row = new Gson().fromJson(
                opened(homes, SetActivity.class).getStringExtra("json"), RoomerAddressListEntity.AaDataBean.class);
        assertEquals("M03", row.id);
        assertEquals("星光花园1栋1单元101", row.addressName);
        click(addButton(homes));
        // The add button opens the same screen without a "json" extra.
        assertNull(opened(homes, SetActivity.class).getStringExtra("json"));
    }
}
