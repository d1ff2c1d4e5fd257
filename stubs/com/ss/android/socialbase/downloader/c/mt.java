// Stand-in for the download library's install options (obfuscated name): hears that an installer was launched.
package com.ss.android.socialbase.downloader.c;

import com.ss.android.socialbase.downloader.h.b;

public interface mt {
    void d(b info, String packageName);
}
