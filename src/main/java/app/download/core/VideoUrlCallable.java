/*
 * Returns the material's native ad video URL when custom video is in use and a native ad exists.
 * Otherwise it returns an empty string.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class VideoUrlCallable implements Callable {
    public final KsAdMaterial source;

    public VideoUrlCallable(KsAdMaterial source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return this.source.isUseCustomVideo()
                ? (this.source.nativeAd != null ? this.source.nativeAd.getVideoUrl() : "")
                : "";
    }
}
