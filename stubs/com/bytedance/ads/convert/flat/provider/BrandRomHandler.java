// Stand-in for a phone maker's OAID service (a device service): it is not there, so no id.
package com.bytedance.ads.convert.flat.provider;

import android.content.Context;

import com.bytedance.ads.convert.flat.session.IdentifierProvider;

public final class BrandRomHandler implements IdentifierProvider {
    @Override
    public boolean isSupported(Context context) {
        return false;
    }

    @Override
    public Result query(Context context) {
        return null;
    }
}
