/*
 * Draws a small rounded on/off switch and slides its thumb between the two ends. The constructor
 * reads the "on" color from a styled attribute, turns dp sizes into pixels and builds the track
 * and thumb rectangles. onDraw paints the switch from checked and thumbX, and while animating is
 * set it reposts a runnable that moves thumbX and invalidates again, so drawing and animation
 * drive each other. Touch either flips the state on press or, when dragable, follows the finger
 * and picks a state on release.
 */
package com.dl.leidian.loud.speaker.setting.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dl.leidian.loud.R;

import app.download.core.AppLog;
import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class ToggleButton extends View {
    public static final String offTrackColor;
    public static final String borderColor;
    public static final String thumbColor;
    public ClickListener clickListener;
    public boolean checked;
    public boolean dragable;
    /**
     * When set, the next animator step jumps the thumb straight to its end instead of stepping
     * 3px.
     */
    public boolean forceFinish;
    public Paint paint;
    public float radius;
    /**
     * Horizontal center of the thumb in pixels, kept within 0..width; it is 0 when off and width
     * when on once an animation ends.
     */
    public int thumbX;
    public float thumbWidth;
    public float thumbHeight;
    public boolean animating;
    public int width;
    public int height;
    public float density;
    public StateListener stateListener;
    public int offColor;
    public int onColor;
    public String onColorHex;
    public RectF trackRect;
    public RectF thumbRect;
    public Runnable animator;

    static {
        // Color strings loaded once when the class loads; onDraw parses them with Color.parseColor
        // on every frame, which throws IllegalArgumentException for a string it cannot parse.
        StringHelper.getString("");
        offTrackColor = StringHelper.getString("");
        borderColor = StringHelper.getString("");
        thumbColor = StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
    }

    public ToggleButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        checked = false;
        dragable = false;
        animating = false;
        forceFinish = false;
        // Moves the thumb 3px per frame toward the side matching the current state
        animator = new Runnable() {
            @Override
            public void run() {
                if (checked) {
                    thumbX += 3;
                    // With width 64px (32dp at density 2), a thumb starting at 0 reaches 66 after
                    // 22 steps, passes 64 and is clamped to 64.
                    if (thumbX > width || forceFinish) {
                        thumbX = width;
                        animating = false;
                        forceFinish = false;
                    }
                } else {
                    thumbX -= 3;
                    if (thumbX < 0 || forceFinish) {
                        thumbX = 0;
                        animating = false;
                        forceFinish = false;
                    }
                }
                invalidate();
            }
        };
        onColorHex = context.obtainStyledAttributes(attributeSet, R.styleable.app_setting_action_toggle_bar).getString(R.styleable.app_setting_action_toggle_bar_app_st_tgl_select_color);
        // The attribute may be absent from the layout, so a default color string from StringHelper
        // is used instead.
        if (TextUtils.isEmpty(onColorHex)) {
            onColorHex = StringHelper.getString("");
        }
        density = context.getResources().getDisplayMetrics().density;
        onColor = Color.parseColor(onColorHex);
        offColor = Color.parseColor(StringHelper.getString(""));
        thumbWidth = dpToPx(14.0f);
        thumbHeight = dpToPx(14.0f);
        width = dpToPx(32.0f);
        height = dpToPx(18.0f);
        // Integer division of height gives semicircular track ends, e.g. height 36 gives radius
        // 18.
        radius = height / 2;
        trackRect = new RectF(0f, 0f, width, height);
        // Top and bottom keep a 2dp inset that onDraw never changes; onDraw rewrites left and
        // right on every frame.
        thumbRect = new RectF(dpToPx(2.0f), dpToPx(2.0f), thumbWidth, dpToPx(2.0f) + thumbHeight);
    }

    public final int dpToPx(float dp) {
        // Rounds to the nearest pixel: 18dp at density 1.5 is 27.0, plus 0.5 truncates to 27.
        return (int) ((dp * density) + 0.5f);
    }

    public final void drawSwitchPart(boolean isTrack, Canvas canvas, RectF rect) {
        if (isTrack) {
            if (checked) {
                paint.setColor(onColor);
            } else {
                paint.setColor(offColor);
            }
            canvas.drawRoundRect(rect, radius, radius, paint);
        } else {
            paint.setColor(Color.parseColor(thumbColor));
            // The thumb is always filled with thumbColor, whatever the state.
            canvas.drawRoundRect(rect, thumbWidth, thumbHeight, paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // thumbX is the center, so left is clamped to 0..width-thumbWidth; with width 64 and
        // thumbWidth 28 a thumbX of 50 gives left 36.
        float left = thumbX - (thumbWidth / 2f);
        if (left < 0f) {
            left = 0f;
        } else if (left > width - thumbWidth) {
            left = width - thumbWidth;
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        if (checked) {
            paint.setColor(Color.parseColor(onColorHex));
        } else {
            paint.setColor(Color.parseColor(offTrackColor));
        }
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(borderColor));
        paint.setStrokeWidth(0f);
        // drawSwitchPart sets the paint color again, so this outline is drawn in onColor or
        // offColor with a hairline (zero-width) stroke.
        drawSwitchPart(true, canvas, trackRect);

        paint.setTextSize(height / 2.0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setStyle(Paint.Style.FILL);
        if (checked) {
            // At either end the thumb sits 2dp inside the track edge; between the ends it follows
            // left.
            if (left != width - thumbWidth) {
                thumbRect.left = left;
                thumbRect.right = left + thumbWidth;
            } else {
                thumbRect.left = (width - thumbWidth) - dpToPx(2.0f);
                thumbRect.right = width - dpToPx(2.0f);
            }
        } else {
            if (left != 0f) {
                thumbRect.left = left;
                thumbRect.right = left + thumbWidth;
            } else {
                thumbRect.left = dpToPx(2.0f);
                thumbRect.right = dpToPx(2.0f) + thumbWidth;
            }
        }
        drawSwitchPart(false, canvas, thumbRect);

        // Each draw posts the animator after 10ms and the animator invalidates, so the loop runs
        // until the animator clears animating; taps are blocked meanwhile.
        if (animating) {
            setClickable(false);
            postDelayed(animator, 10);
        } else {
            setClickable(true);
        }

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size is fixed by the dp dimensions plus 2px, whatever the parent offers.
        setMeasuredDimension(2 + width, 2 + height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but ignored while the thumb is moving.
        if (animating) {
            return true;
        }

        if (!dragable) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                checked = !checked;
                if (stateListener != null) {
                    // The StateListener is told first, then the ClickListener, even when the
                    // change is then rejected.
                    boolean accepted = stateListener.onToggle(checked);
                    if (clickListener != null) {
                        clickListener.onClick(checked);
                    }
                    if (!accepted) {
                        // A rejected toggle restores the old state without starting an animation.
                        checked = !checked;
                        return true;
                    }
                }

                // thumbX is left where it was; the animator carries it to the new end.
                animating = true;
                invalidate();
            }
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                thumbX = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Releasing past the midpoint turns the switch on: with width 64, thumbX 33 is on
                // and 32 is off. The listener's return value is ignored here.
                boolean newState = ((thumbX > (width / 2)) ? true : false);
                if (newState != checked && stateListener != null) {
                    stateListener.onToggle(newState);
                }

                checked = newState;
                animating = true;
                break;
            case MotionEvent.ACTION_MOVE:
                thumbX = (int) event.getX();
                break;
        }

        StringBuilder sb = new StringBuilder();
        sb = sb.append(StringHelper.getString(""));
        UiStringHelper.appendIntAndDecodedTail(sb, thumbX, "");
        AppLog.logDebug(sb.append(checked).toString());
        // Raw touch X can fall outside the view, e.g. a drag to -10 is stored as 0.
        if (thumbX < 0) {
            thumbX = 0;
        } else if (thumbX > width) {
            thumbX = width;
        }
        invalidate();
        return true;
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    public void setDragable(boolean enable) {
        dragable = enable;
    }

    public void setOnStateChangedListener(StateListener listener) {
        stateListener = listener;
    }

    /**
     * No listener is called. forceFinish makes the first animator step put the thumb at its end,
     * so the new state shows after one 10ms post.
     */
    public void setToggleState(boolean state) {
        checked = state;
        forceFinish = true;
        animating = true;
        invalidate();
    }

    public interface ClickListener {
        void onClick(boolean checked);
    }

    public interface StateListener {
        /**
         * Return false to reject a tap toggle; in drag mode the result is not used.
         */
        boolean onToggle(boolean checked);
    }
}
