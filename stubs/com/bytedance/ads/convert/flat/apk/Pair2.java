// Stand-in for the ad SDK's Pair2, written from its callers (the SDK's own class is not in this project).
package com.bytedance.ads.convert.flat.apk;

/** A block read from the APK and its offset in the file. */
public class Pair2<F, S> {
    public final F buffer;
    public final S offset;

    public Pair2(F buffer, S offset) {
        this.buffer = buffer;
        this.offset = offset;
    }
}
