// Stand-in for the ad SDK's LoaderRegistry: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.preload;

public class LoaderRegistry {
}
