package app.download.core;

/**
 * What the host app tells the download library about itself: its name, id, app id and version
 */
public class HostInfo {
    public final String name;
    public final String id;
    public final String appId;
    public final String version;

    public HostInfo(Builder builder) {
        this.name = builder.name;
        this.id = builder.id;
        this.appId = builder.appId;
        this.version = builder.version;
    }

    public static class Builder {
        public String name;
        public String id;
        public String appId;
        public String version;
    }
}
