// Stand-in for the ad mediation SDK's TTTransparentActivity: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.activity;

public class TTTransparentActivity {
}
