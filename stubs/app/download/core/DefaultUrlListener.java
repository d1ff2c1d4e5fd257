// Stand-in for the ad-download library's listener of a download whose path was resolved (renamed): no download runs through the stand-in, so it is never called.
package app.download.core;

public class DefaultUrlListener implements com.ss.android.socialbase.downloader.c.k {
}
