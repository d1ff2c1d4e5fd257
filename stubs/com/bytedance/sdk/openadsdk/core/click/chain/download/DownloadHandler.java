// Stand-in for the ad SDK's download step of an ad's click chain: it hands the click to the ad's download renderer.
package com.bytedance.sdk.openadsdk.core.click.chain.download;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.interaction.click.ClickFilterBase;
import com.bytedance.sdk.openadsdk.core.interaction.click.EventCallback;
import com.bytedance.sdk.openadsdk.core.mk.tracking.AdRenderer;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.Map;

public class DownloadHandler extends ClickFilterBase {
    public AdRenderer renderer;

    public DownloadHandler(AdModel ad, Context context) {
        this.ad = ad;
        this.context = context;
    }

    public void setRenderer(AdRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public int handle(Map<String, Object> map, EventCallback eventCallback) {
        if (renderer == null) {
            return 0;
        }
        renderer.handleClick(ad, true);
        return 1;
    }
}
