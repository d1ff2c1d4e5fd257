/*
 * Gets the identifier and a tracking-limit flag. query reads two Settings.Global entries first
 * and, if the identifier there is non-empty, returns them with a fixed version code. Otherwise it
 * binds a service by action and package, reads the pair through StatusTransformer, and takes
 * versionCode from that package's PackageInfo. The nested Result adds versionCode, which
 * OaidProvider.createResult copies when it sees this type.
 */
package com.bytedance.ads.convert.flat.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.download.core.StringHelper;
import com.bytedance.ads.convert.flat.ipc.StatusInterface;
import com.bytedance.ads.convert.flat.session.IdentifierProvider;
import com.bytedance.ads.convert.flat.util.Function;

public final class ManufacturerHandler implements IdentifierProvider {
    /**
     * Static so callers can test for the package without an instance; a null context gives false.
     */
    public static boolean isInstalled(final Context context) {
        return context != null && installedCheck.invoke(context);
    }

    public static final Function<Boolean> installedCheck = new Function<Boolean>() {
        @Override
        public Boolean call(@NonNull final Object[] args) {
            final Context context = (Context) args[0];
            final String packageName = StringHelper.getString("");
            final PackageManager pm = context.getPackageManager();
            boolean installed = false;
            try {
                if (pm.getPackageInfo(packageName, PackageManager.GET_META_DATA) != null) {
                    installed = true;
                }
            } catch (Throwable t) { // NameNotFound, Security
            }
            return installed;
        }
    };

    @Override
    @WorkerThread
    public IdentifierProvider.Result query(final Context context) {
        // This is the nested Result, not IdentifierProvider.Result, so versionCode travels with
        // it. It is returned even when both paths fail, with its fields left at their defaults, so
        // this method never returns null.
        final Result result = new Result();
        try {
            final ContentResolver resolver = context.getContentResolver();
            final String oaid = Settings.Global.getString(resolver, StringHelper.getString(""));
            final String status = Settings.Global.getString(resolver, StringHelper.getString(""));
            if (!TextUtils.isEmpty(oaid)) {
                result.oaid = oaid;
                // Boolean.parseBoolean is true only for "true" in any letter case; null or any
                // other text gives false.
                result.limitTracking = Boolean.parseBoolean(status);
                // A fixed version code is reported on this path instead of one read from
                // PackageInfo.
                result.versionCode = 202003021704L;
                return result;
            }
        } catch (Throwable t) {
            StringHelper.getString("");
            t.getMessage();
            // ignore exception
        }
        final Intent intent = new Intent(StringHelper.getString(""))
                .setPackage(StringHelper.getString(""));
        final ServiceCaller<StatusInterface, Pair<String, Boolean>> task = new ServiceCaller<>(context, intent, new StatusTransformer());
        final Pair<String, Boolean> status = task.execute();
        if (status != null) {
            result.oaid = status.first;
            result.limitTracking = status.second;
            int versionCode = 0;
            try {
                final PackageInfo pi = context.getPackageManager()
                        .getPackageInfo(StringHelper.getString(""), 0);
                // A missing package leaves versionCode at 0, while the identifier and flag from
                // the service are kept.
                versionCode = pi != null ? pi.versionCode : 0;
            } catch (PackageManager.NameNotFoundException e) {
                StringHelper.getString("");
                e.getMessage();
            }
            result.versionCode = versionCode;
        }
        return result;
    }

    @Override
    public boolean isSupported(@Nullable final Context context) {
        return isInstalled(context);
    }

    public static class Result extends IdentifierProvider.Result {
        public long versionCode = 0L;
    }
}
