package app.download.core;

/**
 * Where the ad layer fetches its config from (AdConfigManager.init): the request's base URL and parameters,
 * and an asset to fall back on; whether the ad SDKs log (AppContextHolder.helper).
 */
public final class Helper {
    public String baseUrl;
    public String variant;
    public String appKey;
    public String channel;
    public String tag;
    public String defaultAssetPath;
    public boolean debugMode;
}
