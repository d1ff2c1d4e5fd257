// Stand-in for the Kuaishou mediation feed ad adapter (ad service, not rebuilt): receives the ad's events; no ad is ever loaded (no fill).
package app.download.core;

import java.util.Map;

public class FeedAdNotifier {
    public void notifyOnClickAd() {
    }

    public void notifyOnShowAd() {
    }

    public void notifyDislikeClick(String reason, Map<String, Object> extra) {
    }

    public void notifyDislikeSelect(int position, String reason) {
    }

    public void dispatch() {
    }
}
