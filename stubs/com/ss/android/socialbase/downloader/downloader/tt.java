// Stand-in for a download library handler type (obfuscated name): no download runs through the stand-in, so none is called.
package com.ss.android.socialbase.downloader.downloader;

public interface tt {
}
