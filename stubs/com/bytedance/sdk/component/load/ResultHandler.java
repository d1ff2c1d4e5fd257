// Stand-in for the ad SDK image loader: one step of a load, run by LoadContext.proceed.
package com.bytedance.sdk.component.load;

import com.bytedance.sdk.component.image.core.LoadContext;

public interface ResultHandler {
    String getName();

    void process(LoadContext ctx);
}
