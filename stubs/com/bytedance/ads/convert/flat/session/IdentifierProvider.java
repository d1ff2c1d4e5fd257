// Stand-in for the ad SDK's IdentifierProvider, written from its callers (the SDK's own class is not in this project).
package com.bytedance.ads.convert.flat.session;

import android.content.Context;

/** A source of the device's advertising id (OAID) on one kind of ROM. */
public interface IdentifierProvider {
    boolean isSupported(Context context);

    Result query(Context context);

    class Result {
        public String oaid;
        public Boolean limitTracking;
    }
}
