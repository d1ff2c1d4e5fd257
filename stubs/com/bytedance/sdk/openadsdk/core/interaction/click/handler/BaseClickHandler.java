// Stand-in for the ad SDK's base of a click chain's handling step: the click record step's session and layout record,
// and the click context that the ad's view hands the step.
package com.bytedance.sdk.openadsdk.core.interaction.click.handler;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.interaction.click.report.RequestTask;

public abstract class BaseClickHandler extends RequestTask {
    // The click context of this step; it stands beside the record step's own layout record of the same name.
    public ClickContext adModel;

    public interface ActionHandler {
        void perform(View view, String slotKey);
    }
}
