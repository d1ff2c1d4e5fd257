// Stand-in for the ad mediation SDK's LoaderFactory: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.preload;

public class LoaderFactory {
}
