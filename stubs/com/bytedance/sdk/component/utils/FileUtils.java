// Stand-in for the ad SDK's FileUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class FileUtils {
    public void delete(java.io.File p0) {}
}
