/*
 * Draws a vertical bar holding a progress value from 0 to 100, filled from the bottom up, and lets
 * a finger drag set that value. Touches turn the finger's Y position into progress through
 * setProgress, which clamps the value and redraws, and then the listener is told. onDraw paints
 * the whole track and then the filled part over it. Touch input only works while canScroll and
 * isEnabled are both true. Calling setProgress from code never notifies the listener.
 */
package com.dl.leidian.loud.speaker.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalSeekBar extends View {

    public interface OnProgressListener {
        void onProgress(int progress);
    }

    public int progress;
    public boolean canScroll = true;
    public OnProgressListener listener;
    public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.rgb(255, 140, 0));
    }

    public void setOnPrsListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        // Clamping keeps onDraw's fill inside the view. For example, 130 becomes 100 and -5
        // becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero height would divide by zero in the progress formula, so that case and a locked or
        // disabled bar fall back to default handling.
        if (!canScroll || !isEnabled() || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // While the finger is down or moving, the parent is asked not to intercept, so a
            // scrolling container can't take over the drag. ACTION_UP releases that request.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            // Y grows downward, so it is inverted. With height 200, a touch at y=50 gives
            // round(150*100/200) = 75. Touches above or below the view are clamped by setProgress.
            setProgress(Math.round((getHeight() - event.getY()) * 100f / getHeight()));
            if (listener != null) {
                // Fires on every down, move and up, so a drag delivers many, often repeated,
                // values.
                listener.onProgress(progress);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        canvas.drawRect(0, 0, width, height, trackPaint);
        // The top of the fill is height minus the progress share. At height 200 and progress 75,
        // the fill spans y=50 to y=200.
        canvas.drawRect(0, height - height * progress / 100f, width, height, progressPaint);
    }
}
