// Stand-in for the conversion SDK's device-id cache: the kind and value of the id once it is read (and the lock around it).
package com.bytedance.ads.convert.flat.report;

import app.download.core.Pair3;

public class IdStore {
    public static final IdStore instance = new IdStore();
    public static Pair3<String, String> cachedPair;
}
