/*
 * Adapts a ClientFactory.BidData to the raw Callable interface, so call returns source.build().
 */
package app.download.core;

import java.util.concurrent.Callable;

public class SourceCallable implements Callable {
    public final ClientFactory.BidData source;

    public SourceCallable(ClientFactory.BidData source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return source.build();
    }
}
