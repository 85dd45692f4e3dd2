// Stand-in (this project's stubs/) for MPAndroidChart: settings shared by axes and legend.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class ComponentBase {
    boolean enabled = true;
    int textColor = Color.BLACK;
    float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** In dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    /** Not kept: this stand-in draws no grid. */
    public void setDrawGridLines(boolean draw) {
    }
}
