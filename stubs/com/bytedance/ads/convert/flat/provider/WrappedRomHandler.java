// Stand-in for a phone maker's OAID service (a device service): it answers through the provider it wraps, if any.
package com.bytedance.ads.convert.flat.provider;

import android.content.Context;

import com.bytedance.ads.convert.flat.session.IdentifierProvider;

public final class WrappedRomHandler implements IdentifierProvider {
    public final IdentifierProvider inner;

    public WrappedRomHandler(IdentifierProvider inner) {
        this.inner = inner;
    }

    @Override
    public boolean isSupported(Context context) {
        return inner != null && inner.isSupported(context);
    }

    @Override
    public Result query(Context context) {
        return inner == null ? null : inner.query(context);
    }
}
