/*
 * A bag of mutable settings: URL, variant, key, channel, tag, asset path and a debug flag.
 */
package app.download.core;

public final class Helper {
    public String baseUrl;
    public String variant;
    public String appKey;
    public String channel;
    public String tag;
    public String defaultAssetPath;
    public boolean debugMode;
}
