/*
 * Times each press from touch down to up or cancel, then tells a LongClickListener whether the
 * press was shorter than two seconds. Through consumesTouch, the listener also decides whether the
 * down event is handled here or left to RelativeLayout.
 */
package com.dl.voice.control.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.download.core.AppLog;
import app.download.core.StringHelper;

public class LongClickButton extends RelativeLayout {

    public LongClickListener listener;

    public interface LongClickListener{
        boolean consumesTouch();
        void onLongPress(boolean ok);

    }

    /**
     * Both times are -1 when no press is in progress, and finishPress resets them to -1.
     */
    public long pressStartTime = -1;
    public long pressEndTime = -1;

    public LongClickButton(Context context) {
        super(context);
        initialize();
    }

    public LongClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public LongClickButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public final void initialize() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                pressStartTime = System.currentTimeMillis();
                log(StringHelper.getString(""));
                // With no listener, or one that does not consume touch, the down event goes to the
                // normal layout handling and that result is returned.
                if(listener != null ? !listener.consumesTouch() : true) {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                log(StringHelper.getString(""));
                pressEndTime = System.currentTimeMillis();
                finishPress();
                break;
            case MotionEvent.ACTION_CANCEL:
                log(StringHelper.getString(""));
                pressEndTime = System.currentTimeMillis();
                finishPress();
                break;
        }
        // Returning true keeps the later events of the gesture coming to this view.
        return true;
    }

    public final void finishPress() {
        long pressDuration = pressEndTime - pressStartTime;
        // A press under 2000 ms reports true, otherwise false. An up with no recorded down has a
        // start of -1, so the duration is the current time plus one and reports false.
        if (pressDuration < 2000) {
            if (listener != null) {
                listener.onLongPress(true);
            }
        } else {
            if (listener != null) {
                listener.onLongPress(false);
            }
        }
        log(StringHelper.getString("") + pressDuration);
        pressEndTime = -1;
        pressStartTime = -1;
    }

    public void log(String message) {
        AppLog.logDebugMessage(StringHelper.getString("") + message);
    }

    public void setListener(LongClickListener listener){
        this.listener = listener;
    }
}
