// Stand-in for the ad mediation SDK's AdSession: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.base.session;

public class AdSession {
}
