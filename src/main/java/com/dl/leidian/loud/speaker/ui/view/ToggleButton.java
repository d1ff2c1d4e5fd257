/*
 * Is a small on/off switch of fixed dp size that draws a rounded track and a sliding thumb. Touch
 * either flips the state on press or, in draggable mode, follows the finger and settles on the
 * nearer side when released. A state change sets animating, and each onDraw then posts
 * animationRunnable, which moves the thumb 3 px per step toward the end until it arrives.
 * StateChangedListener can veto a tap toggle, and setToggleState jumps straight to a state without
 * the slide.
 */
package com.dl.leidian.loud.speaker.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dl.leidian.loud.R;

import app.download.core.StringHelper;

public class ToggleButton extends View {
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 14 dp at density 2.75 is 38.5 +
     * 0.5 = 39 px.
     */
    public final int dpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }

    static {
        StringHelper.getString("");
    }

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Holds the colour string for the checked fill, taken from the app_tgl_select_color attribute
     * or a fallback when that is empty.
     */
    public String selectColorName;
    public int width, height, offColor, selectedColor;
    /**
     * Holds the horizontal centre of the thumb in pixels, from 0 to width, moved by touch and by
     * animationRunnable.
     */
    public int thumbPosition;
    public float density;
    public float thumbWidth;
    public float thumbHeight;
    public float cornerRadius;
    public boolean checked = false;
    /**
     * Selects between tap-to-toggle and drag-to-toggle in onTouchEvent.
     */
    public boolean draggable = false;
    /**
     * While true, every onDraw posts another animation step and touches are ignored.
     */
    public boolean animating = false;
    /**
     * Makes the next animation step snap the thumb to its end position at once.
     */
    public boolean forceStop = false;

    public StateChangedListener stateListener;

    public ClickListener clickListener;

    public RectF trackRect, thumbRect;

    public static final String unselectedColor = StringHelper.getString("");
    public static final String strokeColor = StringHelper.getString("");
    public static final String disabledColor = StringHelper.getString("");

    static {
        StringHelper.getString("");
        StringHelper.getString("");
    }


    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.app_toggle_bar);
        selectColorName = typedArray.getString(R.styleable.app_toggle_bar_app_tgl_select_color);
        // An empty or missing attribute falls back to a default colour string so parseColor gets a
        // value.
        if (TextUtils.isEmpty(selectColorName)) {
            selectColorName = StringHelper.getString("");
        }

        density = context.getResources().getDisplayMetrics().density;

        selectedColor = Color.parseColor(selectColorName);
        offColor = Color.parseColor(StringHelper.getString(""));
        thumbWidth = dpToPx(14);
        thumbHeight = dpToPx(14);

        // The track is 32 by 18 dp and the thumb 14 by 14 dp, so a 2 dp inset fits the thumb on
        // every side.
        width = dpToPx(32);
        height = dpToPx(18);

        // Integer division: at density 2.75 the height is 50 px and the radius 25 px, a fully
        // rounded end.
        cornerRadius = height / 2;

        trackRect = new RectF(0, 0, width, height);
        // The thumb starts 2 dp in from the top and left. Its right edge is thumbWidth, and onDraw
        // resets left and right on every draw.
        thumbRect = new RectF(dpToPx(2), dpToPx(2), thumbWidth, dpToPx(2) + thumbHeight);
    }

    /**
     * Track fill follows the checked state; the thumb is always drawn in disabledColor.
     */
    public final void drawRoundBox(boolean isTrack, Canvas canvas, RectF rectF) {

        if (isTrack) {
            if (checked) {
                paint.setColor(selectedColor);
            } else {
                paint.setColor(offColor);
            }
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        } else {
            paint.setColor(Color.parseColor(disabledColor));
            canvas.drawRoundRect(rectF, thumbWidth, thumbHeight, paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The thumb is centred on thumbPosition, then clamped so it stays inside the track: from 0
        // to width minus thumbWidth.
        float left = thumbPosition - thumbWidth / 2;
        if (left < 0) {
            left = 0;
        } else if (left > width - thumbWidth) {
            left = width - thumbWidth;
        }

        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL);

        // Track fill pass, using the checked colour or the unselected colour.
        if (checked) {
            paint.setColor(Color.parseColor(selectColorName));
        } else {
            paint.setColor(Color.parseColor(unselectedColor));
        }
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);

        // Outline pass: drawRoundBox overrides the paint colour with selectedColor or offColor
        // according to checked.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(strokeColor));
        paint.setStrokeWidth(0);
        drawRoundBox(true, canvas, trackRect);
        paint.setTextSize(height / 2.0f);
        paint.setStyle(Paint.Style.FILL);

        paint.setStyle(Paint.Style.FILL);
        if (checked) {
            // While moving, the thumb is drawn at the clamped position; once at either end it sits
            // 2 dp in from that end instead of flush with it.
            if (left != width - thumbWidth) {
                thumbRect.left = left;
                thumbRect.right = (left + thumbWidth);
                drawRoundBox(false, canvas, thumbRect);
            } else {
                thumbRect.left = width - thumbWidth - dpToPx(2);
                thumbRect.right = width - dpToPx(2);
                drawRoundBox(false, canvas, thumbRect);
            }

        } else {
            if (left != 0) {
                thumbRect.left = left;
                thumbRect.right = (left + thumbWidth);
                drawRoundBox(false, canvas, thumbRect);
            } else {
                thumbRect.left = dpToPx(2);
                thumbRect.right = dpToPx(2) + thumbWidth;
                drawRoundBox(false, canvas, thumbRect);
            }
        }

        // Posting the next step from onDraw chains the animation, one 3 px move about every 10 ms
        // after each redraw, and the view is not clickable during it.
        if (animating) {
            setClickable(false);
            postDelayed(animationRunnable, 10);
        } else {
            setClickable(true);
        }
        super.onDraw(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size is fixed at the track size plus 2 px whatever the parent's measure specs are.
        setMeasuredDimension(width + 2, height + 2);
    }

    /**
     * Moves the thumb 3 px toward the side given by checked. At density 2, width is 64 px, so a
     * slide from 0 takes 22 steps to pass 64 and clamp there.
     */
    public Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            if (checked) {
                thumbPosition += 3;
                // forceStop, set by setToggleState, ends the slide on the first step by snapping
                // to the end.
                if (thumbPosition > width || forceStop) {
                    thumbPosition = width;
                    animating = false;
                    forceStop = false;
                }
            } else {
                thumbPosition -= 3;
                if (thumbPosition < 0 || forceStop) {
                    thumbPosition = 0;
                    animating = false;
                    forceStop = false;
                }
            }
            invalidate();

        }
    };


    /**
     * Always returns true, so the view consumes every touch sequence it receives.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (animating) {
            return true;
        }

        if (!draggable) {
            // Only ACTION_DOWN counts in tap mode; the toggle happens on press, not on release.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //we will set animation and change state
                checked = !checked;
                boolean newState = checked;
                // The click listener is told of the new state only when a state listener is also
                // set, and before the veto is applied.
                if (stateListener != null) {
                    boolean nextState = stateListener.onStateChanging(newState);
                    if (clickListener != null) {
                        clickListener.onToggled(checked);
                    }
                    // A false return undoes the flip and skips the animation, so the switch stays
                    // where it was.
                    if (!nextState) {
                        checked = !checked;
                        return true;
                    }
                }
                // Starting the animation triggers the redraw chain that slides the thumb.
                animating = true;
                invalidate();

            }

        } else {
            // The thumb follows the finger's x while dragging. On release, the state is whichever
            // half the thumb ends in: above width / 2 means checked.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    thumbPosition = (int) event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    thumbPosition = (int) event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    boolean newState = thumbPosition > width / 2;
                    // The listener is notified only when the state really changes, and its return
                    // value is ignored here, so a drag cannot be vetoed.
                    if (newState != checked && stateListener != null) {
                        stateListener.onStateChanging(newState);
                    }
                    checked = newState;
                    animating = true;
                    break;
            }

            // Clamps the drag position to the track, 0 to width, before redrawing.
            if (thumbPosition < 0) {
                thumbPosition = 0;
            } else if (thumbPosition > width) {
                thumbPosition = width;
            }
            invalidate();

        }

        return true;
    }

    /**
     * can the view drag by user
     */
    public void setDragable(boolean enable) {
        draggable = enable;
    }


    public void setOnStateChangedListener(StateChangedListener listener) {
        stateListener = listener;
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }


    /**
     * use this method to set initialize state of view
     */
    public void setToggleState(boolean state) {
        // With forceStop set, the first animation step jumps the thumb straight to the side for
        // this state, with no visible slide.
        checked = state;
        forceStop = true;
        animating = true;
        invalidate();

    }

    /**
     * Returning false from onStateChanging cancels a tap toggle; drag mode ignores the result.
     */
    public interface StateChangedListener {
        boolean onStateChanging(boolean state);
    }

    /**
     * Receives the new state after a tap toggle, whether or not the state listener then vetoes it.
     */
    public interface ClickListener {
        void onToggled(boolean nextState);
    }
}
