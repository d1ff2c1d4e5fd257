// Stand-in for the download library's app state monitor (obfuscated name): no activity states reach it, so it reports neither state.
package com.ss.android.socialbase.downloader.d;

import java.util.ArrayList;
import java.util.List;

public class d {
    private static final d INSTANCE = new d();

    private final List<d_2> listeners = new ArrayList<>();

    public interface d_2 {
        void b();

        void hc();
    }

    public static d d() {
        return INSTANCE;
    }

    public synchronized void d(d_2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void hc(d_2 listener) {
        listeners.remove(listener);
    }

    public boolean hc() {
        return false;
    }

    public boolean b() {
        return false;
    }
}
