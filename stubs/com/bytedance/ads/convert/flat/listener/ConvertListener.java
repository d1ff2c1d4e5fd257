// Stand-in for the ad SDK's ConvertListener: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.listener;

public class ConvertListener {
}
