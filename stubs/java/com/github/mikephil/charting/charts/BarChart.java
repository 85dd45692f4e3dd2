// Stand-in (this project's stubs/) for MPAndroidChart's BarChart: a View that keeps its BarData,
// draws every slot unzoomed (stacked bars, highlighted parts, x labels under them) and, when tapped,
// tells its OnChartValueSelectedListener which entry lies in the tapped slot.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Highlighted parts of one bar, each with the colour its data set had when it was set. */
    private final List<Highlight> highlights = new ArrayList<>();
    private final List<Integer> highlightColors = new ArrayList<>();
    private BarData data;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private String noDataText = "";

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setData(BarData data) {
        this.data = data;
        clearHighlights();
    }

    public BarData getData() {
        return data;
    }

    public BarData getBarData() {
        return data;
    }

    public void clear() {
        setData(null);
    }

    /**
     * Highlights part of a bar (the whole bar when the range is null) in its data set's highlight
     * colour and alpha of this moment. Highlights of the same bar add up; another bar replaces them.
     * The listener is not told.
     */
    public void highlightValue(Highlight h) {
        if (!highlights.isEmpty() && highlights.get(0).getXIndex() != h.getXIndex()) {
            clearHighlights();
        }
        BarDataSet set = (BarDataSet) data.getDataSets().get(h.getDataSetIndex());
        highlights.add(h);
        highlightColors.add((set.getHighLightAlpha() << 24) | (set.getHighLightColor() & 0xFFFFFF));
        invalidate();
    }

    private void clearHighlights() {
        highlights.clear();
        highlightColors.clear();
        invalidate();
    }

    /** Number of slots: one per x label, or more if an entry lies further right. */
    private int slots() {
        int n = data.getXVals().size();
        for (IBarDataSet s : data.getDataSets()) {
            for (BarEntry e : ((BarDataSet) s).getYVals()) {
                n = Math.max(n, e.getXIndex() + 1);
            }
        }
        return n;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(xAxis.getLabelTextSize() * density);
        paint.setColor(xAxis.getTextColor());
        if (data == null) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        int slots = slots();
        if (slots == 0) {
            return;
        }
        float w = getWidth() / (float) slots;
        float bottom = getHeight() - paint.getTextSize() * 1.5f;
        for (int i = 0; i < data.getXVals().size(); i++) {
            canvas.drawText(data.getXVals().get(i), (i + 0.5f) * w, getHeight() - paint.getTextSize() * 0.3f, paint);
        }
        float dataMax = 0;
        for (IBarDataSet s : data.getDataSets()) {
            dataMax = Math.max(dataMax, ((BarDataSet) s).getYMax());
        }
        float min = axisLeft.getAxisMinimum();
        float max = axisLeft.getAxisMaximum(dataMax);
        float k = max > min ? bottom / (max - min) : 0;
        float gap = 0;
        for (IBarDataSet s : data.getDataSets()) {
            BarDataSet set = (BarDataSet) s;
            gap = w * set.getBarSpacePercent() / 200f;
            int c = 0;
            for (BarEntry e : set.getYVals()) {
                float y = 0;
                for (float v : e.getVals()) {
                    paint.setColor(set.getColors().get(c++ % set.getColors().size()));
                    canvas.drawRect(e.getXIndex() * w + gap, bottom - (y + v - min) * k,
                            (e.getXIndex() + 1) * w - gap, bottom - (y - min) * k, paint);
                    y += v;
                }
            }
        }
        for (int i = 0; i < highlights.size(); i++) {
            Highlight h = highlights.get(i);
            Range r = h.getRange();
            paint.setColor(highlightColors.get(i));
            canvas.drawRect(h.getXIndex() * w + gap, bottom - ((r == null ? max : r.to) - min) * k,
                    (h.getXIndex() + 1) * w - gap, bottom - ((r == null ? min : r.from) - min) * k, paint);
        }
    }

    /**
     * A tap (touch lifted) picks the slot under it: its entry goes to the listener's
     * onValueSelected (with the data set's index); an empty slot clears the highlights and calls
     * onNothingSelected.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int index = (int) (event.getX() * slots() / getWidth());
            List<IBarDataSet> sets = data.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                for (BarEntry e : ((BarDataSet) sets.get(s)).getYVals()) {
                    if (e.getXIndex() == index) {
                        if (listener != null) {
                            listener.onValueSelected(e, s, new Highlight(index, s, -1, null));
                        }
                        return true;
                    }
                }
            }
            clearHighlights();
            if (listener != null) {
                listener.onNothingSelected();
            }
        }
        return true;
    }

    // What follows only shapes the look of the real chart (zoom, scrolling, description, offsets);
    // this stand-in always shows every slot unzoomed, so these keep nothing.

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setNoDataTextDescription(String text) {
    }

    public void setDescription(String text) {
    }

    public void setDescriptionColor(int color) {
    }

    public void zoom(float scaleX, float scaleY, float x, float y) {
    }

    public void fitScreen() {
    }

    public void centerViewToAnimated(float xIndex, float yValue, YAxis.AxisDependency axis, long duration) {
    }
}
