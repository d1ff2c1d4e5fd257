/*
 * Base for handlers that get an identifier from another app's bound service. Subclasses give the
 * target package, an intent and a transformer, and query joins them through a ServiceCaller whose
 * string answer becomes a Result. isSupported gates the flow on that package being installed.
 */
package com.bytedance.ads.convert.flat.provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.ads.convert.flat.session.IdentifierProvider;
import com.bytedance.ads.convert.flat.util.Function;

public abstract class DeviceHandler<SERVICE> implements IdentifierProvider {
    public final String packageName;
    /**
     * Expects a Context as the first argument; a missing package or any exception from
     * PackageManager counts as not installed.
     */
    public final Function<Boolean> installedCheck = new Function<Boolean>() {
        @Override
        public Boolean call(@NonNull final Object[] args) {
            final Context context = (Context) args[0];
            final String packageName = DeviceHandler.this.packageName;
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

    public DeviceHandler(final String packageName) {
        this.packageName = packageName;
    }

    public abstract Intent createIntent(final Context ctx);

    public abstract ServiceCaller.ServiceTransformer<SERVICE, String> createTransformer();

    @Override
    public boolean isSupported(@Nullable final Context context) {
        // A null context gives false without running the check.
        return context != null && installedCheck.invoke(context);
    }

    @Override
    public Result query(Context context) {
        final Intent intent = createIntent(context);
        final ServiceCaller.ServiceTransformer<SERVICE, String> transformer = createTransformer();
        // A fresh intent, transformer and caller are built on each call.
        final ServiceCaller<SERVICE, String> task = new ServiceCaller<>(context, intent, transformer);
        final String oaid = task.execute();
        final Result result;
        // Null and empty answers both give null, so this path never returns a Result with an empty
        // oaid.
        if (TextUtils.isEmpty(oaid)) {
            result = null;
        } else {
            result = new Result();
            result.oaid = oaid;
        }
        return result;
    }
}
