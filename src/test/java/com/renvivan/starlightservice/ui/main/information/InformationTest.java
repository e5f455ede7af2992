/*
 * Tests the search box on the information tab. search types a keyword, fires the keyboard's search
 * action and waits until the first laid-out row shows the expected name. The test searches in turn
 * for a resident name, a plate prefix and a building, expecting residents, then cars, then
 * buildings. For each, it checks the first row's info text and the intent that clicking it starts.
 * A keyword with no match must send a request, toast that nothing was found, keep the earlier
 * result and open nothing; an empty keyword must send nothing and leave no loading dialog showing.
 */
package com.renvivan.starlightservice.ui.main.information;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.ui.building.BuildingActivity;
import com.renvivan.starlightservice.ui.main.MainActivity;
import com.renvivan.starlightservice.ui.people.PeopleInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InformationTest extends AppTest {

    private static EditText box(View view) {
        // Depth-first search for the first EditText, which reaches the toolbar's search box
        // without using its id.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = box(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types the keyword, presses the keyboard's search key and waits for the rows; gives the first row. */
    private static View search(MainActivity main, InformationFragment info, String keyword, String firstName) {
        EditText box = box(main.findViewById(R.id.tool_bar_info));
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View[] row = new View[1];
        // The row that matched is stored inside the condition. Because the first name must equal
        // firstName, the wait does not end on the earlier search's rows still showing.
        idleUntil(() -> info.rv_query.getChildCount() > 0 && firstName.equals(
                ((TextView) (row[0] = info.rv_query.getChildAt(0)).findViewById(R.id.tv_name)).getText().toString()));
        return row[0];
    }

    @Test
    public void searchShowsResidentsElseCarsElseBuildingsAndOpensThem() {
        MainActivity main = start(MainActivity.class, login());
        main.findViewById(R.id.rb_info).performClick();
        InformationFragment info = fragment(main, InformationFragment.class);

        View row = search(main, info, "张伟", "张伟");
        // Exactly one resident matches, and the info line starts with the address and also holds
        // the plate.
        assertEquals(1, info.rv_query.getAdapter().getItemCount());
        String address = ((TextView) row.findViewById(R.id.tv_info)).getText().toString();
        assertTrue(address, address.startsWith("星光花园1栋1单元101") && address.contains("京A12345"));
        click(row);
        Intent intent = opened(main, PeopleInfoActivity.class);
        assertEquals("居民", intent.getStringExtra("type"));
        assertEquals("R01", intent.getStringExtra("id"));

        row = search(main, info, "粤B", "粤B88888");
        // Two cars match the prefix and the first is 粤B88888, whose info text begins with the
        // owner.
        assertEquals(2, info.rv_query.getAdapter().getItemCount());
        assertTrue(((TextView) row.findViewById(R.id.tv_info)).getText().toString().startsWith("车主  刘洋"));
        click(row);
        intent = opened(main, PeopleInfoActivity.class);
        assertEquals("车辆", intent.getStringExtra("type"));
        assertEquals("粤B88888", intent.getStringExtra("id"));

        row = search(main, info, "2栋", "2栋");
        // A building row is expected here: its name is 2栋 and its info is the full building
        // address.
        assertEquals(1, info.rv_query.getAdapter().getItemCount());
        assertEquals("星光花园2栋", ((TextView) row.findViewById(R.id.tv_info)).getText().toString());
        click(row);
        // The building row passes its address id, 12.
        assertEquals("12", opened(main, BuildingActivity.class).getStringExtra("addressId"));

        int sent = server.requestCount();
        EditText box = box(main.findViewById(R.id.tool_bar_info));
        box.setText("无此人");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both a new request and the no-result toast are required, so the wait cannot end on the
        // earlier state alone.
        idleUntil(() -> server.requestCount() > sent && "星光社区服务端:没有搜索到结果!".equals(ShadowToast.getTextOfLatestToast()));
        // The earlier building result stays as a single row, and no screen is opened.
        assertEquals(1, info.rv_query.getAdapter().getItemCount());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // an empty keyword sends nothing and leaves no loading dialog up
        int before = server.requestCount();
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After idling, the latest dialog must not be showing and the request count must be
        // unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, server.requestCount());
    }
}
