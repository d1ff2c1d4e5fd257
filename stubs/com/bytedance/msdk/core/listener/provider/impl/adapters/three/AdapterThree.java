// Stand-in for the ad mediation SDK's AdapterThree: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.listener.provider.impl.adapters.three;

public class AdapterThree extends com.bytedance.msdk.core.listener.provider.adapter.AdAdapter {
}
