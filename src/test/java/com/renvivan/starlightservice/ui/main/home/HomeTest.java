/*
 * Tests the home tab of the main screen against data fetched straight from the service with empty
 * JSON bodies. It waits for the tab's lists, charts and introduction to load. It then checks the
 * three count buttons, the hourly in and out series of both charts, the list sizes, the
 * introduction text and the banner page count. A pull-to-refresh must send more requests without
 * adding item decorations, and the car adapter is bound directly to check that a row hidden for a
 * record without a plate shows again when rebound. Last, each tap target is clicked and the intent
 * it starts is checked.
 */
package com.renvivan.starlightservice.ui.main.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.entity.BannerAndBaseInfoEntity;
import com.renvivan.starlightservice.entity.ListRoomerCarEntity;
import com.renvivan.starlightservice.entity.RoomerCarDeviceEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.h5.H5Activity;
import com.renvivan.starlightservice.ui.iorecord.IORecordActivity;
import com.renvivan.starlightservice.ui.main.MainActivity;
import com.renvivan.starlightservice.ui.main.early.EarlyActivity;
import com.renvivan.starlightservice.ui.people.PeopleInfoActivity;
import com.renvivan.starlightservice.ui.photo.PhotoActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HomeTest extends AppTest {

    private static RequestBody empty() {
        // Serves the service calls that take no filter.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
    }

    /**
     * The first data set must hold the in series and the second the out series, hour by hour, with
     * each string parsed as a float and compared exactly. Only the in list's size is checked, so
     * the out list must simply hold at least 24 values.
     */
    private static void assertSeries(LineChart chart, List<String> in, List<String> out) {
        List<LineDataSet> sets = chart.getData().getDataSets();
        assertEquals(24, in.size());
        for (int hour = 0; hour < 24; hour++) {
            assertEquals(Float.parseFloat(in.get(hour)), sets.get(0).getValues().get(hour).getY(), 0);
            assertEquals(Float.parseFloat(out.get(hour)), sets.get(1).getValues().get(hour).getY(), 0);
        }
    }

    @Test
    public void homeTabShowsServerDataRefreshesAndOpensScreens() {
        MainActivity main = start(MainActivity.class, login());
        HomeFragment home = fragment(main, HomeFragment.class);
        HomeFragment h = home;
        // Waits until all four loads have shown: the car list, the car chart, the introduction
        // title and at least one laid-out people row.
        idleUntil(() -> h.rv_car.getAdapter() != null && h.line_chart_car.getData() != null
                && h.tv_introduce_title.length() > 0 && h.rv_people.getChildCount() > 0);

        RoomerCarDeviceEntity counts = HttpHolder.service.RoomerCarDevice(empty()).blockingFirst();
        // Each button shows its count followed by two label lines, so a count of 5 gives
        // 5\n重点人员\n进出次数.
        assertEquals(counts.data.roomerCount + "\n重点人员\n进出次数", h.btn_today_people.getText().toString());
        assertEquals(counts.data.carCount + "\n重点车辆\n进出次数", h.btn_today_car.getText().toString());
        assertEquals(counts.data.deviceCount + "\n设备\n异常次数", h.btn_today_offline.getText().toString());
        assertSeries(h.line_chart_people, counts.data.inRoomerTjByHour, counts.data.outRoomerTjByHour);
        assertSeries(h.line_chart_car, counts.data.inCarTjByHour, counts.data.outCarTjByHour);

        ListRoomerCarEntity latest = HttpHolder.service.ListRoomerCar(empty()).blockingFirst();
        assertEquals(latest.data.roomer.size(), h.rv_people.getAdapter().getItemCount());
        assertEquals(latest.data.car.size(), h.rv_car.getAdapter().getItemCount());

        BannerAndBaseInfoEntity info = HttpHolder.service.BannerAndBaseInfo(empty()).blockingFirst();
        assertEquals(info.data.base.name, h.tv_introduce_title.getText().toString());
        assertEquals(info.data.base.introduce, h.tv_introduce_content.getText().toString());
        // The banner's pager is looked for among its direct children only; if there is more than
        // one, the last ViewPager wins.
        ViewPager pages = null;
        for (int i = 0; i < h.banner.getChildCount(); i++) {
            if (h.banner.getChildAt(i) instanceof ViewPager) pages = (ViewPager) h.banner.getChildAt(i);
        }
        assertEquals(info.data.bannerList.size(), pages.getAdapter().getCount());

        int sent = server.requestCount();
        // A pull refresh must send at least three more requests and finish with refreshing turned
        // off.
        h.refresh_layout.autoRefresh();
        idleUntil(() -> server.requestCount() >= sent + 3 && !h.refresh_layout.isRefreshing());
        // Refreshing must not stack further item decorations: each list keeps exactly one.
        assertEquals(1, h.rv_car.getItemDecorationCount());
        assertEquals(1, h.rv_people.getItemDecorationCount());

        // a row collapsed for a plateless record shows again when it is recycled for a plate
        HomeFragment.CarAdapter cars = h.new CarAdapter(R.layout.item_io_record,
                Arrays.asList(new ListRoomerCarEntity.DataBean.CarBean(), latest.data.car.get(0)));
        // One holder is bound first to an empty car record and then to a real one, as happens to a
        // recycled row.
        BaseViewHolder recycled = cars.createViewHolder(h.rv_car, 0);
        cars.bindViewHolder(recycled, 0);
        // A record without a plate collapses the row to height 0.
        assertEquals(0, recycled.itemView.getLayoutParams().height);
        // Rebinding for a record with a plate must make the row visible and restore the
        // WRAP_CONTENT height; otherwise recycled rows would stay hidden.
        cars.bindViewHolder(recycled, 1);
        assertEquals(View.VISIBLE, recycled.itemView.getVisibility());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, recycled.itemView.getLayoutParams().height);

        int[] buttons = {R.id.btn_today_people, R.id.btn_today_car, R.id.btn_today_offline};
        // The three count buttons open the alert screen at tabs 0, 1 and 2, in that order.
        for (int tab = 0; tab < 3; tab++) {
            click(main.findViewById(buttons[tab]));
            assertEquals(tab, opened(main, EarlyActivity.class).getIntExtra("position", -1));
        }
        // The two 'more' arrows open the record list for people and for cars.
        click(main.findViewById(R.id.iv_people_list_more));
        assertEquals("人员", opened(main, IORecordActivity.class).getStringExtra("type"));
        click(main.findViewById(R.id.iv_car_list_more));
        assertEquals("车辆", opened(main, IORecordActivity.class).getStringExtra("type"));

        // The first people row opens the resident's info by roomer id, and its image opens the
        // photo screen with a non-empty URL.
        View row = h.rv_people.getChildAt(0);
        click(row);
        assertEquals(latest.data.roomer.get(0).roomerId, opened(main, PeopleInfoActivity.class).getStringExtra("id"));
        click(row.findViewById(R.id.iv_img));
        assertFalse(opened(main, PhotoActivity.class).getStringExtra("url").isEmpty());

        // Clicking the first pager child must open the page titled after the banner at the pager's
        // current item, which need not be item 0.
        click(((ViewGroup) pages).getChildAt(0));
        assertEquals(info.data.bannerList.get(pages.getCurrentItem()).TITLE,
                opened(main, H5Activity.class).getStringExtra("title"));
        // The card passes the introduce URL without a host; the web screen adds the host itself.
        click(main.findViewById(R.id.card_view));
        assertEquals(info.data.base.introduceUrl, opened(main, H5Activity.class).getStringExtra("url"));
    }
}
