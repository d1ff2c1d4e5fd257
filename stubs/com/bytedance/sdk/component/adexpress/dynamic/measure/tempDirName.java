// Stand-in for the ad SDK's tempDirName: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.measure;

public class tempDirName {
    public java.lang.Object height;
    public java.lang.Object width;
    public tempDirName(int p0, int p1) {}
    public tempDirName() {}
}
