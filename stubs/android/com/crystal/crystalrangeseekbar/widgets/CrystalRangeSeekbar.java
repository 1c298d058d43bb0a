// Stand-in for CrystalRangeSeekbar: two thumbs on a line; the range comes from android:min / android:max in the layout (default 0..100).
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final int min, max;
    private int minValue, maxValue;
    private boolean draggingMin;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalListener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, which reads its range from its own min_value and max_value
        // attributes, this stub takes it from android:max and android:min, so a layout's library
        // range settings are ignored.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.min});
        max = a.getInt(0, 100);
        min = a.getInt(1, 0);
        a.recycle();
        minValue = min;
        maxValue = max;
        radius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        listener.valueChanged(minValue, maxValue);
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalListener = listener;
        listener.finalValue(minValue, maxValue);
    }

    private float x(int value) {
        return radius + (getWidth() - 2 * radius) * (value - min) / Math.max(1, max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (2 * radius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawLine(x(minValue), y, x(maxValue), y, paint);
        canvas.drawCircle(x(minValue), y, radius, paint);
        canvas.drawCircle(x(maxValue), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float ex = event.getX();
        int value = Math.round(min + (ex - radius) * (max - min) / Math.max(1, getWidth() - 2 * radius));
        value = Math.max(min, Math.min(max, value));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dMin = Math.abs(ex - x(minValue)), dMax = Math.abs(ex - x(maxValue));
                draggingMin = dMin < dMax || (dMin == dMax && ex < x(minValue));
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // the touched thumb then jumps to the finger, as on a move
            case MotionEvent.ACTION_MOVE:
                if (draggingMin) minValue = Math.min(value, maxValue);
                else maxValue = Math.max(value, minValue);
                invalidate();
                if (changeListener != null) changeListener.valueChanged(minValue, maxValue);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (finalListener != null) finalListener.finalValue(minValue, maxValue);
                return true;
        }
        return false;
    }
}
