// Stand-in for the ad SDK's MapConverter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.storage.convert;

public class MapConverter {
}
