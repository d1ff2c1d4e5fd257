package app.download.core;

/**
 * Namespace holding ConnectivityCallback, an ExtendedListener extension bound to one
 * RequestTracker.
 */
public final class RequestHost {

    public static class ConnectivityCallback implements ExtendedListener.Extension {
        public final RequestTracker requestTracker;

        public ConnectivityCallback(RequestTracker requestTracker) {
            this.requestTracker = requestTracker;
        }
    }
}
