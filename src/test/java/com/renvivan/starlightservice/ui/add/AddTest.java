package com.renvivan.starlightservice.ui.add;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.Forms;
import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.dictionary.Dictionary;
import com.renvivan.starlightservice.entity.People2Entity;
import com.renvivan.starlightservice.entity.PeopleListEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.add.baseinfo.BaseInfoFragment;
import com.renvivan.starlightservice.ui.add.otherinfo.OtherFragment;
import com.renvivan.starlightservice.ui.main.MainActivity;
import com.renvivan.starlightservice.widget.ItemView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddTest extends AppTest {

    private static String shown(ItemView row) {
        // ItemView's second text view holds the value the row displays, as opposed to its label.
        return row.textView02.getText().toString();
    }

    private static ItemView row(Fragment page, int id) {
        return (ItemView) page.getView().findViewById(id);
    }

    private static View submit(Activity a) {
        ArrayList<View> found = new ArrayList<>();
        // The submit control is found by its label inside the title bar; get(0) throws if no view
        // carries that text.
        a.findViewById(R.id.title_bar).findViewsWithText(found, "提交", View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static void toast(String text) {
        // The app prefixes every toast with "星光社区服务端:", so only the full string matches; idleUntil
        // fails after ten seconds if the toast never appears.
        idleUntil(() -> ("星光社区服务端:" + text).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static People2Entity.DataBean stored(String name) {
        // Uses the same service the app uses, blocking for the first answer: it searches by name
        // on the first page of ten, then loads the detail by the roomerId it found.
        PeopleListEntity list = HttpHolder.service.peopleList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"name\":\"" + name + "\",\"start\":\"0\",\"count\":\"10\"}")).blockingFirst();
        // Exactly one match is required, so a second resident with the same name makes the test
        // fail here instead of reading the wrong one.
        assertEquals(1, list.aaData.size());
        return HttpHolder.service.peopleInfo2(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"roomerId\":\"" + list.aaData.get(0).roomerId + "\"}")).blockingFirst().data;
    }

    @Test
    public void addsAResidentThroughBothPagesThenEditsIt() throws Exception {
        start(MainActivity.class, login());
        // AddActivity is started only after the main screen's loading has placed an address entity
        // in AppHolder.
        idleUntil(() -> AppHolder.getInstance().getAddressEntity() != null);
        AddActivity add = start(AddActivity.class, new Intent());
        // The fragments attach after start, so the looper runs until both exist.
        idleUntil(() -> fragment(add, BaseInfoFragment.class) != null && fragment(add, OtherFragment.class) != null);
        BaseInfoFragment base = fragment(add, BaseInfoFragment.class);
        OtherFragment other = fragment(add, OtherFragment.class);
        Dictionary dict = Dictionary.getInstance();

        // Submitting the empty form must show the incomplete-data toast and send nothing; the
        // request count taken before the tap has to stay the same.
        int sent = server.requestCount();
        click(submit(add));
        toast("有用户数据未填写完全");
        assertEquals(sent, server.requestCount());

        click(row(base, R.id.item_image));
        // The album result hands back a temporary file, and its bytes are kept so they can later
        // be compared with what the server stored for the uploaded image.
        byte[] picture = Files.readAllBytes(Forms.pickPicture(add).toPath());
        toast("上传成功");
        click(row(base, R.id.item_name));
        Forms.input(add, "姓名", "周晓东");
        click(row(base, R.id.item_sex));
        // Picker value 1 is expected to match dictionary list entry 1 (see the assertion on the
        // sex row below), so a picker index equals a list index.
        Forms.pick(1);
        click(row(base, R.id.item_nation));
        Forms.pick(2);
        click(row(base, R.id.item_birthday));
        // The month is passed from 1, so 5 comes out as "1992-05-17".
        Forms.pickDate(1992, 5, 17);
        click(row(base, R.id.item_phone));
        Forms.input(add, "手机号", "13900000099");
        click(row(base, R.id.item_idCardNo));
        Forms.input(add, "身份证号", "110101199205170011");
        click(row(base, R.id.item_profession));
        Forms.pick(3);
        click(row(base, R.id.item_addressId));
        // 星光花园 → 3栋 → 2单元 → 101 (the "全部" rows are hidden here)
        Forms.choose(ShadowDialog.getLatestDialog(), new int[]{R.id.rv_01, R.id.rv_02, R.id.rv_03, R.id.rv_04}, new int[]{1, 3, 2, 1});
        click(row(base, R.id.item_livingMode));
        Forms.pick(1);
        click(row(base, R.id.item_residenceLength));
        Forms.pick(1);
        click(row(base, R.id.item_isOwner));
        // The owner picker's entry 2 is later expected to be stored as the id of entry 2 of the
        // YFZGX list, not of a yes/no list.
        Forms.pick(2);
        click(row(base, R.id.item_temporaryReason));
        Forms.input(add, "居住事由", "务工");
        assertEquals("周晓东", shown(row(base, R.id.item_name)));
        // The rows show names, while the stored record further down holds ids for the same picks.
        assertEquals(dict.getXB_list().get(1).name, shown(row(base, R.id.item_sex)));
        assertEquals(dict.getMZ_list().get(2).name, shown(row(base, R.id.item_nation)));
        assertEquals("1992-05-17", shown(row(base, R.id.item_birthday)));
        assertEquals(dict.getZYLB_list().get(3).name, shown(row(base, R.id.item_profession)));

        // The base page is now complete but the other page is still empty, so a submit must still
        // be refused without a request.
        sent = server.requestCount();
        click(submit(add));
        toast("有用户数据未填写完全");
        assertEquals(sent, server.requestCount());

        click(row(other, R.id.item_nationality));
        Forms.pick(0);
        click(row(other, R.id.item_politicalLandscape));
        Forms.pick(2);
        click(row(other, R.id.item_educationLevel));
        Forms.pick(1);
        click(row(other, R.id.item_maritalStatus));
        Forms.pick(1);
        click(row(other, R.id.item_huji));
        // Choosing the first row of each of the three columns leaves only the last column's name
        // in the row, "东城区".
        Forms.choose(ShadowDialog.getLatestDialog(), new int[]{R.id.rv_01, R.id.rv_02, R.id.rv_03}, new int[]{0, 0, 0});
        assertEquals("东城区", shown(row(other, R.id.item_huji)));
        click(row(other, R.id.item_xxdz));
        Forms.input(add, "详细地址", "北京市东城区景山前街8号");
        click(row(other, R.id.item_gzdw));
        Forms.input(add, "工作单位", "星光书店");
        assertEquals(AppHolder.POLITICAL_LANDSCAPE[2], shown(row(other, R.id.item_politicalLandscape)));

        // With both pages complete, the third submit goes through, and the form finishes itself
        // after the success toast.
        click(submit(add));
        toast("添加成功");
        assertTrue(add.isFinishing());
        People2Entity.DataBean saved = stored("周晓东");
        // server.uploaded looks up the bytes stored under the image value saved with the resident;
        // they must equal the picked file byte for byte.
        assertArrayEquals(picture, server.uploaded(saved.image));
        assertEquals(dict.getXB_list().get(1).id, saved.sex);
        assertEquals(dict.getMZ_list().get(2).id, saved.nation);
        assertEquals(dict.getZYLB_list().get(3).id, saved.profession);
        assertEquals("1992-05-17", saved.birthday);
        assertEquals("110101199205170011", saved.idCardNo);
        assertEquals(dict.getGJ_list().get(0).id, saved.nationality);
        assertEquals(AppHolder.POLITICAL_LANDSCAPE[2], saved.politicalLandscape);
        assertEquals(dict.getWHCD_list().get(1).id, saved.educationLevel);
        assertEquals(dict.getHYZK_list().get(1).id, saved.maritalStatus);
        // The three code fields are joined so that one assertion checks the whole chain chosen in
        // the dialog.
        assertEquals("110000/110100/110101", saved.hjProvinve + "/" + saved.hjCity + "/" + saved.hjCountry);
        assertEquals("星光书店", saved.organization);
        // The address picked at rows 1, 3, 2 and 1 of the four columns is expected to be stored as
        // "132101".
        assertEquals("132101", saved.addressId);
        // The four fields are joined into one comparison: the living mode and length are stored as
        // the AppHolder texts, the owner field as a YFZGX id, and the reason as typed.
        assertEquals(AppHolder.LIVING_MODE[1] + AppHolder.RESIDENCE_LENGTH[1] + dict.getYFZGX_list().get(2).id + "务工",
                saved.livingMode + saved.residenceLength + saved.isOwner + saved.temporaryReason);

        // edit, as a row of the residents list opens it
        AddActivity edit = start(AddActivity.class, new Intent().putExtra("edit", saved.roomerId));
        // In edit mode the fragments fill themselves from the stored resident, so the test waits
        // for both before reading any row.
        idleUntil(() -> fragment(edit, BaseInfoFragment.class) != null && fragment(edit, OtherFragment.class) != null);
        BaseInfoFragment base2 = fragment(edit, BaseInfoFragment.class);
        OtherFragment other2 = fragment(edit, OtherFragment.class);
        assertEquals("周晓东", shown(row(base2, R.id.item_name)));
        assertEquals(dict.getXB_list().get(1).name, shown(row(base2, R.id.item_sex)));
        assertEquals(dict.getZYLB_list().get(3).name, shown(row(base2, R.id.item_profession)));
        // The edit form shows the full place chain "北京市市辖区东城区", while the new form showed only the
        // district.
        assertEquals("北京市市辖区东城区", shown(row(other2, R.id.item_huji)));
        assertEquals(dict.getWHCD_list().get(1).name, shown(row(other2, R.id.item_educationLevel)));
        click(row(base2, R.id.item_phone));
        // Only the phone changes; the next assertions check that the image and the hukou district
        // kept the values saved by the first submit.
        Forms.input(edit, "手机号", "13900000100");
        click(submit(edit));
        toast("修改成功");
        assertTrue(edit.isFinishing());
        People2Entity.DataBean updated = stored("周晓东");
        assertEquals("13900000100", updated.phone);
        assertEquals(saved.image, updated.image);
        assertEquals(saved.hjCountry, updated.hjCountry);
        // identity data travels in the request body, not in the logged target
        for (String target : server.targets()) assertFalse(target, target.contains("idCardNo="));
    }
}
