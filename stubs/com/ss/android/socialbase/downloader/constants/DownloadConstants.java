// Stand-in for the download library's custom address: there is none.
package com.ss.android.socialbase.downloader.constants;

public class DownloadConstants {

    public static String customUrl = "";

    /** The MIME type of the downloads whose network failures are retried: app packages. */
    public static final String TARGET_MIME_TYPE = "application/vnd.android.package-archive";
}
