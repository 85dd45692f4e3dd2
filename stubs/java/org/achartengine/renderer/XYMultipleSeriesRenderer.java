// Stand-in (this project's stubs/) for AChartEngine: the chart's settings that GraphicalView
// draws by (visible x/y range, pan limits, margins, axis and label colours, x text labels, series
// renderers). Settings that only style the real chart are accepted and not kept.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer {
    public enum Orientation { HORIZONTAL }

    /** Visible window {xMin, xMax, yMin, yMax}; panning moves it. */
    private final double[] range = {0, 10, 0, 10};
    private double[] panLimits;
    private boolean panX = true;
    private boolean clickEnabled;
    private int[] margins = {20, 30, 10, 20};
    private int axesColor = Color.LTGRAY;
    private int labelsColor = Color.LTGRAY;
    private float labelsTextSize = 10;
    private final Map<Double, String> xTextLabels = new TreeMap<>();
    private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<>();

    public void setXAxisMin(double v) {
        range[0] = v;
    }

    public void setXAxisMax(double v) {
        range[1] = v;
    }

    public void setYAxisMin(double v) {
        range[2] = v;
    }

    public void setYAxisMax(double v) {
        range[3] = v;
    }

    /** Sets the visible window, {xMin, xMax, yMin, yMax}. */
    public void setRange(double[] r) {
        System.arraycopy(r, 0, range, 0, 4);
    }

    public double[] getRange() {
        return range;
    }

    /** Limits of panning, {xMin, xMax, yMin, yMax}. */
    public void setPanLimits(double[] limits) {
        panLimits = limits;
    }

    public double[] getPanLimits() {
        return panLimits;
    }

    /** Only panning along x is done. */
    public void setPanEnabled(boolean x, boolean y) {
        panX = x;
    }

    public boolean isPanXEnabled() {
        return panX;
    }

    public void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
    }

    public boolean isClickEnabled() {
        return clickEnabled;
    }

    /** Px: top, left, bottom, right. */
    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public int[] getMargins() {
        return margins;
    }

    public void setAxesColor(int color) {
        axesColor = color;
    }

    public int getAxesColor() {
        return axesColor;
    }

    public void setLabelsColor(int color) {
        labelsColor = color;
    }

    public int getLabelsColor() {
        return labelsColor;
    }

    /** In px. */
    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    public float getLabelsTextSize() {
        return labelsTextSize;
    }

    public void addXTextLabel(double x, String text) {
        xTextLabels.put(x, text);
    }

    public Map<Double, String> getXTextLabels() {
        return xTextLabels;
    }

    public void addSeriesRenderer(XYSeriesRenderer r) {
        seriesRenderers.add(r);
    }

    public List<XYSeriesRenderer> getSeriesRenderers() {
        return seriesRenderers;
    }

    // Style only: accepted, not kept (no titles, grid, legend, numeric labels, zoom or
    // background are drawn; the view's own background shows).

    public void setOrientation(Orientation o) {
    }

    public void setXTitle(String t) {
    }

    public void setYTitle(String t) {
    }

    public void setChartTitle(String t) {
    }

    public void setXLabels(int n) {
    }

    public void setYLabels(int n) {
    }

    public void setShowCustomTextGrid(boolean show) {
    }

    public void setYLabelsAlign(Paint.Align align) {
    }

    public void setXLabelsAlign(Paint.Align align) {
    }

    public void setShowLabels(boolean show) {
    }

    public void setZoomEnabled(boolean x, boolean y) {
    }

    public void setZoomRate(float rate) {
    }

    public void setShowGridX(boolean show) {
    }

    public void setShowGridY(boolean show) {
    }

    public void setYLabelsPadding(float padding) {
    }

    public void setShowLegend(boolean show) {
    }

    public void setBackgroundColor(int color) {
    }

    public void setApplyBackgroundColor(boolean apply) {
    }

    public void setMarginsColor(int color) {
    }

    public void setXLabelsAngle(float angle) {
    }
}
