// Stand-in for the ad SDK's debug switches (obfuscated name): the SDK runs as a release build here, so they are off.
package com.kwad.sdk;

public final class l_2 {
    private static final l_2 INSTANCE = new l_2();

    private l_2() {
    }

    public static l_2 Br() {
        return INSTANCE;
    }

    /** Whether debug messages are shown to the user. */
    public boolean AA() {
        return false;
    }
}
