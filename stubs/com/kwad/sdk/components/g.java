// Stand-in for the ad SDK's component switches (obfuscated name): which of its optional components are turned off; none is.
package com.kwad.sdk.components;

public class g {

    /** Whether the component of the given class name is turned off. */
    public static boolean cV(String className) {
        return false;
    }
}
