package com.renvivan.starlightservice;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.renvivan.starlightservice.ui.add.InputActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a person does on the form screens: pickers, the text input screen, the address/city columns, the album. */
public final class Forms {
    private Forms() {
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return (V) root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            V v = find(((ViewGroup) root).getChildAt(i), type);
            if (v != null) return v;
        }
        return null;
    }

    private static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void confirm() {
        ArrayList<View> ok = new ArrayList<>();
        dialogRoot().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        AppTest.click(ok.get(0));
    }

    /** Chooses the entry at index in the options picker showing now and confirms. */
    public static void pick(int index) {
        find(dialogRoot(), NumberPicker.class).setValue(index);
        confirm();
    }

    /** Sets the date in the time picker showing now (month from 1) and confirms. */
    public static void pickDate(int year, int month, int day) {
        find(dialogRoot(), DatePicker.class).updateDate(year, month - 1, day);
        confirm();
    }

    /** Taps the given rows, one per column, of the selector dialog (column RecyclerViews by id). */
    public static void choose(Dialog dialog, int[] columns, int[] rows) {
        for (int i = 0; i < rows.length; i++) {
            RecyclerView column = dialog.findViewById(columns[i]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the column out
            AppTest.click(column.findViewHolderForAdapterPosition(rows[i]).itemView);
        }
    }

    /** Answers the InputActivity the form opened last with text, and hands its result back to the form. */
    public static void input(Activity form, String type, String text) {
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(InputActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(type, request.intent.getStringExtra("type"));
        InputActivity input = AppTest.start(InputActivity.class, request.intent);
        ((TextView) input.findViewById(R.id.et_input_content)).setText(text);
        AppTest.click(input.findViewById(R.id.btn));
        shadowOf(form).receiveResult(request.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a picture back through the album's result callback, as the album screen does on "done". */
    public static File pickPicture(Activity from) throws Exception {
        assertEquals(AlbumActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        File file = File.createTempFile("IMG_", ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        AlbumFile picked = new AlbumFile();
        picked.setPath(file.getPath());
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(picked);
        AlbumActivity.sResult.onAction(result);
        return file;
    }
}
