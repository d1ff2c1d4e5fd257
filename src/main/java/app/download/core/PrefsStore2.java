/*
 * Reads and writes a few flags and a timestamp through PreferenceStore, passing KEY_AGREED as the
 * first argument to every get and put. Each method fetches a context from the global holder, then
 * does one get or put with a typed default. getFirstLaunchTime is the only read that also writes:
 * on its first call it records the current time.
 */
package app.download.core;

import android.content.Context;

public final class PrefsStore2 {

    public static final PrefsStore2 INSTANCE = new PrefsStore2();

    public static final String KEY_AGREED = StringHelper.getString("");
    public static final String KEY_AUTO_CHECK = StringHelper.getString("");
    public static final String KEY_LAUNCH_TIME = StringHelper.getString("");
    public static final String KEY_ENABLED = StringHelper.getString("");
    public static final String KEY_FLAG = StringHelper.getString("");
    public static final String KEY_RESERVED = StringHelper.getString("");

    /**
     * Returns the value under KEY_ENABLED, or false when nothing is saved. Nothing in this class
     * writes that key.
     */
    public boolean isFirstLaunch() {
        Context ctx = UiStringHelper.getContextFromHolder("", SdkGlobals.Holder.INSTANCE);
        Object val = PreferenceStore.Holder.INSTANCE.get(ctx, KEY_AGREED, KEY_ENABLED, Boolean.FALSE);
        // The cast assumes any stored value is a Boolean; the default keeps it non-null when the
        // key is absent.
        return ((Boolean) val).booleanValue();
    }

    /**
     * 返回是否已同意。
     */
    public boolean isAgreed() {
        Context ctx = UiStringHelper.getContextFromHolder("", SdkGlobals.Holder.INSTANCE);
        // Reads KEY_FLAG, the same key markAgreed sets to true, so once marked this returns true.
        Object val = PreferenceStore.Holder.INSTANCE.get(ctx, KEY_AGREED, KEY_FLAG, Boolean.FALSE);
        return ((Boolean) val).booleanValue();
    }

    /**
     * 记录已同意。
     */
    public void markAgreed() {
        Context ctx = UiStringHelper.getContextFromHolder("", SdkGlobals.Holder.INSTANCE);
        PreferenceStore.Holder.INSTANCE.put(ctx, KEY_AGREED, KEY_FLAG, Boolean.TRUE);
    }

    /**
     * 获取首次启动时间。
     */
    public long getFirstLaunchTime() {
        Context ctx = UiStringHelper.getContextFromHolder("", SdkGlobals.Holder.INSTANCE);
        Object val = PreferenceStore.Holder.INSTANCE.get(ctx, KEY_AGREED, KEY_LAUNCH_TIME, -1L);
        // Read as Number so that either an Integer or a Long stored value converts.
        long launchTime = ((Number) val).longValue();

        // -1 means no time was recorded yet. The first call stores the current time, and later
        // calls return that stored first-call time, not the current time.
        if (launchTime == -1L) {
            launchTime = System.currentTimeMillis();
            Context ctxx = UiStringHelper.getContextFromHolder("", SdkGlobals.Holder.INSTANCE);
            PreferenceStore.Holder.INSTANCE.put(ctxx, KEY_AGREED, KEY_LAUNCH_TIME, launchTime);
        }

        return launchTime;
    }

    /**
     * 自动检查是否启用（默认启用）。
     */
    public boolean isAutoCheckEnabled() {
        Context ctx = UiStringHelper.getContextFromHolder("", SdkGlobals.Holder.INSTANCE);
        // Defaults to true when unset; nothing in this class writes KEY_AUTO_CHECK.
        Object val = PreferenceStore.Holder.INSTANCE.get(ctx, KEY_AGREED, KEY_AUTO_CHECK, Boolean.TRUE);
        return ((Boolean) val).booleanValue();
    }
}
