// Stand-in for the mediation SDK's error of a missing or stale cache entry: a code and message, with the entry's value and key.
package com.bytedance.msdk.api.error;

import com.bytedance.msdk.api.AdError2;

public class CacheMissError extends AdError2 {
    public final String detail;
    public final String extra;

    public CacheMissError(int code, String message, String detail, String extra) {
        super(code, message);
        this.detail = detail;
        this.extra = extra;
    }
}
