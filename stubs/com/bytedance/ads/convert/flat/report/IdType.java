// Stand-in for the ad SDK's IdType: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.report;

public class IdType {
}
