package app.download.core;

/** AdInstallChecker's last answer: whether the id provider works (null: not asked yet) and the provider version it was asked of. */
public class ProviderCheckState {
    public Boolean result;
    public String versionName;
}
