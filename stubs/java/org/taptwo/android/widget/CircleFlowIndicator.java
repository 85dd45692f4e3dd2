// Stand-in (this project's stubs/) for ViewFlow's CircleFlowIndicator: a row of dots, one per page
// of the ViewFlow it is set on, the shown page's dot filled.
package org.taptwo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dots are white with a 4dp radius, each in a cell four radii wide, so the wanted size is 16dp per
 * page by 16dp high.
 */
public class CircleFlowIndicator extends View {
    ViewFlow flow;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
    }

    private int count() {
        return flow == null ? 0 : flow.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (count() * radius * 4), widthMeasureSpec),
                resolveSize((int) (radius * 4), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = (getWidth() - count() * radius * 4) / 2 + radius * 2;
        for (int i = 0; i < count(); i++) {
            paint.setStyle(i == flow.getSelectedItemPosition() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }
}
