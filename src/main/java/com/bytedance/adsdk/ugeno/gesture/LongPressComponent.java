/*
 * Fires the component's action once a finger stays down for delayMs, which is read from params on
 * each start call with 500 as the default. ACTION_DOWN posts message 1101 to the main looper, and
 * ACTION_UP or ACTION_CANCEL removes it. The action fires from the timer itself while the finger
 * is still down, not on release.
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
 * 长按组件
 */
public class LongPressComponent extends BaseComponent implements SafeHandler.MessageCallback {

    public int delayMs = 500;
    public Handler handler = new SafeHandler(Looper.getMainLooper(),this);

    public LongPressComponent(Context context) {
        super(context);
    }

    /**
     * 处理长按事件
     * @param renderContext 渲染的布局上下文
     */
    private boolean handleTouch(BaseWidget renderContext,MotionEvent ev){
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // E.g. with a delay of 500, an up at 300 ms removes the message and nothing fires,
                // while an up at 700 ms arrives after the action already fired at 500 ms.
                handler.sendEmptyMessageDelayed(1101,delayMs );
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                handler.removeMessages(1101);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 1101:
                if (listener != null) {
                    listener.onAction(renderContext, eventName, config.getAlternatives());
                }
                if (handler != null){
                    // Drops any further 1101 messages queued by repeated downs, so they produce
                    // only one firing.
                    handler.removeMessages(1101);
                }
                break;
        }
    }

    @Override
    public boolean start(Object... obj) {
        if (obj == null || obj.length <= 0) return false;
        MotionEvent ev = (MotionEvent) obj[0];
        delayMs = NumberParser.parseInt(params.get(StringHelper.getString("")),500);
        return handleTouch(renderContext,ev);
    }

}
