// Stand-in for the ad mediation SDK's AdnInitManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.adn;

public class AdnInitManager {
    public static boolean isInitialized() { return false; }
}
