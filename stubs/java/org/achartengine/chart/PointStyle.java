// Stand-in (this project's stubs/) for AChartEngine: how a series marks its points (drawn as dots).
package org.achartengine.chart;

public enum PointStyle {
    POINT
}
