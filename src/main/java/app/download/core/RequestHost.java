package app.download.core;

/** The image loader's side of NetworkMonitor2: the requests it restarts when the network comes back. */
public final class RequestHost {

    public static class ConnectivityCallback implements ExtendedListener.Extension {
        public final RequestTracker requestTracker;

        public ConnectivityCallback(RequestTracker requestTracker) {
            this.requestTracker = requestTracker;
        }
    }
}
