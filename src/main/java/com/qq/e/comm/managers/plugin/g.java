/*
 * Holds a plugin file and its metadata file and validates the pair. The metadata text must split
 * into exactly two parts: a version number and a signature. The signature is checked against the
 * plugin file through c. When locking is requested and both device and app target Android 14 or
 * later, the plugin file must also end up read-only.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

import app.download.core.StringHelper;

public class g {
    public final File b;
    public final File a;
    public String e;
    public int d;
    public String c_3;

    public g(File pluginFile, File metaFile) {
        this.a = pluginFile;
        this.b = metaFile;
    }

    public String c() {
        return this.e;
    }

    //校验并锁定
    public boolean a(Context context, boolean lock) {
        boolean locked;
        try {
            if (this.b.exists() && this.a.exists()) {
                // e keeps the raw metadata even when a later check fails, so c() can return
                // content that was never validated.
                this.e = h.b(this.b);
                if (TextUtils.isEmpty(this.e)) {
                    return false;
                }
                // Exactly two parts are required; an unparsable version part is not rejected and
                // falls back to 0.
                String[] parts = this.e.split(StringHelper.getString(""));
                if (parts.length != 2) {
                    return false;
                }
                int version = 0;
                try {
                    version = Integer.parseInt(parts[0]);
                } catch (Throwable ignored) {
                }
                if (!c.a().a(parts[1], this.a)) {
                    return false;
                }
                // c_3 and d are set only after the signature matches the plugin file.
                this.c_3 = parts[1];
                this.d = version;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context != null && context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && lock) {
                    // A file that is already neither writable nor executable counts as locked if
                    // it can still be read; otherwise the result of setReadOnly decides.
                    if (!this.a.canWrite() && !this.a.canExecute()) {
                        locked = this.a.canRead();
                    } else {
                        locked = this.a.setReadOnly();
                    }
                    return locked;
                }
                return true;
            }
            return false;
        } catch (Throwable e) {
            return false;
        }
    }
}
