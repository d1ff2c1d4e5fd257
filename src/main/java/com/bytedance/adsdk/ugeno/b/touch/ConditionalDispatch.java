/*
 * Runs one delayed step for a template node on the main thread. schedule reads a delay from the
 * node's data, resolves it as an expression against the widget's data context and posts message
 * 1001 after that many milliseconds. When the message arrives, handleMessage does one of two
 * things when a configured value matches. It finds a named widget from the root and starts a
 * ripple animation on it. Otherwise it hands the node to the next action node, so setNext must be
 * called before the message fires for that branch to do anything.
 */
package com.bytedance.adsdk.ugeno.b.touch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.expr.ExpressionResolver;
import com.bytedance.adsdk.ugeno.node.ActionNode;
import com.bytedance.adsdk.ugeno.node.ComponentData;
import com.bytedance.adsdk.ugeno.node.RippleAnimator;
import com.bytedance.adsdk.ugeno.node.TemplateNode;
import com.bytedance.sdk.component.utils.SafeHandler;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class ConditionalDispatch implements SafeHandler.MessageCallback {
    /**
     * SafeHandler on the main looper calls back into this object's handleMessage, so the animation
     * and the next action run on the UI thread.
     */
    public Handler handler = new SafeHandler(Looper.getMainLooper(), this);
    public BaseWidget config;
    public TemplateNode data;
    public Context context;
    public int delayMs;

    public ActionNode next;

    public ConditionalDispatch(Context context, TemplateNode data, BaseWidget config) {
        this.context = context;
        this.data = data;
        this.config = config;
    }

    public void schedule() {
        if (data == null) {
            return;
        }
        JSONObject jsonObject = data.getData();
        String delay = jsonObject.optString(StringHelper.getString(""));
        delay = ExpressionResolver.resolve(delay, config.getDataContext());
        // If the delay does not resolve to an integer, the error is logged and nothing is posted,
        // so handleMessage never runs for this call.
        try {
            delayMs = Integer.parseInt(delay);
            handler.sendEmptyMessageDelayed(1001, delayMs);
        } catch (NumberFormatException e) {
            LogUtils.logError(e);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            JSONObject object = data.getData();
            if (TextUtils.equals(object.optString(
                            StringHelper.getString("")),
                    StringHelper.getString(""))) {
                String flickerViewName = object.optString(
                        StringHelper.getString(""));
                BaseWidget rootView = config.findRootWidget(config);
                BaseWidget flickerWidget = rootView.findByName(flickerViewName);
                JSONObject styleJson = object.optJSONObject(StringHelper.getString(""));
                ComponentData styleData = ComponentData.parseJson(styleJson, flickerWidget);
                RippleAnimator animator = new RippleAnimator(flickerWidget.getView(), styleData);
                animator.startAnimation();
            } else if (next != null) {
                // The widget is passed as both the perform and the dynamic handler, so BaseWidget
                // has to fill both roles.
                next.onAction(data, config, config);
            }
            // Removing any other pending 1001 messages makes repeated schedule calls fire only
            // once, on the first delivery.
            handler.removeMessages(1001);
        }
    }

    public void setNext(ActionNode next) {
        this.next = next;
    }
}
