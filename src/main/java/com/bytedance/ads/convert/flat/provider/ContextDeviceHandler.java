/*
 * Gets an identifier for this app in two steps. query first reads a Settings.Global entry and
 * returns it when it is non-empty; otherwise DeviceHandler.query binds the service named by
 * createIntent and asks it through the transformer. The transformer passes the package name of the
 * context given to the constructor, not the one given to query, so the stored context decides
 * which app the service answers for.
 */
package com.bytedance.ads.convert.flat.provider;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.download.core.StringHelper;
import com.bytedance.ads.convert.flat.ipc.ProviderInfo2;

public final class ContextDeviceHandler extends DeviceHandler<ProviderInfo2> {
    public final Context context;

    public ContextDeviceHandler(final Context context) {
        super(StringHelper.getString(""));
        this.context = context;
    }

    @Override
    @Nullable
    public Result query(final Context context) {
        // Any failure reading settings, such as a SecurityException, is swallowed and falls
        // through to the service path, as does a null or empty value.
        try {
            final ContentResolver resolver = context.getContentResolver();
            final String oaid = Settings.Global.getString(resolver, StringHelper.getString(""));
            if (!TextUtils.isEmpty(oaid)) {
                final Result result = new Result();
                result.oaid = oaid;
                return result;
            }
        } catch (Throwable t) {
            StringHelper.getString("");
            StringHelper.getString("");
            t.getMessage();
        }
        return super.query(context);
    }

    @Override
    public ServiceCaller.ServiceTransformer<ProviderInfo2, String> createTransformer() {
        return new ServiceCaller.ServiceTransformer<ProviderInfo2, String>() {
            @Override
            public ProviderInfo2 toService(final IBinder binder) {
                final int transactionId = ProviderInfo2.Stub.TRANSACTION_ID;
                final ProviderInfo2 service;
                // A null binder yields a null service, which transform turns into a null answer.
                if (binder == null) {
                    service = null;
                } else {
                    // queryLocalInterface returns the object itself when the service runs in this
                    // process; otherwise a Proxy wraps the binder so calls go through Binder
                    // transactions.
                    final IInterface local = binder.queryLocalInterface(StringHelper.getString(""));
                    service = local != null && local instanceof ProviderInfo2
                            ? (ProviderInfo2) local
                            : new ProviderInfo2.Stub.Proxy(binder);
                }
                return service;
            }

            @Override
            public String transform(final ProviderInfo2 service) throws RemoteException {
                return service == null ? null : service.query(ContextDeviceHandler.this.context.getPackageName());
            }
        };
    }

    @Override
    public Intent createIntent(final Context ctx) {
        final Intent intent = new Intent();
        intent.setComponent(new ComponentName(StringHelper.getString(""),
                StringHelper.getString("")));
        return intent;
    }
}
