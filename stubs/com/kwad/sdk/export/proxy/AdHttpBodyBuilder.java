// Stand-in for the ad SDK's multipart body source: writes its parts into the form
package com.kwad.sdk.export.proxy;

public interface AdHttpBodyBuilder {
    void buildFormData(AdHttpFormDataBuilder formDataBuilder);
}
