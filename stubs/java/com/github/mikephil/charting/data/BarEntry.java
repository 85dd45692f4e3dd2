// Stand-in (this project's stubs/) for MPAndroidChart: one stacked bar, its values bottom to top.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] vals;

    public BarEntry(float[] vals, int xIndex) {
        super(xIndex);
        this.vals = vals;
    }

    public float[] getVals() {
        return vals;
    }

    /** Top of the stack: the sum of its values. */
    float getSum() {
        float sum = 0;
        for (float v : vals) {
            sum += v;
        }
        return sum;
    }
}
