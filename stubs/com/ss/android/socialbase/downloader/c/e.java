// Stand-in for the download library's task status listener (obfuscated name).
package com.ss.android.socialbase.downloader.c;

import com.ss.android.socialbase.downloader.h.b;

public interface e {
    void d(b info, com.ss.android.socialbase.downloader.u.d result, int status);
}
