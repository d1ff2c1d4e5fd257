// Stand-in for the plug-in API's PluginValueSet (values by int key): members typed as app.download.core.ValueSetBuilder.ValueSetImpl implements them.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

import java.util.Collections;
import java.util.Set;

public interface PluginValueSet {
    default java.lang.Object an() { return null; }
    default <T> T[] arrayValue(int key, java.lang.Class<T> type) { return null; }
    default boolean booleanValue(int key) { return false; }
    default boolean booleanValue(int key, boolean defaultValue) { return defaultValue; }
    default boolean containsKey(int key) { return false; }
    default double doubleValue(int key) { return 0; }
    default float floatValue(int key) { return 0f; }
    default float floatValue(int key, float defaultValue) { return defaultValue; }
    default int intValue(int key) { return 0; }
    default int intValue(int key, int defaultValue) { return defaultValue; }
    default boolean isEmpty() { return true; }
    default Set<Integer> keys() { return Collections.emptySet(); }
    default long longValue(int key) { return 0L; }
    default long longValue(int key, long defaultValue) { return defaultValue; }
    default <T> T objectValue(int key, java.lang.Class<T> type) { return null; }
    default void remove(int key) { }
    default int size() { return 0; }
    default SparseArray<Object> sparseArray() { return null; }
    default java.lang.String stringValue(int key) { return null; }
    default java.lang.String stringValue(int key, java.lang.Object defaultValue) { return null; }
    default java.lang.String stringValue(int key, java.lang.String defaultValue) { return defaultValue; }
}
