/*
 * Marker interface that adds no members to ActivityProvider and only gives it a distinct type.
 */
package app.download.core;

public interface RetryAware extends ActivityProvider {
}
