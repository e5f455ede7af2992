// Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh.layout.header), written from this
// app's callers. The stand-in's header is the support library's spinner; this gives it the theme's accent colour.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public class ClassicsHeader {
    private final int color;

    public ClassicsHeader(Context context) {
        TypedValue value = new TypedValue();
        color = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true) ? value.data : Color.DKGRAY;
    }

    public int getColor() {
        return color;
    }
}
