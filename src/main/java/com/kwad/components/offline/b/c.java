/*
 * Supplies the init config that b passes to the ad player component. Its so-loader forwards every
 * request to the load-once routine in the a package, and its wrapper is an l built from a fixed
 * string.
 */
package com.kwad.components.offline.b;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.n.b.a.l;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;

import app.download.core.StringHelper;

public final class c implements IAdWaynePlayerOfflineCompoInitConfig {

    @Override
    public final ISoLoader soLoader() {
        // Each call returns a new loader object, but the once-per-process gate lives in the static
        // routine that it calls.
        return new ISoLoader() {
            @Override
            public final void loadSo(Context context, @NonNull SoLoadListener soLoadListener) {
                com.kwad.components.offline.b.a.a_2.a(context, soLoadListener);
            }
        };
    }

    @Override
    public final IOfflineCompoWrapper wrapper() {
        // Each call builds a new wrapper instance.
        return new l(StringHelper.getString(""));
    }
}
