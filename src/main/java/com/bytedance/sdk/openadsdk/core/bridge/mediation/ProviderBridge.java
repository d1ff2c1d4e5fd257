/*
 * Exposes a ProviderDelegate, a set of content-provider operations, in one of two forms chosen by
 * createBridge. A flagged Bundle gives a ProviderFunction, which decodes SparseArray messages; a
 * class with one particular name gives a ProviderWrapper, which implements ITTProvider. Both forms
 * pass every operation to the delegate and return null or 0 when it is absent. matchesTarget
 * reports whether either condition holds for a non-null class.
 */
package com.bytedance.sdk.openadsdk.core.bridge.mediation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.ITTProvider;
import com.bytedance.sdk.openadsdk.core.bridge.PluginFunction;

import app.download.core.StringHelper;

/**
 * {@link android.content.ContentProvider} 桥接
 */
public class ProviderBridge {

    /**
     * The Bundle flag is checked first, so a flagged Bundle yields a ProviderFunction even when
     * clazz also matches; if neither condition holds, the result is null.
     */
    public static Object createBridge(ProviderDelegate delegate, Class<?> clazz, Bundle extra) {
        if (hasBundleFlag(extra)) {
            return new ProviderFunction(delegate);
        }
        if (isTargetClass(clazz)) {
            return new ProviderWrapper(delegate);
        }
        return null;
    }


    public static boolean hasBundleFlag(Bundle extra) {
        if (extra != null) {
            // A missing key reads as false, and a null Bundle also gives false.
            return extra.getBoolean(StringHelper.getString(""));
        }
        return false;
    }

    /**
     * 判断 clazz 是否为目标 class
     */
    public static boolean isTargetClass(Class<?> clazz) {
        // Compares the fully qualified name exactly, so subclasses and other names do not match.
        return clazz != null && StringHelper.getString("").equals(clazz.getName());
    }

    /**
     * 判断 clazz 是否为目标实现
     */
    public static boolean matchesTarget(Class<?> clazz, Bundle extra) {
        // Unlike createBridge, a null class gives false here even when the Bundle is flagged.
        if (clazz == null) {
            return false;
        }
        return isTargetClass(clazz) || hasBundleFlag(extra);
    }

    /**
     * A pass-through for hosts that expect ITTProvider: each call goes straight to delegate, or
     * returns null or 0 when delegate is null. It also implements ProviderDelegate, so it can be
     * passed where a delegate is expected.
     */
    public static class ProviderWrapper implements ITTProvider, ProviderDelegate {

        public ProviderDelegate delegate;

        public ProviderWrapper(ProviderDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public void init() {
            if (delegate != null) {
                delegate.init();
            }
        }

        @Override
        public void injectContext(Context context) {
            if (delegate != null) {
                delegate.injectContext(context);
            }
        }

        @Override
        public String getTableName() {
            if (delegate != null) {
                return delegate.getTableName();
            }
            return null;
        }


        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (delegate != null) {
                return delegate.insert(uri, values);
            }
            return null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (delegate != null) {
                return delegate.query(uri, projection, selection, selectionArgs, sortOrder);
            }
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            if (delegate != null) {
                return delegate.delete(uri, selection, selectionArgs);
            }
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            if (delegate != null) {
                return delegate.update(uri, values, selection, selectionArgs);
            }
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            if (delegate != null) {
                return delegate.getType(uri);
            }
            return null;
        }
    }

    /**
     * Decodes messages arriving through PluginFunction.apply into delegate calls. Arguments are
     * read from keys -7999920 (Context) and -7999921 (Uri), and -7999922 (projection array or
     * ContentValues, depending on the call). Keys -7999923 (selection), -7999924 (selection args)
     * and -7999925 (sort order) hold the remaining arguments.
     */
    public static class ProviderFunction extends PluginFunction implements ProviderDelegate {

        public ProviderDelegate delegate;

        public ProviderFunction(ProviderDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public <T> T applyFunction(int message, PluginValueSet args, Class<T> returnType) {
            // Messages -7999900 to -7999907 map, in order, to injectContext, getTableName, init,
            // getType, query, insert, delete and update. Unknown ids and calls with no result
            // return null, while delete and update return a boxed 0 without a delegate. For
            // example, message -7999906 with no delegate returns Integer 0, not null.
            switch (message) {
                case -7999900:
                    if (delegate != null) {
                        injectContext(args.objectValue(-7999920, Context.class));
                    }
                    break;
                case -7999901:
                    // No delegate check is needed here, because getTableName and init below
                    // perform it themselves.
                    return (T) getTableName();
                case -7999902:
                    init();
                    break;
                case -7999903:
                    if (delegate != null) {
                        return (T) getType(args.objectValue(-7999921, Uri.class));
                    }
                    break;
                case -7999904:
                    if (delegate != null) {
                        // String arguments default to null, so an absent selection or sort order
                        // reaches the delegate as null.
                        return (T) query(args.objectValue(-7999921, Uri.class), args.objectValue(-7999922, String[].class), args.stringValue(-7999923, null), args.objectValue(-7999924, String[].class), args.stringValue(-7999925, null));
                    }
                    break;
                case -7999905:
                    if (delegate != null) {
                        return (T) insert(args.objectValue(-7999921, Uri.class), args.objectValue(-7999922, ContentValues.class));
                    }
                    break;
                case -7999906:
                    if (delegate != null) {
                        return (T) Integer.valueOf(delete(args.objectValue(-7999921, Uri.class), args.stringValue(-7999923, null), args.objectValue(-7999924, String[].class)));
                    }
                    return (T) Integer.valueOf(0);
                case -7999907:
                    if (delegate != null) {
                        return (T) Integer.valueOf(update(args.objectValue(-7999921, Uri.class), args.objectValue(-7999922, ContentValues.class), args.stringValue(-7999923, null), args.objectValue(-7999924, String[].class)));
                    }
                    return (T) Integer.valueOf(0);
                default:
                    break;
            }
            return null;
        }

        @Override
        public void init() {
            if (delegate != null) {
                delegate.init();
            }
        }

        @Override
        public void injectContext(Context context) {
            if (delegate != null) {
                delegate.injectContext(context);
            }
        }

        @Override
        public String getTableName() {
            if (delegate != null) {
                return delegate.getTableName();
            }
            return null;
        }


        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (delegate != null) {
                return delegate.insert(uri, values);
            }
            return null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (delegate != null) {
                return delegate.query(uri, projection, selection, selectionArgs, sortOrder);
            }
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            if (delegate != null) {
                return delegate.delete(uri, selection, selectionArgs);
            }
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            if (delegate != null) {
                return delegate.update(uri, values, selection, selectionArgs);
            }
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            if (delegate != null) {
                return delegate.getType(uri);
            }
            return null;
        }
    }

    /**
     * Content-provider operations plus init, context injection and a table name; ProviderWrapper
     * and ProviderFunction both pass their calls on to an implementation of this.
     */
    public static interface ProviderDelegate {
        void init();
        void injectContext(Context context);
        String getTableName();
        Uri insert(Uri uri, ContentValues values);
        Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);
        int delete(Uri uri, String selection, String[] selectionArgs);
        int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
        String getType(Uri uri);
    }
}
