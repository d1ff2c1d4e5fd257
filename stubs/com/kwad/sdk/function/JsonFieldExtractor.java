// Stand-in for the ad SDK's function that picks a part out of a JSON config
package com.kwad.sdk.function;

public interface JsonFieldExtractor {
    Object apply(Object input);
}
