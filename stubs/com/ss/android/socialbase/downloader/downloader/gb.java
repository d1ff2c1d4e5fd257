// Stand-in for the download library's downloader settings builder (obfuscated name): keeps what the SDK hands in for the downloader.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.remote.us;
import com.ss.android.socialbase.downloader.tt.tc;

import java.util.ArrayList;
import java.util.List;

public class gb {
    public final Context context;
    public us settingsSupplier;
    public tc connectionFactory;
    public final List<Object> listeners = new ArrayList<>();

    public gb(Context context) {
        this.context = context;
    }

    public gb d(us supplier) {
        this.settingsSupplier = supplier;
        return this;
    }

    public gb d(tc factory) {
        this.connectionFactory = factory;
        return this;
    }

    public gb d(Object listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    /** The first listener handed in, or null. */
    public Object np() {
        return listeners.isEmpty() ? null : listeners.get(0);
    }
}
