// Stand-in for the mediation Kuaishou native and feed ad adapter (ad service, not rebuilt): holds what its listeners read and tells the host the outcome; no ad is ever loaded (no fill).
package app.download.core;

import android.content.Context;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsNativeAd;

public class CpmLoader {
    public final Context context;
    public final Object config;
    public final Object slot;
    public final Object adapter;
    public final HostCallback callback = new HostCallback();
    public final HostCallback adLoader = callback;
    public boolean postToMainThread;

    public CpmLoader(Context context, Object config, Object slot, Object adapter) {
        this.context = context;
        this.config = config;
        this.slot = slot;
        this.adapter = adapter;
    }

    /** The ad host's side of a load: the ad handed over, or the failure. */
    public static class HostCallback {
        public Object loadedAd;
        public int errorCode;
        public String errorMessage;

        public void notifyAdSuccess(Object ad, Object bridge) {
            loadedAd = ad;
        }

        public void notifyAdFailed(int code, String message) {
            errorCode = code;
            errorMessage = message;
        }

        public boolean isClientBidding() {
            return false;
        }

        public boolean isMultiBidding() {
            return false;
        }
    }

    /** A loaded native ad with its price; the stand-in has no price and no result. */
    public class CpmAdWrapper {
        public final KsNativeAd ad;

        public CpmAdWrapper(KsNativeAd ad, Object slot, Object adapter) {
            this.ad = ad;
        }

        public Object getResult() {
            return null;
        }

        /** Starts the ad network for this ad; none is configured. */
        public void initialize(Context context) {
        }
    }

    /** Renders a loaded feed ad for the host; the stand-in renders nothing and hands the host a failure. */
    public class CpmLoaderCallable {
        public final KsFeedAd ad;

        public CpmLoaderCallable(KsFeedAd ad, Context context, Object config) {
            this.ad = ad;
        }

        public Object load() {
            render();
            return null;
        }

        public void render() {
            adLoader.notifyAdFailed(80001, "no ad network in this build");
        }
    }

    /** A task of the adapter run off the caller's thread; the stand-in has no result. */
    public class Task {
        public Object execute() {
            return null;
        }
    }
}
