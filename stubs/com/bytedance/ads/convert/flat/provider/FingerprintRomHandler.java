// Stand-in for the ad SDK's FingerprintRomHandler: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.provider;

public class FingerprintRomHandler implements com.bytedance.ads.convert.flat.session.IdentifierProvider {
}
