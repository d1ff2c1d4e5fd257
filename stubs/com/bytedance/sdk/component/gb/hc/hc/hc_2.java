// Stand-in for the ad SDK's hc_2: the upload strategy; it keeps the state it is given and hands out its callback.
package com.bytedance.sdk.component.gb.hc.hc;

import com.bytedance.sdk.component.gb.hc.hc.b.b;

public class hc_2 {
    private final b callback;
    private int state;

    public hc_2(b callback) {
        this.callback = callback;
    }

    public boolean c() {
        return false;
    }

    public void d(int state) {
        this.state = state;
    }

    public b u() {
        return callback;
    }
}
