/*
 * Declares a logging contract reached through the ATS annotation mechanism under the "alog" API
 * name, where each method carries a numeric ATSMethod id. It covers setup with a context and JSON
 * config, level, tag and key-value settings, log calls per severity with optional throwables, and
 * flush, close, clear and upload.
 */
package app.download.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import org.json.JSONObject;

@ATSApi("alog")
public interface ALogger {
    /**
     * The ATSMethod ids are not contiguous and do not follow declaration order; flush uses 17
     * while close uses 3.
     */
    @ATSMethod(1)
    void init(Context context, JSONObject config);

    @ATSMethod(17)
    void flush();

    @ATSMethod(3)
    void close();

    @ATSMethod(4)
    void setLevel(int level);

    @ATSMethod(5)
    void setup(Context context, String key, String value);

    @ATSMethod(6)
    void setTag(String tag);

    @ATSMethod(7)
    void clear();

    @ATSMethod(9)
    void logInfo(String tag, String message);

    @ATSMethod(10)
    void logEvent(String tag, String message);

    @ATSMethod(11)
    void logTrace(String tag, String message);

    @ATSMethod(13)
    void logError(String tag, String message, Throwable throwable);

    @ATSMethod(14)
    void uploadLog(String tag, String message);

    @ATSMethod(15)
    void logWarning(String tag, String message, Throwable throwable);

    @ATSMethod(16)
    void logException(String tag, Throwable throwable);
}
