/*
 * Callback that tries to handle a Uri for a download and reports whether it did.
 */
package app.download.core;

import android.content.Context;
import android.net.Uri;

public interface ConfigProvider {

    boolean handleUri(Context context, Uri uri, DownloadModel model, ReportConfig params, DownloadExtra config, ReportPayload reportPayload);
}
