// Stand-in for the ad SDK's one-value callback
package com.kwad.sdk.functions;

public interface ResultCallback<T> {
    void accept(T value);
}
