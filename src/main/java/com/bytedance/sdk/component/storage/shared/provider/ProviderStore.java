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

    public static String baseUri() {
        return UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(), ProviderUri.baseUri, "");
    }

    public static String toKeySegment(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return StringHelper.getString("").concat(key);
    }

    public static String buildUri(String table, String column, String key) {
        return baseUri() + table + StringHelper.getString("") + column + toKeySegment(key);
    }

    public static float getFloat(String str, String str2, float f) {
        if (!isAvailable()) {
            return f;
        }
        String type;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return f;
            }
            Uri uri = Uri.parse(buildUri(StringHelper.getString(""), str2, str));
            type = resolver.getType(uri);
            if (type == null) {
                return f;
            }
            if (type.equals(StringHelper.getString("")) || TextUtils.isEmpty(type)) {
                return f;
            }
            return Float.parseFloat(type);
        } catch (Throwable th) {
            return f;
        }
    }

    public static int getInt(String str, String str2, int i) {
        if (!isAvailable()) {
            return i;
        }
        String type;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return i;
            }
            Uri uri = Uri.parse(buildUri(StringHelper.getString(""), str2, str));
            type = resolver.getType(uri);
            if (type == null) {
                return i;
            }
            if (type.equals(StringHelper.getString("")) || TextUtils.isEmpty(type)) {
                return i;
            }
            return Integer.parseInt(type);
        } catch (Throwable th) {
            return i;
        }
    }

    public static long getLong(String str, String str2, long j) {
        if (!isAvailable()) {
            return j;
        }
        String type;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return j;
            }
            Uri uri = Uri.parse(buildUri(StringHelper.getString(""), str2, str));
            type = resolver.getType(uri);
            if (type == null) {
                return j;
            }
            if (type.equals(StringHelper.getString("")) || TextUtils.isEmpty(type)) {
                return j;
            }
            return Long.parseLong(type);
        } catch (Throwable th) {
            return j;
        }
    }

    public static void remove(String str) {
        if (!isAvailable()) {
            return;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return;
            }
            resolver.delete(Uri.parse(baseUri() + StringHelper.getString("") + toKeySegment(str)), null, null);
        } catch (Throwable th) {
        }
    }

    public static synchronized void putBoolean(String str, String str2, Boolean bool) {
        if (!isAvailable()) {
            return;
        }
        ContentResolver resolver;
        try {
            resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), str2, str));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringHelper.getString(""), bool);
            resolver.update(parse, contentValues, null, null);
        } catch (Throwable th) {
        }
    }

    public static synchronized void putFloat(String str, String str2, Float f) {
        if (!isAvailable()) {
            return;
        }
        ContentResolver resolver;
        try {
            resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), str2, str));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringHelper.getString(""), f);
            resolver.update(parse, contentValues, null, null);
        } catch (Throwable th) {
        }
    }

    public static synchronized void putInteger(String str, String str2, Integer num) {
        if (!isAvailable()) {
            return;
        }
        ContentResolver resolver;
        try {
            resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), str2, str));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringHelper.getString(""), num);
            resolver.update(parse, contentValues, null, null);
        } catch (Throwable th) {
        }
    }

    public static synchronized void putLong(String str, String str2, Long l) {
        if (!isAvailable()) {
            return;
        }
        ContentResolver resolver;
        try {
            resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), str2, str));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringHelper.getString(""), l);
            resolver.update(parse, contentValues, null, null);
        } catch (Throwable th) {
        }
    }

    public static synchronized void putString(String str, String str2, String str3) {
        if (!isAvailable()) {
            return;
        }
        ContentResolver resolver;
        try {
            resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), str2, str));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringHelper.getString(""), str3);
            resolver.update(parse, contentValues, null, null);
        } catch (Throwable th) {
        }
    }

    public static synchronized void putStringSet(String str, String str2, Set<String> set) {
        if (!isAvailable()) {
            return;
        }
        ContentResolver resolver;
        try {
            resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), str2, str));
            ContentValues contentValues = new ContentValues();
            Set hashSet = new HashSet();
            for (String replace : set) {
                hashSet.add(replace.replace(StringHelper.getString(""), StringHelper.getString("")));
            }
            // the set is stored in its toString() form
            contentValues.put(StringHelper.getString(""), hashSet.toString());
            resolver.update(parse, contentValues, null, null);
        } catch (Throwable th) {
        }
    }

    public static boolean isAvailable() {
        return SdkContext.getContext() != null;
    }

    public static boolean getBoolean(String str, String str2) {
        if (!isAvailable()) {
            return false;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return false;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), str2, str));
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

    public static boolean getBooleanOrDefault(String str, String str2, boolean z) {
        if (!isAvailable()) {
            return z;
        }
        String type;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return z;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), str2, str));
            type = resolver.getType(parse);
            if (type == null) {
                return z;
            }
            if (type.equals(StringHelper.getString("")) || TextUtils.isEmpty(type)) {
                return z;
            }
            return Boolean.parseBoolean(type);
        } catch (Throwable th) {
            return z;
        }
    }

    public static Context getContext() {
        return SdkContext.getContext();
    }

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

    public static String getString(String str, String str2, String str3) {
        if (!isAvailable()) {
            return str3;
        }
        String type;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return str3;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), str2, str));
            type = resolver.getType(parse);
            if (type == null) {
                return str3;
            }
            if (type.equals(StringHelper.getString("")) || TextUtils.isEmpty(type)) {
                return str3;
            }
            return type;
        } catch (Throwable th) {
            return str3;
        }
    }

    public static Map<String, ?> getAll(String str) {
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
            query = resolver.query(Uri.parse(baseUri() + StringHelper.getString("") + toKeySegment(str)), null, null, null, null);
            hashMap = new HashMap<>();
            if (query != null && query.moveToFirst()) {
                int columnIndex = query.getColumnIndex(StringHelper.getString(""));
                int columnIndex2 = query.getColumnIndex(StringHelper.getString(""));
                int columnIndex3 = query.getColumnIndex(StringHelper.getString(""));
                do {
                    Object obj2;
                    String string = query.getString(columnIndex);
                    String string2 = query.getString(columnIndex2);
                    if (string2.equalsIgnoreCase(StringHelper.getString(""))) {
                        String value = query.getString(columnIndex3);
                        obj2 = value;
                        // string sets come back in their toString() form
                        if (value.contains(StringHelper.getString("")) && value.matches(StringHelper.getString(""))) {
                            String content = value.substring(1, value.length() - 1);
                            String[] split = content.split(StringHelper.getString(""));
                            Set<String> hashSet = new HashSet<>();
                            if (!TextUtils.isEmpty(content)) {
                                for (String str2 : split) {
                                    hashSet.add(str2.replace(StringHelper.getString(""), StringHelper.getString("")));
                                }
                            }
                            obj2 = hashSet;
                        }
                    } else if (string2.equalsIgnoreCase(StringHelper.getString(""))) {
                        obj2 = query.getString(columnIndex3);
                    } else if (string2.equalsIgnoreCase(StringHelper.getString(""))) {
                        obj2 = Integer.valueOf(query.getInt(columnIndex3));
                    } else if (string2.equalsIgnoreCase(StringHelper.getString(""))) {
                        obj2 = Long.valueOf(query.getLong(columnIndex3));
                    } else if (string2.equalsIgnoreCase(StringHelper.getString(""))) {
                        obj2 = Float.valueOf(query.getFloat(columnIndex3));
                    } else if (string2.equalsIgnoreCase(StringHelper.getString(""))) {
                        obj2 = query.getString(columnIndex3);
                    } else {
                        obj2 = null;
                    }
                    hashMap.put(string, obj2);
                } while (query.moveToNext());
            }
        } catch (Throwable th) {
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

    @TargetApi(11)
    public static Set<String> getStringSet(String str, String str2, Set<String> set) {
        if (!isAvailable()) {
            return set;
        }
        String type;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return set;
            }
            Uri parse = Uri.parse(buildUri(StringHelper.getString(""), str2, str));
            type = resolver.getType(parse);
            if (type == null) {
                return set;
            }
            if (type.equals(StringHelper.getString("")) || TextUtils.isEmpty(type)) {
                return set;
            }
            if (!type.matches(StringHelper.getString(""))) {
                return set;
            }
            type = type.substring(1, type.length() - 1);
            String[] split = type.split(StringHelper.getString(""));
            Set hashSet = new HashSet();
            if (!TextUtils.isEmpty(type)) {
                for (String str3 : split) {
                    hashSet.add(str3.replace(StringHelper.getString(""), StringHelper.getString("")));
                }
            }
            return hashSet;
        } catch (Throwable th) {
            return set;
        }
    }

    public static void removeValue(String key, String column) {
        if (!isAvailable()) {
            return;
        }
        try {
            ContentResolver contentResolver = getResolver();
            if (contentResolver == null) {
                return;
            }
            Uri uri = Uri.parse(buildUri(StringHelper.getString(""), column, key));
            contentResolver.delete(uri, null, null);
        } catch (Throwable th) {
        }
    }
    public static void put(String str, String str2, int i) {
        putInteger(str, str2, i);
    }

    public static void put(String str, String str2, String str3) {
        putString(str, str2, str3);
    }
}
