// Stand-in for the app-update SDK: its settings.
package app.download.core;

public final class UpdateConfig {
    public final UpdateListenerAdapter listener;
    public final String versionUrl;
    public final String baseUrl;
    public final String appSecret;
    public final String appKey;
    public final String extra;
    public final boolean autoCheck;
    public final String tag;
    public final String channel;

    public UpdateConfig(Builder builder) {
        listener = builder.listener;
        versionUrl = builder.versionUrl;
        baseUrl = builder.baseUrl;
        appSecret = builder.appSecret;
        appKey = builder.appKey;
        extra = builder.extra;
        autoCheck = builder.autoCheck;
        tag = builder.tag;
        channel = builder.channel;
    }

    public static final class Builder {
        public UpdateListenerAdapter listener;
        public String versionUrl;
        public String baseUrl;
        public String appSecret;
        public String appKey;
        public String extra;
        public boolean autoCheck;
        public String tag;
        public String channel;
    }
}
