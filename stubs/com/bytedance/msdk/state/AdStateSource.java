// Stand-in for the ad mediation SDK's AdStateSource: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.state;

public class AdStateSource {
}
