// Stand-in for the ad SDK's tc: told the results of one upload by the app's own uploader.
package com.bytedance.sdk.component.gb.d;

import java.util.List;

public interface tc {
    void d(List<com.bytedance.sdk.component.gb.hc.hc.b.d> responses);
}
