/*
 * Callable that returns the source material's getMaterial result when invoked, for use where a
 * Callable is expected.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class ResultTask2 implements Callable {
    public final KsAdMaterial source;

    public ResultTask2(KsAdMaterial source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return source.getMaterial();
    }
}
