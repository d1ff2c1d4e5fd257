// Stand-in for the download library's fallback address: there is none.
package com.ss.android.socialbase.downloader.constants;

public class UrlConstants {

    public static String defaultUrl = "";
}
