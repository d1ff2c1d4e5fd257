// Stand-in for the ad SDK's LoadDispatcher: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.loader;

public class LoadDispatcher {
}
