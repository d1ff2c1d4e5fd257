// Stand-in for the ad-download library's download model of an ad: a download config with the ad's id and its download state.
package app.download.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdDownloadModel extends DownloadConfig {
    public long id;
    public int state;
    public String downloadKey;
    public final AtomicBoolean eventHandled = new AtomicBoolean(false);

    @Override
    public long getId() {
        return id;
    }
}
