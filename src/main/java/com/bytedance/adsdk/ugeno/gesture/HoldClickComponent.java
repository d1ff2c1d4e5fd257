/*
 * Fires on release after a long hold. ACTION_DOWN posts message 1102 after delayMs; its delivery
 * on the main looper only sets pressed, and a later ACTION_UP fires the listener if pressed is
 * set. Releasing earlier removes the pending message, so nothing fires. delayMs is read again from
 * params on every start call and defaults to 500.
 */
package com.bytedance.adsdk.ugeno.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import com.bytedance.sdk.component.utils.SafeHandler;
import com.bytedance.adsdk.ugeno.parse.NumberParser;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import app.download.core.StringHelper;

/**
 * 长按释放组件
 * 长按后松开手指才触发事件的组件
 */
public class HoldClickComponent extends BaseComponent implements SafeHandler.MessageCallback {

    public int delayMs = 500;
    public boolean pressed;
    public Handler handler = new SafeHandler(Looper.getMainLooper(),this);

    public HoldClickComponent(Context context) {
        super(context);
    }

    private boolean handleTouch(BaseWidget renderContext,MotionEvent ev){
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                handler.sendEmptyMessageDelayed(1102,delayMs);
                break;
            case MotionEvent.ACTION_UP:
                // With pressed set but no listener, the code falls through to the early-release
                // path and returns false.
                if (pressed) {
                    if (listener != null){
                        listener.onAction(renderContext,eventName,config.getAlternatives());
                        pressed = false;
                        if (handler != null){
                            handler.removeMessages(1102);
                        }
                        return true;
                    }
                }

                if (handler != null){
                    handler.removeMessages(1102);
                }
                pressed = false;
                return false;
            // Cancel clears state the same way an early release does, but reaches the final return
            // true.
            case MotionEvent.ACTION_CANCEL:
                if (handler != null){
                    handler.removeMessages(1102);
                }
                pressed = false;
                break;
        }
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 1102:
                // Marks the hold as long enough; the action itself waits for ACTION_UP.
                pressed = true;
                if (handler != null) {
                    handler.removeMessages(1102);
                }
                break;
        }
    }

    @Override
    public boolean start(Object... obj) {
        if (obj == null || obj.length <= 0) return false;
        // The first argument is cast to MotionEvent, so callers must pass the touch event first.
        MotionEvent ev = (MotionEvent) obj[0];
        delayMs = NumberParser.parseInt(params.get(StringHelper.getString("")),500);
        return handleTouch(renderContext,ev);
    }

}
