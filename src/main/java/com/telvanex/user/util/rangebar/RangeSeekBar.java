/*
 * Keeps two integer positions, start and end, with 0 <= start <= end <= 100, and draws them as
 * thumbs on a grey track inset by the thumb radius, with a red span between them. setProgress sets
 * both from code and reports fromUser false. A touch maps the finger's x back to a value, picks a
 * thumb on ACTION_DOWN and keeps moving that thumb until the finger lifts, reporting each change
 * with fromUser true.
 */
package com.telvanex.user.util.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that picks a whole-number range from 0 to 100 (the price filter). Dragging
 * moves the nearer thumb and reports the range to the listener as coming from the user.
 */
public class RangeSeekBar extends View {

    public interface OnRangeSeekBarChangeListener {
        void onProgressChanged(RangeSeekBar seekbar, int progressStart, int progressEnd, boolean fromUser);

        void onStartTrackingTouch(RangeSeekBar seekbar);

        void onStopTrackingTouch(RangeSeekBar seekbar);
    }

    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius, 10dp in pixels; also the track's inset at each end and the base of the
     * measured height.
     */
    private final float radius;
    private int start = 0;
    private int end = MAX;
    private boolean movingStart;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps into range and keeps end at least start: setProgress(70, 40) gives start 70 and end
     * 70.
     */
    public void setProgress(int progressStart, int progressEnd) {
        start = Math.max(0, Math.min(progressStart, MAX));
        end = Math.max(start, Math.min(progressEnd, MAX));
        invalidate();
        if (listener != null) listener.onProgressChanged(this, start, end, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 3), heightMeasureSpec));
    }

    /**
     * Maps a value to x across the inset track: with a width of 220 px and a radius of 10 px,
     * xOf(50) is 10 + 200 * 50 / 100 = 110.
     */
    private float xOf(int value) {
        return radius + (getWidth() - 2 * radius) * value / MAX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        canvas.drawLine(xOf(start), y, xOf(end), y, paint);
        canvas.drawCircle(xOf(start), y, radius, paint);
        canvas.drawCircle(xOf(end), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() <= 2 * radius) return false;
        // Inverse of xOf, rounded and then clamped, so touches past either end of the track give 0
        // or 100.
        int value = Math.round((event.getX() - radius) * MAX / (getWidth() - 2 * radius));
        value = Math.max(0, Math.min(value, MAX));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb moves. On a tie the end thumb moves unless the touch is left of
                // start, so with both thumbs at 50 a touch at 30 moves start and a touch at 70
                // moves end.
                movingStart = Math.abs(value - start) < Math.abs(value - end) || (value < start);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                // fall through: the thumb jumps to where the finger went down
            case MotionEvent.ACTION_MOVE:
                // Each thumb stops at the other, so the thumbs can meet but not cross.
                if (movingStart) start = Math.min(value, end);
                else end = Math.max(value, start);
                invalidate();
                if (listener != null) listener.onProgressChanged(this, start, end, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return true;
        }
    }
}
