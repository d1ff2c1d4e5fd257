// Stand-in for the ad SDK's AdLoaderBase: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ads.report;

public class AdLoaderBase {
}
