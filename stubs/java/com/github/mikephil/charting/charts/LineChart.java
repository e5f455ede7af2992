// Stand-in for MPAndroidChart (com.github.mikephil.charting): a plain View that holds the series it
// is given and draws each as a polyline, with a legend of their labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {

    private LineData data;
    private String noDataText = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * null empties the chart; it then shows the no-data text.
     */
    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float text = paint.getTextSize();
        paint.setStyle(Paint.Style.FILL);
        if (data == null) {
            paint.setColor(Color.GRAY);
            canvas.drawText(noDataText, text, getHeight() / 2f, paint);
            return;
        }
        // Scale: x from 0 to the largest x, y from 0 to the largest count (at least 1).
        float maxX = 1, maxY = 1;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float left = text, top = text * 2, width = getWidth() - 2 * text, height = getHeight() - 3 * text;
        float legendX = left;
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(set.getLabel(), legendX, text, paint);
            legendX += paint.measureText(set.getLabel()) + text;
            Path path = new Path();
            for (int i = 0; i < set.getValues().size(); i++) {
                Entry e = set.getValues().get(i);
                float x = left + e.getX() / maxX * width;
                float y = top + height - e.getY() / maxY * height;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
    }
}
