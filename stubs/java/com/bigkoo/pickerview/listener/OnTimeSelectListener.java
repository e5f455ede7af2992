// Stand-in for Android-PickerView (com.bigkoo.pickerview): the listener of a time picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * The picked time; v is the confirm button.
     */
    void onTimeSelect(Date date, View v);
}
