// Stand-in for the ad-download library's deep link of a download model (renamed): the links an advertised app is opened with.
package app.download.core;

public class ChunkStrategy {
    public String sourceName;
    public String originUrl;
    public String targetUrl;
    public String type;
    public String value;

    public ChunkStrategy() {
    }

    public ChunkStrategy(String sourceName, String originUrl, String targetUrl) {
        this.sourceName = sourceName;
        this.originUrl = originUrl;
        this.targetUrl = targetUrl;
    }
}
