package app.download.core;

import java.io.Closeable;

public class NoopCloseable implements Closeable {
    // Closing is not supported and always fails.
    @Override
    public void close() {
        throw null;
    }
}
