// Stand-in for the ad mediation SDK's LoadConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.adinfo;

public class LoadConfig {
}
