// Stand-in for the download library's app download listener (obfuscated name): hears of a download's notification actions.
package com.ss.android.socialbase.downloader.c;

import com.ss.android.socialbase.downloader.h.b;

public interface s {
    void d(int action, b info, String packageName, String extra);

    boolean d(boolean installed);
}
