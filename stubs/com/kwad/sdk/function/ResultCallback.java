// Stand-in for the ad SDK's result callback
package com.kwad.sdk.function;

public interface ResultCallback<T> {
    void accept(T result);
}
