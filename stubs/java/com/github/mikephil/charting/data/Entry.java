// Stand-in (this project's stubs/) for MPAndroidChart: a chart entry at an x index.
package com.github.mikephil.charting.data;

public class Entry {
    private final int xIndex;

    protected Entry(int xIndex) {
        this.xIndex = xIndex;
    }

    public int getXIndex() {
        return xIndex;
    }
}
