package app.download.core;

public final class DelegateWrapper implements AdMarker {
    public final AnalyticsConfig delegate;
    public DelegateWrapper(AnalyticsConfig config) {
        this.delegate = config;
    }
}
