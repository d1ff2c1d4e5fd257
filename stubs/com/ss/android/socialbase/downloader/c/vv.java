// Stand-in for the download library's download monitor listener (obfuscated name): no download runs through the stand-in, so none is called.
package com.ss.android.socialbase.downloader.c;

public interface vv {
}
