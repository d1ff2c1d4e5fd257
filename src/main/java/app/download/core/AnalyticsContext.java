/*
 * Implements AnalyticsConfig with no behavior of its own; the constructor ignores the
 * AppInitializer it receives.
 */
package app.download.core;

public class AnalyticsContext implements AnalyticsConfig {

    public AnalyticsContext(AppInitializer appInitializer) {

    }
}
