/*
 * Interface that adds no members to BaseCallback.
 */
package app.download.core;

public interface ReadableSource extends BaseCallback {
}
