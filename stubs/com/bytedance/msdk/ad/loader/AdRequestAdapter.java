// Stand-in for the ad SDK's AdRequestAdapter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ad.loader;

public class AdRequestAdapter {
}
