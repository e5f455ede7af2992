// Stand-in for Android-PickerView (com.bigkoo.pickerview): the listener of an options picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * The picked positions (one column here, so options2 and options3 are 0); v is the confirm
     * button.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
