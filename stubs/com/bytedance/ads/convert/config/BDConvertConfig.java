// Stand-in for the ad conversion SDK's settings.
package com.bytedance.ads.convert.config;

public class BDConvertConfig {

    private boolean enableLog;

    public boolean getEnableLog() {
        return enableLog;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }
}
