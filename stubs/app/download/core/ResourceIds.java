// Stand-in for the ad-download library's app-link checker (renamed): the check runs on the library's app-status tracker, which isn't here.
package app.download.core;

public class ResourceIds {
    public static volatile ResourceIds instance;

    /** An app link may be opened while no download of the app is under way. */
    public static boolean isLinkAllowed(com.ss.android.socialbase.downloader.h.b info) {
        return info == null || info.w() == 0;
    }
}
