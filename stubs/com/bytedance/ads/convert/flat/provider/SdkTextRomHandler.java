// Stand-in for the ad SDK's SdkTextRomHandler: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.provider;

public class SdkTextRomHandler implements com.bytedance.ads.convert.flat.session.IdentifierProvider {
}
