// Stand-in (this project's stubs/) for MPAndroidChart: a y axis; BarChart takes its value range
// from it (no labels are drawn).
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    public enum AxisDependency { RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private float min = Float.NaN;
    private float max = Float.NaN;

    public void setAxisMinValue(float min) {
        this.min = min;
    }

    public void setAxisMaxValue(float max) {
        this.max = max;
    }

    public void resetAxisMaxValue() {
        this.max = Float.NaN;
    }

    /** The set minimum, else 0. */
    public float getAxisMinimum() {
        return Float.isNaN(min) ? 0 : min;
    }

    /** The set maximum, but at least dataMax so no bar is cut. */
    public float getAxisMaximum(float dataMax) {
        return Float.isNaN(max) ? dataMax : Math.max(max, dataMax);
    }

    /** The axis always starts at the set minimum or 0. */
    public void setStartAtZero(boolean startAtZero) {
    }

    /** Not kept: no labels are drawn. */
    public void setLabelCount(int count, boolean force) {
    }

    /** Not kept: the tallest bar reaches the top. */
    public void setSpaceTop(float percent) {
    }

    public void setPosition(YAxisLabelPosition position) {
    }
}
