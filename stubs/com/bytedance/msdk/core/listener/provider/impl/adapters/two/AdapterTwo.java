// Stand-in for the ad mediation SDK's AdapterTwo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.listener.provider.impl.adapters.two;

public class AdapterTwo extends com.bytedance.msdk.core.listener.provider.adapter.AdAdapter {
}
