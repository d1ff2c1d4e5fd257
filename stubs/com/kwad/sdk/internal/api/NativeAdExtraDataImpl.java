// Stand-in for the ad SDK's model NativeAdExtraDataImpl: fields its parsers read and write
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.json.JsonParsable;

public class NativeAdExtraDataImpl extends JsonParsable {
    public boolean enableShake;
    public boolean enableRotate;
    public int showLiveStatus;
    public int showLiveStyle;
}
