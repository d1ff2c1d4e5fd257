// Stand-in for the ad SDK's LoaderFactory: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.mediation.factory;

public class LoaderFactory {
}
