/*
 * Receives progress updates: a new state code, a min–max range and the current index.
 */
package app.download.core;

public interface ProgressCallback {

    void onStateChanged(int newState);

    void onRangeChanged(int min, int max);

    void onIndexChanged(int indexChanged);
}
