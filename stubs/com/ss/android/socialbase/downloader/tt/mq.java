// Stand-in for the download library's network quality sampler (obfuscated name): no download runs through the stand-in, so it has measured nothing.
package com.ss.android.socialbase.downloader.tt;

public class mq {
    private static final mq INSTANCE = new mq();

    public static mq d() {
        return INSTANCE;
    }

    /** The network quality measured so far. */
    public uo hc() {
        return uo.UNKNOWN;
    }
}
