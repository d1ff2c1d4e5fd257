// Stand-in for the ad SDK's factory of the model that a JSON string is parsed into; its callers name the method in two forms
package com.kwad.sdk.core;

public interface ParserFactory<T extends JsonModel> {
    default T create() {
        return newInstance();
    }

    default T newInstance() {
        return create();
    }
}
