/*
 * Logs task and service errors through Android's Log and turns other exceptions into ApiException2
 * instances. One shared instance starts with no Context, and init replaces it.
 */
package app.download.core;

import android.content.Context;
import android.util.Log;

public final class ErrorReporter {
    public static final String TAG = StringHelper.getString("");
    /**
     * Replaced wholesale by init; code that reads it before init gets an instance whose context is
     * null.
     */
    public static ErrorReporter instance = new ErrorReporter(null);

    public final Context context;

    public ErrorReporter(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new ErrorReporter(context);
    }

    /**
     * An ApiException2 is returned as is and not logged; anything else is logged under the task's
     * class name and wrapped with the CLIENT_ERROR code, 14.
     */
    public ApiException2 wrapError(BaseTask task, VoiceException e) {
        if (e instanceof ApiException2) {
            return (ApiException2) e;
        }
        Log.w(TAG, task.getClass().getSimpleName(), e);
        return new ApiException2(ErrorCode.CLIENT_ERROR.code, e);
    }

    public void reportError(String name, String detail, ServiceException2 error) {
        Log.w(TAG, name + StringHelper.getString("") + detail, error);
    }

    public void reportMessage(String name) {
        Log.d(TAG, name);
    }
}
