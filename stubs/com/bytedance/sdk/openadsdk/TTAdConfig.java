// Stand-in for the ad SDK's start settings: holds the values the app sets on its builder.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public String appId;
    public String appName;
    public boolean allowShowNotify;
    public boolean debug;
    public boolean useMediation;
    public boolean supportMultiProcess;
    public int[] directDownloadNetworkType;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            config.allowShowNotify = allowShowNotify;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            config.useMediation = useMediation;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            config.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            config.directDownloadNetworkType = networkTypes;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
