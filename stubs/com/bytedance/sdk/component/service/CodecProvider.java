// Stand-in for the ad SDK's codec service: the codec of a given version, as the host provides it.
package com.bytedance.sdk.component.service;

import com.bytedance.sdk.component.service.codec.KeyCodec;

public interface CodecProvider {
    KeyCodec getCodec(int version);
}
