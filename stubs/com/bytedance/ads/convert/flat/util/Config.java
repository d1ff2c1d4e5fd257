// Stand-in for the ad SDK's Config: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.util;

public class Config {
}
