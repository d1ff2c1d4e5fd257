// Stand-in for the ad SDK's request callback (ad service, not rebuilt): the answer of a config load or report post.
package app.download.core;

public interface ResultCallback5 {
    void onLoaded(AdData3 data);

    void onError(String message);
}
