// Stand-in for the ad SDK's AppContextHolder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.panglearmor;

public class AppContextHolder {
    public static android.content.Context getContext() { return null; }
}
