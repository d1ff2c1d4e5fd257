// Stand-in for the ad mediation SDK's AdapterInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common.mediation.adapter.info;

public class AdapterInfo {
}
