// Stand-in for the ad mediation SDK's AdapterFour: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.listener.provider.impl.adapters.four;

public class AdapterFour extends com.bytedance.msdk.core.listener.provider.adapter.AdAdapter {
}
