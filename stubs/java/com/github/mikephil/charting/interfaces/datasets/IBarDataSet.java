// Stand-in (this project's stubs/) for MPAndroidChart: the type BarData lists its data sets by.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
