// Stand-in for MPAndroidChart (com.github.mikephil.charting): one named, coloured series of points.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {

    private final List<Entry> values;
    private final String label;
    /**
     * This stub starts with Color.BLUE and holds one colour. MPAndroidChart's LineDataSet starts
     * with a light blue instead, keeps a list of colours, and setColor replaces that list with the
     * one given.
     */
    private int color = Color.BLUE;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
