// Stand-in for Android-PickerView (com.bigkoo.pickerview): a time picker over the framework's
// DatePicker, TimePicker and (for seconds) NumberPicker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Starts at the current time; the parts that are not shown count as 0 (the date stays today).
 */
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private NumberPicker secondPicker;

    public TimePickerView(Context context, boolean[] type, boolean outSideCancelable, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.VERTICAL);
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(context);
            pickers.addView(datePicker);
        }
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            pickers.addView(timePicker);
        }
        if (type[5]) {
            secondPicker = new NumberPicker(context);
            secondPicker.setMinValue(0);
            secondPicker.setMaxValue(59);
            secondPicker.setValue(Calendar.getInstance().get(Calendar.SECOND));
            pickers.addView(secondPicker);
        }
        setContent(pickers, outSideCancelable);
    }

    @Override
    protected void onConfirm(View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        Calendar now = Calendar.getInstance();
        calendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (datePicker != null) {
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        if (secondPicker != null) {
            calendar.set(Calendar.SECOND, secondPicker.getValue());
        }
        listener.onTimeSelect(calendar.getTime(), v);
    }
}
