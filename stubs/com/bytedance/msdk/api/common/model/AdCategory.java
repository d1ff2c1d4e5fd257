// Stand-in for the ad mediation SDK's AdCategory: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common.model;

public class AdCategory {
}
