// Stand-in for a download library listener type (obfuscated name): no download runs through the stand-in, so none is called.
package com.ss.android.socialbase.downloader.c;

public interface k {
}
