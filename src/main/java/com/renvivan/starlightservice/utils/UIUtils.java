/*
 * Makes the status bar transparent or translucent, depending on the Android version, and chooses
 * light or dark status bar content.
 */
package com.renvivan.starlightservice.utils;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Description:
 * <br> 设置状态栏样式
 * <br>
 */

public class UIUtils {

    /**
     * 状态栏内容为白色
     */
    public static final int WHITE = 0;

    /**
     * 状态栏内容为黑色
     */
    public static final int BLACK = 1;

    /**
     * On Lollipop and later, the layout extends under a transparent status bar, and BLACK adds the
     * light-status-bar flag, which Android honours from Marshmallow on. On KitKat the bar is made
     * translucent, and older versions are left unchanged.
     */
    public static void setStatusBar(Window window, int statusType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0及以上
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            switch (statusType) {
                case BLACK:
                    //这个值意味着状态栏里的内容是深色的，背景是浅色的。
                    option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    break;
                // WHITE and any other value keep the default light content.
                default:
                    break;
            }
            // Setting these flags replaces any system UI flags set earlier on the decor view.
            decorView.setSystemUiVisibility(option);
            //需要注意的是，在设置状态栏颜色时需要取消掉之前设置的FLAG_TRANSLUCENT_STATUS属性
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4-5.0之间
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
