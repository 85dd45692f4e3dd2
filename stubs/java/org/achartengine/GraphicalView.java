// Stand-in (this project's stubs/) for AChartEngine's GraphicalView: a View drawing the line
// series plainly (axes, x text labels, lines, dots, value texts) in the renderer's visible window,
// panned along x by dragging within the pan limits; getCurrentSeriesAndPoint() gives the point
// nearest (along x) to where the last touch went down.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Map;

/**
 * Maps data values into the area inside the renderer's margins through toX and toY, which onDraw
 * and the point lookup share. A drag shifts the x bounds of the renderer's range in place, and the
 * next draw shows the shifted window. getCurrentSeriesAndPoint reads downX and moved as the last
 * touch left them, so its answer follows the most recent gesture.
 */
public class GraphicalView extends View {
    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float lastX;
    private boolean moved;

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    private float left() {
        return renderer.getMargins()[1];
    }

    private float right() {
        return getWidth() - renderer.getMargins()[3];
    }

    private float bottom() {
        return getHeight() - renderer.getMargins()[2] - renderer.getLabelsTextSize() * 1.5f;
    }

    private float toX(double x) {
        double[] r = renderer.getRange();
        return (float) (left() + (x - r[0]) * (right() - left()) / (r[1] - r[0]));
    }

    private float toY(double y) {
        double[] r = renderer.getRange();
        float top = renderer.getMargins()[0];
        return (float) (bottom() - (y - r[2]) * (bottom() - top) / (r[3] - r[2]));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double[] r = renderer.getRange();
        paint.setStrokeWidth(1);
        paint.setColor(renderer.getAxesColor());
        canvas.drawLine(left(), renderer.getMargins()[0], left(), bottom(), paint);
        canvas.drawLine(left(), bottom(), right(), bottom(), paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(renderer.getLabelsTextSize());
        paint.setColor(renderer.getLabelsColor());
        for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
            if (label.getKey() >= r[0] && label.getKey() <= r[1]) {
                canvas.drawText(label.getValue(), toX(label.getKey()), bottom() + renderer.getLabelsTextSize() * 1.2f, paint);
            }
        }
        canvas.save();
        canvas.clipRect(left(), 0, right(), getHeight());
        for (int s = 0; s < dataset.getSeries().size(); s++) {
            XYSeries series = dataset.getSeries().get(s);
            XYSeriesRenderer sr = renderer.getSeriesRenderers().get(Math.min(s, renderer.getSeriesRenderers().size() - 1));
            paint.setColor(sr.getColor());
            paint.setStrokeWidth(sr.getLineWidth());
            paint.setTextSize(sr.getChartValuesTextSize());
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = toX(series.getX(i));
                float y = toY(series.getY(i));
                if (i > 0) {
                    canvas.drawLine(toX(series.getX(i - 1)), toY(series.getY(i - 1)), x, y, paint);
                }
                canvas.drawCircle(x, y, sr.getLineWidth() * 1.5f, paint);
                if (sr.isDisplayChartValues()) {
                    canvas.drawText(sr.getChartValuesFormat().format(series.getY(i)), x, y - sr.getDisplayChartValuesDistance(), paint);
                }
            }
        }
        canvas.restore();
    }

    /** Dragging along x pans the visible window within the pan limits. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = event.getX();
            moved = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                moved = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            double[] r = renderer.getRange();
            double[] limits = renderer.getPanLimits();
            if (moved && renderer.isPanXEnabled() && right() > left()) {
                double dx = (lastX - event.getX()) * (r[1] - r[0]) / (right() - left());
                if (limits != null) {
                    dx = Math.max(limits[0] - r[0], Math.min(limits[1] - r[1], dx));
                }
                r[0] += dx;
                r[1] += dx;
                invalidate();
            }
            lastX = event.getX();
        }
        super.onTouchEvent(event);
        return true;
    }

    /**
     * The point nearest along x (within 24dp) to where the last touch went down, or null when
     * there is none, the touch was a drag or clicks are not enabled in the renderer.
     */
    public SeriesSelection getCurrentSeriesAndPoint() {
        if (moved || !renderer.isClickEnabled()) {
            return null;
        }
        SeriesSelection found = null;
        float best = 24 * getResources().getDisplayMetrics().density;
        for (XYSeries series : dataset.getSeries()) {
            for (int i = 0; i < series.getItemCount(); i++) {
                float d = Math.abs(toX(series.getX(i)) - downX);
                if (d <= best) {
                    best = d;
                    // Only the y value goes into the selection here; the library's SeriesSelection
                    // also carries the series index, point index and x value.
                    found = new SeriesSelection(series.getY(i));
                }
            }
        }
        return found;
    }
}
