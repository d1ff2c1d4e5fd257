// Stand-in for the download library's launch interceptor (obfuscated name).
package com.ss.android.socialbase.downloader.c;

import android.content.Intent;

public interface z {
    boolean interceptLaunch(Intent intent);
}
