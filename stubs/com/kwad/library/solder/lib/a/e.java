// Stand-in for the ad SDK's request of a native-library plug-in (obfuscated name): its state
package com.kwad.library.solder.lib.a;

public class e {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
