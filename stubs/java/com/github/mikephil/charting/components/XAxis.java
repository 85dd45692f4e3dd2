// Stand-in (this project's stubs/) for MPAndroidChart: the x axis; BarChart draws its labels
// (the BarData x values) under the bars.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
    public enum XAxisPosition { BOTTOM }

    private boolean drawLabels = true;

    public void setDrawLabels(boolean draw) {
        drawLabels = draw;
    }

    /** Text size in dp, or 0 when no labels are drawn. */
    public float getLabelTextSize() {
        return enabled && drawLabels ? textSize : 0;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Not kept: every label is drawn. */
    public void setLabelsToSkip(int count) {
    }

    /** Labels are always drawn at the bottom. */
    public void setPosition(XAxisPosition position) {
    }
}
