// Stand-in (this project's stubs/) for AChartEngine: how one series is drawn (colour, line width,
// value texts above its points).
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import org.achartengine.chart.PointStyle;

import java.text.NumberFormat;

public class XYSeriesRenderer {
    private int color = Color.BLUE;
    private float lineWidth = 1;
    private boolean displayChartValues;
    private int chartValuesDistance;
    private float chartValuesTextSize = 10;
    private NumberFormat chartValuesFormat = NumberFormat.getInstance();

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDisplayChartValues(boolean display) {
        displayChartValues = display;
    }

    public boolean isDisplayChartValues() {
        return displayChartValues;
    }

    /** Distance, in px, between a point and its value text. */
    public void setDisplayChartValuesDistance(int distance) {
        chartValuesDistance = distance;
    }

    public int getDisplayChartValuesDistance() {
        return chartValuesDistance;
    }

    public void setChartValuesTextSize(float size) {
        chartValuesTextSize = size;
    }

    public float getChartValuesTextSize() {
        return chartValuesTextSize;
    }

    public void setChartValuesFormat(NumberFormat format) {
        chartValuesFormat = format;
    }

    public NumberFormat getChartValuesFormat() {
        return chartValuesFormat;
    }

    /** Points are always filled dots; values are always centred over them. */
    public void setPointStyle(PointStyle style) {
    }

    public void setFillPoints(boolean fill) {
    }

    public void setChartValuesTextAlign(Paint.Align align) {
    }
}
