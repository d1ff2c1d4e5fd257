/*
 * Reads an OAID string from a content provider on Android 10 (Q) and later and hands it to an
 * OaidCallback. isReady gates on the SDK level. setListener does the whole lookup synchronously on
 * the calling thread and ends in either onOaidReceived or onOaidError.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;


public class ContentProviderOaidFetcher implements AdSource {
    public final Context context;

    @Override
    @SuppressLint( "AnnotateVersionCheck")
    public boolean isReady() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Reads OAID via ContentProvider.call on Android Q+.
     */
    @Override
    public void setListener(OaidCallback callback) {
        // With a null context or callback nothing happens and no callback fires.
        if ((context != null) && (callback != null)) {
            if (!isReady()) {
                String msg = StringHelper.getString("");
                ErrorLogger.log(msg);
                OaidException error = new OaidException(msg);
                callback.onOaidError(error);
                return;
            }

            try {
                final Uri uri = Uri.parse(StringHelper.getString(""));

                ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
                // A missing provider returns silently, so the callback receives neither a result
                // nor an error.
                if (client == null)
                    return;

                Bundle bundle = client.call(StringHelper.getString(""), null, null);
                client.close();

                if (bundle != null) {
                    String oaid = null;
                    // The id is read only when the status int is 0. A missing status defaults to
                    // -1 and counts as failure.
                    if (bundle.getInt(StringHelper.getString(""), -1) == 0)
                        oaid = bundle.getString(StringHelper.getString(""));
                    if ((oaid == null) || (oaid.length() == 0)) {
                        // An empty or absent id becomes an OaidException built from another bundle
                        // value. The catch below routes it to onOaidError.
                        throw new OaidException(StringHelper.getString("") + bundle.getString(StringHelper.getString("")));
                    }
                    ErrorLogger.log(StringHelper.getString("") + oaid);
                    callback.onOaidReceived(oaid);
                } else {
                    throw new OaidException(StringHelper.getString(""));
                }

            } catch (Exception e) {
                // Every failure after the version check, including provider exceptions, ends here.
                ErrorLogger.log(e);
                callback.onOaidError(e);
            }
        }
    }

    public ContentProviderOaidFetcher(Context context) {
        this.context = context;
    }
}
