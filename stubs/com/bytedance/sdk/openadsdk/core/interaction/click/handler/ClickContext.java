// Stand-in for the ad SDK's click context that an ad's view hands its click steps: the slot, its event tag and render
// type, the parameters sent with the click, the renderer and action handler bound to it, and the video's play state.
package com.bytedance.sdk.openadsdk.core.interaction.click.handler;

import com.bytedance.sdk.openadsdk.core.mk.tracking.AdRenderer;

import java.util.HashMap;
import java.util.Map;

public class ClickContext {
    public BaseClickHandler.ActionHandler actionHandler;
    public String slotKey;
    public final Map<String, Object> params = new HashMap<String, Object>();
    public String typeCode;
    public int tag;
    public AdRenderer renderer;
    public boolean completed;
    public int playOrder;
    public boolean autoPlay;
    public boolean fallback;

    public BaseClickHandler.ActionHandler getActionHandler() {
        return this.actionHandler;
    }

    public String getSlotKey() {
        return this.slotKey;
    }

    public Map<String, Object> getParams() {
        return this.params;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public int getTag() {
        return this.tag;
    }

    public AdRenderer getRenderer() {
        return this.renderer;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    public int getPlayOrder() {
        return this.playOrder;
    }

    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    public boolean isFallback() {
        return this.fallback;
    }
}
