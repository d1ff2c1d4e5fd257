package app.download.core;

import android.content.Context;
import android.net.Uri;

/**
 * Answers a click of the ad-download library: opens the app of a link, or else starts its download
 */
public interface ConfigProvider {

    boolean handleUri(Context context, Uri uri, DownloadModel model, ReportConfig params, DownloadExtra config, ReportPayload reportPayload);
}
