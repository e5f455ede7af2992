/*
 * Tests the in-and-out record screen's search for people and for cars. Each test logs in and calls
 * run, which opens the screen for one type. After each filter change, run compares the list's item
 * count with a total fetched straight from the service using the same JSON filter. Times are set
 * through the picker dialog by pick, and showsAll keeps scrolling to the last row so that further
 * pages load until the count reaches the total. The steps depend on their order: reset must clear
 * the keyword and both times before the range-only check starts.
 */
package com.renvivan.starlightservice.ui.iorecord;

import android.content.Intent;
import android.widget.TextView;
import android.widget.TimePicker;

import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.Forms;
import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.http.HttpHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J6: keyword, start/end time through the pickers, reset and load-more, for people and cars. */
public class IORecordSearchTest extends AppTest {

    /** Taps the label, picks the day and hour in the picker dialog and confirms. */
    private static void pick(TextView label, LocalDate day, int hour) {
        click(label);
        Forms.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TimePicker.class).setHour(hour);
        Forms.pickDate(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
    }

    /** Total the server gives for the filter (a JSON body without start/count). */
    private static int total(String type, String filter) {
        // The filter is spliced in after the paging fields, so it must begin with a comma; for
        // example, the filter ,"name":"张伟" gives {"start":"0","count":"10","name":"张伟"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"start\":\"0\",\"count\":\"10\"" + filter + "}");
        // 人员 selects the people page endpoint, and any other type, such as 车辆, goes to the car
        // page; only the total record count is read, never the rows.
        return type.equals("人员") ? HttpHolder.service.peoplePage(body).blockingFirst().iTotalRecords
                : HttpHolder.service.carPage(body).blockingFirst().iTotalRecords;
    }

    private static int rows(IORecordActivity records) {
        // Counts adapter items, which is not the number of data rows when the empty view is shown:
        // a list with no data gives 1.
        return records.rv_io_record.getAdapter().getItemCount();
    }

    /** Waits for the list to settle at the given number of rows, scrolling to its end for load-more. */
    private static void showsAll(IORecordActivity records, int total) {
        idleUntil(() -> {
            // Scrolling to the last row binds it, and binding the last row is what asks for the
            // next page. The wait ends once the count equals the total; a total of 23, for
            // example, passes through 10, 20 and then 23 rows.
            records.rv_io_record.scrollToPosition(rows(records) - 1);
            return rows(records) == total;
        });
    }

    /**
     * Runs the whole scenario for one type: the unfiltered first page, the keyword, the keyword
     * plus the last seven days, a reset, and the range alone with load-more; key is the JSON field
     * the keyword filters on.
     */
    private static void run(String type, String keyword, String key) {
        IORecordActivity records = start(IORecordActivity.class, new Intent().putExtra("type", type));
        int all = total(type, "");
        // More than 10 records are needed so the first page is full and load-more has something
        // left to fetch.
        assertTrue(all > 10);
        idleUntil(() -> rows(records) == 10);

        records.search_record.setQuery(keyword, true);
        int named = total(type, ",\"" + key + "\":\"" + keyword + "\"");
        // The keyword must match between 2 and 9 records, so the filtered list fits on one page
        // and differs visibly from the 10 unfiltered rows.
        assertTrue(named > 1 && named < 10);
        idleUntil(() -> rows(records) == named);
        // Checks only the rows currently laid out, not every adapter item.
        for (int i = 0; i < records.rv_io_record.getChildCount(); i++) {
            TextView name = records.rv_io_record.getChildAt(i).findViewById(R.id.tv_name);
            assertTrue(name.getText().toString().contains(keyword));
        }

        // The range runs from six days ago at hour 00 to today at hour 23; each label shows the
        // ISO date, a space and the two-digit hour.
        LocalDate today = LocalDate.now();
        pick(records.tv_start_time, today.minusDays(6), 0);
        assertEquals(today.minusDays(6) + " 00", records.tv_start_time.getText().toString());
        pick(records.tv_over_time, today, 23);
        assertEquals(today + " 23", records.tv_over_time.getText().toString());
        // The range repeats the labels' text as startTime and endTime, matching what the screen is
        // expected to send.
        String range = ",\"startTime\":\"" + today.minusDays(6) + " 00\",\"endTime\":\"" + today + " 23\"";
        int namedInRange = total(type, ",\"" + key + "\":\"" + keyword + "\"" + range);
        // Narrowing by time must drop some, but not all, of the keyword matches, which shows that
        // the time filter takes effect.
        assertTrue(namedInRange > 0 && namedInRange < named);
        idleUntil(() -> rows(records) == namedInRange);

        // Reset must restore both placeholder labels and empty the query, which brings back the
        // unfiltered first page.
        click(records.tv_reset);
        assertEquals("起始时间", records.tv_start_time.getText().toString());
        assertEquals("结束时间", records.tv_over_time.getText().toString());
        assertEquals("", records.search_record.getQuery().toString());
        idleUntil(() -> rows(records) == 10);

        // The range is picked again without a keyword; it must span more than one page and fewer
        // than all records, so load-more ends at a total distinct from the unfiltered one.
        pick(records.tv_start_time, today.minusDays(6), 0);
        pick(records.tv_over_time, today, 23);
        int inRange = total(type, range);
        assertTrue(inRange > 10 && inRange < all);
        showsAll(records, inRange);
    }

    @Test
    public void peopleSearchTimesResetAndLoadMore() {
        login();
        run("人员", "张伟", "name");
    }

    @Test
    public void carSearchTimesResetAndLoadMore() {
        login();
        run("车辆", "京A12345", "carNumber");
    }
}
