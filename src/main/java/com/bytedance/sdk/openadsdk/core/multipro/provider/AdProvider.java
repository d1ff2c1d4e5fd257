/*
 * Uses a content provider's getType call as a cross-process query channel for limiter state. The
 * static helpers join the base provider URI with a path and call ContentResolver.getType. They
 * then either return the raw string or compare it to a constant, and any failure or missing
 * context yields null or false. On the provider side, getType splits the incoming path, picks one
 * of six tags by its third element and answers from PrimaryLimiter or SecondaryLimiter. Insert,
 * query, update and delete do nothing and return null or zero.
 */
package com.bytedance.sdk.openadsdk.core.multipro.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.bridge.mediation.ProviderBridge;
import com.bytedance.sdk.openadsdk.core.limit.PrimaryLimiter;
import com.bytedance.sdk.openadsdk.core.limit.SecondaryLimiter;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class AdProvider implements ProviderBridge.ProviderDelegate {
    /**
     * Set through injectContext; getContext falls back to the SDK-wide context while it is null.
     */
    public Context context;

    /**
     * Returns the raw type string for the path, or null when there is no SDK context, no resolver,
     * or getType throws.
     */
    public static String queryType(String path) {
        if (SdkContext.getContext() == null) {
            return null;
        } else {
            try {
                ContentResolver resolver = getContentResolver();
                if (resolver != null) {
                    return resolver.getType(Uri.parse(getBaseUri() + path));
                }
            } catch (Throwable e) {
            }
            return null;
        }
    }

    /**
     * Same lookup as queryType, reduced to whether the returned type equals a fixed constant; a
     * null type gives false.
     */
    public static boolean checkType(String path) {
        if (SdkContext.getContext() == null) {
            return false;
        } else {
            try {
                ContentResolver resolver = getContentResolver();
                if (resolver != null) {
                    String type = resolver.getType(Uri.parse(getBaseUri() + path));
                    return StringHelper.getString("").equals(type);
                }
            } catch (Throwable e) {
            }
            return false;
        }
    }

    public static boolean matchType(String key, String kind) {
        if (SdkContext.getContext() == null) {
            return false;
        } else {
            try {
                ContentResolver resolver = getContentResolver();
                if (resolver != null) {
                    // The path is the kind, a separator constant and then the key, so one provider
                    // tag can carry a per-key argument.
                    String type = resolver.getType(Uri.parse(getBaseUri() + kind + StringHelper.getString("") + key));
                    return StringHelper.getString("").equals(type);
                }
            } catch (Throwable e) {
            }
            return false;
        }
    }

    public static String getBaseUri() {
        // Every static helper builds its URI on this multi-process prefix.
        return UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(), MultiProcessConstants.providerUriPrefix,"");
    }

    /**
     * Returns null rather than throwing, and each helper treats that as no answer.
     */
    public static ContentResolver getContentResolver() {
        try {
            if (SdkContext.getContext() != null) {
                return SdkContext.getContext().getContentResolver();
            }
        } catch (Throwable e) {
        }
        return null;
    }

    private Context getContext() {
        if (context == null) {
            return SdkContext.getContext();
        }

        return context;
    }

    public static String getPrimaryType() {
        return queryType(StringHelper.getString(""));
    }

    public static String getSecondaryType() {
        return queryType(StringHelper.getString(""));
    }

    public static boolean isPrimaryType() {
        return checkType(StringHelper.getString(""));
    }

    public static boolean isSecondaryType() {
        return checkType(StringHelper.getString(""));
    }

    /**
     * The primary and secondary variants differ only in the tag string passed as the kind.
     */
    public static boolean isEnabled(String key) {
        return matchType(key, StringHelper.getString(""));
    }

    public static boolean isEnabledSecondary(String key) {
        return matchType(key, StringHelper.getString(""));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    // The third path segment selects which limiter state is reported as the type.
    @Override
    public String getType(Uri uri) {
        String path = uri.getPath();
        // A URI without a path makes getPath return null and throws here, and a path with fewer
        // than three elements throws on the index; neither is caught in this method.
        String[] segments = path.split(StringHelper.getString(""));
        String type = segments[2];
        if (StringHelper.getString("").equals(type)) {
            // The function name travels as a query parameter and is null when the caller left it
            // out; it is passed to isAllowed as is.
            String funcName = uri.getQueryParameter(StringHelper.getString(""));
            if (PrimaryLimiter.getInstance().isAllowed(funcName)) {
                return StringHelper.getString("");
            }
            return StringHelper.getString("");
        } else if (StringHelper.getString("").equals(type)) {
            if (PrimaryLimiter.getInstance().isActive()) {
                return StringHelper.getString("");
            }
            return StringHelper.getString("");
        } else if (StringHelper.getString("").equals(type)) {
            // Returns the limiter's own value string directly, rather than one of the fixed
            // answers.
            return PrimaryLimiter.getInstance().getValue();
        } else if (StringHelper.getString("").equals(type)) {
            String funcName = uri.getQueryParameter(StringHelper.getString(""));
            if (SecondaryLimiter.getInstance().isAllowed(funcName)) {
                return StringHelper.getString("");
            }
            return StringHelper.getString("");
        } else if (StringHelper.getString("").equals(type)) {
            if (SecondaryLimiter.getInstance().isActive()) {
                return StringHelper.getString("");
            }
            return StringHelper.getString("");
        } else if (StringHelper.getString("").equals(type)) {
            return SecondaryLimiter.getInstance().getValue();
        }
        // Unrecognised tags yield null, which queryType passes back and checkType and matchType
        // turn into false.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public void injectContext(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
    }

    @Override
    public String getTableName() {
        return StringHelper.getString("");
    }
}
