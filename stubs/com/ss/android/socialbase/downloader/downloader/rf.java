// Stand-in for the download library's chunk cache manager (obfuscated name): keeps the retry state of a download record.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.h.b;

public interface rf {

    /** Records the retry-schedule state of a download. */
    void d(b info, int state, int type);
}
