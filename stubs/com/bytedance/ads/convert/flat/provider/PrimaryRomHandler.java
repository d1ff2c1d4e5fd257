// Stand-in for the ad SDK's PrimaryRomHandler: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.provider;

public class PrimaryRomHandler implements com.bytedance.ads.convert.flat.session.IdentifierProvider {
}
