// Stand-in for the conversion SDK's device-id hook: the host app may hand one in to give its own Android id.
package com.bytedance.ads.convert.depend;

public interface CustomAndroidIDCallback {
    String get();
}
