// Stand-in (this project's stubs/) for MPAndroidChart: the bars of one series and how they look.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> yVals;
    private List<Integer> colors = new ArrayList<>();
    private int highLightColor = Color.BLACK;
    private int highLightAlpha = 120;
    private float barSpacePercent = 15f;

    /** The label is not kept: this stand-in draws no legend. */
    public BarDataSet(List<BarEntry> yVals, String label) {
        this.yVals = yVals;
        colors.add(Color.GRAY);
    }

    public List<BarEntry> getYVals() {
        return yVals;
    }

    /** Highest stack top of the set (0 when empty). */
    public float getYMax() {
        float max = 0;
        for (BarEntry e : yVals) {
            max = Math.max(max, e.getSum());
        }
        return max;
    }

    /** Colours are used in turn, one per stack part, bar after bar. */
    public void setColors(int[] colors) {
        this.colors = new ArrayList<>();
        for (int c : colors) {
            this.colors.add(c);
        }
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    /** Share of each bar's slot left empty, in percent. */
    public void setBarSpacePercent(float percent) {
        barSpacePercent = percent;
    }

    public float getBarSpacePercent() {
        return barSpacePercent;
    }

    /** Not kept: stack labels only show in a legend, which this stand-in does not draw. */
    public void setStackLabels(String[] labels) {
    }
}
