// Stand-in for the ad SDK's express render session: what one ad's template render runs with (material id, fallback mode,
// time limit, timer mode and offset, source type) and the monitor of its steps.
package com.bytedance.sdk.component.adexpress.render;

public class ExpressSession {
    private final String materialId;
    private final boolean fallbackMode;
    private final int renderTimeout;
    private final String sourceType;
    private final boolean timerMode;
    private final int offset;
    private final RenderMonitor renderMonitor = new RenderMonitor();

    public ExpressSession(String materialId, boolean fallbackMode, int renderTimeout, String sourceType, boolean timerMode,
                          int offset) {
        this.materialId = materialId;
        this.fallbackMode = fallbackMode;
        this.renderTimeout = renderTimeout;
        this.sourceType = sourceType;
        this.timerMode = timerMode;
        this.offset = offset;
    }

    public String getMaterialId() {
        return materialId;
    }

    public boolean isFallbackMode() {
        return fallbackMode;
    }

    /** The render's time limit in ms. */
    public int getRenderTimeout() {
        return renderTimeout;
    }

    public String getSourceType() {
        return sourceType;
    }

    public boolean isTimerMode() {
        return timerMode;
    }

    public int getOffset() {
        return offset;
    }

    public RenderMonitor getRenderMonitor() {
        return renderMonitor;
    }
}
