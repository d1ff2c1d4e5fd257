// Stand-in for the download library's download completion handler (obfuscated name).
package com.ss.android.socialbase.downloader.c;

import com.ss.android.socialbase.downloader.h.b;

public interface ba {
    boolean d(b info);

    boolean hc(b info);

    boolean b(b info);
}
