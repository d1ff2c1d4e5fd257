package app.download.core;

import com.tencent.mmkv.MMKV;

/**
 * The core SDK's key-value store, opened once at start.
 */
public final class MmkvHolder {
    public static MMKV mmkv;
}
