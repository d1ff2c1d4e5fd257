// Stand-in for the ad SDK's ManufacturerRomHandler: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.provider;

public class ManufacturerRomHandler implements com.bytedance.ads.convert.flat.session.IdentifierProvider {
}
