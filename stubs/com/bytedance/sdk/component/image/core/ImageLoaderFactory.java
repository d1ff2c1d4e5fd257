// Stand-in for the ad SDK image loader's factory: a loader whose engine fetches with the configured network client on
// the configured executor.
package com.bytedance.sdk.component.image.core;

import android.content.Context;

import com.bytedance.sdk.component.image.ImageLoader;
import com.bytedance.sdk.component.image.ImageLoaderConfig;

public class ImageLoaderFactory {
    public static ImageLoader create(Context context, ImageLoaderConfig config) {
        LoadEngine engine = new LoadEngine();
        engine.netClient = config.netClient;
        engine.executor = config.executor;
        return new ImageLoader(context, engine);
    }
}
