/*
 * Checks the detail screen for a resident and for a vehicle against the server's answers. For a
 * resident with several homes, families and cars, the pages are lists whose rows open dialogs. For
 * a resident with one of each, the details show inline on the pages. Both charts are compared
 * point by point with the seven- and thirty-day in/out series, and the pass record lists are
 * compared with the record endpoints. A vehicle shows two pages, vehicle and owner, hides the
 * people chart and uses the plate-keyed endpoints.
 */
package com.renvivan.starlightservice.ui.people;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.dictionary.Dictionary;
import com.renvivan.starlightservice.entity.CarEntity;
import com.renvivan.starlightservice.entity.CarIOEntity;
import com.renvivan.starlightservice.entity.CarSingleEntity;
import com.renvivan.starlightservice.entity.PeopleEntity;
import com.renvivan.starlightservice.entity.PeopleIOEntity;
import com.renvivan.starlightservice.entity.PeopleSingleEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.photo.PhotoActivity;
import com.renvivan.starlightservice.utils.Utils;
import com.renvivan.starlightservice.widget.ItemView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PeopleInfoTest extends AppTest {

    /**
     * Builds a one-field JSON body by joining strings, so the key and value must not contain
     * quotes.
     */
    private static RequestBody body(String key, String value) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"" + key + "\":\"" + value + "\"}");
    }

    private static PeopleInfoActivity open(String type, String id) {
        return start(PeopleInfoActivity.class, new Intent().putExtra("type", type).putExtra("id", id));
    }

    /**
     * Reads the third text of a detail row, which is where values sit on these pages.
     */
    private static String value(View page, int id) {
        return ((ItemView) page.findViewById(id)).textView03.getText().toString();
    }

    /**
     * Data set 0 holds entries and data set 1 exits. Each string is parsed as a float and compared
     * exactly; for example, "3" must match a point with y 3.0.
     */
    private static void assertSeries(LineChart chart, List<String> in, List<String> out) {
        List<LineDataSet> sets = chart.getData().getDataSets();
        assertEquals(in.size(), sets.get(0).getValues().size());
        for (int i = 0; i < in.size(); i++) {
            assertEquals(Float.parseFloat(in.get(i)), sets.get(0).getValues().get(i).getY(), 0);
            assertEquals(Float.parseFloat(out.get(i)), sets.get(1).getValues().get(i).getY(), 0);
        }
    }

    private static View page(PeopleInfoActivity a, int i) {
        // Switching without animation lets the page be read at once. Child index stands for page
        // index here because the waits require every page to be present.
        a.vp_people.setCurrentItem(i, false);
        return a.vp_people.getChildAt(i);
    }

    /** Taps the row of a list page and gives the dialog it opens. */
    private static Dialog tapRow(View list, int row) {
        // The returned dialog is the one the tap opened last.
        click(((RecyclerView) list).getChildAt(row));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void residentAndCarDetailsShowServerData() {
        // Only a login is needed; the detail screen is started directly, without the main screen.
        login();
        // R01: two homes, two families, two cars -> lists whose rows open dialogs
        PeopleInfoActivity p = open("居民", "R01");
        // Waits for everything the screen loads: the pager and record adapters, both charts and
        // all four pages.
        idleUntil(() -> p.vp_people.getAdapter() != null && p.rv_people.getAdapter() != null && p.rv_car.getAdapter() != null
                && p.line_chart_people.getData() != null && p.line_chart_car.getData() != null && p.vp_people.getChildCount() == 4);
        PeopleEntity info = HttpHolder.service.peopleInfo(body("roomerId", "R01")).blockingFirst();
        assertEquals("张伟", p.tv_name.getText().toString());
        assertEquals(info.basicInfo.idCard, p.tv_info.getText().toString());
        String[] titles = {"基本信息", "居住信息", "家庭信息", "车辆信息"};
        for (int i = 0; i < 4; i++) assertEquals(titles[i], p.tab_people.getTabAt(i).getText().toString());
        View base = page(p, 0);
        assertEquals("张伟", value(base, R.id.item_name));
        // Sex is shown as the dictionary name of id "1" in the "XB" table.
        assertEquals(Dictionary.getInstance().id2name("1", "XB"), value(base, R.id.item_sex));
        assertEquals(info.basicInfo.registeredResidence, value(base, R.id.item_registeredResidence));

        RecyclerView live = (RecyclerView) page(p, 1);
        assertEquals(2, live.getAdapter().getItemCount());
        Dialog dialog = tapRow(live, 1);
        assertEquals(info.liveInfo.get(1).houseNo, ((ItemView) dialog.findViewById(R.id.item_liveAddress)).textView03.getText().toString());
        // the dialog sizes its own window and leaves the screen's alone
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, p.getWindow().getAttributes().height);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION, dialog.getWindow().getAttributes().type);
        dialog.dismiss();
        RecyclerView family = (RecyclerView) page(p, 2);
        assertEquals(2, family.getAdapter().getItemCount());
        // A family row shows its member count followed by "人"; a family of three shows "3人".
        assertEquals(info.familyInfo.get(0).roomer.size() + "人", ((ItemView) family.getChildAt(0)).textView02.getText().toString());
        dialog = tapRow(family, 0);
        assertEquals(info.familyInfo.get(0).roomer.size(),
                ((RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getAdapter().getItemCount());
        dialog.dismiss();
        RecyclerView cars = (RecyclerView) page(p, 3);
        assertEquals(2, cars.getAdapter().getItemCount());
        dialog = tapRow(cars, 1);
        assertEquals(info.carInfo.get(1).carNumber, ((ItemView) dialog.findViewById(R.id.item_01)).textView03.getText().toString());
        dialog.dismiss();

        PeopleIOEntity io = HttpHolder.service.peopleIO(body("roomerId", "R01")).blockingFirst();
        CarIOEntity carIo = HttpHolder.service.carIO(body("roomerId", "R01")).blockingFirst();
        assertSeries(p.line_chart_people, io.in7, io.out7);
        assertSeries(p.line_chart_car, carIo.data.sevenDayIn, carIo.data.sevenDayOut);
        // The 30-day button switches both charts to the monthly series.
        p.findViewById(R.id.rb_30day).performClick();
        assertSeries(p.line_chart_people, io.in30, io.out30);
        assertSeries(p.line_chart_car, carIo.data.monthIn, carIo.data.monthOut);
        PeopleSingleEntity records = HttpHolder.service.peopleSingle(body("roomerId", "R01")).blockingFirst();
        assertTrue(records.data.size() > 0);
        assertEquals(records.data.size(), p.rv_people.getAdapter().getItemCount());
        idleUntil(() -> p.rv_people.getChildCount() > 0);
        click(p.rv_people.getChildAt(0).findViewById(R.id.iv_img));
        // The photo screen gets the snapshot URL after resetImageUrl, not the raw value.
        assertEquals(Utils.resetImageUrl(records.data.get(0).snapPic), opened(p, PhotoActivity.class).getStringExtra("url"));
        CarSingleEntity passes = HttpHolder.service.carSingle(body("roomerId", "R01")).blockingFirst();
        assertEquals(passes.data.size(), p.rv_car.getAdapter().getItemCount());

        // R05: one of each -> shown inline
        PeopleInfoActivity one = open("居民", "R05");
        // With single entries there are still four pages; only their content differs.
        idleUntil(() -> one.vp_people.getChildCount() == 4);
        PeopleEntity info5 = HttpHolder.service.peopleInfo(body("roomerId", "R05")).blockingFirst();
        // With one home, its address and owner relation are shown directly on page 1 instead of in
        // a dialog.
        assertEquals(info5.liveInfo.get(0).houseNo, value(page(one, 1), R.id.item_liveAddress));
        assertEquals(Dictionary.getInstance().id2name(info5.liveInfo.get(0).isOwner, "YFZGX"), value(page(one, 1), R.id.item_isOwner));
        assertEquals(info5.familyInfo.get(0).roomer.size(), ((RecyclerView) page(one, 2)).getAdapter().getItemCount());
        assertEquals("粤B88888", value(page(one, 3), R.id.item_01));

        // a car
        PeopleInfoActivity car = open("车辆", "京A12345");
        idleUntil(() -> car.vp_people.getChildCount() == 2 && car.rv_car.getAdapter() != null && car.line_chart_car.getData() != null);
        CarEntity carInfo = HttpHolder.service.carInfo(body("carNumber", "京A12345")).blockingFirst();
        assertEquals("京A12345", car.tv_name.getText().toString());
        // The people chart section is hidden for a vehicle, leaving only the vehicle chart.
        assertEquals(View.GONE, car.findViewById(R.id.ll_people_chat).getVisibility());
        assertEquals("车主信息", car.tab_people.getTabAt(1).getText().toString());
        View carPage = page(car, 0);
        assertEquals("京A12345", value(carPage, R.id.item_carNumber));
        // Vehicle type shows the "CLLX" dictionary name for code "K".
        assertEquals(Dictionary.getInstance().id2name("K", "CLLX"), value(carPage, R.id.item_carType));
        assertEquals(carInfo.carInfo.historicalCount + "", value(carPage, R.id.item_historicalCount));
        // Page 1 of a vehicle shows its owner's details.
        assertEquals("张伟", value(page(car, 1), R.id.item_name));
        // A vehicle uses the plate-keyed endpoints carIO2 and carSingle2 instead of the resident
        // ones.
        CarIOEntity plateIo = HttpHolder.service.carIO2(body("carNumber", "京A12345")).blockingFirst();
        assertSeries(car.line_chart_car, plateIo.data.sevenDayIn, plateIo.data.sevenDayOut);
        CarSingleEntity platePasses = HttpHolder.service.carSingle2(body("carNumber", "京A12345")).blockingFirst();
        assertEquals(platePasses.data.size(), car.rv_car.getAdapter().getItemCount());
        idleUntil(() -> car.rv_car.getChildCount() > 0);
        // Pass rows on a vehicle screen show the plate number as their name.
        assertEquals("京A12345", ((TextView) car.rv_car.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
