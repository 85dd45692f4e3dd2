// Stand-in (this project's stubs/) for ViewFlow: a ViewGroup showing one page of its Adapter at a
// time. A horizontal swipe or setSelection moves to a page, then the ViewSwitchListener is told
// the shown view and its position; a data change redraws the page without telling it.
package org.taptwo.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlow extends FrameLayout {
    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private final int touchSlop;
    private Adapter adapter;
    private int current;
    private ViewSwitchListener listener;
    private CircleFlowIndicator indicator;
    private float downX;
    private float downY;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            show(current);
        }

        @Override
        public void onInvalidated() {
            show(current);
        }
    };

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Shows the adapter's first page. */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        show(0);
    }

    /** Only the shown page is kept here, so there is no buffer to size. */
    public void setmSideBuffer(int buffer) {
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        this.listener = listener;
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        indicator.flow = this;
        indicator.requestLayout();
    }

    int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getSelectedItemPosition() {
        return current;
    }

    /** Shows the page at position (kept within the pages), then tells the listener. */
    public void setSelection(int position) {
        show(position);
        if (listener != null && getChildCount() > 0) {
            listener.onSwitched(getChildAt(0), current);
        }
    }

    private void show(int position) {
        current = Math.max(0, Math.min(position, getCount() - 1));
        removeAllViews();
        if (getCount() > 0) {
            addView(adapter.getView(current, null, this));
        }
        if (indicator != null) {
            indicator.requestLayout();
            indicator.invalidate();
        }
    }

    /** Takes over a touch once it moves sideways more than it moves up or down. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        float dx = Math.abs(event.getX() - downX);
        return event.getAction() == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > Math.abs(event.getY() - downY);
    }

    /** A swipe to the left shows the next page, to the right the previous one. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (dx < -touchSlop && current < getCount() - 1) {
                setSelection(current + 1);
            } else if (dx > touchSlop && current > 0) {
                setSelection(current - 1);
            }
        }
        return true;
    }
}
