// Stand-in for the download library's file uri provider (obfuscated name): turns a downloaded file into a uri to hand on.
package com.ss.android.socialbase.downloader.c;

import android.net.Uri;

public interface sy {
    Uri d(String packageName, String path);
}
