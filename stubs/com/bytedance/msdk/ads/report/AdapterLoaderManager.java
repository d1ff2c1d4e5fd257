// Stand-in for the ad SDK's AdapterLoaderManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ads.report;

public class AdapterLoaderManager {
}
