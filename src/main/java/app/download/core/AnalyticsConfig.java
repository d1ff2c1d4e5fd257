/*
 * Empty interface with no members, used only as a type.
 */
package app.download.core;

public interface AnalyticsConfig {
}
