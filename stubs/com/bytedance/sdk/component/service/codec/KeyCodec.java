// Stand-in for the ad SDK's stored-value codec: turns stored keys and values to and from their stored form; its version
// is written beside the values so that a reader picks the same codec.
package com.bytedance.sdk.component.service.codec;

public interface KeyCodec {
    int getVersion();

    String encode(String text);

    String decode(String text);
}
