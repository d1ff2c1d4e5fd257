/*
 * Callbacks for a changed index, a changed range of items and a changed state.
 */
package app.download.core;

public interface IndexChangedListener {
    void onIndexChanged(int index);

    void onRangeChanged(int positionStart, int itemCount);

    void onStateChanged(int state);
}
