// Stand-in (this project's stubs/) for MPAndroidChart: which bar (x index, data set) and which
// part of it (range; null = the whole bar) is highlighted.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final int xIndex;
    private final int dataSetIndex;
    private final Range range;

    /** The stack index is not kept: the range already says which part is meant. */
    public Highlight(int xIndex, int dataSetIndex, int stackIndex, Range range) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
        this.range = range;
    }

    public int getXIndex() {
        return xIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public Range getRange() {
        return range;
    }
}
