// Stand-in for the ad mediation SDK's NetworkUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.helper;

public class NetworkUtils {
}
