// Stand-in for the ad SDK's AdapterThree: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.listener.provider.impl.adapters.three;

public class AdapterThree {
}
