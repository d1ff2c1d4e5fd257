// Stand-in for the ad SDK's JsonMerger: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.measure;

public class JsonMerger {
}
