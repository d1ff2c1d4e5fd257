// Stand-in for the ad SDK's pair of numbers in the app's init config (obfuscated name): sent as init values 8481 and 8482; both are 0 here.
package com.bytedance.sdk.openadsdk.w.b.b;

public class b extends android.view.View {
    public b() { super((android.content.Context) null); }
    public static double d() { return 0; }
    public static double hc() { return 0; }
}
