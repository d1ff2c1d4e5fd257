// Stand-in for the ad SDK's BrandRomHandler: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.provider;

public class BrandRomHandler implements com.bytedance.ads.convert.flat.session.IdentifierProvider {
}
