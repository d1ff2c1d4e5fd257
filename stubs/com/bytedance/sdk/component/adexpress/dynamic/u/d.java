// Stand-in for the ad SDK's dynamic-template click tracker (obfuscated name): is given its event sink, settings and interaction.
package com.bytedance.sdk.component.adexpress.dynamic.u;

import com.bytedance.sdk.component.adexpress.dynamic.interact.InteractCallback;
import com.bytedance.sdk.component.adexpress.render.ExpressInteractSink;

import org.json.JSONObject;

public interface d {
    void d(ExpressInteractSink sink);

    void d(JSONObject settings);

    void d(boolean isInteractive, InteractCallback interaction);
}
