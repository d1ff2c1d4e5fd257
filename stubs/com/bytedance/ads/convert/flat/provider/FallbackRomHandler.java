// Stand-in for the ad SDK's FallbackRomHandler: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.provider;

public class FallbackRomHandler implements com.bytedance.ads.convert.flat.session.IdentifierProvider {
}
