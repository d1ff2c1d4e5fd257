/*
 * Holds a fixed set of thread names, filled once when the class is initialized, that
 * StackTraceUtils.isIgnoredThread checks by exact match or by prefix so that matching threads are
 * left out of thread dumps. getIgnoredNames hands out the set by reference, so any caller that
 * changes it also changes what later dumps skip.
 */
package com.bytedance.app.system;

import java.util.HashSet;
import java.util.Set;

import app.download.core.StringHelper;

public final class IgnoredThreadNames {
    /**
     * Raw HashSet, so entries that resolve to the same string collapse into one; iteration order
     * is unspecified, which only decides which prefix is tried first in isIgnoredThread.
     */
    public static final Set<String> ignoredNames = new HashSet();

    static {
        // Each entry is resolved through StringHelper.getString during class initialization; if
        // any call throws, the class fails to initialize and every later use of it fails as well.
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
        ignoredNames.add(StringHelper.getString(""));
    }

    /**
     * Returns the live shared set, not a copy.
     */
    public static Set<String> getIgnoredNames() {
        return ignoredNames;
    }
}
