/*
 * Each of the three callbacks is passed on unchanged to the delegate fixed at construction; when
 * that delegate is null, every call does nothing.
 */
package app.download.core;

/**
 * An {@link IndexChangedListener} that forwards every call to a wrapped listener, if one is set.
 */
public class ForwardingListener2 implements IndexChangedListener {

    /**
     * Final, so the target cannot change after construction; null is allowed.
     */
    public final IndexChangedListener delegate;

    public ForwardingListener2(IndexChangedListener delegate) {
        this.delegate = delegate;
    }


    @Override
    public void onIndexChanged(int index) {
        if (delegate != null) {
            delegate.onIndexChanged(index);
        }
    }

    @Override
    public void onRangeChanged(int positionStart, int itemCount) {
        if (delegate != null) {
            delegate.onRangeChanged(positionStart, itemCount);
        }
    }

    @Override
    public void onStateChanged(int state) {
        if (delegate != null) {
            delegate.onStateChanged(state);
        }
    }
}
