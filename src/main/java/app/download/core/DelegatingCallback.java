/*
 * Forwards errors and values to another ResponseHandler2; with a null delegate, both calls do
 * nothing.
 */
package app.download.core;

public final class DelegatingCallback extends ResponseHandler2<Object> {
    /**
     * Raw type, so values pass through to the delegate unchecked.
     */
    public final ResponseHandler2 delegate;

    public DelegatingCallback(ResponseHandler2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void process(AdException2 error) {
        if (delegate != null) {
            delegate.process(error);
        }
    }

    @Override
    public void deliver(Object value) {
        if (delegate != null) {
            delegate.deliver(value);
        }
    }
}
