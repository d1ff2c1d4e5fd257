// Stand-in for the ad SDK's BDConvertLifecycleCallback: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.callback;

public class BDConvertLifecycleCallback {
}
