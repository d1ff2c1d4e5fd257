package com.bytedance.ads.convert.flat.util;

/** Settings handed to the OAID fetch; the source gives none. */
public final class Config {
}
