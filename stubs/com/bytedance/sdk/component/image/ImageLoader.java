// Stand-in for the ad SDK image loader: the load engine that its settings set up, for the app's context.
package com.bytedance.sdk.component.image;

import android.content.Context;

import com.bytedance.sdk.component.image.core.LoadEngine;

public class ImageLoader {
    public final Context context;
    public final LoadEngine engine;

    public ImageLoader(Context context, LoadEngine engine) {
        this.context = context;
        this.engine = engine;
    }
}
