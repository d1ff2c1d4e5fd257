// Stand-in for the ad SDK's BannerAd: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common.ads.banner;

public class BannerAd {
}
