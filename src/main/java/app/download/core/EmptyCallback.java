/*
 * A response handler for string results that ignores both errors and delivered values.
 */
package app.download.core;

public final class EmptyCallback extends ResponseHandler2<String> {
    @Override
    public void process(AdException2 error) {
    }

    @Override
    public void deliver(String value) {
    }
}
