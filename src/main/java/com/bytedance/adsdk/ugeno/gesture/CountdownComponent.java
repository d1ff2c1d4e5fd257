/*
 * Repeats the component's action on the main looper. start reads a count and an interval from
 * params and posts message 1001 after the interval. Each delivery fires the listener once,
 * decrements the count and re-posts until the rule in handleMessage stops it.
 */
package com.bytedance.adsdk.ugeno.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.component.utils.SafeHandler;
import com.bytedance.adsdk.ugeno.parse.NumberParser;

import app.download.core.StringHelper;

public class CountdownComponent extends BaseComponent implements SafeHandler.MessageCallback {
    public int initialCount; // 初始次数
    public int intervalMs = 0; // 间隔毫秒
    public Handler handler = new SafeHandler(Looper.getMainLooper(), this);
    public int remainingCount = 0; // 剩余次数，负数表示不限次数

    public CountdownComponent(Context context) {
        super(context);
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        if (what == 1001) {
            listener.onAction(renderContext, eventName, config.getAlternatives());
            remainingCount--;
            // Stops when the count reaches zero or the interval is zero, so an interval of 0
            // always fires once; e.g. count 3 with interval 1000 fires at 1s, 2s and 3s, while
            // count 0 (stored as -1) with interval 1000 never reaches zero and keeps repeating.
            if (remainingCount < 0 && intervalMs == 0 || remainingCount == 0) {
                handler.removeMessages(1001);
            } else {
                if (intervalMs == 0) {
                    handler.removeMessages(1001);
                }else {
                    handler.sendEmptyMessageDelayed(1001,intervalMs);
                }
            }
        }
    }


    @Override
    public boolean start(Object... obj) {
        if (params !=null){
            initialCount = NumberParser.parseInt(params.get(StringHelper.getString("")), 0);
            remainingCount = initialCount > 0? initialCount:-1;
            intervalMs = NumberParser.parseInt(params.get(StringHelper.getString("")),0);
        }
        handler.sendEmptyMessageDelayed(1001,intervalMs);
        return true;
    }
}
