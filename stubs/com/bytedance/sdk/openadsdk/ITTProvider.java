// Stand-in for the ad SDK's ITTProvider: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk;

public interface ITTProvider {
}
