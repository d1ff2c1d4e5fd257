/*
 * Immutable host description copied field by field from a mutable Builder, so later changes to the
 * builder don't reach a built HostInfo. No field is checked, so any of them may be null.
 */
package app.download.core;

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
