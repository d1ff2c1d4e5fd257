// Stand-in for the ad mediation SDK's AdapterLoaderManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.adapter.loader;

public class AdapterLoaderManager {
    public static java.lang.Object getInstance() { return null; }
}
