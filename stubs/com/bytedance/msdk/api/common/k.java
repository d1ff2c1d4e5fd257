// Stand-in for the ad mediation SDK's k: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common;

public class k {
}
