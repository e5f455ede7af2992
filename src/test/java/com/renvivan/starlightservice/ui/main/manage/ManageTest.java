/*
 * Checks the management tab against the backend's count endpoint. After login it switches to the
 * tab, waits for the totals to load and compares the three totals with a direct request's answer.
 * It then taps each row and checks which list the opened screen is told to show through its "type"
 * extra.
 */
package com.renvivan.starlightservice.ui.main.manage;


import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.entity.CountEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.main.MainActivity;
import com.renvivan.starlightservice.ui.manage.ManageActivity;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;

public class ManageTest extends AppTest {

    @Test
    public void manageTabShowsTotalsAndEachRowOpensItsOwnList() {
        MainActivity main = start(MainActivity.class, login());
        ManageFragment manage = fragment(main, ManageFragment.class);
        main.findViewById(R.id.rb_manage).performClick();
        ManageFragment m = manage;
        // The totals arrive asynchronously, so the test idles until the resident total has any
        // text before comparing.
        idleUntil(() -> m.tv_all_people_number.length() > 0);
        CountEntity count = HttpHolder.service.count(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}")).blockingFirst();
        assertEquals(count.data.roomerSumCount + "", m.tv_all_people_number.getText().toString());
        assertEquals(count.data.carSumCount + "", m.tv_all_car_number.getText().toString());
        assertEquals(count.data.roomerAddressCount + "", m.tv_all_ruzhu_number.getText().toString());

        click(main.findViewById(R.id.rl_people));
        // Every row opens the same list screen; only the "type" extra differs: "居民" for residents,
        // "车辆" for vehicles and "入住" for move-ins.
        assertEquals("居民", opened(main, ManageActivity.class).getStringExtra("type"));
        click(main.findViewById(R.id.rl_car));
        assertEquals("车辆", opened(main, ManageActivity.class).getStringExtra("type"));
        click(main.findViewById(R.id.rl_ruzhu));
        assertEquals("入住", opened(main, ManageActivity.class).getStringExtra("type"));
    }
}
