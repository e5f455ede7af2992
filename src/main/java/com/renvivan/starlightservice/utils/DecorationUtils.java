/*
 * Provides Line, a RecyclerView item decoration that reserves a fixed-height gap under every item
 * and paints a divider in that gap under every visible item except the last.
 */
package com.renvivan.starlightservice.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvivan.starlightservice.R;
import com.blankj.utilcode.util.ConvertUtils;

public class DecorationUtils {
    public static class Line extends RecyclerView.ItemDecoration {
        private Paint paint = new Paint();
        private int height;

        public Line() {
            // Defaults to the LineColor resource and a height of 1dp.
            this(R.color.LineColor, 1);
        }


        public Line(float heightDp) {
            this(R.color.LineColor, heightDp);
        }

        /**
         * color is a color resource id, not an ARGB value, because it is resolved through
         * getColor. The height in dp is converted to whole pixels once, here.
         */
        public Line(int color, float heightDp) {
            paint.setColor(Utils.getContext().getResources().getColor(color));
            height = ConvertUtils.dp2px(heightDp);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every item gets this bottom offset, including the last one, which keeps an empty gap
            // below it.
            outRect.bottom = height;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int childCount = parent.getChildCount();
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            // With three visible children, i runs over 0 and 1 and draws two lines, each spanning
            // the parent's width inside its padding.
            for (int i = 0; i < childCount - 1; i++) {
                View view = parent.getChildAt(i);
                c.drawRect(left, view.getBottom(), right, view.getBottom() + height, paint);
            }
        }
    }
}
