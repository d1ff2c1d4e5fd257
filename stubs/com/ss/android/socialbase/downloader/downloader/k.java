// Stand-in for the download library's retry hook (obfuscated name): told of failed downloads to retry, and of the MIME types it retries.
package com.ss.android.socialbase.downloader.downloader;

import java.util.List;

public interface k {
    void d(List<com.ss.android.socialbase.downloader.h.b> list, int delayMinutes);

    List<String> d();
}
