// Stand-in for the download library's network quality levels (obfuscated name).
package com.ss.android.socialbase.downloader.tt;

public enum uo {
    UNKNOWN, POOR, MODERATE, GOOD, EXCELLENT
}
