// Stand-in for the ad SDK's Config, written from its callers (the SDK's own class is not in this project).
package com.bytedance.ads.convert.flat.util;

/** Settings handed to the OAID fetch; the source gives none. */
public final class Config {
}
