/*
 * Reads a file's text and saves it in SharedPreferences under the download record's id written in
 * decimal. A null or empty read leaves storage untouched.
 */
package app.download.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

public class ApkScanTask implements Runnable {

    public final DownloadReporter reporter;
    public final String filePath;
    public final DownloadInfo record;

    public ApkScanTask(DownloadReporter reporter, String filePath, DownloadInfo record) {
        this.reporter = reporter;
        this.filePath = filePath;
        this.record = record;
    }

    @Override
    public void run() {
        String content = PackageUtils2.readFileAsString(filePath);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        SharedPreferences prefs = com.bytedance.sdk.openadsdk.ats.b.d(AppConfig.getContext(), StringHelper.getString(""), 0);
        // apply() writes in the background, and a later run for the same record id replaces the
        // earlier text.
        prefs.edit().putString(String.valueOf(record.id), content).apply();
    }
}
