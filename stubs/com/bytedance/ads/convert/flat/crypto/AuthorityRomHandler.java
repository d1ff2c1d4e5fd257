// Stand-in for the ad SDK's AuthorityRomHandler: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.crypto;

public class AuthorityRomHandler {
}
