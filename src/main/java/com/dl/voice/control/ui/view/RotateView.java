/*
 * Hosts a rotary dial built by RotateDial, which holds the progress, step, drawables and drag
 * state. This view relays size, measuring, enabled state, touch and drawing to it. The constructor
 * stores the context and calls onCreate, which requires SharedHolder's store to exist and builds
 * the dial through applyStyle. Touch turns the dial only after setEnableRotate(true), and accepted
 * moves report the new progress to the RotateChangeListener, while setProgress changes it without
 * notifying.
 */
package com.dl.voice.control.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.download.core.AdMarker2;
import app.download.core.AppLog;
import app.download.core.BaseRecord;
import app.download.core.RotateDial;
import app.download.core.SharedHolder;
import app.download.core.StateDrawables;
import app.download.core.StringHelper;
import app.download.core.ToastHelper;

public class RotateView extends View {

    @Override
    public boolean isPressed() {
        // Pressed state follows the dial's drag flag instead of View's own pressed state.
        return ((RotateDial)dial).dragging;
    }

    public interface RotateChangeListener {
        void onRotateChanged(RotateView rotateView, int index);
    }
    public RotateChangeListener rotateListener;

    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The handler is created but never kept or used
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                ToastHelper.show(StringHelper.getString(""));
            }
        };
        // Must be set before onCreate, because applyStyle reads this.context.
        this.context = context;
        onCreate();
    }

    public Context context;
    public AdMarker2 dial;
    public String styleKey;
    public boolean enableRotate = false;
    public int sizeLevel;
    public int initialProgress;

    public void setEnableRotate(boolean enable){
        this.enableRotate = enable;
    }
    protected void onCreate(){
        // These two values are passed to every RotateDial that applyStyle creates.
        sizeLevel = 6;
        initialProgress = 0;
        // Construction fails with NullPointerException if the shared store has not been set up.
        if ((BaseRecord) SharedHolder.getInstance().store == null) {
            throw new NullPointerException();
        }
        applyStyle(this.context,StringHelper.getString(""));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Lays the dial out again with the real size; any exception from that call is discarded.
        try {
            ((RotateDial) dial).layoutDial(w, h, getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }catch (Exception e){
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        RotateDial rotateDial = (RotateDial) dial;
        // Measuring before a dial exists throws.
        if (rotateDial == null) {
            throw new NullPointerException();
        }
        // Wrap content: fit the dial and the thumb around it, capped at the offered size
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST && rotateDial.indicatorDrawable != null) {
            // With an indicator 200 wide, a tick 40 wide and a margin of 10, thumbSpace is 60 and
            // the desired width is 260 plus padding. An offer of 240 caps it to 240, while an
            // offer of 0 keeps 260.
            int thumbSpace = (rotateDial.tickDrawable.getIntrinsicWidth() / 2 + rotateDial.margin) * 2;
            int desiredWidth = rotateDial.indicatorDrawable.getIntrinsicWidth() + thumbSpace + paddingLeft + paddingRight;
            int size = MeasureSpec.getSize(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(size > 0 && desiredWidth > size ? size : desiredWidth, MeasureSpec.EXACTLY);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST && rotateDial.indicatorDrawable != null) {
            // The height adds the thumb space once, not on both sides.
            int thumbSpace = rotateDial.tickDrawable.getIntrinsicWidth() / 2 + rotateDial.margin;
            int desiredHeight = rotateDial.indicatorDrawable.getIntrinsicHeight() + thumbSpace + paddingTop + paddingBottom;
            int size = MeasureSpec.getSize(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size > 0 && desiredHeight > size ? size : desiredHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The dial's state is refreshed after the change, with the same false flag the touch path
        // passes when a drag ends.
        super.setEnabled(enabled);
        ((RotateDial) dial).refreshState(false,this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without enableRotate, the event gets plain View handling and the dial does not move.
        if(this.enableRotate == false){
            return super.onTouchEvent(event);
        }
        RotateDial rotateDial = (RotateDial) dial;
        if (rotateDial == null) {
            throw new NullPointerException();
        }
        boolean receivedEvent = false;
        if (isEnabled()) {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                // Only a move that the dial accepts updates the pivot, redraws the view and
                // notifies the listener with the new progress.
                if (action == MotionEvent.ACTION_MOVE && rotateDial.updateProgressFromTouch(event.getX(), event.getY())) {
                    rotateDial.pivotX = event.getX();
                    rotateDial.pivotY = event.getY();
                    postInvalidate();
                    RotateChangeListener listener = getRotateChangeListener();
                    if (listener != null) {
                        listener.onRotateChanged(this, rotateDial.progress);
                    }
                }
                // Each non-down event, moves included, then clears dragging, feeds the point to
                // the dial again and lets the parent intercept touches.
                rotateDial.dragging = false;
                rotateDial.updateProgressFromTouch(event.getX(), event.getY());
                rotateDial.refreshState(false, this);
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                // A down starts a drag and stops the parent from taking over the gesture.
                rotateDial.dragging = true;
                rotateDial.pivotX = event.getX();
                rotateDial.pivotY = event.getY();
                rotateDial.refreshState(true, this);
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            receivedEvent = true;
        }
        // Returns true whenever the view is enabled, so a disabled view declines the gesture.
        return receivedEvent;
    }

    public void setProgress(int progress) {
        RotateDial rotateDial = (RotateDial) dial;
        // Snap to the nearest step
        int snapped = Math.round((float) progress / rotateDial.step) * rotateDial.step;
        // With step 5, progress 12 gives 12/5 = 2.4, which rounds to 2, so the dial is set to 10;
        // no listener is called.
        if (snapped != rotateDial.progress) {
            rotateDial.progress = snapped;
            invalidate();
        }
    }

    public void setStyleType(StateDrawables styleDrawable) {
        // A null style throws; otherwise the style is applied again and the dial's state is
        // refreshed.
        if ((BaseRecord) styleDrawable == null) {
            throw new NullPointerException();
        }
        applyStyle(this.context,StringHelper.getString(""));
        ((RotateDial) dial).refreshState(false,this);
    }

    // Rebuilds the dial only when the style changes
    public final void applyStyle(Context context, String style) {
        if (!TextUtils.equals(styleKey,style)){
            styleKey = style;
            RotateDial rotateDial = new RotateDial(context,sizeLevel,initialProgress);
            dial = rotateDial;
            // Uses the current size, which is 0 before the first layout; onSizeChanged supplies
            // the real size later.
            rotateDial.layoutDial(getWidth(),getHeight(),getPaddingLeft(),getPaddingTop(),getPaddingRight(),getPaddingBottom());
        }
    }

    public RotateChangeListener getRotateChangeListener() {
        return rotateListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing errors are logged with their message instead of being thrown.
        try {
            ((RotateDial) dial).drawDial(canvas, isEnabled());
        }catch (Exception e){
            AppLog.logDebugMessage(StringHelper.getString("") + e.getMessage());
        }
    }

    public void setOnRotateChangedListener(RotateChangeListener listener) {
        this.rotateListener = listener;
    }
}
