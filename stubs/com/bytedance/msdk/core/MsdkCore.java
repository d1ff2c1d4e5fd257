// Stand-in for the ad mediation SDK's core: the SDK is never initialised, so its key suffix and cache root are empty.
package com.bytedance.msdk.core;

public class MsdkCore {
    private static final MsdkCore INSTANCE = new MsdkCore();
    private static final Config CONFIG = new Config();

    public static MsdkCore getInstance() {
        return INSTANCE;
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public String getKeySuffix() {
        return "";
    }

    public static class Config {
        public String getCacheRoot() {
            return "";
        }
    }
}
