// Stand-in (this project's stubs/) for MPAndroidChart: a part of a stacked bar, from one value to another.
package com.github.mikephil.charting.highlight;

public class Range {
    public final float from;
    public final float to;

    public Range(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
