// Stand-in for the ad SDK's core loader: hands out the image loader and the network client.
package com.bytedance.sdk.openadsdk.core.request;

import com.bytedance.sdk.component.tt.NetClient;
import com.bytedance.sdk.openadsdk.core.request.image.ImageLoader2;

public class AdCoreLoader {
    private static final AdCoreLoader INSTANCE = new AdCoreLoader();
    private final ImageLoader2 imageLoader = new ImageLoader2();
    private final NetClient netClient = new NetClient.Builder().build();

    public static AdCoreLoader getInstance() {
        return INSTANCE;
    }

    public ImageLoader2 getImageLoader() {
        return imageLoader;
    }

    public NetClient getNetClient() {
        return netClient;
    }

    /** The network settings: the network client, whose HTTP client other loaders share. */
    public NetClient getNetworkConfig() {
        return netClient;
    }

    private final com.bytedance.sdk.openadsdk.core.settings2.SplashState splashState = new com.bytedance.sdk.openadsdk.core.settings2.SplashState();

    /** The provider of shared state: this loader. */
    public AdCoreLoader getProvider() {
        return this;
    }

    public com.bytedance.sdk.openadsdk.core.settings2.SplashState getSplashState() {
        return splashState;
    }
}
