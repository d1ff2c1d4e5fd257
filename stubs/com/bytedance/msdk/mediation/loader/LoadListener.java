// Stand-in for the ad mediation SDK's LoadListener: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.mediation.loader;

public class LoadListener {
}
