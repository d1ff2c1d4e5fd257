/*
 * Wraps an Android ContentResolver as a key-value store split by namespace. Every read builds a
 * uri from a StringHelper table segment, the key and the namespace, then asks the provider for
 * getType on that uri and treats the returned type string as the stored value itself. The getters
 * parse that string into a float, int, long, boolean or string set, or return it as is. A null,
 * empty or marker string, or any Throwable, yields the caller's default. Writes send one
 * ContentValues entry through update on the same uri, and getAll queries a whole namespace and
 * decodes each row by its type column. Every public operation first checks that SdkContext has a
 * context, and the base uri comes from ProviderUri.
 */
package com.bytedance.sdk.component.storage.shared.provider;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Reads and writes stored values through the app's content provider.
 * Single values are read back as the provider's type string for the built uri.
 */
public class ProviderStore {

    /**
     * Reads ProviderUri.baseUri at each call rather than caching it, so a later
     * ProviderUri.refreshAuthority change shows up in every uri built afterwards.
     */
    public static String baseUri() {
        return UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(), ProviderUri.baseUri, "");
    }

    /**
     * A null or empty namespace adds nothing, so the uri then ends right after the key; otherwise
     * the namespace is added after a StringHelper prefix.
     */
    public static String toKeySegment(String namespace) {
        if (TextUtils.isEmpty(namespace)) {
            return "";
        }
        return StringHelper.getString("").concat(namespace);
    }

    /**
     * Joins base, table, a StringHelper string, key and namespace segment in that order; the key
     * is not checked, and by Java string concatenation a null key becomes the text "null".
     */
    public static String buildUri(String table, String key, String namespace) {
        return baseUri() + table + StringHelper.getString("") + key + toKeySegment(namespace);
    }

    /**
     * The provider answers getType with the stored value as text, so "1.5" gives 1.5f; text that
     * Float.parseFloat rejects throws NumberFormatException, which the catch turns into
     * defaultValue.
     */
    public static float getFloat(String namespace, String key, float defaultValue) {
        if (!isAvailable()) {
            return defaultValue;
        }
        String type;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return defaultValue;
            }
            Uri uri = Uri.parse(buildUri(StringHelper.getString(""), key, namespace));
            type = resolver.getType(uri);
            if (type == null) {
                return defaultValue;
            }
            // A type equal to this StringHelper string, or an empty one, counts as no stored value
            // and gives the default.
            if (type.equals(StringHelper.getString("")) || TextUtils.isEmpty(type)) {
                return defaultValue;
            }
            return Float.parseFloat(type);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    /**
     * Same lookup as getFloat but parsed with Integer.parseInt, so "12" gives 12, while "1.5" or a
     * value outside the int range throws and returns defaultValue.
     */
    public static int getInt(String namespace, String key, int defaultValue) {
        if (!isAvailable()) {
            return defaultValue;
        }
        String type;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return defaultValue;
            }
            Uri uri = Uri.parse(buildUri(StringHelper.getString(""), key, namespace));
            type = resolver.getType(uri);
            if (type == null) {
                return defaultValue;
            }
            if (type.equals(StringHelper.getString("")) || TextUtils.isEmpty(type)) {
                return defaultValue;
            }
            return Integer.parseInt(type);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    /**
     * Same lookup again with Long.parseLong; text outside the long range or with a decimal point
     * falls back to defaultValue.
     */
    public static long getLong(String namespace, String key, long defaultValue) {
        if (!isAvailable()) {
            return defaultValue;
        }
        String type;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return defaultValue;
            }
            Uri uri = Uri.parse(buildUri(StringHelper.getString(""), key, namespace));
            type = resolver.getType(uri);
            if (type == null) {
                return defaultValue;
            }
            if (type.equals(StringHelper.getString("")) || TextUtils.isEmpty(type)) {
                return defaultValue;
            }
            return Long.parseLong(type);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    /**
     * Deletes at the namespace uri with no table or key segment, so the whole namespace is
     * targeted; any failure is swallowed and the caller gets no signal.
     */
    public static void remove(String namespace) {
        if (!isAvailable()) {
            return;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return;
            }
            resolver.delete(Uri.parse(baseUri() + StringHelper.getString("") + toKeySegment(namespace)), null, null);
        } catch (Throwable th) {
        }
    }

    /**
     * All put methods are static synchronized, so they serialise on ProviderStore.class, while the
     * getters take no lock; the value is sent with update, not insert, on the per-key uri.
     */
    public static synchronized void putBoolean(String namespace, String key, Boolean value) {
        if (!isAvailable()) {
            return;
        }
        ContentResolver resolver;
        try {
            resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), key, namespace));
            ContentValues contentValues = new ContentValues();
            // The value goes in as the only entry, under a single StringHelper column name.
            contentValues.put(StringHelper.getString(""), value);
            resolver.update(parse, contentValues, null, null);
        } catch (Throwable th) {
        }
    }

    /**
     * Same write path as putBoolean, with a Float value.
     */
    public static synchronized void putFloat(String namespace, String key, Float value) {
        if (!isAvailable()) {
            return;
        }
        ContentResolver resolver;
        try {
            resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), key, namespace));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringHelper.getString(""), value);
            resolver.update(parse, contentValues, null, null);
        } catch (Throwable th) {
        }
    }

    /**
     * Same write path, with an Integer value; put(String, String, int) routes here.
     */
    public static synchronized void putInteger(String namespace, String key, Integer value) {
        if (!isAvailable()) {
            return;
        }
        ContentResolver resolver;
        try {
            resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), key, namespace));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringHelper.getString(""), value);
            resolver.update(parse, contentValues, null, null);
        } catch (Throwable th) {
        }
    }

    /**
     * Same write path, with a Long value.
     */
    public static synchronized void putLong(String namespace, String key, Long value) {
        if (!isAvailable()) {
            return;
        }
        ContentResolver resolver;
        try {
            resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), key, namespace));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringHelper.getString(""), value);
            resolver.update(parse, contentValues, null, null);
        } catch (Throwable th) {
        }
    }

    /**
     * Same write path, with a String value; put(String, String, String) routes here.
     */
    public static synchronized void putString(String namespace, String key, String value) {
        if (!isAvailable()) {
            return;
        }
        ContentResolver resolver;
        try {
            resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), key, namespace));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringHelper.getString(""), value);
            resolver.update(parse, contentValues, null, null);
        } catch (Throwable th) {
        }
    }

    /**
     * A null set throws inside the try and nothing is written, and items that become equal after
     * the replace collapse into one entry.
     */
    public static synchronized void putStringSet(String namespace, String key, Set<String> set) {
        if (!isAvailable()) {
            return;
        }
        ContentResolver resolver;
        try {
            resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), key, namespace));
            ContentValues contentValues = new ContentValues();
            Set hashSet = new HashSet();
            for (String item : set) {
                // Each item has one StringHelper substring replaced before storing; getStringSet
                // and getAll run a replace on each item after splitting.
                hashSet.add(item.replace(StringHelper.getString(""), StringHelper.getString("")));
            }
            // the set is stored in its toString() form
            contentValues.put(StringHelper.getString(""), hashSet.toString());
            // The stored text is AbstractCollection.toString, e.g. {"a","b"} becomes "[a, b]" or
            // "[b, a]", since HashSet order is unspecified.
            resolver.update(parse, contentValues, null, null);
        } catch (Throwable th) {
        }
    }

    /**
     * Only checks SdkContext for a context; every read, write and delete here returns early when
     * this is false.
     */
    public static boolean isAvailable() {
        return SdkContext.getContext() != null;
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case, so a missing value, a
     * failure or any other text all give false.
     */
    public static boolean getBoolean(String namespace, String key) {
        if (!isAvailable()) {
            return false;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return false;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), key, namespace));
            String type = resolver.getType(parse);
            if (type == null) {
                return false;
            }
            if (type.equals(StringHelper.getString("")) || TextUtils.isEmpty(type)) {
                return false;
            }
            return Boolean.parseBoolean(type);
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * The default is used only when the value is absent or unreachable; a present value other than
     * "true" still gives false, not defaultValue.
     */
    public static boolean getBooleanOrDefault(String namespace, String key, boolean defaultValue) {
        if (!isAvailable()) {
            return defaultValue;
        }
        String type;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return defaultValue;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), key, namespace));
            type = resolver.getType(parse);
            if (type == null) {
                return defaultValue;
            }
            if (type.equals(StringHelper.getString("")) || TextUtils.isEmpty(type)) {
                return defaultValue;
            }
            return Boolean.parseBoolean(type);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    /**
     * ProviderUri.refreshAuthority calls this to take the package name.
     */
    public static Context getContext() {
        return SdkContext.getContext();
    }

    /**
     * Returns null when there is no context or getContentResolver throws; callers check for null
     * before use.
     */
    public static ContentResolver getResolver() {
        ContentResolver contentResolver = null;
        try {
            if (isAvailable()) {
                contentResolver = SdkContext.getContext().getContentResolver();
            }
        } catch (Throwable th) {
        }
        return contentResolver;
    }

    /**
     * Returns the type string itself, unparsed, once the absent cases are ruled out.
     */
    public static String getString(String namespace, String key, String defaultValue) {
        if (!isAvailable()) {
            return defaultValue;
        }
        String type;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return defaultValue;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), key, namespace));
            type = resolver.getType(parse);
            if (type == null) {
                return defaultValue;
            }
            if (type.equals(StringHelper.getString("")) || TextUtils.isEmpty(type)) {
                return defaultValue;
            }
            return type;
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    /**
     * Returns null when there is no context, no resolver or any Throwable, and an empty map when
     * the cursor is null or has no rows; in each path that opens a cursor, it is closed before
     * returning.
     */
    public static Map<String, ?> getAll(String namespace) {
        if (!isAvailable()) {
            return null;
        }
        Cursor query = null;
        HashMap<String, Object> hashMap;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return null;
            }
            query = resolver.query(Uri.parse(baseUri() + StringHelper.getString("") + toKeySegment(namespace)), null, null, null, null);
            hashMap = new HashMap<>();
            if (query != null && query.moveToFirst()) {
                // Column indexes are looked up once; a missing column gives -1, the read that
                // follows throws, and the catch makes the whole call return null.
                int keyIndex = query.getColumnIndex(StringHelper.getString(""));
                int typeIndex = query.getColumnIndex(StringHelper.getString(""));
                int valueIndex = query.getColumnIndex(StringHelper.getString(""));
                do {
                    Object parsed;
                    String key = query.getString(keyIndex);
                    String type = query.getString(typeIndex);
                    // For this type, a value that contains a StringHelper marker and matches a
                    // StringHelper pattern is decoded into a Set, as in getStringSet; otherwise
                    // the raw string is kept.
                    if (type.equalsIgnoreCase(StringHelper.getString(""))) {
                        String value = query.getString(valueIndex);
                        parsed = value;
                        // string sets come back in their toString() form
                        if (value.contains(StringHelper.getString("")) && value.matches(StringHelper.getString(""))) {
                            // Drops the first and last characters, e.g. "[x]" becomes "x".
                            String content = value.substring(1, value.length() - 1);
                            String[] split = content.split(StringHelper.getString(""));
                            Set<String> hashSet = new HashSet<>();
                            // An empty body, as from "[]", gives an empty set rather than a set
                            // holding one empty string.
                            if (!TextUtils.isEmpty(content)) {
                                for (String item : split) {
                                    hashSet.add(item.replace(StringHelper.getString(""), StringHelper.getString("")));
                                }
                            }
                            parsed = hashSet;
                        }
                    } else if (type.equalsIgnoreCase(StringHelper.getString(""))) {
                        parsed = query.getString(valueIndex);
                    } else if (type.equalsIgnoreCase(StringHelper.getString(""))) {
                        parsed = Integer.valueOf(query.getInt(valueIndex));
                    } else if (type.equalsIgnoreCase(StringHelper.getString(""))) {
                        parsed = Long.valueOf(query.getLong(valueIndex));
                    } else if (type.equalsIgnoreCase(StringHelper.getString(""))) {
                        parsed = Float.valueOf(query.getFloat(valueIndex));
                    } else if (type.equalsIgnoreCase(StringHelper.getString(""))) {
                        parsed = query.getString(valueIndex);
                    } else {
                        // An unrecognised type still puts the key in the map, with a null value.
                        parsed = null;
                    }
                    // If two rows share a key, the later row overwrites the earlier one.
                    hashMap.put(key, parsed);
                } while (query.moveToNext());
            }
        } catch (Throwable th) {
            // The cursor is closed here as well, so a failure part-way through the rows does not
            // leave it open.
            if (query != null && !query.isClosed()) {
                query.close();
            }
            return null;
        }
        if (query != null && !query.isClosed()) {
            query.close();
        }
        return hashMap;
    }

    /**
     * The value must match a StringHelper pattern before decoding, otherwise defaultValue is
     * returned; stored text such as "[a, b]" is then stripped and split.
     */
    @TargetApi(11)
    public static Set<String> getStringSet(String namespace, String key, Set<String> defaultValue) {
        if (!isAvailable()) {
            return defaultValue;
        }
        String type;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return defaultValue;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), key, namespace));
            type = resolver.getType(parse);
            if (type == null) {
                return defaultValue;
            }
            if (type.equals(StringHelper.getString("")) || TextUtils.isEmpty(type)) {
                return defaultValue;
            }
            if (!type.matches(StringHelper.getString(""))) {
                return defaultValue;
            }
            // substring(1, length - 1) removes the first and last characters, e.g. "[a]" becomes
            // "a".
            type = type.substring(1, type.length() - 1);
            String[] split = type.split(StringHelper.getString(""));
            Set hashSet = new HashSet();
            // An empty body gives an empty set, not defaultValue, so a stored empty set reads back
            // as empty.
            if (!TextUtils.isEmpty(type)) {
                for (String item : split) {
                    hashSet.add(item.replace(StringHelper.getString(""), StringHelper.getString("")));
                }
            }
            return hashSet;
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    /**
     * Deletes only the single per-key uri, unlike remove, which targets the whole namespace.
     */
    public static void removeValue(String namespace, String key) {
        if (!isAvailable()) {
            return;
        }
        try {
            ContentResolver contentResolver = getResolver();
            if (contentResolver == null) {
                return;
            }
            Uri uri = Uri.parse(buildUri(StringHelper.getString(""), key, namespace));
            contentResolver.delete(uri, null, null);
        } catch (Throwable th) {
        }
    }
    /**
     * The int is autoboxed to Integer and goes through the synchronized putInteger.
     */
    public static void put(String namespace, String key, int value) {
        putInteger(namespace, key, value);
    }

    public static void put(String namespace, String key, String value) {
        putString(namespace, key, value);
    }
}
