/*
 * Shows a dialog as wide as the display that lists the counts of a BuildingEntity in seven
 * ItemView rows, writing each value into the row's second text view. A single shared instance
 * keeps a reference to the most recent dialog, and every call builds a new one.
 */
package com.renvivan.starlightservice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.entity.BuildingEntity;

public class DialogHolder {
    private static DialogHolder holder;

    private Dialog dialog;
    private Activity activity;

    private DialogHolder() {

    }

    /**
     * Creates the shared instance lazily on the first call. The null check is repeated inside the
     * synchronized block so two threads cannot both create one.
     */
    public static DialogHolder getInstance() {
        if (holder == null) {
            synchronized (AddressSelector.class) {
                if (holder == null) {
                    holder = new DialogHolder();
                }
            }
        }
        return holder;
    }

    /**
     * The layout must contain all seven item_building ItemViews, because each one is used without
     * a null check.
     */
    public void showBuildingInfo(Activity activity, BuildingEntity entity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_buiding_info);

        Window dialogWindow = dialog.getWindow();
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕
        dialogWindow.setAttributes(p);

        dialog.setCancelable(true);
        ItemView item_01 = dialog.findViewById(R.id.item_building_01);
        ItemView item_02 = dialog.findViewById(R.id.item_building_02);
        ItemView item_03 = dialog.findViewById(R.id.item_building_03);
        ItemView item_04 = dialog.findViewById(R.id.item_building_04);
        ItemView item_05 = dialog.findViewById(R.id.item_building_05);
        ItemView item_06 = dialog.findViewById(R.id.item_building_06);
        ItemView item_07 = dialog.findViewById(R.id.item_building_07);

        // Appending "" turns each count into a String, so setText gets text to show.
        item_01.textView02.setText(entity.roomCount + "");
        item_02.textView02.setText(entity.unitCount + "");
        // Rows three and four always show "-" and take no value from the entity.
        item_03.textView02.setText("-");
        item_04.textView02.setText("-");
        item_05.textView02.setText(entity.roomerCount + "");
        item_06.textView02.setText(entity.minorCount + "");
        item_07.textView02.setText(entity.improtentCount + "");

        dialog.show();
    }
}
