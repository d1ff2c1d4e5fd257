// Stand-in for the ad SDK's AdapterStatus: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api;

public class AdapterStatus {
}
