// Stand-in for the Kuaishou mediation draw ad adapter (ad service, not rebuilt): receives the ad's events; no ad is ever loaded (no fill).
package app.download.core;

public class DrawAdAdapter {
    public void notifyOnClickAd() {
    }

    public void notifyOnShowAd() {
    }

    public void notifyOnVideoStart() {
    }

    public void notifyOnVideoPause() {
    }

    public void notifyOnVideoResume() {
    }

    public void notifyOnVideoComplete() {
    }

    public void notifyOnVideoError(int code, String message) {
    }
}
