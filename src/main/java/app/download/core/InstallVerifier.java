/*
 * Counts a record as verified only when it is non-null and its package is installed.
 */
package app.download.core;

public class InstallVerifier {

    public boolean verify(DownloadInfo record) {
        return record != null && PackageIntentHelper.isInstalled(AppConfig.getContext(), record.packageName);
    }
}
