/*
 * Fires the component's listener once when play time passes a limit from params, either a
 * percentage of the duration or a fixed value. objects[0] is the play time and objects[1] the
 * duration; either defaults to -1 when absent or not an Integer.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.reward;

import android.content.Context;

import com.bytedance.adsdk.ugeno.gesture.BaseComponent;
import com.bytedance.adsdk.ugeno.parse.NumberParser;

import app.download.core.StringHelper;

public class PercentTriggerView extends BaseComponent {
  /** 是否已触发过，防止重复触发 */
  public boolean triggered;

    public PercentTriggerView(Context context) {
        super(context);
    }

    @Override
    public boolean start(Object... objects) {
        if (params == null || params.isEmpty()) {
            return false;
        }
        int playTime = -1;
        int duration = -1;
        if (objects.length > 0 && objects[0] instanceof Integer) {
            playTime = ((Integer) objects[0]);
        }
        if (objects.length > 1 && objects[1] instanceof Integer) {
            duration = ((Integer) objects[1]);
        }
        // A call with play time 0 or less rearms the trigger, so it can fire again later.
        if (playTime <= 0) {
            triggered = false;
        }
        if (params.containsKey(StringHelper.getString(""))) {
            float per = NumberParser.parseFloat(
                    params.get(
                            StringHelper.getString("")),
                    -1.0F);
            // Example: per 50 and duration 30 give a limit of 15, so play time 15 fires; a
            // negative or unparseable percentage never fires.
            if (per >= 0) {
                if (playTime >= (per / 100) * duration && !triggered) {
                    triggered = true;
                    // triggered is set before the listener check, so a call with a null listener
                    // still uses up the single trigger.
                    if (listener == null) {
                        return true;
                    }
                    listener.onAction(renderContext, eventName, config.getAlternatives());

                }
            }
        } else {
            // An unparseable value gives -1, which any play time of -1 or more meets.
            int second = NumberParser.parseInt(params.get(
                    StringHelper.getString("")), -1);
            if (playTime >= second && !triggered) {
                triggered = true;
                if (listener == null) {
                    return true;
                }
                listener.onAction(renderContext, eventName, config.getAlternatives());

            }
        }
        return true;
    }
}
