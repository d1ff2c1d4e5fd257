/*
 * Fires an action node after a delay on the main thread, once or repeatedly. start reads the delay
 * and the repeat flag from the node's data, with a fallback default when the delay key is absent.
 * It resolves the delay against the widget's data context and posts message 1001. handleMessage
 * then invokes the listener and either reposts with the same delay or clears pending messages. A
 * null listener is skipped, so setListener has to run before the first message fires.
 */
package com.bytedance.adsdk.ugeno.b.touch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.adsdk.ugeno.expr.ExpressionResolver;
import com.bytedance.adsdk.ugeno.node.ActionNode;
import com.bytedance.adsdk.ugeno.node.TemplateNode;
import com.bytedance.sdk.component.utils.SafeHandler;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class TimedTrigger implements SafeHandler.MessageCallback {
    public Handler handler = new SafeHandler(Looper.getMainLooper(), this);
    public ActionNode listener;
    public int delayMs;
    public boolean repeat;
    public BaseWidget config;
    public TemplateNode data;
    public Context context;

    public TimedTrigger(Context context, TemplateNode data, BaseWidget config) {
        this.context = context;
        this.data = data;
        this.config = config;
    }

    public void start() {
        if (data == null) {
            return;
        }
        JSONObject jsonObject = data.getData();
        String delay = jsonObject.optString(StringHelper.getString(""), StringHelper.getString(""));
        delay = ExpressionResolver.resolve(delay, config.getDataContext());
        try {
            // A parse failure skips both reading the repeat flag and posting, so this trigger
            // never fires.
            delayMs = Integer.parseInt(delay);
            repeat = jsonObject.optBoolean(StringHelper.getString(""));
            handler.sendEmptyMessageDelayed(1001, delayMs);
        } catch (NumberFormatException e) {
            LogUtils.logError(e);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            if (listener != null) {
                listener.onAction(data, config, config);
            }
            // Repeating reposts with the delay parsed in start; once repeat is true, nothing in
            // this class ends the cycle.
            if (repeat) {
                handler.sendEmptyMessageDelayed(1001, delayMs);
            } else {
                handler.removeMessages(1001);
            }
        }
    }

    public void setListener(ActionNode listener) {
        this.listener = listener;
    }
}
