package app.download.core;

/** A request whose answer nobody waits for. */
public final class EmptyCallback extends ResponseHandler2<String> {
    @Override
    public void process(AdException2 error) {
    }

    @Override
    public void deliver(String value) {
    }
}
