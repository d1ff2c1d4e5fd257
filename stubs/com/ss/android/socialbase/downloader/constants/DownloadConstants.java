// Stand-in for the download library's custom address: there is none.
package com.ss.android.socialbase.downloader.constants;

public class DownloadConstants {

    public static String customUrl = "";
}
