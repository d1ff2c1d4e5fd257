/*
 * Picks a way to get a device identifier from the upper-cased Build.MANUFACTURER, checking it
 * against strings returned by pgla.a calls in a fixed if/else chain, so only the first matching
 * branch runs. Some branches read the value right away, through a content provider cursor, a
 * provider call() Bundle or a ReflectiveInfoProvider. Others set startAsync and hand the work to
 * an IdFetchTask that reports through the same callback. fetchId then calls the callback with
 * deviceId unless an exception escaped, so one call can produce more than one callback.
 * readSystemProperty reads system properties by reflection, and isPropertyEqual and
 * isPropertyNotEqual let a property value select a branch alongside the manufacturer tests.
 */
package device.probe;

import app.download.core.StringHelper;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Method;


/**
 * Device ID 获取器
 * 根据不同厂商使用不同的获取方式
 */
public final class DeviceIdFetcher {
    
    /**
     * Shared with IdFetchTask, which passes it to the per-manufacturer fetchers; when null, every
     * result is dropped.
     */
    public final IdCallback callback;
    
    public DeviceIdFetcher(IdCallback callback) {
        this.callback = callback;
    }
    
    /**
     * May receive null when the chosen branch produced no value or only started the background
     * task.
     */
    public interface IdCallback {
        void onIdResolved(String id);
    }
    
    /**
     * The synchronous branches run content provider queries and provider calls on the calling
     * thread before returning.
     */
    public final void fetchId(Context context) {
        String deviceId = null;
        // Upper-cased once here; the extra toUpperCase() inside each comparison has no further
        // effect.
        String manufacturerUpper = Build.MANUFACTURER.toUpperCase();
        boolean startAsync = false;

        // Branch order matters: a manufacturer that matches an earlier test never reaches a later
        // one, and this first group only schedules the background task.
        if (((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(manufacturerUpper.toUpperCase()) ||
                ((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(manufacturerUpper.toUpperCase()) ||
                ((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(manufacturerUpper.toUpperCase()) ||
                ((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(manufacturerUpper.toUpperCase())) {
            startAsync = true;
        } else if (((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(manufacturerUpper.toUpperCase())) {
            // 逻辑分支 1
            CursorReader reader = new CursorReader(context);
            // Branch 1 reports through cb inside the try and never sets deviceId, so the final
            // callback at the end of fetchId sends null afterwards.
            IdCallback cb = callback;
            
            try {
                // The package lookup result is discarded and its failure is ignored, so the
                // provider query below runs either way.
                reader.context.getPackageManager().getPackageInfo((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{}), 0);
            } catch (Exception e) {
                // the provider is queried even when the package lookup fails
            }
            Uri uri = Uri.parse((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{}));
            ContentResolver resolver = reader.context.getContentResolver();
            Cursor cursor = null;
            try {
                // Projection, selection and sort order are null and a single selection argument is
                // passed, so the provider decides which rows and columns come back.
                cursor = resolver.query(uri, null, null, new String[]{(String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})}, null);
                // The cursor is passed on even if query returned null; any Throwable from reading
                // or from the callback is caught, and then nothing is reported here.
                String result = CursorReader.readFirstString(cursor);
                if (cb != null) {
                    cb.onIdResolved(result);
                }
            } catch (Throwable e) {
                // ignore
            } finally {
                 // Closing in finally releases the cursor whether reading or the callback threw.
                 if (cursor != null) {
                     cursor.close();
                 }
            }
        } else if (((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(manufacturerUpper.toUpperCase())) {
            // 逻辑分支 2
            ProviderClientCaller caller = new ProviderClientCaller(context);
            Uri uri = Uri.parse((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{}));
            try {
                ContentResolver resolver = caller.context.getContentResolver();
                // acquireContentProviderClient returns null when no provider matches the uri; the
                // resulting exception at call() is caught below and deviceId stays null.
                ContentProviderClient client = resolver.acquireContentProviderClient(uri);
                Bundle result = client.call((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{}), null, null);
                client.close();
                // A status int read with default -1 gates the value: only status 0 fills deviceId,
                // and a missing status key gives -1 and takes the else path.
                if (result.getInt((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{}), -1) == 0) {
                    deviceId = result.getString((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{}));
                } else {
                    // Reads a different key and discards it, so deviceId stays null on this path.
                    result.getString((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{}));
                }
            } catch (Exception e) {
                // ignore
            }
        } else if (((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(manufacturerUpper.toUpperCase()) ||
                   ((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(manufacturerUpper.toUpperCase())) {
            startAsync = true;
        } else if (((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(manufacturerUpper.toUpperCase())) {
            // 逻辑分支 3
            CursorIdReader reader = new CursorIdReader(context);
            Uri uri = Uri.parse((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{}));
            ContentResolver resolver = reader.context.getContentResolver();
            // The query sits outside any try, so an exception here leaves fetchId before the final
            // callback runs.
            Cursor cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    // Only the first row is read; an empty cursor leaves deviceId null.
                    if (cursor.moveToNext()) {
                        // getColumnIndex gives -1 for an absent column, getString(-1) then throws,
                        // and the catch turns that into a null deviceId.
                        deviceId = cursor.getString(cursor.getColumnIndex((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})));
                    }
                } catch (Throwable e) {
                    com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{});
                    deviceId = null;
                } finally {
                    // A failing close is ignored so it cannot replace the value already read.
                    try { cursor.close(); } catch (Throwable e) {}
                }
            }
        } else if (((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(manufacturerUpper.toUpperCase())) {
            // 逻辑分支 4
            ReflectiveInfoProvider provider = new ReflectiveInfoProvider(context);
            // Branches 4 and 5 run the same provider code and differ only in the manufacturer
            // string that selects them.
            deviceId = provider.fetchValue();
        } else if (((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(manufacturerUpper.toUpperCase())) {
            // 逻辑分支 5
            ReflectiveInfoProvider provider = new ReflectiveInfoProvider(context);
            deviceId = provider.fetchValue();
        } else if (((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(manufacturerUpper.toUpperCase()) ||
                   ((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(manufacturerUpper.toUpperCase()) ||
                   ((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(manufacturerUpper.toUpperCase()) ||
                   isPropertyEqual() || ((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{})).equals(manufacturerUpper.toUpperCase()) || isPropertyNotEqual()) {
            startAsync = true;
        }

        // fetchId does not wait for the task; the task works out the manufacturer again and
        // reports through callback by itself.
        if (startAsync) {
            // 异步获取
            com.bytedance.sdk.component.tc.c.b thread = new com.bytedance.sdk.component.tc.c.b(new IdFetchTask(this, context), StringHelper.getString(""));
            thread.start();
        }
        
        // Also runs for the branches that started the background task, where deviceId is still
        // null at this point.
        if (callback != null) {
            callback.onIdResolved(deviceId);
        }
    }

    /**
     * The fetcher argument is not used; the result equals manufacturerUpper in fetchId.
     */
    public static String getManufacturer(DeviceIdFetcher fetcher) {
        return Build.MANUFACTURER.toUpperCase();
    }
    
    public static boolean isPropertyEqual() {
        String val = readSystemProperty((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{}));
        // True only for a non-empty property that equals the expected string, ignoring case.
        return !TextUtils.isEmpty(val) && val.equalsIgnoreCase((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{}));
    }
    
    public static boolean isPropertyNotEqual() {
        String val = readSystemProperty((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{}));
        // True for any non-empty property that differs; an empty or unreadable property makes both
        // helpers return false.
        return !TextUtils.isEmpty(val) && !val.equalsIgnoreCase((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{}));
    }
    
    /**
     * Looks up a class and a method taking two Strings by name, then invokes it with the key and a
     * second string argument; any reflection failure returns null.
     */
    public static String readSystemProperty(String key) {
        if (key == null) {
            return null;
        }
        try {
            Class<?> cls = Class.forName((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{}));
            Method method = cls.getMethod((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{}), String.class, String.class);
            return (String) method.invoke(cls, key, (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0, StringHelper.getString(""), new byte[]{}));
        } catch (Exception e) {
            return null;
        }
    }
}
