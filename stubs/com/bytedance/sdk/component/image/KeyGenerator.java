// Stand-in for the ad SDK image loader: cache keys of a load.
package com.bytedance.sdk.component.image;

import com.bytedance.sdk.component.image.core.LoadContext;

public interface KeyGenerator {
    String generateBitmapKey(LoadContext ctx);

    String generateRawKey(LoadContext ctx);
}
