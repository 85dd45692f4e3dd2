// Stand-in (this project's stubs/) for AChartEngine: the point a touch picked on a GraphicalView.
package org.achartengine.model;

public class SeriesSelection {
    private final double value;

    public SeriesSelection(double value) {
        this.value = value;
    }

    /** The point's y value. */
    public double getValue() {
        return value;
    }
}
