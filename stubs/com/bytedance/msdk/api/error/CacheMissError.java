// Stand-in for the ad mediation SDK's CacheMissError: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.error;

public class CacheMissError {
}
