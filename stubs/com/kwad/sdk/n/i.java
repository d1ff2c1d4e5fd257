// Stand-in for the second ad SDK's feature switches: no switch is on.
package com.kwad.sdk.n;

public class i {
    public static boolean eM(int id) {
        return false;
    }
}
