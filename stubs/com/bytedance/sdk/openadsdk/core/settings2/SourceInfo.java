// Stand-in for the ad's source info: its one caller reads only the source id, which no ad here carries.
package com.bytedance.sdk.openadsdk.core.settings2;

public class SourceInfo {
    public String getId() {
        return null;
    }
}
