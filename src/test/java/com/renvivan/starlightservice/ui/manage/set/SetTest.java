/*
 * Fills in the move-in form from empty to submitted, then reopens the saved record for editing.
 * Submitting with fields missing must show a warning and send no request. The address comes from a
 * four-column picker dialog, the resident from a search screen whose result is fed back by hand,
 * and the other fields from pickers and date dialogs. The saved record is read back by resident
 * name and compared field by field with the form and the chosen dictionary entries. Editing keeps
 * the address and resident fixed and changes only the living mode.
 */
package com.renvivan.starlightservice.ui.manage.set;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.Forms;
import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.dictionary.Dictionary;
import com.renvivan.starlightservice.entity.RoomerAddressListEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.main.MainActivity;
import com.renvivan.starlightservice.ui.manage.search.SearchActivity;
import com.renvivan.starlightservice.widget.ItemView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetTest extends AppTest {

    /**
     * Gives the value text of a form row.
     */
    private static String shown(ItemView row) {
        return row.textView02.getText().toString();
    }

    private static void toast(String text) {
        // Server toasts carry a fixed prefix, so callers pass only the message.
        idleUntil(() -> ("星光社区服务端:" + text).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Queries move-ins by resident name, first page of ten. The JSON is built by joining strings,
     * so the name must not contain quotes.
     */
    private static List<RoomerAddressListEntity.AaDataBean> homesOf(String name) {
        return HttpHolder.service.roomerAddress(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"name\":\"" + name + "\",\"start\":\"0\",\"count\":\"10\"}")).blockingFirst().aaData;
    }

    @Test
    public void addsAMoveInWithPickersAndSearchThenEditsIt() {
        start(MainActivity.class, login());
        idleUntil(() -> AppHolder.getInstance().getAddressEntity() != null);
        Dictionary dict = Dictionary.getInstance();

        SetActivity set = start(SetActivity.class, new Intent());
        // Counting requests before tapping OK shows that the incomplete form is rejected without
        // contacting the server.
        int sent = server.requestCount();
        click(set.btn_ok);
        toast("有信息未填写,无法提交!");
        assertEquals(sent, server.requestCount());

        click(set.item_01);
        // the hidden "全部" row, recycled for the next row, shows that row
        RecyclerView first = ShadowDialog.getLatestDialog().findViewById(R.id.rv_01);
        RecyclerView.Adapter column = first.getAdapter();
        RecyclerView.ViewHolder recycled = column.createViewHolder(first, 0);
        column.bindViewHolder(recycled, 0);
        assertEquals(View.GONE, recycled.itemView.getVisibility());
        column.bindViewHolder(recycled, 1);
        assertEquals(View.VISIBLE, recycled.itemView.getVisibility());
        // Visibility alone is not enough: the recycled row's height must also be back to
        // wrap_content.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, recycled.itemView.getLayoutParams().height);
        // 星光花园 → 2栋 → 1单元 → 102 (the "全部" rows are hidden here)
        Forms.choose(ShadowDialog.getLatestDialog(), new int[]{R.id.rv_01, R.id.rv_02, R.id.rv_03, R.id.rv_04}, new int[]{1, 2, 1, 2});
        // The address row shows only the last picked level, the room number.
        assertEquals("102", shown(set.item_01));

        click(set.item_02);
        // The resident search is started for a result, so the test starts that screen itself and
        // later hands its result back.
        ShadowActivity.IntentForResult request = shadowOf(set).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), request.intent.getComponent().getClassName());
        SearchActivity search = start(SearchActivity.class, request.intent);
        ((SearchView) search.findViewById(R.id.search)).setQuery("赵", true);
        RecyclerView found = search.findViewById(R.id.rv_search);
        idleUntil(() -> found.getAdapter().getItemCount() == 1 && found.getChildCount() == 1);
        assertEquals("赵敏", ((TextView) found.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Search results show the ID number masked in the middle.
        assertTrue(((TextView) found.getChildAt(0).findViewById(R.id.tv_info)).getText().toString().contains("440305********0027"));
        click(found.getChildAt(0));
        assertTrue(search.isFinishing());
        // The result is passed back by hand, using the search screen's result code and intent.
        shadowOf(set).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("赵敏", shown(set.item_02));

        click(set.item_03);
        Forms.pick(1);
        click(set.item_04);
        Forms.pick(1);
        click(set.item_05);
        Forms.pick(2);
        click(set.item_06);
        Forms.pick(1);
        click(set.item_07);
        Forms.pickDate(2025, 3, 1);
        click(set.item_08);
        Forms.pickDate(2027, 2, 28);
        // Index 2 of the relationship list is what the row shows and what is later saved as
        // isOwner.
        assertEquals(dict.getYFZGX_list().get(2).name, shown(set.item_05));
        // The start date picker adds a time part, so only the date is fixed and the time must have
        // the hh:mm:ss shape.
        assertTrue(shown(set.item_07).matches("2025-03-01 \\d\\d:\\d\\d:\\d\\d"));
        click(set.btn_ok);
        toast("提交成功!");
        assertTrue(set.isFinishing());

        List<RoomerAddressListEntity.AaDataBean> homes = homesOf("赵敏");
        // The resident now has two move-ins, and the new one comes first in the answer.
        assertEquals(2, homes.size());
        RoomerAddressListEntity.AaDataBean added = homes.get(0);
        assertEquals("121102", added.addressId);
        assertEquals("R09", added.roomerId);
        // Living mode and residence length are saved as names, while isOwner and temporaryReason
        // are saved as dictionary ids.
        assertEquals("租户/暂住", added.livingMode + "/" + added.residenceLength);
        assertEquals(dict.getYFZGX_list().get(2).id, added.isOwner);
        assertEquals(dict.getJZSY_list().get(1).id, added.temporaryReason);
        // The saved start time equals the text the form showed, time included; the end time is
        // checked only by its date.
        assertEquals(shown(set.item_07), added.startTime);
        assertTrue(added.endTime.startsWith("2027-02-28 "));

        // edit, as a row of the move-in list opens it
        SetActivity edit = start(SetActivity.class, new Intent().putExtra("json", new Gson().toJson(added)));
        assertEquals(added.addressName, shown(edit.item_01));
        assertEquals(dict.id2name(added.temporaryReason, "JZSY"), shown(edit.item_06));
        // address and resident stay fixed when editing
        android.app.Dialog last = ShadowDialog.getLatestDialog();
        click(edit.item_01);
        // Tapping the address row while editing opens no new dialog.
        assertSame(last, ShadowDialog.getLatestDialog());
        while (shadowOf(edit).getNextStartedActivity() != null) ;
        click(edit.item_02);
        assertNull(shadowOf(edit).getNextStartedActivity());
        click(edit.item_03);
        // Index 0 of the living mode picker must save as "居民".
        Forms.pick(0);
        click(edit.btn_ok);
        idleUntil(edit::isFinishing); // the toast has the same text as before
        assertEquals("星光社区服务端:提交成功!", ShadowToast.getTextOfLatestToast());
        RoomerAddressListEntity.AaDataBean changed = homesOf("赵敏").get(0);
        // Editing updates the same record and leaves the owner relation, reason and end time
        // unchanged.
        assertEquals(added.id, changed.id);
        assertEquals("居民", changed.livingMode);
        assertEquals(added.isOwner, changed.isOwner);
        assertEquals(added.temporaryReason, changed.temporaryReason);
        assertEquals(added.endTime, changed.endTime);
    }
}
