// Stand-in for the ad mediation SDK's SimpleAdError: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.error;

public class SimpleAdError {
}
