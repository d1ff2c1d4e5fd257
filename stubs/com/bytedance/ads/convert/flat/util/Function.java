// Stand-in for the ad SDK's Function, written from its callers (the SDK's own class is not in this project).
package com.bytedance.ads.convert.flat.util;

/** A call with loose arguments, answering a value. */
public abstract class Function<T> {
    public abstract T call(Object[] args);

    public T invoke(Object... args) {
        return call(args);
    }
}
