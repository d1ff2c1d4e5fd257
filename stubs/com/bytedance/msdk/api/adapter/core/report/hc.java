// Stand-in for the ad mediation SDK's hc: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.adapter.core.report;

public class hc {
}
