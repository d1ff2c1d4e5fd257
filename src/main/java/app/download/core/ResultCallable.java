package app.download.core;

import java.util.concurrent.Callable;

public class ResultCallable implements Callable<Object> {
    public final CpmAdWrapper source;

    public ResultCallable(CpmAdWrapper source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return source.getResult();
    }
}
