// Stand-in for the ad-download library's deep-link data of a download model: the url that opens the advertised app.
package app.download.core;

public class DeepLink {
    public String openUrl;
    public String appName;
}
