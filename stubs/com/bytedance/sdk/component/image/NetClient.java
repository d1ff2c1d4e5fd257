// Stand-in for the ad SDK image loader: fetches image bytes.
package com.bytedance.sdk.component.image;

import com.bytedance.sdk.component.image.net.NetRequest;

public interface NetClient {
    NetResponse call(NetRequest request) throws Exception;
}
