// Stand-in for the ad SDK's StatusInterface: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.ipc;

public interface StatusInterface {
}
