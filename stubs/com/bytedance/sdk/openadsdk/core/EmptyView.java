// Stand-in for the ad SDK's exposure view that an ad's view holds to tell when it is seen: no ad view is shown here,
// so it records the shows it is asked for and reports none.
package com.bytedance.sdk.openadsdk.core;

import java.util.ArrayList;
import java.util.List;

public class EmptyView {
    public final List<String> shown = new ArrayList<>();

    public void show(String tag) {
        shown.add(tag);
    }
}
