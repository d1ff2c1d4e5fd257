// Stand-in for the ad-download library's interceptor of one download (renamed): holds the id of the download it was made for.
package app.download.core;

public class DownloadIdInterceptor {
    public int downloadId;
}
