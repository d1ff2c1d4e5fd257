package app.download.core;

/** Checks, after an install was reported, that the package of a download is installed. */
public class InstallVerifier {

    public boolean verify(DownloadInfo record) {
        return record != null && PackageIntentHelper.isInstalled(AppConfig.getContext(), record.packageName);
    }
}
