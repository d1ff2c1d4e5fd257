// Stand-in for the ad SDK's StorageHelper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class StorageHelper {
    public boolean getBoolean(int p0) { return false; }
    public void remove(int p0) {}
    public static class StoreCallback {
        public void onLoaded() {}
    }
}
