// Stand-in for the download library's finished-download handler (obfuscated name): the library asks hc whether it handles a download, then hands it to d; no download runs through the stand-in, so none is called.
package com.ss.android.socialbase.downloader.c;

import com.ss.android.socialbase.downloader.h.b;

public interface k {
    void d(b info);

    boolean hc(b info);
}
