// Stand-in for the ad SDK's AuthorityRomHandler: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.provider;

public class AuthorityRomHandler implements com.bytedance.ads.convert.flat.session.IdentifierProvider {
    public static java.lang.Object supported;
}
