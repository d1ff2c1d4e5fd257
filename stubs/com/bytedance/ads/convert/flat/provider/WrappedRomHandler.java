// Stand-in for the ad SDK's WrappedRomHandler: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.provider;

public class WrappedRomHandler {
}
